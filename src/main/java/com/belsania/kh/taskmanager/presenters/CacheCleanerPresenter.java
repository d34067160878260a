/*
 * Presenter for the cache-cleaning screen. It scans cache sizes for a list of applications,
 * streaming each CacheInfo to the view, and deletes the caches the user selects. It also loads the
 * installed application list and the AppInfo for one package. Scanning and deletion both call
 * showScanning on the view first. Scanning ends with hideScanning on both completion and error.
 * Results reach the view only while it is attached.
 */
package com.belsania.kh.taskmanager.presenters;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.belsania.kh.taskmanager.dagger.scope.CacheCleanerScope;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.List;

import javax.inject.Inject;

import nz.bradcampbell.compartment.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@CacheCleanerScope
public class CacheCleanerPresenter extends BasePresenter<CacheCleanerPresenter.CacheCleanerView> {
  private TaskScannerModel mTaskScannerModel;
  private TerminatorModel mTaskTerminatorModel;

  @Inject public CacheCleanerPresenter(TaskScannerModel taskScannerModel,
      TerminatorModel taskTerminatorModel) {
    mTaskScannerModel = taskScannerModel;
    mTaskTerminatorModel = taskTerminatorModel;
  }

  /**
   * The first line calls getView() without a null check, so this must be called while a view is
   * attached. The scan is subscribed on io and observed on the main thread.
   */
  public void getApplicationCaches(List<ApplicationInfo> applicationInfos) {
    getView().showScanning();
    mTaskScannerModel.getCaches(applicationInfos)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<CacheInfo>() {
          @Override public void onNext(CacheInfo cacheInfo) {
            // Null CacheInfo items are skipped, so an application that yields no cache entry adds
            // no row.
            if (isViewNotNull() && cacheInfo != null) {
              getView().onLoadingCache(cacheInfo);
            }
          }

          // Hides the progress indicator before reporting completion, so the view's final state is
          // not left scanning.
          @Override public void onCompleted() {
            if (isViewNotNull()) {
              getView().hideScanning();
              getView().onLoadCacheCompleted();
            }
          }

          // Errors are printed and reported to the view as a load failure after scanning is
          // hidden; the scan does not continue past an error.
          @Override public void onError(Throwable e) {
            e.printStackTrace();
            if (isViewNotNull()) {
              getView().hideScanning();
              getView().onLoadCacheFailure();
            }
          }
        });
  }

  /**
   * Like getApplicationCaches, this calls getView() unguarded first, so a view must be attached.
   * The list and the constant 1 go straight to TerminatorModel. No schedulers are set here, so
   * callbacks run on whatever thread the model emits on.
   */
  public void deleteApplicationCaches(List<CacheInfo> cacheInfoList) {
    getView().showScanning();
    mTaskTerminatorModel.deleteApplicationCacheFiles(cacheInfoList, 1)
        .subscribe(new SimpleObserver<Boolean>() {
          @Override public void onNext(Boolean aBoolean) {
            if (isViewNotNull()) {
              getView().onCacheCleanedSuccess();
            }
          }

          @Override public void onError(Throwable e) {
            if (isViewNotNull()) {
              getView().onCacheCleanedFailure();
            }
          }
        });
  }

  /**
   * Each emitted list is passed to the view whole; completion does nothing beyond ending the
   * stream.
   */
  public void getListApplications() {
    mTaskScannerModel.loadInstalledApplications().subscribe(new SimpleObserver<List<ApplicationInfo>>() {
      @Override public void onNext(List<ApplicationInfo> applicationInfos) {
        if (isViewNotNull()) {
          getView().onLoadApplicationInfos(applicationInfos);
        }
      }

      @Override public void onCompleted() {
      }
    });
  }

  /**
   * Hands pkg and view back with the result, so the caller can bind the AppInfo to the row it
   * belongs to.
   */
  public void getAppInfo(final String pkg, final View view) {
    mTaskScannerModel.getAppInfo(pkg).subscribe(new SimpleObserver<AppInfo>() {
      @Override public void onNext(AppInfo applicationInfo) {
        if (isViewNotNull()) {
          getView().onLoadedAppInfo(applicationInfo, view, pkg);
        }
      }
    });
  }

  private boolean isViewNotNull() {
    return getView() != null;
  }

  public interface CacheCleanerView {
    void onLoadingCache(CacheInfo cacheInfo);
    void onLoadCacheCompleted();
    void onLoadCacheFailure();
    void onCacheCleanedSuccess();
    void onLoadedAppInfo(AppInfo applicationInfo, View view, String pkg);
    void onLoadApplicationInfos(List<ApplicationInfo> applicationInfos);
    void hideScanning();
    void showScanning();
    void onCacheCleanedFailure();
    void showCacheSize(long cacheSize);
  }
}
