/*
 * Supplies a RunningAppsPresenter built from the same three models as the advanced boost
 * component, all fetched from a parent AppComponent. A builder collects the AppComponent and
 * build() hands it to the private constructor, where initialize sets up the providers. The three
 * model providers are thin adapters that call the parent getters each time. Only the presenter
 * provider is wrapped in DoubleCheck, so one presenter lives per component instance.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import presenters.RunningAppsPresenter;
import presenters.RunningAppsPresenterFactory;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

public final class AppsRunningComponentImpl implements AppsRunningComponent {
  private Provider<TaskScannerModel> appRepositoryProvider;

  private Provider<TerminatorModel> cacheRepositoryProvider;

  private Provider<RunningProcessModel> appInfoRepositoryProvider;

  private Provider<RunningAppsPresenter> presenterProvider;

  private AppsRunningComponentImpl(AppComponent appComponentParam) {

    initialize(appComponentParam);
  }

  public static AppsRunningComponentBuilder builder() {
    return new AppsRunningComponentBuilder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.appRepositoryProvider = new AppRepositoryProvider(appComponentParam);
    this.cacheRepositoryProvider = new CacheRepositoryProvider(appComponentParam);
    this.appInfoRepositoryProvider = new AppInfoRepositoryProvider(appComponentParam);
    // Provider arguments go in the order task scanner, terminator, running process and must line
    // up with the parameters of RunningAppsPresenterFactory.create.
    this.presenterProvider =
        DoubleCheck.provider(
            RunningAppsPresenterFactory.create(
                appRepositoryProvider, cacheRepositoryProvider, appInfoRepositoryProvider));
  }

  @Override
  public RunningAppsPresenter getPresenter() {
    // The first call creates the presenter; later calls return the same object.
    return presenterProvider.get();
  }

  public static final class AppsRunningComponentBuilder {
    private AppComponent appComponent;

    private AppsRunningComponentBuilder() {
    }

    public AppsRunningComponentBuilder appComponent(AppComponent appComponent) {
      // Throws NullPointerException here if a null component is passed.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails if appComponent was never called, since every provider reads from it.
     */
    public AppsRunningComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AppsRunningComponentImpl(appComponent);
    }
  }

  /**
   * Adapts the AppComponent getter to Provider, so the presenter factory depends only on Provider
   * types.
   */
  private static class AppRepositoryProvider implements Provider<TaskScannerModel> {
    private final AppComponent appComponent;

    AppRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskScannerModel get() {
      // A null from getAppRepository surfaces as a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheRepositoryProvider implements Provider<TerminatorModel> {
    private final AppComponent appComponent;

    CacheRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TerminatorModel get() {
      return Preconditions.checkNotNull(appComponent.getCacheRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoRepositoryProvider implements Provider<RunningProcessModel> {
    private final AppComponent appComponent;

    AppInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RunningProcessModel get() {
      // A null from getAppInfoRepository is rejected the same way before it can reach the
      // presenter.
      return Preconditions.checkNotNull(appComponent.getAppInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
