/*
 * Shows the splash layout while Firebase Remote Config fetches, then stores the fetched ad
 * configuration and opens TutorialActivity. Two paths lead on: the fetch completing, or an
 * 11-second fallback posted on the main-thread handler. The completion path cancels the fallback
 * before running the same two steps. Both paths call loadUserControl before openTutorial, so the
 * stored UserControl exists before the tutorial starts. The activity finishes itself, so back
 * navigation does not return to the splash.
 */
package com.belsania.kh.taskmanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.avrilapp.appskiller.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.PreferenceController;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    private Handler handler;
    private Runnable timeoutTask;
    private PreferenceController repository;
    private FirebaseRemoteConfig remoteConfig;

    private void activateRemoteConfig() {
        // The listener is registered with this activity, which ties it to the activity's
        // lifecycle. Completion cancels the pending fallback whether the fetch succeeded or
        // failed.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(SplashActivity.this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {

                        handler.removeCallbacks(timeoutTask);

                        loadUserControl();
                        openTutorial();

                    }
                });

    }


    /**
     * Reads the responseBody string, which is the activated value or the XML default when nothing
     * was activated, and saves it. It then derives a UserControl from the ad type that
     * AdsController computes for the parsed Body.
     */
    private void loadUserControl() {
        String mResponseBody = remoteConfig.getString("responseBody");
        repository.setConfigurationData(mResponseBody);
        Body body = repository.getBody();
        int adType = new AdsController(SplashActivity.this, body).controlHideAdView();
        UserControl userControl = new UserControl();
        userControl.init(adType);
        repository.setUserControl(userControl);
    }

    private void openTutorial() {
        Intent intent = new Intent(SplashActivity.this, TutorialActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler(Looper.getMainLooper());
        repository = PreferenceController.getInstance(SplashActivity.this);


        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(10)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        activateRemoteConfig();
        // Fallback in case the remote config does not complete in time
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                loadUserControl();
                openTutorial();
            }
        };
        // Eleven seconds is one second past the 10-second fetch timeout, so this normally runs
        // only if completion is not delivered.
        handler.postDelayed(timeoutTask,  TimeUnit.SECONDS.toMillis(11));


    }

    @Override
    protected void onDestroy() {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        super.onDestroy();
    }
}
