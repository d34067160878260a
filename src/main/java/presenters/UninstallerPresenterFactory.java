package presenters;

import n8.a_2;
import repository.AppRepository;

public final class UninstallerPresenterFactory implements a_2<UninstallerPresenter> {
  private final a_2<AppRepository> appRepoProvider;

  public UninstallerPresenterFactory(a_2<AppRepository> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  /**
   * A new presenter per call, using a fresh repository from the provider.
   */
  @Override
  public UninstallerPresenter get() {
    return new UninstallerPresenter(appRepoProvider.get());
  }

  public static UninstallerPresenterFactory create(a_2<AppRepository> appRepoProvider) {
    return new UninstallerPresenterFactory(appRepoProvider);
  }
}
