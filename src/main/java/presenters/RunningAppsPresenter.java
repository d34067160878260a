/*
 * Presenter for a running-apps screen that turns view requests into Rx subscriptions on three
 * models and hands the results back to the attached RunningAppsView. killProcesses goes through
 * TerminatorModel, loadAppInfo through TaskScannerModel and loadProcess through
 * RunningProcessModel. Each callback checks that a view is still attached before calling it.
 */
package presenters;

import android.view.View;

import com.belsania.kh.taskmanager.dagger.scope.AppsRunningScope;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.bradcampbell.compartment.BasePresenter;

import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@AppsRunningScope
public class RunningAppsPresenter extends BasePresenter<RunningAppsPresenter.RunningAppsView>{

    private RunningProcessModel processRepo;
    private TaskScannerModel appRepo;
    private TerminatorModel cleanerRepo;

    public RunningAppsPresenter(TaskScannerModel appRepo, TerminatorModel cleanerRepo, RunningProcessModel processRepo){
        this.appRepo = appRepo;
        this.cleanerRepo = cleanerRepo;
        this.processRepo = processRepo;
    }

    /**
     * Checked inside each callback because the view may detach while a stream is still running.
     */
    private boolean hasView() {
        return getView() != null;
    }

    /**
     * The list must be non-null because it is iterated directly. Its processes are reduced to
     * distinct package names before anything is killed.
     */
    public void killProcesses(List<ProcessInfo> processInfos) {
        Set<String> packages = new HashSet<>();
        for(ProcessInfo processInfo : processInfos){
            // The HashSet drops repeats: three processes from packages a, a and b give a set of
            // two, so each package is sent once.
            packages.add(processInfo.getPackageName());
        }
        // An empty list still calls killAllAppProcesses with an empty set.
        cleanerRepo.killAllAppProcesses(packages)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both error and success only hide the progress indicator. The Boolean
                        // result is not read, and no other outcome reaches the view.
                        if(hasView()){
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(hasView()){
                            getView().hideProgress();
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

    /**
     * The pid is passed unchanged to getRunningApps. Work runs on the IO scheduler and callbacks
     * run on the Android main thread.
     */
    public void loadProcess(int pid) {
        processRepo.getRunningApps(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ProcessInfo>() {

                    @Override
                    public void onCompleted() {
                        if(hasView()){
                            // Forwards the end of the stream so the view knows no more ProcessInfo
                            // items will follow.
                            getView().onCompleted();
                        }
                    }

                    @Override
                    public void onNext(ProcessInfo processInfo) {
                        if(hasView()){
                            getView().showProcess(processInfo);
                        }
                    }
                });
    }


    public interface RunningAppsView{


        void showAppInfo(AppInfo appInfo, View popupWindow, String packageName);

        void hideProgress();

        void showProcess(ProcessInfo processInfo);

        void onCompleted();
    }
}
