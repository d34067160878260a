/*
 * Provider that builds a new CacheCleanerPresenter on each get(), asking each of its two model
 * providers for a value at that moment.
 */
package presenters;

import javax.inject.Provider;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

public final class CacheCleanerPresenterFactory implements Provider<CacheCleanerPresenter> {
  private final Provider<TaskScannerModel> appRepoProvider;

  private final Provider<TerminatorModel> cleanerRepoProvider;

  public CacheCleanerPresenterFactory(
      Provider<TaskScannerModel> appRepoProvider, Provider<TerminatorModel> cleanerRepoProvider) {
    this.appRepoProvider = appRepoProvider;
    this.cleanerRepoProvider = cleanerRepoProvider;
  }

  @Override
  public CacheCleanerPresenter get() {
    // Arguments follow the presenter constructor's order, TaskScannerModel then TerminatorModel.
    // Nothing is cached here, so two get() calls yield two presenters.
    return new CacheCleanerPresenter(appRepoProvider.get(), cleanerRepoProvider.get());
  }

  public static CacheCleanerPresenterFactory create(
      Provider<TaskScannerModel> appRepoProvider, Provider<TerminatorModel> cleanerRepoProvider) {
    return new CacheCleanerPresenterFactory(appRepoProvider, cleanerRepoProvider);
  }
}
