/*
 * Shows one app's details in a fragment, getting the AppInfo either by package name through the
 * injected TaskScannerModel on a background thread or straight from the launching intent. onCreate
 * injects infoService before reading the intent, so the model is set when the load starts. A
 * package name in the intent takes precedence; without one the AppInfo extra is shown, and with
 * neither the screen closes. The running load is kept in appInfoSubscription so onDestroy can
 * cancel it, and a RESULT_OK for request code 5 also closes the screen.
 */
package com.belsania.kh.taskmanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import app.fragments.AppDetailFragment;
import com.belsania.kh.taskmanager.model.TaskScannerModel;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.intent.AppDetailIntent;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.FabribUtil;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;
import com.zallalix.appcontroller.Constant;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppDetailActivity extends BaseActivity {
    /**
     * Filled in by the component's injectAppDetail call in onCreate; null before that.
     */
    TaskScannerModel infoService;
    private Subscription appInfoSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FabribUtil.init(this);
        super.onCreate(savedInstanceState);
        // Injection has to come before the load below, which dereferences infoService.
        TaskManagerApp.getComponent(this).injectAppDetail(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.app_detail));
        final AppDetailIntent args = new AppDetailIntent(getIntent());
        AppInfo detail = args.getAppInfo();
        String packageName = args.getPackageName();
        // A null or empty package name falls through to the AppInfo carried in the intent;
        // otherwise that AppInfo is ignored.
        if(!TextUtils.isEmpty(packageName)){
            // The query runs on the io scheduler and results come back on the main thread, where
            // the fragment transaction is committed.
            appInfoSubscription = infoService.getAppInfo(packageName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<AppInfo>(){
                        @Override
                        public void onNext(AppInfo appInfo) {
                            // The model emits null for an unknown or system package.
                            if (appInfo == null) {
                                // Routing through onError reuses its log-and-finish path.
                                onError(new IllegalArgumentException(packageName));
                                return;
                            }
                            showAppDetail(appInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Constant.logD("AppDetailActivity: " + args.getPackageName() + " not found");
                            finish();
                        }
                    });
            // Returning here keeps the intent's AppInfo from being shown while the load is
            // pending.
            return;
        }
        if(detail == null) {
            finish();
        }else{
            showAppDetail(detail);
        }
    }

    /**
     * Uses replace on the container, so a second call swaps out the earlier fragment instead of
     * stacking another; the activity class name serves as the fragment tag.
     */
    private void showAppDetail(AppInfo info){
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, AppDetailFragment.newInstance(info), AppDetailActivity.class.getName())
                .commit();
    }

    @Override
    protected void onDestroy() {
        // A load still running would otherwise commit its fragment on this destroyed screen.
        if (appInfoSubscription != null) {
            appInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 with RESULT_OK closes this screen as well; any other result only reaches
        // the base class.
        if(requestCode == 5 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as unhandled after letting the base class see it.
        super.onOptionsItemSelected(item);
        return false;
    }

}
