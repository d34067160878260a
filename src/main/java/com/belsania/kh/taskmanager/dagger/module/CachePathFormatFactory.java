/*
 * Factory in the shape Dagger generates. It keeps its module and forwards each get call to
 * provideCachePathFormat, so every call returns whatever that module method returns. The factory
 * adds no caching.
 */
package com.belsania.kh.taskmanager.dagger.module;

import com.belsania.kh.taskmanager.model.entries.CachePathFormat;

import dagger.internal.Factory;

/**
 * Provider of ApplicationModule.provideCachePathFormat(), in the shape Dagger generates.
 */
public final class CachePathFormatFactory implements Factory<CachePathFormat> {
  private final ApplicationModule module;

  public CachePathFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CachePathFormat get() {
    return module.provideCachePathFormat();
  }

  public static CachePathFormatFactory create(ApplicationModule module) {
    return new CachePathFormatFactory(module);
  }
}
