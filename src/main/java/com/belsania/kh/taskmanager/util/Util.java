/*
 * Holds stateless static helpers that share only constants. They cover drawable-to-bitmap
 * conversion, RAM and storage figures rounded up to marketed sizes, and date and relative-time
 * text. They also map SDK levels to names, build uninstall and app-settings intents, and check a
 * fixed list of packages to skip.
 */
package com.belsania.kh.taskmanager.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import android.text.format.DateUtils;
import android.util.Log;

import com.belsania.kh.taskmanager.model.entries.StorageInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Util {

    /**
     * Unicode code points above 0xFFFF, so each one takes two UTF-16 chars and cannot be stored in
     * a single Java char.
     */
    public static int SMILE_EMOJI_CODE = 0x1F603;
    public static int SAD_EMOJI_CODE = 0x1F614;

    public static Bitmap drawableToBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            // Reuses the existing bitmap when there is one, avoiding a copy.
            if (bd.getBitmap() != null) {
                return bd.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, which report -1, are drawn into a 1×1 bitmap.
        if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                    d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Changes the bounds of the passed drawable itself, not of a copy.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bitmap;
    }

    /**
     * Binary gigabytes. The L suffix forces long arithmetic, because 2048 × 1024 × 1024 = 2^31
     * would overflow int.
     */
    private static final long SIZE_STORAGE_1_GB = 1024L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_2_GB = 2048L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_3_GB = 3072L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_4_GB = 4096L * 1024 * 1024; //giga

    private static final long SIZE_STORAGE_8_GB = 8192L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_16_GB = 16384L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_32_GB = 32768L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_64_GB = 65536L * 1024 * 1024; //giga
    private static final long SIZE_STORAGE_128_GB = 131072L * 1024 * 1024; //giga

    /**
     * Returns total RAM in bytes. On API 16 and lower it reads /proc/meminfo; newer versions use
     * ActivityManager.
     */
    public static long getTotalMemory(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            String memInfoPath = "/proc/meminfo";
            String firstLine;
            String[] fields;
            long totalMemory = 0;
            try {
                FileReader fileReader = new FileReader(memInfoPath);
                BufferedReader reader = new BufferedReader(
                        fileReader, 8 * 1024);
                firstLine = reader.readLine();//meminfo
                // A first line such as "MemTotal: 2048000 kB" splits on whitespace into
                // ["MemTotal:", "2048000", "kB"], so fields[1] is the kB count.
                fields = firstLine.split("\\s+");
                for (String num : fields) {
                    Log.i(firstLine, num + "\t");
                }
                // The kB count is multiplied by 1000, so 2048000 becomes 2,048,000,000.
                totalMemory = (Long.valueOf(fields[1])).intValue() * 1000L;//kb
                reader.close();
                return totalMemory;
            } catch (IOException e) {
                // -1 signals that the file could not be read.
                return -1;
            }
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        }
    }

    /**
     * Returns available RAM in bytes, or 0 if a NullPointerException occurs while querying.
     */
    public static long getAvailableMemory(Context context) {
        long memory = 0;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            memory = memoryInfo.availMem;
        } catch (NullPointerException e) {
        }
        return memory;
    }

    /**
     * Sums the total PSS of every returned MemoryInfo. PSS is reported in kB, so the result is in
     * kB, not bytes.
     */
    public static long getTotalMemoryOfApp(ActivityManager activityManager, int pid) {

        int[] pidArray = new int[]{pid};    //Sử dụng pid truyền vào
        long memory = 0;
        android.os.Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pidArray);
        for (android.os.Debug.MemoryInfo pidMemoryInfo : memoryInfoArray) {
            memory += pidMemoryInfo.getTotalPss();
        }
        return memory;

    }

    /**
     * Formats with the device's default time zone; the numeric pattern does not depend on locale.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long time) {
        Date here = new Date(time);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(here);
    }

    /**
     * ACTION_DELETE with a "package:" URI opens the system uninstall prompt. The outcome comes
     * back to onActivityResult under requestCode.
     */
    public static void uninstall(Activity activity, String packageName, int requestCode) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(android.content.Intent.ACTION_DELETE, packageURI);
        activity.startActivityForResult(uninstallIntent, requestCode);
    }

    /**
     * Adds the system partition and primary external storage together into one free, total and
     * used figure, all in bytes.
     */
    @SuppressWarnings("deprecation")
    public static StorageInfo getMaxStorageSize() {
        StatFs rootStat = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        StatFs externalStat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());

        long free;
        long total;
        long used;
        long rootTotal, externalTotal, rootFree, externalFree;
        // From API 18 the long getters are used. Older levels cast to long before multiplying,
        // because 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 is beyond int range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rootTotal = rootStat.getBlockCountLong() * rootStat.getBlockSizeLong();
            rootFree = rootStat.getAvailableBlocksLong() * rootStat.getBlockSizeLong();
            externalTotal = externalStat.getBlockCountLong() * externalStat.getBlockSizeLong();
            externalFree = externalStat.getAvailableBlocksLong() * externalStat.getBlockSizeLong();
        } else {
            rootTotal = (long) rootStat.getBlockCount() * rootStat.getBlockSize();
            rootFree = (long) rootStat.getAvailableBlocks() * rootStat.getBlockSize();
            externalTotal = (long) externalStat.getBlockCount() * externalStat.getBlockSize();
            externalFree = (long) externalStat.getAvailableBlocks() * externalStat.getBlockSize();
        }
        free = rootFree + externalFree;
        total = rootTotal + externalTotal;
        used = total - free;

        StorageInfo storageInfo = new StorageInfo();
        storageInfo.setFree(free);
        storageInfo.setTotal(total);
        storageInfo.setUsed(used);
        return storageInfo;
    }

    /**
     * Returns "(unknown)" when the package is not installed. The label CharSequence is cast to
     * String.
     */
    public static String getApplicationName(PackageManager packageManager, String packageName) {
        ApplicationInfo ai = null;
        try {
            ai = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {

        }
        return (String) (ai != null ? packageManager.getApplicationLabel(ai) : "(unknown)");
    }

    public static boolean isUserApp(ApplicationInfo ai) {
        // An app counts as a user app only when neither the system flag nor the updated-system
        // flag is set.
        int mask = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        return (ai.flags & mask) == 0;
    }

    public static String getDownloadCacheDirectory() {
        String result = "";
        Environment.getDownloadCacheDirectory();
        return result;
    }

    /**
     * Opens the system settings page for the package. NO_HISTORY keeps that page off the back
     * stack, and false is returned if starting it throws.
     */
    public static boolean openAppDetail(FragmentActivity context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * time is an elapsed duration, not a timestamp. With time = 300000 ms the span runs from now
     * minus five minutes, giving an abbreviated text such as "5 min. ago".
     */
    public static String getTime(long time) {
        long now = System.currentTimeMillis();
        CharSequence ago =
                DateUtils.getRelativeTimeSpanString(now - time, now,
                        DateUtils.FORMAT_ABBREV_RELATIVE);
        return ago.toString();
    }

    /**
     * Rounds a measured size up to the next marketed capacity, so 12 GB becomes 16 GB. Sizes of 128
     * GB or more are returned unchanged.
     */
    public static long getExactStorageSize(long size) {
        long total;
        // Each bound is lower-inclusive, so a size of exactly 8 GB falls through to the next
        // branch and becomes 16 GB.
        if (size < SIZE_STORAGE_8_GB) {
            total = SIZE_STORAGE_8_GB;
        } else if (size >= SIZE_STORAGE_8_GB && size < SIZE_STORAGE_16_GB) {
            total = SIZE_STORAGE_16_GB;
        } else if (size >= SIZE_STORAGE_16_GB && size < SIZE_STORAGE_32_GB) {
            total = SIZE_STORAGE_32_GB;
        } else if (size >= SIZE_STORAGE_32_GB && size < SIZE_STORAGE_64_GB) {
            total = SIZE_STORAGE_64_GB;
        } else if (size >= SIZE_STORAGE_64_GB && size < SIZE_STORAGE_128_GB) {
            total = SIZE_STORAGE_128_GB;
        } else {
            total = size;
        }
        return total;
    }

    /**
     * Rounds a RAM size up to the next whole marketed size. For example, 2.8 GB becomes 3 GB,
     * exactly 2 GB becomes 3 GB, and 4 GB or more is returned unchanged.
     */
    public static long getExactMemorySize(long size) {
        long total;
        if (size < SIZE_STORAGE_1_GB) {
            total = SIZE_STORAGE_1_GB;
        } else if (size >= SIZE_STORAGE_1_GB && size < SIZE_STORAGE_2_GB) {
            total = SIZE_STORAGE_2_GB;
        } else if (size >= SIZE_STORAGE_2_GB && size < SIZE_STORAGE_3_GB) {
            total = SIZE_STORAGE_3_GB;
        } else if (size >= SIZE_STORAGE_3_GB && size < SIZE_STORAGE_4_GB) {
            total = SIZE_STORAGE_4_GB;
        } else {
            total = size;
        }
        return total;
    }

    /**
     * Levels not listed, including anything above 24, map to "Android".
     */
    public static String getVersionSDKName(int sdkVersion) {
        String androidOS;
        switch (sdkVersion) {
            case Build.VERSION_CODES.CUPCAKE:
                androidOS = "Cupcake";
                break;
            case Build.VERSION_CODES.DONUT:
                androidOS = "Donut";
                break;
            // Stacked cases fall through, so every revision of a release maps to one name.
            case Build.VERSION_CODES.ECLAIR_MR1:
            case Build.VERSION_CODES.ECLAIR_0_1:
            case Build.VERSION_CODES.ECLAIR:
                androidOS = "Eclair";
                break;
            case Build.VERSION_CODES.FROYO:
                androidOS = "Froyo";
                break;
            case Build.VERSION_CODES.GINGERBREAD_MR1:
            case Build.VERSION_CODES.GINGERBREAD:
                androidOS = "Gingerbread";
                break;
            case Build.VERSION_CODES.HONEYCOMB_MR2:
            case Build.VERSION_CODES.HONEYCOMB_MR1:
            case Build.VERSION_CODES.HONEYCOMB:
                androidOS = "Honeycomb";
                break;
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
                androidOS = "Ice-cream Sandwich";
                break;
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN:
                androidOS = "Jelly Bean";
                break;
            case Build.VERSION_CODES.KITKAT_WATCH:
            case Build.VERSION_CODES.KITKAT:
                androidOS = "Kitkat";
                break;
            case Build.VERSION_CODES.LOLLIPOP_MR1:
            case Build.VERSION_CODES.LOLLIPOP:
                androidOS = "Lollipop";
                break;
            case Build.VERSION_CODES.M:
                androidOS = "Marshmallow";
                break;
            case Build.VERSION_CODES.N:
                androidOS = "Nougat";
                break;
            default:
                androidOS = "Android";
                break;
        }
        return androidOS;
    }

    /**
     * A new list is built on each call, so callers may change it freely.
     */
    private static ArrayList<String> getExceptApps() {
        ArrayList<String> exceptApps = new ArrayList<>();
        exceptApps.add("com.google.android.inputmethod.latin");
        exceptApps.add("com.avrilapp.appskiller");
        exceptApps.add("com.avrilapp.appskiller.key");
        exceptApps.add("jp.ne.belsania.bluelightfilter.nightmode");
        exceptApps.add("jp.ne.belsania.blue.light.filter.night.shift.schedule");
        exceptApps.add("jp.ne.belsania.bluelightfilter.free");
        exceptApps.add("jp.ne.belsania.bluelightfilter.paid");
        exceptApps.add("com.belsania.kh.taskmanager");
        exceptApps.add("com.belsania.screenshot.album");
        exceptApps.add("jp.naver.line.android");
        exceptApps.add("com.belsania.privacy.filter.free");
        return exceptApps;
    }

    /**
     * Returns true for an exact match against the fixed exclusion list, which is rebuilt and
     * scanned linearly on every call.
     */
    public static boolean isAvoid(String packageName) {
        for (String aPackage : getExceptApps()) {
            if (packageName.equals(aPackage)) {
                return true;
            }
        }
        return false;
    }
}
