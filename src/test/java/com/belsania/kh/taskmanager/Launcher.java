/*
 * Drives the app without a screen. run first feeds the shadowed ActivityManager and StatFs with
 * this machine's memory and disk figures, and sets up the manifest's content providers. follow
 * then starts the launch intent and keeps polling for started activities until a long enough quiet
 * spell has passed, and print reports the top screen. The fields screens and current are the
 * shared state: follow pushes each new activity, print pops finished ones, and find searches a
 * showing dialog before the current window. Taps run only after the first follow, because both
 * find and Back read current.
 */
package com.belsania.kh.taskmanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part in Robolectric, not a test: starts the manifest's launcher activity, follows each
 * activity that is started and prints the screen reached (activity and visible texts). The texts given in
 * -Dtaps=a,b,... are tapped in turn (Back presses the back key), each followed by the next screen.
 * mvn -q test -Dtest=Launcher -Dtaps='Start,Apps'
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {
    /** The activities started, newest first; a finished one gives way to the one under it. */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * The activity whose window is printed and tapped; it stays null until follow builds the first
     * one.
     */
    private Activity current;

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The device is this machine: its memory and its disk.
        com.sun.management.OperatingSystemMXBean os =
                (com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Both figures are in bytes and come from the host JVM's view of this machine.
        memory.totalMem = os.getTotalMemorySize();
        memory.availMem = os.getFreeMemorySize();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        File disk = new File("/");
        // The system root and the external storage both report the whole host disk, converted to
        // block counts by dividing by ShadowStatFs.BLOCK_SIZE.
        for (File dir : new File[] {Environment.getRootDirectory(), Environment.getExternalStorageDirectory()}) {
            ShadowStatFs.registerStats(dir, (int) (disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                    (int) (disk.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        }
        // As the platform does before any activity: create the manifest's content providers.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its manifest name; a name that is not on the
            // classpath throws ClassNotFoundException out of run.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An absent or empty property gives no taps, so only the launch screen is printed.
        String taps = System.getProperty("taps", "");
        // Items are not trimmed, so "Start, Apps" would look for " Apps" with its leading space.
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("> tap \"" + text + "\"");
            if (text.equals("Back")) {
                // Back goes through the activity's own onBackPressed, and follow(null) then waits
                // for whatever that starts or finishes.
                current.onBackPressed();
                follow(null);
                continue;
            }
            View view = find(text);
            // A text that is not found is reported and skipped, and the remaining taps still run.
            if (view == null) {
                System.out.println("  (no \"" + text + "\" on this screen)");
                continue;
            }
            // Climbs from the matched view, often a label inside a clickable row, to the nearest
            // ancestor with a click listener; if there is none, the click lands on the topmost
            // view reached.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            follow(null);
        }
    }

    /** Starts the given activity, then each one started after it, and prints where it ends. */
    private void follow(Intent intent) {
        // waited counts rounds since the last activity start, and each start resets it to 0. The
        // loop breaks only when no intent arrives and waited has reached 41, that is, after 41
        // quiet rounds.
        for (int waited = 0; ; waited++) {
            if (intent != null && intent.getComponent() != null) {
                try {
                    // setup() runs the activity through create, start and resume. current is set
                    // before the looper runs, so the drawing below uses the new window.
                    screens.push(current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).setup().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                waited = 0;
            } else if (intent != null) {
                // An intent with no component, such as an implicit view action, is only printed
                // and does not reset waited.
                System.out.println("  starts outside the app: " + intent.getAction() + " " + intent.getDataString());
            } else if (waited > 40) {
                break;
            }
            // Lets posted work and a few frames run; after a second of real time the clock jumps too.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(waited > 20 ? 1000 : 50));
            if (current != null) {
                // Drawing runs the views' scrolling animations (a drawer sliding open).
                current.getWindow().getDecorView().draw(new Canvas());
            }
            // A short real pause lets work on other threads finish and post back before the next
            // round.
            sleep();
            // Takes the next start recorded on the application's shadow, or null once none is
            // queued.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        print();
    }

    private void print() {
        // Finished activities are dropped until a live one is on top; the last entry stays even
        // when it is finishing.
        while (current.isFinishing() && screens.size() > 1) {
            screens.pop();
            current = screens.peek();
        }
        System.out.println("== " + current.getClass().getSimpleName());
        for (String text : texts(current.getWindow().getDecorView(), new ArrayList<String>())) {
            System.out.println("  " + text);
        }
        // Only the most recent dialog is checked, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog");
            for (String text : texts(dialog.getWindow().getDecorView(), new ArrayList<String>())) {
                System.out.println("  " + text);
            }
        }
    }

    /**
     * Depth-first collection. A hidden view, or one with no visible area, ends its branch, so its
     * children are skipped too. A view adds non-empty TextView text, or for an ArcProgress its
     * progress and bottom text as "(75% label)", or otherwise its content description in brackets.
     * Children follow their parent in child order.
     */
    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ArcProgress) {
            out.add("(" + ((ArcProgress) view).getProgress() + "% " + ((ArcProgress) view).getBottomText() + ")");
        } else if (view.getContentDescription() != null) {
            out.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * A showing dialog is searched first, as it lies above the activity window; the activity
     * window is used only when the dialog has no match.
     */
    private View find(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : find(current.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // Matches on the whole text, case-sensitive, or on the content description. String.valueOf
        // turns a missing description into the text "null".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        // Returns the first match in depth-first order, so of two equal texts the earlier one in
        // the tree is tapped.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the thread still reads as interrupted.
            Thread.currentThread().interrupt();
        }
    }
}
