/*
 * Dagger module that provides app-wide objects, all built from the TaskManagerApp passed to the
 * constructor: the app itself, the system ActivityManager and PackageManager, a Picasso instance
 * and a CachePathFormat. Every provider carries @AppScope, so within a component each object is
 * created once and then shared.
 */
package com.belsania.kh.taskmanager.dagger.module;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.dagger.scope.AppScope;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;
import com.belsania.kh.taskmanager.util.custom.AppIconRequestHandler;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final TaskManagerApp mApp;
    private static final int IMAGE_CACHE_SIZE = 50 * (1 << 20);

    public ApplicationModule(TaskManagerApp app) {
        mApp = app;
    }

    @AppScope
    @Provides
    public TaskManagerApp provideTaskManagerApp() {
        return mApp;
    }

    @AppScope
    @Provides
    public ActivityManager provideActivityManager() {
        // Asks the application context for the service, so it is not tied to any activity's
        // lifetime.
        return (ActivityManager) mApp.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    @AppScope
    @Provides
    public PackageManager providePackageManager() {
        return mApp.getPackageManager();
    }

    @AppScope
    @Provides
    Picasso providePicasso() {
        // AppIconRequestHandler is added beside Picasso's built-in handlers, letting this instance
        // load whatever requests that handler accepts.
        return new Picasso.Builder(mApp)
                .addRequestHandler(new AppIconRequestHandler(mApp))
                .build();
    }

    @AppScope
    @Provides
    CachePathFormat provideCachePathFormat() {
        return new CachePathFormat(mApp);
    }
}
