package app.injection;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;
import com.belsania.kh.taskmanager.ui.AppDetailActivity;
import com.belsania.kh.taskmanager.ui.AppDetailActivityInjector;
import com.belsania.kh.taskmanager.ui.fragment.AdvanceBoostFragment;
import com.belsania.kh.taskmanager.ui.fragment.CacheCleanerFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragmentInjector;
import com.belsania.kh.taskmanager.ui.fragment.SystemInfoFragment;
import com.belsania.kh.taskmanager.ui.fragment.UninstallFragment;
import com.squareup.picasso.Picasso;

import appinfo.AdFragment;
import appinfo.AppInfoTaskMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.fragments.ImageLoaderInjector;
import app.fragments.IntroFragment;
import javax.inject.Provider;
import modules.ActivityManagerFactory;
import modules.AppModule;
import modules.CachePathFormatFactory;
import modules.PackageManagerFactory;
import modules.PicassoFactory;
import modules.TaskManagerAppFactory;
import repository.AppInfoRepository;
import repository.AppInfoRepositoryFactory;
import repository.AppRepository;
import repository.AppRepositoryFactory;
import repository.CacheRepository;
import repository.CacheRepositoryFactory;
import tasks.AppListTask;
import tasks.AppListTaskMembersInjector;

/**
 * Hand-written graph in the shape Dagger generates; each binding is wrapped once so its instance
 * is shared.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<ActivityManager> activityManagerProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<CachePathFormat> cachePathFormatProvider;

  private Provider<TaskManagerApp> appProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CacheRepository> cacheRepositoryProvider;

  private Provider<AppInfoRepository> appInfoRepositoryProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Private so instances only come from the builder, which checks the module is present.
   */
  private AppComponentImpl(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters: the repository factories take the earlier providers, so those fields must be
   * set before them.
   */
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck memoizes the first get() thread-safely, making each binding a singleton for this
    // component.
    this.activityManagerProvider =
        DoubleCheck.provider(ActivityManagerFactory.create(appModuleParam));
    this.packageManagerProvider =
        DoubleCheck.provider(PackageManagerFactory.create(appModuleParam));
    this.cachePathFormatProvider =
        DoubleCheck.provider(CachePathFormatFactory.create(appModuleParam));
    this.appProvider = DoubleCheck.provider(TaskManagerAppFactory.create(appModuleParam));
    // Dependencies are passed as providers, so nothing is built until the first get() of the
    // repository.
    this.appRepositoryProvider =
        DoubleCheck.provider(
            AppRepositoryFactory.create(
                activityManagerProvider,
                packageManagerProvider,
                cachePathFormatProvider,
                appProvider));
    // Argument order differs from the app repository factory and must match
    // CacheRepositoryFactory.create exactly.
    this.cacheRepositoryProvider =
        DoubleCheck.provider(
            CacheRepositoryFactory.create(
                activityManagerProvider,
                packageManagerProvider,
                appProvider,
                cachePathFormatProvider));
    this.appInfoRepositoryProvider =
        DoubleCheck.provider(
            AppInfoRepositoryFactory.create(
                activityManagerProvider, packageManagerProvider, appProvider));
    // Picasso depends only on the module, so its position in this sequence is free.
    this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(appModuleParam));
  }

  /**
   * Each helper resolves its provider at call time, so the first injection may construct the
   * repository.
   */
  private AppDetailActivity injectAppDetailActivityMembers(
      AppDetailActivity instance) {
    AppDetailActivityInjector.injectDependency(instance, appRepositoryProvider.get());
    return instance;
  }

  private DashboardFragment injectDashboardFragmentMembers(
      DashboardFragment instance) {
    DashboardFragmentInjector.injectDependency(instance, appRepositoryProvider.get());
    return instance;
  }

  private AppListTask injectAppListTaskMembers(AppListTask instance) {
    AppListTaskMembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets all three repositories; calling this creates any that do not exist yet.
   */
  private AdFragment injectAdFragmentMembers(AdFragment instance) {
    AppInfoTaskMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    AppInfoTaskMembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    AppInfoTaskMembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
    return instance;
  }

  private IntroFragment injectIntroFragmentMembers(IntroFragment instance) {
    ImageLoaderInjector.injectImageLoader(instance, picassoProvider.get());
    return instance;
  }

  @Override
  public void injectAppInfoTask(AdFragment adFragment) {
    injectAdFragmentMembers(adFragment);
  }

  @Override
  public void injectDashboard(DashboardFragment fragment) {
    injectDashboardFragmentMembers(fragment);
  }

  /**
   * Kept as no-ops so every screen can call its inject method even with nothing to set.
   */
  @Override
  public void injectCacheCleaner(CacheCleanerFragment fragment) {
    // No members to inject.
  }

  @Override
  public void injectUninstall(UninstallFragment fragment) {
    // No members to inject.
  }

  @Override
  public void injectSystemInfo(SystemInfoFragment fragment) {
    // No members to inject.
  }

  @Override
  public void injectAdvanceBoost(AdvanceBoostFragment fragment) {
    // No members to inject.
  }

  @Override
  public void injectAppListTask(AppListTask target) {
    injectAppListTaskMembers(target);
  }

  @Override
  public void injectAppItemHolder(IntroFragment target) {
    injectIntroFragmentMembers(target);
  }

  @Override
  public AppRepository getAppRepository() {
    return appRepositoryProvider.get();
  }

  @Override
  public CacheRepository getCacheRepository() {
    return cacheRepositoryProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  @Override
  public AppInfoRepository getAppInfoRepository() {
    return appInfoRepositoryProvider.get();
  }

  @Override
  public void injectAppDetail(AppDetailActivity fragment) {
    injectAppDetailActivityMembers(fragment);
  }

  /**
   * Builder holds the one required module; building without setting it fails.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      // Rejects null at set time, so the failure points at the caller instead of at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws if setAppModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
