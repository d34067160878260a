/*
 * Factory in the shape Dagger generates. It keeps its module and forwards each get call to
 * providePackageManager. The static create builds one, and the factory itself stores nothing else.
 */
package com.belsania.kh.taskmanager.dagger.module;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

/**
 * Provider of ApplicationModule.providePackageManager(), in the shape Dagger generates.
 */
public final class PackageManagerFactory implements Factory<PackageManager> {
  private final ApplicationModule module;

  public PackageManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PackageManager get() {
    return module.providePackageManager();
  }

  public static PackageManagerFactory create(ApplicationModule module) {
    return new PackageManagerFactory(module);
  }
}
