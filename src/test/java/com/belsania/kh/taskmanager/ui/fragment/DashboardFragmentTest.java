/*
 * Tests the dashboard's tile grid. Each test starts the dashboard through DashboardActivityTest,
 * then tap lays out the grid, clicks the tile at an adapter position and returns the intent it
 * started. In the order the tests use, position 0 is boost, 1 is the uninstaller and 2 is system
 * info. The boost tile opens usage-access settings until usage stats exist, and only then opens
 * its own screen.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.ui.AdvanceBoostActivity;
import com.belsania.kh.taskmanager.ui.DashboardActivity;
import com.belsania.kh.taskmanager.ui.DashboardActivityTest;
import com.belsania.kh.taskmanager.ui.SystemInfoActivity;
import com.belsania.kh.taskmanager.ui.UninstallerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private static Intent tap(DashboardActivity activity, int position) {
        RecyclerView tiles = activity.findViewById(R.id.menu_list);
        // measure(0, 0) passes UNSPECIFIED specs for both sides. The layout then gives the grid
        // real bounds so its view holders are created.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Each call takes the next started intent off the shadow's queue. A tile that starts
        // nothing returns null, and the caller's getComponent or getAction then fails.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreen() {
        DashboardActivity activity = DashboardActivityTest.startDashboard();
        // SDK 35: no cache cleaner tile (only up to SDK 26).
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.menu_list)).getAdapter().getItemCount());
        assertEquals(UninstallerActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        assertEquals(SystemInfoActivity.class.getName(), tap(activity, 2).getComponent().getClassName());
    }

    @Test
    public void boostTileAsksForUsageAccessFirst() {
        DashboardActivity activity = DashboardActivityTest.startDashboard();
        // No usage stats are recorded yet, so tapping boost opens the settings screen.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, tap(activity, 0).getAction());

        UsageStatsManager usage = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // A daily stats entry for another package, covering the last minute, is enough for the
        // same tile to open the boost screen.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName("com.example.app").setFirstTimeStamp(now - 60000).setLastTimeStamp(now).build());
        assertEquals(AdvanceBoostActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
    }
}
