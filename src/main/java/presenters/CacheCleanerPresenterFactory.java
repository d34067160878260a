package presenters;

import n8.a_2;
import repository.AppRepository;
import repository.CacheRepository;

/**
 * Presenter constructor order is app repository, then cache repository.
 */
public final class CacheCleanerPresenterFactory implements a_2<CacheCleanerPresenter> {
  private final a_2<AppRepository> appRepoProvider;

  private final a_2<CacheRepository> cleanerRepoProvider;

  public CacheCleanerPresenterFactory(
      a_2<AppRepository> appRepoProvider, a_2<CacheRepository> cleanerRepoProvider) {
    this.appRepoProvider = appRepoProvider;
    this.cleanerRepoProvider = cleanerRepoProvider;
  }

  /**
   * Each get builds a new presenter from fresh provider values.
   */
  @Override
  public CacheCleanerPresenter get() {
    return new CacheCleanerPresenter(appRepoProvider.get(), cleanerRepoProvider.get());
  }

  public static CacheCleanerPresenterFactory create(
      a_2<AppRepository> appRepoProvider, a_2<CacheRepository> cleanerRepoProvider) {
    return new CacheCleanerPresenterFactory(appRepoProvider, cleanerRepoProvider);
  }
}
