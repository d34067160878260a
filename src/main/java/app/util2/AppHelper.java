/*
 * Independent static Android helpers for date parsing, day counts, query-id extraction, package
 * lookups, store and email intents, network state, region detection and process restart. They
 * share no state; each works only from its arguments, the Context and AppConfig.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppConfig;
import app.AppStrings;

public class AppHelper {

    /**
     * The format is MM/dd/yyyy, in the given locale or the default one when locale is null. On a
     * ParseException the stack trace is printed, and the returned Calendar still holds the current
     * time from getInstance. A null dateStrng throws from toUpperCase.
     */
    public static Calendar parseDate(String dateStrng, Locale locale) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat;

        if (locale == null) {
            simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        } else {
            simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);

        }
        try {
            Date date = simpleDateFormat.parse(dateStrng.toUpperCase());
            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return cal;
    }

    public static String getRegionString(Context context) {
        return context.getResources().getString(AppStrings.region);
    }

    public static int daysSince(long timeMillis) {

        // Elapsed milliseconds are converted to whole days with truncation, so 36 hours ago gives
        // 1 and a timestamp 36 hours ahead gives -1.
        return (int) TimeUnit.DAYS.convert(System.currentTimeMillis() - timeMillis, TimeUnit.MILLISECONDS);
    }

    public static String extractId(String appURI) {

        Matcher matcher = Pattern.compile("(?<=id=).*?(?=&|$)").matcher(appURI);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * The uri argument is used as a package name, and a failed lookup counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getApplicationInfo(uri, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static void openStoreListing(Context ctx, String packageName) {
        try {
            if (AppConfig.store == 1) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + packageName));
                ctx.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                ctx.startActivity(intent);
            }

        } catch (ActivityNotFoundException anfe) {

        }
    }

    public static boolean isPackageInstalled(String pkgName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The region string must equal "China" exactly. A NullPointerException raised during the
     * lookup yields false.
     */
    public static boolean isInChina(Context context) {
        try {
            return getRegionString(context).equals("China");
        } catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * True when an active network is reported and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void restartApp(Context context, String packageName) {
        // The launch intent for packageName is handed to ProcessPhoenix, which restarts the
        // process into it.
        ProcessPhoenix.triggerRebirth(context, context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    public static void sendFeedbackEmail(Activity activity, String email) {
        // Uri.fromParts builds the mailto address from the email. The subject is fixed and the
        // body empty, and a chooser lets the user pick the mail app.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        activity.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
    }
}
