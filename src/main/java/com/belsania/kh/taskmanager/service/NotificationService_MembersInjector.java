package com.belsania.kh.taskmanager.service;

import com.belsania.kh.taskmanager.model.TaskScannerModel;

/**
 * Sets NotificationService's injected field, in the shape Dagger generates.
 */
public final class NotificationService_MembersInjector {
  private NotificationService_MembersInjector() {
  }

  public static void injectMTaskScannerModel(NotificationService instance, TaskScannerModel model) {
    // Writes the package-private field directly, so that field must not become private.
    instance.mTaskScannerModel = model;
  }
}
