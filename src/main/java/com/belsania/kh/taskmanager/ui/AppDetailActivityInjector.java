/*
 * Lets an injector set AppDetailActivity's infoService field to a given TaskScannerModel instance.
 */
package com.belsania.kh.taskmanager.ui;

import com.belsania.kh.taskmanager.model.TaskScannerModel;

public final class AppDetailActivityInjector {
  public static void injectInfoService(AppDetailActivity instance,
      TaskScannerModel infoService) {
    instance.infoService = infoService;
  }
}
