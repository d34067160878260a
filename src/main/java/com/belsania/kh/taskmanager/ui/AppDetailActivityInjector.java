package com.belsania.kh.taskmanager.ui;

import data.AppRepository;

/**
 * Sets the repository field directly, so it must be run before the activity uses infoService.
 */
public final class AppDetailActivityInjector {
  public static void injectInfoService(AppDetailActivity instance,
      AppRepository infoService) {
    instance.infoService = infoService;
  }
}
