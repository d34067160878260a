/*
 * Collects Android helpers, mostly static: network checks, package-presence checks through
 * PackageManager, store, mail and restart intents, date arithmetic, device naming and identity,
 * and filtering of advertisements. Several helpers build on one another.
 * getExcludeAdvertisementIfExistAndNotExpire pulls a package name out of each link with
 * getParamFromUrl and checks it with hasAPK. getDaysDiff parses the same "MMMM d, yyyy" form that
 * getToday writes. Most failure paths are caught and turned into a fallback value such as false,
 * null, "error", an empty string or the current time instead of an exception.
 */
package com.zallalix.appcontroller.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.Constant;
import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.preference.PreferenceController;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class Utils {
    /**
     * Pattern used by getCalendarFromString: two-digit month, day and four-digit year separated by
     * slashes.
     */
    private static final String DATE_FOMAT = "MM/dd/yyyy";

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Counts as connected as soon as the connectivity service reports an active network, without
     * checking that network's connection state.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (cm.getActiveNetworkInfo() != null) {
            connected = true;
        }
        return connected;
    }

    /**
     * Compares the language resource string exactly with "China"; a NullPointerException from the
     * lookup yields false.
     */
    public static boolean isChina(Context context) {
        boolean b = false;
        try {
            b = getLanguage(context).equals("China");
        } catch (NullPointerException e) {
        }
        return b;
    }

    public static void setAccessibilityIgnore(View v) {
        v.setClickable(false);
        v.setFocusable(false);
        v.setContentDescription("");
        // setImportantForAccessibility exists only from API 16, so older devices get just the
        // clickable, focusable and description changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Looks up raw/default_data by name in mainPackage and reads it into a string using the
     * platform default charset; any failure, including a missing resource, returns "error".
     */
    public static String getDefaultData(Resources res, String mainPackage) {
        String data = "error";
        try (InputStream ins = res.openRawResource(
                    res.getIdentifier("raw/default_data",
                            "raw", mainPackage))) {
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            data = new String(buffer);
        } catch (Exception e) {
        }
        return data;
    }

    public static void sendEmail(Activity activity, String address) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject is fixed
        // and the body empty.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", address, null));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "User Feedback");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        activity.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
    }


    /**
     * Constant.APPSTORE selects which store URI scheme is opened; if no app can handle it, the
     * ActivityNotFoundException is swallowed and nothing opens.
     */
    public static void intentMarket(Context context, String packageName) {
        try {
            if (Constant.APPSTORE == Constant.APPSTORE_AMAZON)
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("amzn://apps/android?p=" + packageName)));
            else
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
        }
    }


    /**
     * Opens page as a plain VIEW URI; context is not used.
     */
    public static Intent getOpenFacebookIntent(Context context, String page) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(page));
    }

    /**
     * Builds "Month D, YYYY" with the English month name, the same form getDaysDiff parses back.
     */
    public static String getToday() {
        Calendar cal = new GregorianCalendar();
        return String.format("%s %s, %s",
                cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH),
                cal.get(Calendar.DATE), cal.get(Calendar.YEAR));
    }

    /**
     * Whole days from milliseconds to now, truncated: a timestamp 36 hours old gives 1, and a
     * future timestamp gives zero or a negative count.
     */
    public static int getNumberDay(long milliseconds) {
        return (int) TimeUnit.MILLISECONDS.toDays((System.currentTimeMillis() - milliseconds));
    }

    /**
     * Parses both strings as "MMMM d, yyyy" in English. A date that fails to parse keeps its new
     * Date() value, so a failed first parse leaves both near the current time and returns about 0.
     */
    public static long getDaysDiff(String dateOld, String dateNew) {
        Date date1 = new Date();
        Date date2 = new Date();

        try {
            date1 = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).parse(dateOld);
            date2 = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).parse(dateNew);
        } catch (ParseException e) {
        }
        return (getDateDiff(date1, date2, TimeUnit.DAYS));
    }

    /**
     * Result is date2 minus date1, so it is negative when date2 is earlier; convert truncates, so
     * 47 hours gives 1 day.
     */
    public static long getDateDiff(Date date1, Date date2, TimeUnit timeUnit) {
        long diffInMillies = date2.getTime() - date1.getTime();
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    /**
     * Asks PackageManager for the package info; NameNotFoundException means the package is not
     * installed.
     */
    public static boolean isAppInstalled(String paramString,
                                         Context paramContext) {
        boolean b = false;
        PackageManager localPackageManager = paramContext.getPackageManager();
        try {
            localPackageManager.getPackageInfo(paramString, 0);
            b = true;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            b = false;
        }
        return b;
    }

    public static String getLanguage(Context context) {
        return context.getResources().getString(R.string.language);
    }

    public static int getLanguageId(Context context) {
        return context.getResources().getInteger(R.integer.id_language);
    }

    public static boolean checkPlayServices(Activity activity) {
        return true;
    }

    /**
     * Returns null when the package is not installed; getPackageInfo below behaves the same way.
     */
    public static ApplicationInfo getApplicationInfo(Context context,
                                                     String packageName) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return ai;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo ai = null;
        try {
            ai = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return ai;
    }

    /**
     * Downloads and decodes the image synchronously, so it must run off the main thread, where
     * Android rejects network calls. The input stream is closed before the connection is
     * disconnected, and a failed decode gives a null bitmap.
     */
    public static Drawable drawableFromUrl(String url) throws IOException {
        Bitmap bitmap;

        HttpURLConnection connection = (HttpURLConnection) new URL(url)
                .openConnection();
        connection.connect();
        try (InputStream input = connection.getInputStream()) {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            connection.disconnect();
        }
        return new BitmapDrawable(bitmap);
    }

    /**
     * Uses the model alone when it already begins with the manufacturer, avoiding a doubled name.
     * The manufacturer matched case-insensitively in the next branch is prefixed in fixed upper
     * case instead of being capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            if (manufacturer.equalsIgnoreCase("HTC")) {
                return "HTC " + model;
            }
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Capitalizes the first letter of each whitespace-separated word.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        // Letters after whitespace are upper-cased, but a non-letter keeps the flag set until the
        // next letter, so "1st gen" becomes "1St Gen".
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase = phrase + Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase = phrase + c;
        }
        return phrase;
    }


    /**
     * Same presence test as isAppInstalled, but through getApplicationInfo with metadata; the
     * returned info is discarded.
     */
    public static boolean hasAPK(Context context, String package_name) {
        boolean ret = false;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(package_name, PackageManager.GET_META_DATA);
            ret = true;
        } catch (final PackageManager.NameNotFoundException e) {
        }

        return ret;
    }


    /**
     * Generates a random UUID on the first call and stores it through PreferenceController, so
     * later calls return the stored id.
     */
    public static String getDeviceID(Context context) {
        PreferenceController preferenceController = PreferenceController.getInstance(context);
        String uniqueID = preferenceController.getDeviceId();
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            preferenceController.setDeviceId(uniqueID);
        }
        return uniqueID;
    }

    /**
     * True if any of the fifteen listed packages is present; the checks stop at the first hit.
     */
    public static boolean isAppOfTheDayInstalled(Context context) {
        return hasAPK(context, "com.appturbo.appturboMX") || hasAPK(context, "com.appturbo.appturboES")
                || hasAPK(context, "com.appturbo.appturboIT") || hasAPK(context, "com.appturbo.appturboDE")
                || hasAPK(context, "com.appturbo.appturboBR") || hasAPK(context, "com.appturbo.appturboFR")
                || hasAPK(context, "com.appturbo.appturboAU") || hasAPK(context, "com.appturbo.appturboCA")
                || hasAPK(context, "com.appturbo.appturboUK") || hasAPK(context, "com.appturbo.appturboNL")
                || hasAPK(context, "com.appturbo.appturboDK") || hasAPK(context, "com.appturbo.appturboNO")
                || hasAPK(context, "com.appturbo.appturboSE") || hasAPK(context, "com.appturbo.appoftheday2015")
                || hasAPK(context, "com.appturbo.appturboFI");
    }

    /**
     * Keeps an advertisement only when the package named in its link's id parameter is not
     * installed and AdsController does not report it expired. Installed ones are dropped silently
     * and expired ones are logged. Order is preserved, and an empty input gives an empty list.
     */
    public static List<Advertisement> getExcludeAdvertisementIfExistAndNotExpire(Context context, List<Advertisement> advertisements) {

        List<Advertisement> ads = new ArrayList<>();

        for (Advertisement ad : advertisements) {
            String pkg = Utils.getParamFromUrl(ad.getLink());
            if (!Utils.hasAPK(context, pkg)) {
                if (!AdsController.isPromotionAppExpire(ad)) {
                    ads.add(ad);
                } else {
                    Constant.logE(String.format("This promoted app [%s] is already expire. Please check the expiration date on server side.",ad.getTitle()));
                }
            }
        }

        return ads;
    }

    public static String getParamFromUrl(String url) {
        Pattern params = Pattern.compile("(?<=id=).*?(?=&|$)");
        Matcher m = params.matcher(url);

        if (m.find())
            return m.group();
        else
            return "";
    }

    /**
     * getLaunchIntentForPackage returns null for a package without a launcher activity; the intent
     * is passed to ProcessPhoenix, which restarts the process.
     */
    public static void restartApp(Context context, String package_) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(package_);
        ProcessPhoenix.triggerRebirth(context, launchIntent);
    }

    /**
     * Upper-cases the input before parsing it with MM/dd/yyyy, using the default locale when
     * locale is null; on a parse error the calendar keeps the current time.
     */
    public static Calendar getCalendarFromString(String dateString, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf;
        if (locale == null) {
            sdf = new SimpleDateFormat(DATE_FOMAT);
        } else {
            sdf = new SimpleDateFormat(DATE_FOMAT, locale);
        }
        try {
            calendar.setTime(sdf.parse(dateString.toUpperCase()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Unlike the other presence checks, this is an instance method and requests GET_ACTIVITIES,
     * whose result is discarded; only the NameNotFoundException decides the answer.
     */
    public boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
