/*
 * Declares the application-wide component: injection entry points for activities, fragments, a
 * dialog and a service, plus getters for the three models and Picasso; the per-screen components
 * read their models through these getters.
 */
package app.injection;

import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.ui.AppDetailActivity;
import com.belsania.kh.taskmanager.ui.fragment.AdvanceBoostFragment;
import com.belsania.kh.taskmanager.ui.fragment.CacheCleanerFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment;
import com.belsania.kh.taskmanager.ui.fragment.SystemInfoFragment;
import com.belsania.kh.taskmanager.ui.fragment.UninstallFragment;
import com.squareup.picasso.Picasso;

import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;
import app.fragments.IntroFragment;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.service.NotificationService;

@AppScope
public interface AppComponent {
    /**
     * Each inject method fills the target's dependencies in place and returns nothing, so the
     * caller keeps using its own instance.
     */
    void injectAppDetail(AppDetailActivity target);
    void injectDashboard(DashboardFragment target);
    void injectQuickBoostDialog(QuickBoostDialog target);
    void injectCacheCleaner(CacheCleanerFragment target);
    void injectUninstall(UninstallFragment target);
    void injectSystemInfo(SystemInfoFragment target);
    void injectAdvanceBoost(AdvanceBoostFragment target);
    void injectNotificationService(NotificationService target);
    void injectIntroFragment(IntroFragment target);
    /**
     * Getter names do not match the return types: getAppRepository yields a TaskScannerModel,
     * getCacheRepository a TerminatorModel, and getAppInfoRepository a RunningProcessModel.
     */
    TaskScannerModel getAppRepository();
    TerminatorModel getCacheRepository();
    Picasso getPicasso();
    RunningProcessModel getAppInfoRepository();

}
