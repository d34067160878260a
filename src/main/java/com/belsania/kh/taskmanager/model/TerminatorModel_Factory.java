/*
 * Creates TerminatorModel for dependency injection. It keeps one Provider per constructor
 * argument, and each get call reads every Provider and passes the values to the constructor. The
 * static create method is shorthand for the constructor.
 */
package com.belsania.kh.taskmanager.model;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminatorModel_Factory implements Factory<TerminatorModel> {
  private final Provider<ActivityManager> activityManagerProvider;
  
  private final Provider<PackageManager> packageManagerProvider;
  
  private final Provider<TaskManagerApp> appProvider;
  
  private final Provider<CachePathFormat> cachePathFormatProvider;
  
  public TerminatorModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<TaskManagerApp> appProvider,
      Provider<CachePathFormat> cachePathFormatProvider) {  
    // Assert-based checks only run with JVM assertions enabled; without them, a null Provider
    // surfaces later, in get.
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cachePathFormatProvider != null;
    this.cachePathFormatProvider = cachePathFormatProvider;
  }
  
  @Override
  public TerminatorModel get() {  
    // Argument order follows this constructor, with app before the cache path format, unlike
    // TaskScannerModel; each call builds a new instance.
    return new TerminatorModel(activityManagerProvider.get(), packageManagerProvider.get(), appProvider.get(), cachePathFormatProvider.get());
  }

  public static Factory<TerminatorModel> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<TaskManagerApp> appProvider,
      Provider<CachePathFormat> cachePathFormatProvider) {  
    return new TerminatorModel_Factory(activityManagerProvider, packageManagerProvider, appProvider, cachePathFormatProvider);
  }
}
