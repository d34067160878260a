/*
 * Provider that builds a new StorageSizePresenter on each get(), taking one value from each of
 * three model providers per call. create wraps the constructor.
 */
package presenters;

import javax.inject.Provider;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

public final class StorageSizePresenterFactory implements Provider<StorageSizePresenter> {
  /**
   * Supplies the TaskScannerModel, which the presenter stores as appRepo and reads sizes from.
   */
  private final Provider<TaskScannerModel> storageProvider;

  private final Provider<TerminatorModel> cleanerProvider;

  private final Provider<RunningProcessModel> processProvider;

  public StorageSizePresenterFactory(
      Provider<TaskScannerModel> storageProvider,
      Provider<TerminatorModel> cleanerProvider,
      Provider<RunningProcessModel> processProvider) {
    this.storageProvider = storageProvider;
    this.cleanerProvider = cleanerProvider;
    this.processProvider = processProvider;
  }

  @Override
  public StorageSizePresenter get() {
    // Arguments go in constructor order: TaskScannerModel, then TerminatorModel, then
    // RunningProcessModel.
    return new StorageSizePresenter(
        storageProvider.get(), cleanerProvider.get(), processProvider.get());
  }

  public static StorageSizePresenterFactory create(
      Provider<TaskScannerModel> storageProvider,
      Provider<TerminatorModel> cleanerProvider,
      Provider<RunningProcessModel> processProvider) {
    return new StorageSizePresenterFactory(storageProvider, cleanerProvider, processProvider);
  }
}
