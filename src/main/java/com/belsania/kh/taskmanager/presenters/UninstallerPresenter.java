/*
 * Presenter for the uninstaller screen. It asks TaskScannerModel for the storage space in use and
 * for the installed applications, and forwards each result to the view. Loading applications
 * brackets the work with showScanning and hideScanning. Each callback reads the view once into a
 * local and acts only if it is non-null.
 */
package com.belsania.kh.taskmanager.presenters;

import com.belsania.kh.taskmanager.dagger.scope.UninstallerScope;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.List;

import javax.inject.Inject;

import nz.bradcampbell.compartment.BasePresenter;

import rx.Observer;

@UninstallerScope public class UninstallerPresenter extends BasePresenter<UninstallerPresenter.UninstallerView>{
  private TaskScannerModel mTaskScannerModel;

  @Inject public UninstallerPresenter(TaskScannerModel taskScannerModel) {
    mTaskScannerModel = taskScannerModel;
  }

  /**
   * Like the other callbacks, onNext skips a view that has detached before the size arrives.
   */
  public void getStorageUsedSize(){
    // Reading getView() once into a local means the null check and the call use the same
    // reference.
    mTaskScannerModel.getStorageUsedSize().subscribe(new SimpleObserver<Long>() {
      @Override public void onNext(Long aLong) {
        UninstallerView view = getView();
        if (view != null){
          view.onCalculatedStorageSize(aLong);
        }
      }
    });
  }

  public void loadApplications(){
    // Called without a null check, so a view must be attached when loading starts.
    getView().showScanning();
    // A plain Observer is used, so both outcomes are handled here: onNext and onError each hide
    // scanning before reporting. Completion has nothing left to do.
    mTaskScannerModel.getInstalledApplications().subscribe(new Observer<List<AppInfo>>() {
      @Override public void onCompleted() {

      }

      // Reports failure to the view instead of rethrowing, so a failed load ends with scanning
      // hidden.
      @Override public void onError(Throwable e) {
        UninstallerView view = getView();
        if (view != null){
          view.hideScanning();
          view.onLoadApplicationsFailure();
        }
      }

      @Override public void onNext(List<AppInfo> appInfos) {
        UninstallerView view = getView();
        if (view != null){
          view.hideScanning();
          view.onLoadApplicationsSuccess(appInfos);
        }
      }
    });
  }

  public interface UninstallerView {
    void onCalculatedStorageSize(long used);
    void onLoadApplicationsSuccess(List<AppInfo> applicationInfos);
    void onLoadApplicationsFailure();
    void showScanning();
    void hideScanning();
  }
}
