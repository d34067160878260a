/*
 * Callbacks for an app scan's start, progress counts and final boosted result.
 */
package com.belsania.kh.taskmanager.util.listener;

/**
 * Apps scanner listener
 **/
public interface AppScanListener {
    void onStartScan();

    void onStopScan(int boostedApp, boolean isAllAppsBoosted);

    void onCheck(int appsTotal, int boostedApp);
}
