/*
 * Creates and caches the application-wide models and helpers from an ApplicationModule, then
 * injects them into activities, fragments, a dialog and a service. initialize turns module
 * factories into DoubleCheck providers, so ActivityManager, PackageManager, CachePathFormat,
 * TaskManagerApp and Picasso are each built once and shared by the three models built on top of
 * them. The private constructor runs initialize before the instance escapes, so every provider is
 * set before any inject or getter call. The getters hand these same cached models to the
 * per-screen components built from this AppComponent.
 */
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

import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.fragments.ImageLoaderInjector;
import app.fragments.IntroFragment;
import javax.inject.Provider;
import com.belsania.kh.taskmanager.dagger.module.ActivityManagerFactory;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule;
import com.belsania.kh.taskmanager.dagger.module.CachePathFormatFactory;
import com.belsania.kh.taskmanager.dagger.module.PackageManagerFactory;
import com.belsania.kh.taskmanager.dagger.module.PicassoFactory;
import com.belsania.kh.taskmanager.dagger.module.TaskManagerAppFactory;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.RunningProcessModel_Factory;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel_Factory;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.TerminatorModel_Factory;
import com.belsania.kh.taskmanager.service.NotificationService;
import com.belsania.kh.taskmanager.service.NotificationService_MembersInjector;

public final class AppComponentImpl implements AppComponent {
  private Provider<ActivityManager> activityManagerProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<CachePathFormat> cachePathFormatProvider;

  private Provider<TaskManagerApp> appProvider;

  private Provider<TaskScannerModel> appRepositoryProvider;

  private Provider<TerminatorModel> cacheRepositoryProvider;

  private Provider<RunningProcessModel> appInfoRepositoryProvider;

  private Provider<Picasso> picassoProvider;

  private AppComponentImpl(ApplicationModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters: each model factory receives the provider fields as they stand at the call, so
   * the four base providers must be assigned first or the model factories would receive null.
   */
  private void initialize(final ApplicationModule appModuleParam) {
    this.activityManagerProvider =
        DoubleCheck.provider(ActivityManagerFactory.create(appModuleParam));
    this.packageManagerProvider =
        DoubleCheck.provider(PackageManagerFactory.create(appModuleParam));
    this.cachePathFormatProvider =
        DoubleCheck.provider(CachePathFormatFactory.create(appModuleParam));
    this.appProvider = DoubleCheck.provider(TaskManagerAppFactory.create(appModuleParam));
    // TaskScannerModel takes four inputs, in this order: activity manager, package manager, cache
    // path format, app.
    this.appRepositoryProvider =
        DoubleCheck.provider(
            TaskScannerModel_Factory.create(
                activityManagerProvider,
                packageManagerProvider,
                cachePathFormatProvider,
                appProvider));
    // Argument order differs from the app repository factory and must match
    // TerminatorModel_Factory.create exactly.
    this.cacheRepositoryProvider =
        DoubleCheck.provider(
            TerminatorModel_Factory.create(
                activityManagerProvider,
                packageManagerProvider,
                appProvider,
                cachePathFormatProvider));
    // RunningProcessModel needs no CachePathFormat; it is built from only three of the base
    // providers.
    this.appInfoRepositoryProvider =
        DoubleCheck.provider(
            RunningProcessModel_Factory.create(
                activityManagerProvider, packageManagerProvider, appProvider));
    // Picasso does not feed any of the models, so its place at the end carries no ordering
    // constraint.
    this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(appModuleParam));
  }

  private AppDetailActivity injectAppDetailActivityMembers(
      AppDetailActivity instance) {
    // Calling get() here forces the TaskScannerModel to exist at injection time; because of
    // DoubleCheck, the activity receives the same instance as every other consumer.
    AppDetailActivityInjector.injectInfoService(instance, appRepositoryProvider.get());
    return instance;
  }

  private DashboardFragment injectDashboardFragmentMembers(
      DashboardFragment instance) {
    DashboardFragmentInjector.injectDependency(instance, appRepositoryProvider.get());
    return instance;
  }

  private NotificationService injectNotificationServiceMembers(NotificationService instance) {
    NotificationService_MembersInjector.injectMTaskScannerModel(instance, appRepositoryProvider.get());
    return instance;
  }

  private QuickBoostDialog injectQuickBoostDialogMembers(QuickBoostDialog instance) {
    // Unlike the other injectors, these pass the providers themselves rather than calling get(),
    // so the dialog resolves each model only when it asks for it; each get() still yields the
    // cached instance.
    QuickBoostDialog_MembersInjector.injectMRunningProcessModel(instance, appInfoRepositoryProvider);
    QuickBoostDialog_MembersInjector.injectMTaskScannerModel(instance, appRepositoryProvider);
    QuickBoostDialog_MembersInjector.injectMTerminatorModel(instance, cacheRepositoryProvider);
    return instance;
  }

  private IntroFragment injectIntroFragmentMembers(IntroFragment instance) {
    // IntroFragment receives the shared Picasso instance, built once from the application module.
    ImageLoaderInjector.injectImageLoader(instance, picassoProvider.get());
    return instance;
  }

  @Override
  public void injectQuickBoostDialog(QuickBoostDialog dialog) {
    injectQuickBoostDialogMembers(dialog);
  }

  @Override
  public void injectDashboard(DashboardFragment fragment) {
    injectDashboardFragmentMembers(fragment);
  }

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
  public void injectNotificationService(NotificationService target) {
    injectNotificationServiceMembers(target);
  }

  @Override
  public void injectIntroFragment(IntroFragment target) {
    injectIntroFragmentMembers(target);
  }

  /**
   * Returns the cached instance; subcomponent providers call this on every get(), so they share it
   * instead of creating new models.
   */
  @Override
  public TaskScannerModel getAppRepository() {
    return appRepositoryProvider.get();
  }

  @Override
  public TerminatorModel getCacheRepository() {
    return cacheRepositoryProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  @Override
  public RunningProcessModel getAppInfoRepository() {
    return appInfoRepositoryProvider.get();
  }

  @Override
  public void injectAppDetail(AppDetailActivity activity) {
    injectAppDetailActivityMembers(activity);
  }

  public static final class AppComponentBuilder {
    private ApplicationModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder setAppModule(ApplicationModule appModule) {
      // Null is rejected here, so the error points at the setter call rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if setAppModule was skipped, since initialize reads every
      // factory from the module.
      Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
