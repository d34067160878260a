/*
 * Checks SystemInfoActivity's rows against planted device values: storage blocks, build
 * manufacturer and model, total memory, deep-sleep time and a battery broadcast. rows lays the
 * list out so every holder binds, and returns each row as its name and value joined by an equals
 * sign. It is read again after the broadcast to see the live update. The expected order is memory,
 * storage, battery health, battery level, Android version and uptime.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.intent.SystemInfoIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoActivityTest {
    private static final long GB = 1024L * 1024 * 1024;

    /** The name and value of each row, as "name=value". */
    private List<String> rows(SystemInfoActivity activity) {
        RecyclerView list = activity.findViewById(R.id.system_info_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.info_name)).getText() + "="
                    + ((TextView) row.findViewById(R.id.info_value)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheDeviceValuesAndFollowsTheBattery() {
        Application app = RuntimeEnvironment.getApplication();
        // The splash runs first to store the settings this screen reads.
        SplashActivityTest.passSplash();
        // 3,000,000 blocks of 4 KB over the two volumes: 11.4 GB, sold as 16 GB.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1_000_000, 0, 0);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 0, 0);
        ShadowBuild.setManufacturer("google");
        ShadowBuild.setModel("Pixel 7");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3.5 GB of total memory is shown as 4 GB, so memory is rounded up for display.
        memory.totalMem = 3 * GB + GB / 2;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Time asleep counts towards the uptime.
        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(5));

        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class,
                new SystemInfoIntent(app)).setup().get();

        // The header joins the manufacturer, first letter capitalised, to the model, while the
        // manufacturer view shows only the model.
        assertEquals("Google Pixel 7", ((TextView) activity.findViewById(R.id.my_device)).getText().toString());
        assertEquals("Pixel 7", ((TextView) activity.findViewById(R.id.manufacturer)).getText().toString());
        List<String> rows = rows(activity);
        assertEquals("Total memory=" + Formatter.formatShortFileSize(app, 4 * GB), rows.get(0));
        assertEquals("Total storage=" + Formatter.formatShortFileSize(app, 16 * GB), rows.get(1));
        // The version row puts the release in the name and the platform in the value.
        assertEquals("Version " + Build.VERSION.RELEASE + "=Android", rows.get(4));
        // The five hours of deep sleep set above count towards the uptime.
        assertEquals("Uptime=5 hours ago", rows.get(5));
        assertEquals(6, rows.size());
        // The rows' icons are tinted; the same icons used elsewhere are not.
        assertNull(app.getDrawable(R.drawable.ic_device).getColorFilter());

        // A battery broadcast reporting 40 % and overheating; idling the looper delivers it to the
        // activity's receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        shadowOf(Looper.getMainLooper()).idle();

        // The list is laid out again so the rebound rows show the new battery values.
        rows = rows(activity);
        assertEquals("Battery health=Overheat", rows.get(2));
        assertEquals("Battery left=40%", rows.get(3));
        TextView level = activity.<RecyclerView>findViewById(R.id.system_info_list)
                .findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_value);
        // At 40 % the level text is drawn in the dark yellow colour.
        assertEquals(app.getColor(R.color.yellow_dark), level.getCurrentTextColor());
    }
}
