/*
 * Presenter that subscribes to the scanner model's used-RAM stream and hands each SizeInfo it
 * emits to the attached view. The view contract is the single callback in AdvancedBoostView.
 */
package com.belsania.kh.taskmanager.presenters;

import com.belsania.kh.taskmanager.dagger.scope.AdvancedBoostScope;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import javax.inject.Inject;

import nz.bradcampbell.compartment.BasePresenter;

@AdvancedBoostScope
public class AdvancedBoostPresenter extends BasePresenter<AdvancedBoostPresenter.AdvancedBoostView> {
  private final TerminatorModel mTerminatorModel;
  private final RunningProcessModel mRunningProcessModel;
  private TaskScannerModel mTaskScannerModel;

  @Inject public AdvancedBoostPresenter(TaskScannerModel taskScannerModel,
      TerminatorModel terminatorModel, RunningProcessModel runningProcessModel) {
    mTaskScannerModel = taskScannerModel;
    mTerminatorModel = terminatorModel;
    mRunningProcessModel = runningProcessModel;
  }

  /**
   * No subscribeOn or observeOn is set, so onNext runs on whatever thread the model's Observable
   * emits on. The returned Subscription is not kept, so the view null check is what keeps updates
   * from reaching a detached view.
   */
  public void memoryUsedSimulator(){
    mTaskScannerModel.getPercentageUsedRAM().subscribe(new SimpleObserver<SizeInfo>() {
      @Override public void onNext(SizeInfo sizeInfo) {
        if (isViewNotNull()) {
          getView().showUserMemory(sizeInfo);
        }
      }
    });
  }

  /**
   * Checked before every view call, because results can arrive after the view has been detached
   * from the presenter.
   */
  private boolean isViewNotNull() {
    return getView() != null;
  }

  public interface AdvancedBoostView {
    void showUserMemory(SizeInfo sizeInfo);
  }
}
