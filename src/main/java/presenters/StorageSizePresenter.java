/*
 * Presenter whose single operation, loadStorageSize, subscribes to the SizeInfo stream from
 * TaskScannerModel.getPercentageUsedRAM and passes each value to the attached SizeView. Values
 * that arrive while no view is attached are dropped.
 */
package presenters;

import com.belsania.kh.taskmanager.dagger.scope.AdvancedBoostScope;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import nz.bradcampbell.compartment.BasePresenter;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;

@AdvancedBoostScope
public class StorageSizePresenter extends BasePresenter<StorageSizePresenter.SizeView>{

    private final RunningProcessModel processRepo;
    private TaskScannerModel appRepo;
    private final TerminatorModel cleanerRepo;

    public StorageSizePresenter(TaskScannerModel appRepo, TerminatorModel cleanerRepo, RunningProcessModel processRepo){
        this.appRepo = appRepo;
        this.cleanerRepo = cleanerRepo;
        this.processRepo = processRepo;
    }

    private boolean hasView(){
        return getView() != null;
    }

    /**
     * Each call starts a new subscription, so calling it twice can deliver values from both
     * streams to showSize.
     */
    public void loadStorageSize() {
        // The repository stream is subscribed as returned, so the thread for onNext is whatever
        // getPercentageUsedRAM schedules on.
        appRepo.getPercentageUsedRAM().subscribe(new SimpleObserver<SizeInfo>() {
            @Override
            public void onNext(SizeInfo sizeInfo) {
                // Checked per value, because a stream that emits more than once may outlive the
                // view.
                if(hasView()){
                    getView().showSize(sizeInfo);
                }
            }

        });
    }




    /**
     * showSize is the only view method, so sizes are all this presenter can show.
     */
    public interface SizeView{

        void showSize(SizeInfo sizeInfo);
    }
}
