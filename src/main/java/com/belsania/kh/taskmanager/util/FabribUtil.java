/*
 * Holds analytics event names and thin wrappers over Fabric. init registers the Crashlytics and
 * Answers kits. log sends a custom Answers event named by one of the constants, but only once
 * Fabric is initialised; calls made earlier are dropped silently. The @StringDef lets lint
 * restrict log's argument to the listed constants.
 */
package com.belsania.kh.taskmanager.util;

import android.content.Context;
import androidx.annotation.StringDef;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FabribUtil {
    public static final String QUICK_BOOST_SCREEN = "QUICK_BOOST_SCREEN";
    public static final String ADVANCE_BOOST_SCREEN = "ADVANCE_BOOST_SCREEN";
    public static final String CACHE_CLEANER_SCREEN = "CACHE_CLEANER_SCREEN";
    public static final String QUICK_CACHE_SCREEN = "QUICK_CACHE_SCREEN";
    public static final String SYSTEM_INFO_SCREEN = "SYSTEM_INFO_SCREEN";
    public static final String UNINSTALLER_SCREEN = "UNINSTALLER_SCREEN";
    public static final String ADS_BANNER_OPEN = "ADS_BANNER_OPEN";
    public static final String ADS_BANNER_CLICKED = "ADS_BANNER_CLICKED";
    public static final String ADS_INTERSTITIAL_CLICKED = "ADS_INTERSTITIAL_CLICKED";

    /**
     * Source retention means the annotation exists only for lint and compile-time checks and is
     * gone at runtime.
     */
    @StringDef({
            CACHE_CLEANER_SCREEN,
            QUICK_CACHE_SCREEN,
            SYSTEM_INFO_SCREEN,
            UNINSTALLER_SCREEN,
            ADS_BANNER_OPEN,
            ADS_BANNER_CLICKED,
            ADS_INTERSTITIAL_CLICKED,
            ADVANCE_BOOST_SCREEN,
            QUICK_BOOST_SCREEN
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType{
    }

    public static void init(Context context) {
        Fabric.with(context, new Crashlytics());
        Fabric.with(context, new Answers());
    }

    public static void log(@EventType String event) {
        // Guards against a call made before init, which would otherwise reach an unconfigured
        // Answers instance.
        if (Fabric.isInitialized()) {
            Answers.getInstance().logCustom(new CustomEvent(event));
        }
    }

}
