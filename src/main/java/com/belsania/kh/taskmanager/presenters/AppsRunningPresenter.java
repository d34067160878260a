/*
 * Presenter for the running-apps screen. It streams ProcessInfo items from RunningProcessModel to
 * the view one at a time, loads AppInfo for a single package, and asks TerminatorModel to kill the
 * processes of the selected apps. Each method starts its own subscription. Each callback forwards
 * its result only while a view is attached, using the isViewNotNull guard.
 */
package com.belsania.kh.taskmanager.presenters;

import android.view.View;

import com.belsania.kh.taskmanager.dagger.scope.AppsRunningScope;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.custom.BaseSubscriber;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import nz.bradcampbell.compartment.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@AppsRunningScope public class AppsRunningPresenter extends
    BasePresenter<AppsRunningPresenter.AppsRunningView> {
  public static final long MAX_RUNNING_DURATION = 10;
  private TaskScannerModel mTaskScannerModel;
  private TerminatorModel mTaskTerminatorModel;
  private RunningProcessModel mRunningProcessModel;

  @Inject public AppsRunningPresenter(TaskScannerModel taskScannerModel,
      TerminatorModel taskTerminatorModel, RunningProcessModel runningProcessModel) {
    mTaskScannerModel = taskScannerModel;
    mTaskTerminatorModel = taskTerminatorModel;
    mRunningProcessModel = runningProcessModel;
  }

  /**
   * The model's work is subscribed on the io scheduler, and results are observed on the Android
   * main thread, so onProgress and onCompleted run on the UI thread. The type argument is passed
   * to the model unchanged.
   */
  public void getRunningProcesses(int type) {
    mRunningProcessModel.getRunningApps(type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<ProcessInfo>() {
          // Called once per process found, so the view can add rows as they arrive rather than
          // waiting for the whole list.
          @Override public void onNext(ProcessInfo processInfo) {
            if (isViewNotNull()) {
              getView().onProgress(processInfo);
            }
          }

          @Override public void onCompleted() {
            if (isViewNotNull()) {
              getView().onCompleted();
            }
          }
        });
  }

  /**
   * pkg and view are captured by the callback and handed back with the result, so the caller can
   * match the AppInfo to the row that asked for it. No schedulers are set, so the callback runs on
   * the model's emitting thread.
   */
  public void getAppInfo(final String pkg, final View view) {
    mTaskScannerModel.getAppInfo(pkg).subscribe(new SimpleObserver<AppInfo>() {
      @Override public void onNext(AppInfo appInfo) {
        if (isViewNotNull()) {
          getView().onLoadedAppInfo(appInfo, view, pkg);
        }
      }
    });
  }

  private boolean isViewNotNull() {
    return getView() != null;
  }

  /**
   * Collapses the processes into a set of package names, so several processes of one package are
   * killed once. For example, processes from packages a, a and b become {a, b}. An empty list
   * passes an empty set.
   */
  public void boost(List<ProcessInfo> processInfos) {
    Set<String> packageNames = new HashSet<>();
    for (ProcessInfo info:processInfos){
      packageNames.add(info.getPackageName());
    }
    mTaskTerminatorModel.killAllAppProcesses(packageNames).subscribe(new BaseSubscriber<Boolean>() {
      // Error and success both call onBoostCompleted, so the view leaves its busy state whichever
      // way the kill ends.
      @Override public void onError(Throwable e) {
        if (isViewNotNull()){
          getView().onBoostCompleted();
        }
      }

      @Override public void onNext(Boolean aBoolean) {
        if (isViewNotNull()){
          getView().onBoostCompleted();
        }
      }
    });
  }

  public interface AppsRunningView {
    void onProgress(ProcessInfo info);

    void onCompleted();

    void hideLoading();

    void showLoading();

    void onLoadedAppInfo(AppInfo appInfo, View view, String pkg);

    void onBoostCompleted();
  }
}
