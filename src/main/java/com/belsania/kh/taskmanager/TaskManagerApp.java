/*
 * Holds the app-wide component, built once in onCreate with an ApplicationModule over this
 * application. The static getters reach it from any Context by casting its application context.
 * They therefore work only after onCreate has run and only when the manifest's application class
 * is this one.
 */
package com.belsania.kh.taskmanager;

import android.app.Application;
import android.content.Context;

import com.belsania.kh.taskmanager.dagger.module.ApplicationModule;
import com.squareup.picasso.Picasso;

import app.injection.AppComponent;
import app.injection.AppComponentImpl;

/**
 * Application that builds the app-wide graph once; screens reach it through the static getters.
 */
public class TaskManagerApp extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = AppComponentImpl.builder()
                .setAppModule(new ApplicationModule(this))
                .build();
    }

    public static TaskManagerApp get(Context context) {
        return (TaskManagerApp) context.getApplicationContext();
    }

    public static AppComponent getAppComponent(Context context) {
        return get(context).mAppComponent;
    }

    /**
     * A second name for getAppComponent with the same result.
     */
    public static AppComponent getComponent(Context context) {
        return getAppComponent(context);
    }

    /**
     * Delegates to the component, so every caller shares whatever Picasso instance the component
     * provides.
     */
    public Picasso getPicasso() {
        return mAppComponent.getPicasso();
    }
}
