package com.belsania.kh.taskmanager.ui.fragment;

import com.belsania.kh.taskmanager.model.TaskScannerModel;

/**
 * Sets the dashboard's taskScannerModel field by hand to the given repository.
 */
public final class DashboardFragmentInjector {
    public static void injectDependency(
        DashboardFragment dashboardFragment, TaskScannerModel appRepository) {
        dashboardFragment.taskScannerModel = appRepository;
    }
}
