/*
 * Presenter for an uninstaller screen that reads two things from TaskScannerModel, a total storage
 * size and the list of installed applications, and passes each to the attached UninstallerView.
 * Each callback reads getView() once and does nothing if no view is attached.
 */
package presenters;

import com.belsania.kh.taskmanager.dagger.scope.UninstallerScope;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import java.util.List;

import nz.bradcampbell.compartment.BasePresenter;

import com.belsania.kh.taskmanager.model.TaskScannerModel;
import rx.Observer;

@UninstallerScope
public class UninstallerPresenter extends BasePresenter<UninstallerPresenter.UninstallerView>{

    private TaskScannerModel appRepo;

    public UninstallerPresenter(TaskScannerModel appRepo){
        this.appRepo = appRepo;
    }

    public void loadTotalSize() {
        appRepo.getStorageUsedSize()
               .subscribe(new SimpleObserver<Long>() {
                   @Override
                   public void onNext(Long sizeOfApps) {
                       // A result arriving after the view detaches is dropped.
                       UninstallerView view = getView();
                       if(view != null){
                           // The Long is unboxed to long for showTotalSize, so the stream must
                           // emit non-null values.
                           view.showTotalSize(sizeOfApps);
                       }
                   }
               });
    }

    public void loadUninstallableApps() {
        // The view is used without a null check, so a view must be attached before this method is
        // called.
        getView().showLoading();
        appRepo.getInstalledApplications()
               .subscribe(new Observer<List<AppInfo>>() {
                              @Override
                              public void onNext(List<AppInfo> appInfos) {
                                  UninstallerView view = getView();
                                  if(view != null){
                                      view.hideLoading();
                                      view.showApps(appInfos);
                                  }
                              }

                              @Override
                              public void onError(Throwable e) {
                                  UninstallerView view = getView();
                                  if(view != null){
                                      view.hideLoading();
                                      view.showError();
                                  }
                              }

                              @Override
                              public void onCompleted() {

                              }
                          }
                       );
    }

    public interface UninstallerView{

        void hideLoading();

        void showLoading();

        void showApps(List<AppInfo> appInfoList);

        void showError();

        void showTotalSize(long sizeOfApps);
    }
}
