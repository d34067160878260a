package app.injection;

import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.ui.AppDetailActivity;
import com.belsania.kh.taskmanager.ui.fragment.AdvanceBoostFragment;
import com.belsania.kh.taskmanager.ui.fragment.CacheCleanerFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment;
import com.belsania.kh.taskmanager.ui.fragment.SystemInfoFragment;
import com.belsania.kh.taskmanager.ui.fragment.UninstallFragment;
import com.squareup.picasso.Picasso;

import appinfo.AdFragment;
import app.fragments.IntroFragment;
import repository.AppInfoRepository;
import repository.AppRepository;
import repository.CacheRepository;
import tasks.AppListTask;

/**
 * App-wide graph; the screen components read its repositories through the getters below.
 */
@AppScope
public interface AppComponent {
    /**
     * Inject methods fill fields of objects the framework creates; getters expose bindings to
     * dependent components.
     */
    void injectAppDetail(AppDetailActivity target);
    void injectDashboard(DashboardFragment target);
    void injectAppInfoTask(AdFragment target);
    void injectCacheCleaner(CacheCleanerFragment target);
    void injectUninstall(UninstallFragment target);
    void injectSystemInfo(SystemInfoFragment target);
    void injectAdvanceBoost(AdvanceBoostFragment target);
    void injectAppListTask(AppListTask target);
    void injectAppItemHolder(IntroFragment target);
    /**
     * Each getter returns the single app-scoped instance, so every caller shares one repository.
     */
    AppRepository getAppRepository();
    CacheRepository getCacheRepository();
    Picasso getPicasso();
    AppInfoRepository getAppInfoRepository();

}
