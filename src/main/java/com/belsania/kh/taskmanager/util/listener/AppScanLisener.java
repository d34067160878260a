/*
 * Callbacks for a scan's start, per-item progress, and end or cancellation.
 */
package com.belsania.kh.taskmanager.util.listener;

public interface AppScanLisener {
    void onStartScan();

    void onCheck(int index, int total);

    void onStopScan(int totalCount, boolean canceled);
}
