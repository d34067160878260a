package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import presenters.StorageSizePresenter;
import presenters.StorageSizePresenterFactory;
import repository.AppInfoRepository;
import repository.AppRepository;
import repository.CacheRepository;

/**
 * Child graph for the advance boost screen; same three repositories as the running-apps graph.
 */
public final class AdvanceBoostComponentImpl implements AdvanceBoostComponent {
  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CacheRepository> cacheRepositoryProvider;

  private Provider<AppInfoRepository> appInfoRepositoryProvider;

  private Provider<StorageSizePresenter> presenterProvider;

  private AdvanceBoostComponentImpl(AppComponent appComponentParam) {

    initialize(appComponentParam);
  }

  public static AdvanceBoostComponentBuilder builder() {
    return new AdvanceBoostComponentBuilder();
  }

  /**
   * Repository providers come first because the presenter factory captures them.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.appRepositoryProvider = new AppRepositoryProvider(appComponentParam);
    this.cacheRepositoryProvider = new CacheRepositoryProvider(appComponentParam);
    this.appInfoRepositoryProvider = new AppInfoRepositoryProvider(appComponentParam);
    // Argument order must match StorageSizePresenterFactory.create: app, cache, then app-info
    // repository.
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

    public AdvanceBoostComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if no app component was set.
     */
    public AdvanceBoostComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AdvanceBoostComponentImpl(appComponent);
    }
  }

  /**
   * Each get() reads the parent's app-scoped instance; no second copy is made here.
   */
  private static class AppInfoRepositoryProvider implements Provider<AppInfoRepository> {
    private final AppComponent appComponent;

    AppInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppInfoRepository get() {
      // A null from the parent getter raises an exception here rather than reaching the presenter.
      return Preconditions.checkNotNull(appComponent.getAppInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppRepositoryProvider implements Provider<AppRepository> {
    private final AppComponent appComponent;

    AppRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRepository get() {
      return Preconditions.checkNotNull(appComponent.getAppRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheRepositoryProvider implements Provider<CacheRepository> {
    private final AppComponent appComponent;

    CacheRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CacheRepository get() {
      return Preconditions.checkNotNull(appComponent.getCacheRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
