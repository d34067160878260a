/*
 * Root Dagger graph, built from ApplicationModule and held under AppScope. Its provision methods
 * hand out shared models, Picasso and PackageManager, and are the only bindings that dependent
 * components declaring AppComponent as a dependency can reach. The inject methods fill the members
 * of the listed fragments, dialogs, activity and service from the same graph, so every injected
 * target and every dependent component shares one set of AppScope instances per component.
 */
package com.belsania.kh.taskmanager.dagger.component;

import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.dagger.module.ApplicationModule;
import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.model.RunningProcessModel;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.service.NotificationService;
import com.belsania.kh.taskmanager.ui.AppDetailActivity;
import com.belsania.kh.taskmanager.ui.fragment.AdvanceBoostFragment;
import com.belsania.kh.taskmanager.ui.fragment.AppsRunningFragment;
import com.belsania.kh.taskmanager.ui.fragment.CacheCleanerFragment;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment;
import com.belsania.kh.taskmanager.ui.fragment.SystemInfoFragment;
import com.belsania.kh.taskmanager.ui.fragment.TutorialFragment;
import com.belsania.kh.taskmanager.ui.fragment.UninstallFragment;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickCacheDialog;
import com.squareup.picasso.Picasso;

import dagger.Component;

@Component(modules = ApplicationModule.class)
@AppScope
public interface AppComponent {
    /**
     * ActivityManager and CachePathFormat are bound inside the graph but have no provision method
     * here, so dependent components cannot request them directly.
     */
    TaskScannerModel scanModel();
    TerminatorModel terminateModel();
    RunningProcessModel runningProcessModel();
    Picasso picasso();
    PackageManager packageManager();
    /**
     * Dagger picks the overload by the argument's static type, so passing a subclass injects only
     * the members that the declared type and its supertypes request.
     */
    void inject(CacheCleanerFragment cacheCleanerFragment);
    void inject(DashboardFragment dashboardFragment);
    void inject(UninstallFragment uninstallFragment);
    void inject(AdvanceBoostFragment advanceBoostFragment);
    void inject(SystemInfoFragment systemInfoFragment);
    void inject(TutorialFragment tutorialFragment);
    void inject(QuickBoostDialog quickBoostDialog);
    void inject(QuickCacheDialog quickCacheDialog);
    void inject(NotificationService notificationService);
    void inject(AppDetailActivity appDetailActivity);
    void inject(AppsRunningFragment appsRunningFragment);
}
