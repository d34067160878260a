/*
 * Factory in the shape Dagger generates. It keeps its module and returns provideTaskManagerApp on
 * each get call. The static create is the usual way to build one from a module instance.
 */
package com.belsania.kh.taskmanager.dagger.module;

import com.belsania.kh.taskmanager.TaskManagerApp;

import dagger.internal.Factory;

/**
 * Provider of ApplicationModule.provideTaskManagerApp(), in the shape Dagger generates.
 */
public final class TaskManagerAppFactory implements Factory<TaskManagerApp> {
  private final ApplicationModule module;

  public TaskManagerAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TaskManagerApp get() {
    return module.provideTaskManagerApp();
  }

  public static TaskManagerAppFactory create(ApplicationModule module) {
    return new TaskManagerAppFactory(module);
  }
}
