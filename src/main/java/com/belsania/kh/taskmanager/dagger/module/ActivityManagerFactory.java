/*
 * Factory in the shape Dagger generates. It keeps the module it was made with and, on each get
 * call, asks that module's provideActivityManager for the ActivityManager. It adds no caching of
 * its own.
 */
package com.belsania.kh.taskmanager.dagger.module;

import android.app.ActivityManager;

import dagger.internal.Factory;

/**
 * Provider of ApplicationModule.provideActivityManager(), in the shape Dagger generates.
 */
public final class ActivityManagerFactory implements Factory<ActivityManager> {
  private final ApplicationModule module;

  public ActivityManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    return module.provideActivityManager();
  }

  public static ActivityManagerFactory create(ApplicationModule module) {
    return new ActivityManagerFactory(module);
  }
}
