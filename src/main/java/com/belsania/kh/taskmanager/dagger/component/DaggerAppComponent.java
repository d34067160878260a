/*
 * Dagger's implementation of AppComponent. A Builder must be given an ApplicationModule, and
 * build() then runs the constructor, which wires every provider and members injector once in
 * initialize(). Each binding is wrapped in DoubleCheck, so an object is created on its first get()
 * and that same object is returned afterwards for the life of this component instance. Provision
 * methods read those providers directly. Inject methods hand the target either to a per-type
 * MembersInjector holding the providers it needs, or to a no-op injector for types that request
 * nothing.
 */
package com.belsania.kh.taskmanager.dagger.component;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule_ProvideActivityManagerFactory;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule_ProvideCachePathFormatFactory;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule_ProvidePackageManagerFactory;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule_ProvidePicassoFactory;
import com.belsania.kh.taskmanager.dagger.module.ApplicationModule_ProvideTaskManagerAppFactory;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.RunningProcessModel_Factory;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel_Factory;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.TerminatorModel_Factory;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;
import com.belsania.kh.taskmanager.service.NotificationService;
import com.belsania.kh.taskmanager.service.NotificationService_MembersInjector;
import com.belsania.kh.taskmanager.ui.AppDetailActivity;
import com.belsania.kh.taskmanager.ui.AppDetailActivity_MembersInjector;
import com.belsania.kh.taskmanager.ui.fragment.AdvanceBoostFragment;
import com.belsania.kh.taskmanager.ui.fragment.AppsRunningFragment;
import com.belsania.kh.taskmanager.ui.fragment.CacheCleanerFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment_MembersInjector;
import com.belsania.kh.taskmanager.ui.fragment.SystemInfoFragment;
import com.belsania.kh.taskmanager.ui.fragment.TutorialFragment;
import com.belsania.kh.taskmanager.ui.fragment.TutorialFragment_MembersInjector;
import com.belsania.kh.taskmanager.ui.fragment.UninstallFragment;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog_MembersInjector;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickCacheDialog;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickCacheDialog_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Module-backed providers are shared by the model factories, so all three models receive the
   * same ActivityManager, PackageManager and app instances.
   */
  private Provider<ActivityManager> provideActivityManagerProvider;
  private Provider<PackageManager> providePackageManagerProvider;
  private Provider<CachePathFormat> provideCachePathFormatProvider;
  private Provider<TaskManagerApp> provideTaskManagerAppProvider;
  private Provider<TaskScannerModel> taskScannerModelProvider;
  private Provider<TerminatorModel> terminatorModelProvider;
  private Provider<RunningProcessModel> runningProcessModelProvider;
  private Provider<Picasso> providePicassoProvider;
  /**
   * Built once in initialize() and reused on every inject call; each holds providers rather than
   * instances for the fields of its target type.
   */
  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;
  private MembersInjector<TutorialFragment> tutorialFragmentMembersInjector;
  private MembersInjector<QuickBoostDialog> quickBoostDialogMembersInjector;
  private MembersInjector<QuickCacheDialog> quickCacheDialogMembersInjector;
  private MembersInjector<NotificationService> notificationServiceMembersInjector;
  private MembersInjector<AppDetailActivity> appDetailActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // Only checked when assertions are enabled; the enforced null check on the module happens in
    // Builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so builder().applicationModule(module).build() is the only
   * way to get an instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory: the first get() calls the module's provider
    // method under a lock, and later calls return the cached value. The factories capture
    // builder.applicationModule, so the module passed to the builder is the one whose methods run.
    this.provideActivityManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideActivityManagerFactory.create(builder.applicationModule));
    this.providePackageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidePackageManagerFactory.create(builder.applicationModule));
    this.provideCachePathFormatProvider = DoubleCheck.provider(ApplicationModule_ProvideCachePathFormatFactory.create(builder.applicationModule));
    this.provideTaskManagerAppProvider = DoubleCheck.provider(ApplicationModule_ProvideTaskManagerAppFactory.create(builder.applicationModule));
    // The model factories receive the Provider fields assigned above, so these lines must follow
    // the four module providers; moving them earlier would pass null providers into the factories.
    this.taskScannerModelProvider = DoubleCheck.provider(TaskScannerModel_Factory.create(provideActivityManagerProvider, providePackageManagerProvider, provideCachePathFormatProvider, provideTaskManagerAppProvider));
    this.terminatorModelProvider = DoubleCheck.provider(TerminatorModel_Factory.create(provideActivityManagerProvider, providePackageManagerProvider, provideTaskManagerAppProvider, provideCachePathFormatProvider));
    this.runningProcessModelProvider = DoubleCheck.provider(RunningProcessModel_Factory.create(provideActivityManagerProvider, providePackageManagerProvider, provideTaskManagerAppProvider));
    // Has no model dependencies, but must be assigned before the TutorialFragment injector that
    // takes it.
    this.providePicassoProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoFactory.create(builder.applicationModule));
    // Because injectors receive providers, building the component creates no model; each model is
    // built on the first injection or provision call that asks for it.
    this.dashboardFragmentMembersInjector = DashboardFragment_MembersInjector.create(taskScannerModelProvider);
    this.tutorialFragmentMembersInjector = TutorialFragment_MembersInjector.create(providePicassoProvider);
    // Gets all three memoized model providers, so the dialog sees the same model instances as the
    // dashboard, the service and the activity.
    this.quickBoostDialogMembersInjector = QuickBoostDialog_MembersInjector.create(runningProcessModelProvider, taskScannerModelProvider, terminatorModelProvider);
    this.quickCacheDialogMembersInjector = QuickCacheDialog_MembersInjector.create(taskScannerModelProvider, terminatorModelProvider);
    this.notificationServiceMembersInjector = NotificationService_MembersInjector.create(taskScannerModelProvider);
    this.appDetailActivityMembersInjector = AppDetailActivity_MembersInjector.create(taskScannerModelProvider);
  }

  @Override
  public TaskScannerModel scanModel() {
    // The first call builds the TaskScannerModel and, through its factory, any of its not yet
    // created dependencies; every later call returns that same instance.
    return taskScannerModelProvider.get();
  }

  @Override
  public TerminatorModel terminateModel() {
    return terminatorModelProvider.get();
  }

  @Override
  public RunningProcessModel runningProcessModel() {
    return runningProcessModelProvider.get();
  }

  @Override
  public Picasso picasso() {
    return providePicassoProvider.get();
  }

  @Override
  public PackageManager packageManager() {
    return providePackageManagerProvider.get();
  }

  @Override
  public void inject(CacheCleanerFragment cacheCleanerFragment) {
    // The no-op injector leaves the fragment untouched, since no member of this type is injected
    // from the graph.
    MembersInjectors.<CacheCleanerFragment>noOp().injectMembers(cacheCleanerFragment);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    dashboardFragmentMembersInjector.injectMembers(dashboardFragment);
  }

  @Override
  public void inject(UninstallFragment uninstallFragment) {
    MembersInjectors.<UninstallFragment>noOp().injectMembers(uninstallFragment);
  }

  @Override
  public void inject(AdvanceBoostFragment advanceBoostFragment) {
    MembersInjectors.<AdvanceBoostFragment>noOp().injectMembers(advanceBoostFragment);
  }

  @Override
  public void inject(SystemInfoFragment systemInfoFragment) {
    MembersInjectors.<SystemInfoFragment>noOp().injectMembers(systemInfoFragment);
  }

  @Override
  public void inject(TutorialFragment tutorialFragment) {
    tutorialFragmentMembersInjector.injectMembers(tutorialFragment);
  }

  @Override
  public void inject(QuickBoostDialog quickBoostDialog) {
    quickBoostDialogMembersInjector.injectMembers(quickBoostDialog);
  }

  @Override
  public void inject(QuickCacheDialog quickCacheDialog) {
    quickCacheDialogMembersInjector.injectMembers(quickCacheDialog);
  }

  @Override
  public void inject(NotificationService notificationService) {
    notificationServiceMembersInjector.injectMembers(notificationService);
  }

  @Override
  public void inject(AppDetailActivity appDetailActivity) {
    appDetailActivityMembersInjector.injectMembers(appDetailActivity);
  }

  @Override
  public void inject(AppsRunningFragment appsRunningFragment) {
    // Same no-op path as the other fragments without injected members.
    MembersInjectors.<AppsRunningFragment>noOp().injectMembers(appsRunningFragment);
  }

  /**
   * Collects the one module the graph requires.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws a NullPointerException straight away, so a null module is rejected
      // here rather than at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // Catches the case where applicationModule(...) was never called, throwing an
      // IllegalStateException naming the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Every build() returns a new component with its own cached instances, so sharing singletons
      // relies on callers keeping one component.
      return new DaggerAppComponent(this);
    }
  }
}
