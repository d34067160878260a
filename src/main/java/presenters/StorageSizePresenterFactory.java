package presenters;

import n8.a_2;
import repository.AppInfoRepository;
import repository.AppRepository;
import repository.CacheRepository;

/**
 * Arguments reach the presenter in the order app, cache, then app-info repository, matching its
 * constructor.
 */
public final class StorageSizePresenterFactory implements a_2<StorageSizePresenter> {
  private final a_2<AppRepository> storageProvider;

  private final a_2<CacheRepository> cleanerProvider;

  private final a_2<AppInfoRepository> processProvider;

  public StorageSizePresenterFactory(
      a_2<AppRepository> storageProvider,
      a_2<CacheRepository> cleanerProvider,
      a_2<AppInfoRepository> processProvider) {
    this.storageProvider = storageProvider;
    this.cleanerProvider = cleanerProvider;
    this.processProvider = processProvider;
  }

  /**
   * Each call builds a new presenter and pulls a fresh value from every provider, so any sharing
   * depends on how those providers scope their instances.
   */
  @Override
  public StorageSizePresenter get() {
    return new StorageSizePresenter(
        storageProvider.get(), cleanerProvider.get(), processProvider.get());
  }

  public static StorageSizePresenterFactory create(
      a_2<AppRepository> storageProvider,
      a_2<CacheRepository> cleanerProvider,
      a_2<AppInfoRepository> processProvider) {
    return new StorageSizePresenterFactory(storageProvider, cleanerProvider, processProvider);
  }
}
