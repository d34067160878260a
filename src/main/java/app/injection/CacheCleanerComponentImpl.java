/*
 * Produces a CacheCleanerPresenter from the TaskScannerModel and TerminatorModel obtained from a
 * parent AppComponent. It needs only these two models, not the three used by the running apps and
 * advanced boost components. The builder requires the AppComponent; initialize wraps it in two
 * delegating providers and memoizes the presenter with DoubleCheck, so getPresenter returns one
 * instance per component.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import presenters.CacheCleanerPresenter;
import presenters.CacheCleanerPresenterFactory;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

public final class CacheCleanerComponentImpl implements CacheCleanerComponent {
  private Provider<TaskScannerModel> appRepositoryProvider;

  private Provider<TerminatorModel> cacheRepositoryProvider;

  private Provider<CacheCleanerPresenter> presenterProvider;

  private CacheCleanerComponentImpl(AppComponent appComponentParam) {

    initialize(appComponentParam);
  }

  public static CacheCleanerComponentBuilder builder() {
    return new CacheCleanerComponentBuilder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.appRepositoryProvider = new AppRepositoryProvider(appComponentParam);
    this.cacheRepositoryProvider = new CacheRepositoryProvider(appComponentParam);
    // Argument order is task scanner model first and terminator model second.
    this.presenterProvider =
        DoubleCheck.provider(CacheCleanerPresenterFactory.create(appRepositoryProvider, cacheRepositoryProvider));
  }

  @Override
  public CacheCleanerPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class CacheCleanerComponentBuilder {
    private AppComponent appComponent;

    private CacheCleanerComponentBuilder() {
    }

    public CacheCleanerComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CacheCleanerComponent build() {
      // Throws IllegalStateException when appComponent(...) was not supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CacheCleanerComponentImpl(appComponent);
    }
  }

  private static class AppRepositoryProvider implements Provider<TaskScannerModel> {
    private final AppComponent appComponent;

    AppRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskScannerModel get() {
      // Each get() asks the parent again, so whether the model is reused depends on the parent's
      // own caching.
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
      // A null from getCacheRepository becomes a NullPointerException instead of a null model in
      // the presenter.
      return Preconditions.checkNotNull(appComponent.getCacheRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
