package presenters;

import n8.a_2;
import repository.AppInfoRepository;
import repository.AppRepository;
import repository.CacheRepository;

public final class RunningAppsPresenterFactory implements a_2<RunningAppsPresenter> {
  private final a_2<AppRepository> appRepoProvider;

  private final a_2<CacheRepository> cleanerRepoProvider;

  private final a_2<AppInfoRepository> processRepoProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until get is called.
   */
  public RunningAppsPresenterFactory(
      a_2<AppRepository> appRepoProvider,
      a_2<CacheRepository> cleanerRepoProvider,
      a_2<AppInfoRepository> processRepoProvider) {
    this.appRepoProvider = appRepoProvider;
    this.cleanerRepoProvider = cleanerRepoProvider;
    this.processRepoProvider = processRepoProvider;
  }

  /**
   * A new presenter is made on every get, with fresh values from all three providers.
   */
  @Override
  public RunningAppsPresenter get() {
    return new RunningAppsPresenter(
        appRepoProvider.get(), cleanerRepoProvider.get(), processRepoProvider.get());
  }

  public static RunningAppsPresenterFactory create(
      a_2<AppRepository> appRepoProvider,
      a_2<CacheRepository> cleanerRepoProvider,
      a_2<AppInfoRepository> processRepoProvider) {
    return new RunningAppsPresenterFactory(appRepoProvider, cleanerRepoProvider, processRepoProvider);
  }
}
