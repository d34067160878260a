package com.belsania.kh.taskmanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.util.AnalyticsHelper;
import args.AppDetailArgs;
import base.BaseActivity;
import config.Logger;
import app.fragments.AppDetailFragment;
import repository.AppRepository;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.util.custom.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows details for one app, either loaded by package name or taken from the launch intent.
 */
public class AppDetailActivity extends BaseActivity {
    AppRepository infoService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AnalyticsHelper.initialize(this);
        super.onCreate(savedInstanceState);
        // infoService is only usable after this injection, so it has to come before the load
        // below.
        TaskManagerApp.getComponent(this).inject(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.r(true);
        actionBar.v(getString(R.string.app_detail));
        final AppDetailArgs args = new AppDetailArgs(getIntent());
        AppInfo detail = args.getAppInfo();
        String packageName = args.getPackageName();
        // A package name takes priority: the app is loaded from the repository and any AppInfo
        // carried by the intent is ignored.
        if(!TextUtils.isEmpty(packageName)){
            // Loading runs on the io scheduler and the result is delivered on the main thread,
            // where the fragment transaction must happen.
            infoService.loadAppInfo(packageName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<AppInfo>(){
                        @Override
                        public void onNext(AppInfo appInfo) {
                            showAppDetail(appInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Logger.log("AppDetailActivity: " + args.getPackageName() + " not found");
                            // Without a loaded app there is nothing to show, so the screen closes.
                            finish();
                        }
                    });
            // Stops here so the intent-supplied detail is not shown as well.
            return;
        }
        // Neither a package name nor an AppInfo was given, so the screen closes.
        if(detail == null) {
            finish();
        }else{
            showAppDetail(detail);
        }
    }

    private void showAppDetail(AppInfo info){
        // Replaces whatever is in the container, so a repeated call does not stack fragments.
        getSupportFragmentManager()
                .a()
                .m(R.id.container, AppDetailFragment.newInstance(info), AppDetailActivity.class.getName())
                .f();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 with RESULT_OK closes this screen; other results are ignored.
        if(requestCode == 5 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        return false;
    }

}
