/*
 * Provider that creates a new RunningAppsPresenter on every get(), pulling one value from each of
 * its three model providers per call. create is a static shortcut to the constructor and keeps no
 * state of its own.
 */
package presenters;

import javax.inject.Provider;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

public final class RunningAppsPresenterFactory implements Provider<RunningAppsPresenter> {
  private final Provider<TaskScannerModel> appRepoProvider;

  private final Provider<TerminatorModel> cleanerRepoProvider;

  private final Provider<RunningProcessModel> processRepoProvider;

  public RunningAppsPresenterFactory(
      Provider<TaskScannerModel> appRepoProvider,
      Provider<TerminatorModel> cleanerRepoProvider,
      Provider<RunningProcessModel> processRepoProvider) {
    this.appRepoProvider = appRepoProvider;
    this.cleanerRepoProvider = cleanerRepoProvider;
    this.processRepoProvider = processRepoProvider;
  }

  @Override
  public RunningAppsPresenter get() {
    // Arguments follow the constructor's order, TaskScannerModel, TerminatorModel,
    // RunningProcessModel, not the order in which the presenter declares its fields.
    return new RunningAppsPresenter(
        appRepoProvider.get(), cleanerRepoProvider.get(), processRepoProvider.get());
  }

  public static RunningAppsPresenterFactory create(
      Provider<TaskScannerModel> appRepoProvider,
      Provider<TerminatorModel> cleanerRepoProvider,
      Provider<RunningProcessModel> processRepoProvider) {
    return new RunningAppsPresenterFactory(appRepoProvider, cleanerRepoProvider, processRepoProvider);
  }
}
