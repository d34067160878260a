/*
 * Presenter for a cache-cleaning screen: each public method subscribes to an Rx stream from
 * TaskScannerModel or TerminatorModel and forwards the results to whatever CacheCleanerView
 * BasePresenter has attached. Every callback checks for the view when it fires, because the view
 * can detach while a stream is still running. The types line up in sequence: showInstalledApps
 * receives the List<ApplicationInfo> that scanCache takes, and the CacheInfo items passed to
 * showCacheInfo are the element type that cleanCache takes.
 */
package presenters;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.belsania.kh.taskmanager.dagger.scope.CacheCleanerScope;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.List;

import nz.bradcampbell.compartment.BasePresenter;

import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@CacheCleanerScope
public class CacheCleanerPresenter extends BasePresenter<CacheCleanerPresenter.CacheCleanerView>{

    /**
     * Supplies the installed-application list, the per-app info and the cache scan streams.
     */
    private TaskScannerModel appRepo;
    /**
     * Supplies the stream that deletes cache files.
     */
    private TerminatorModel cleanerRepo;

    public CacheCleanerPresenter(TaskScannerModel appRepo, TerminatorModel cleanerRepo){
        this.appRepo = appRepo;
        this.cleanerRepo = cleanerRepo;
    }

    /**
     * Called inside each callback, not once per method, because the view can be detached between
     * subscribing and the result arriving.
     */
    private boolean hasView(){
        return getView() != null;
    }

    /**
     * Method to clean all caches and show result
     */
    public void cleanCache(List<CacheInfo> caches) {
        // The view is dereferenced without a check, so a view must be attached when this method is
        // called.
        getView().showLoading();
        // No subscribeOn or observeOn is applied, so callbacks run on whatever thread the model's
        // stream emits on. The Boolean result is not read: any emitted value shows success, and
        // only onError shows the error.
        cleanerRepo.deleteApplicationCacheFiles(caches, 1)
                               .subscribe(new SimpleObserver<Boolean>() {
                                   @Override
                                   public void onNext(Boolean success) {
                                       if(hasView()){
                                           getView().hideLoading();
                                           getView().showCleanSuccess();
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       if(hasView()){
                                           getView().hideLoading();
                                           getView().showCleanError();
                                       }
                                   }
                               });
    }

    public void loadAppInfo(String packageName, View popupWindow) {
        appRepo.getAppInfo(packageName)
               .subscribe(new SimpleObserver<AppInfo>() {
                   @Override
                   public void onNext(AppInfo appInfo) {
                       if(hasView()){
                           getView().showAppInfo(appInfo, popupWindow, packageName);
                       }
                   }
               });
    }


    public void scanCache(List<ApplicationInfo> appInstalledList) {
        getView().showLoading();
        // The scan runs on the IO scheduler and results come back on the Android main thread, so
        // the view methods can touch the UI.
        appRepo.getCaches(appInstalledList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CacheInfo>() {
                    @Override
                    public void onNext(CacheInfo cacheInfo) {
                        // Items arrive one at a time, and null items are skipped rather than
                        // passed to the view.
                        if(hasView() && cacheInfo != null){
                            getView().showCacheInfo(cacheInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden once for the whole scan, after the last item, not per
                        // item.
                        if(hasView()) {
                            getView().hideLoading();
                            getView().showScanComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(hasView()) {
                            getView().hideLoading();
                            getView().showScanError();
                        }
                    }
                });
    }

    /**
     * Method to load installed apps information
     */
    public void loadInstalledApps() {
        appRepo.loadInstalledApplications()
                .subscribe(new SimpleObserver<List<ApplicationInfo>>() {
                    // Completion is overridden with an empty body, so the list reaching onNext is
                    // the only result shown.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ApplicationInfo> appInstalledList) {
                        if(hasView()){
                            getView().showInstalledApps(appInstalledList);
                        }
                    }

                });
    }



    public interface CacheCleanerView {

        void showCleanError();

        void hideLoading();

        void showLoading();

        void showInstalledApps(List<ApplicationInfo> appInstalledList);

        void showCleanSuccess();

        void showCacheInfo(CacheInfo cacheInfo);

        void showScanError();

        void showAppInfo(AppInfo appinfo, View popupWindow, String packageName);

        void showScanComplete();
    }
}
