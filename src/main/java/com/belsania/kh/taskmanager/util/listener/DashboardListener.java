package com.belsania.kh.taskmanager.util.listener;

/**
 * Dashboard listener for permission and dialogs.
 **/
public interface DashboardListener {
    void onPermissionGranted();

    void onPermissionDenied();

    /**
     * Lets callers check whether a dialog is showing before they open another.
     */
    boolean isDialogsDisplay();

    void closeInternalDialogIfShowing();
}
