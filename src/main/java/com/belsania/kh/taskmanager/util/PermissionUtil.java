/*
 * Tests for usage access by querying a year of daily usage stats. A non-empty result is taken as
 * granted, because the query returns an empty list when access is missing. Before Lollipop the
 * method always reports false.
 */
package com.belsania.kh.taskmanager.util;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import java.util.Calendar;
import java.util.List;

public class PermissionUtil {

    public static boolean isPermissionUsageStateEnabled(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -1);
            // The window runs from one year back to now, so access is still detected on a device
            // with little recent usage.
            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, cal.getTimeInMillis(),  System.currentTimeMillis());
            if (stats.size() > 0){
                return true;
            }
        } else {
            return false;
        }

        return false;
    }
}
