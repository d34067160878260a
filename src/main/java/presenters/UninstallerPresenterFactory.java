/*
 * Provider that returns a new UninstallerPresenter on each get(), built from whatever
 * TaskScannerModel its single provider yields at that call. create wraps the constructor.
 */
package presenters;

import javax.inject.Provider;
import com.belsania.kh.taskmanager.model.TaskScannerModel;

public final class UninstallerPresenterFactory implements Provider<UninstallerPresenter> {
  private final Provider<TaskScannerModel> appRepoProvider;

  public UninstallerPresenterFactory(Provider<TaskScannerModel> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public UninstallerPresenter get() {
    return new UninstallerPresenter(appRepoProvider.get());
  }

  public static UninstallerPresenterFactory create(Provider<TaskScannerModel> appRepoProvider) {
    return new UninstallerPresenterFactory(appRepoProvider);
  }
}
