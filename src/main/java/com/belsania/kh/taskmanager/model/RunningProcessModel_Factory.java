/*
 * Lets Dagger build RunningProcessModel. It keeps one Provider for each constructor argument, and
 * each get() pulls a value from every provider and calls the @Inject constructor. create is the
 * static entry point that wraps the three providers.
 */
package com.belsania.kh.taskmanager.model;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.TaskManagerApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningProcessModel_Factory implements Factory<RunningProcessModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<TaskManagerApp> appProvider;

  public RunningProcessModel_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<TaskManagerApp> appProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public RunningProcessModel get() {
    // Each call constructs a new model, which in turn builds its own Repo.
    return new RunningProcessModel(
        activityManagerProvider.get(), packageManagerProvider.get(), appProvider.get());
  }

  public static Factory<RunningProcessModel> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<TaskManagerApp> appProvider) {
    return new RunningProcessModel_Factory(
        activityManagerProvider, packageManagerProvider, appProvider);
  }
}
