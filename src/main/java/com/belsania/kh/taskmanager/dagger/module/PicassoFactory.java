/*
 * Factory in the shape Dagger generates. It keeps its module and forwards each get call to
 * providePicasso. Any sharing of one Picasso instance depends on the module or component, not on
 * this factory.
 */
package com.belsania.kh.taskmanager.dagger.module;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

/**
 * Provider of ApplicationModule.providePicasso(), in the shape Dagger generates.
 */
public final class PicassoFactory implements Factory<Picasso> {
  private final ApplicationModule module;

  public PicassoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return module.providePicasso();
  }

  public static PicassoFactory create(ApplicationModule module) {
    return new PicassoFactory(module);
  }
}
