package com.belsania.kh.taskmanager.ui.fragment;

import repository.AppRepository;

/**
 * Sets the dashboard's viewModel field by hand to the given repository.
 */
public final class DashboardFragmentInjector {
    public static void injectDependency(
        DashboardFragment dashboardFragment, AppRepository appRepository) {
        dashboardFragment.viewModel = appRepository;
    }
}
