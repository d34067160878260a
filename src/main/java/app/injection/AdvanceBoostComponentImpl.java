/*
 * Builds a StorageSizePresenter from three models that it pulls out of a parent AppComponent. The
 * builder takes the AppComponent, build() passes it to the private constructor, and initialize
 * creates one delegating provider per model before wrapping the presenter factory in DoubleCheck.
 * Each model provider calls the matching AppComponent getter on every get(). The presenter is
 * created on the first getPresenter() call and then reused for the life of this component.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import presenters.StorageSizePresenter;
import presenters.StorageSizePresenterFactory;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

public final class AdvanceBoostComponentImpl implements AdvanceBoostComponent {
  private Provider<TaskScannerModel> appRepositoryProvider;

  private Provider<TerminatorModel> cacheRepositoryProvider;

  private Provider<RunningProcessModel> appInfoRepositoryProvider;

  private Provider<StorageSizePresenter> presenterProvider;

  private AdvanceBoostComponentImpl(AppComponent appComponentParam) {

    initialize(appComponentParam);
  }

  public static AdvanceBoostComponentBuilder builder() {
    return new AdvanceBoostComponentBuilder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.appRepositoryProvider = new AppRepositoryProvider(appComponentParam);
    this.cacheRepositoryProvider = new CacheRepositoryProvider(appComponentParam);
    this.appInfoRepositoryProvider = new AppInfoRepositoryProvider(appComponentParam);
    // DoubleCheck memoizes, so repeated getPresenter() calls return the same presenter; the three
    // model providers are not wrapped, which leaves any caching of the models to the AppComponent.
    this.presenterProvider =
        DoubleCheck.provider(
            StorageSizePresenterFactory.create(
                appRepositoryProvider, cacheRepositoryProvider, appInfoRepositoryProvider));
  }

  @Override
  public StorageSizePresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class AdvanceBoostComponentBuilder {
    private AppComponent appComponent;

    private AdvanceBoostComponentBuilder() {
    }

    public AdvanceBoostComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null right away with a NullPointerException rather than failing later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AdvanceBoostComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called, because every
      // provider set up in initialize reads from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AdvanceBoostComponentImpl(appComponent);
    }
  }

  /**
   * The AppComponent is queried on each get() call rather than when this adapter is constructed.
   */
  private static class AppInfoRepositoryProvider implements Provider<RunningProcessModel> {
    private final AppComponent appComponent;

    AppInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RunningProcessModel get() {
      // Turns a null from the parent getter into a NullPointerException with this message, so a
      // null never reaches the presenter factory through this provider.
      return Preconditions.checkNotNull(appComponent.getAppInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppRepositoryProvider implements Provider<TaskScannerModel> {
    private final AppComponent appComponent;

    AppRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskScannerModel get() {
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
}
