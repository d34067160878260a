/*
 * Describes one dangerous-permission group for display, with its name, description, icon and
 * category. Its static tests sort a requested permission name into a group by exact match against
 * fixed Manifest constants. Each multi-name test goes through the shared helper is, which checks
 * membership in the listed names. A null or unknown name yields false from every test. No constant
 * appears in two groups, so at most one test is true for any name.
 */
package com.belsania.kh.taskmanager.model.entries;

import android.Manifest;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * One dangerous-permission group shown on the app detail screen; the static checks tell which
 * group a requested permission belongs to.
 */
public class PermissionInfo {
    /**
     * Nothing in the enum links a value to its test; for example, SENSORS corresponds to
     * isBodySensor by name only.
     */
    public enum Category {
        SENSORS, CALENDAR, CAMERA, CONTACT, LOCATION, MICROPHONE, PHONE, SMS, STORAGE
    }

    public String name;
    public String desc;
    public Drawable icon;
    public Category category;

    public static boolean isBodySensor(String permission) {
        return Manifest.permission.BODY_SENSORS.equals(permission);
    }

    public static boolean isCalendar(String permission) {
        return is(permission, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    public static boolean isCamera(String permission) {
        return Manifest.permission.CAMERA.equals(permission);
    }

    public static boolean isContact(String permission) {
        // GET_ACCOUNTS is counted as a contacts permission here.
        return is(permission, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
    }

    public static boolean isLocation(String permission) {
        return is(permission, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static boolean isMicrophone(String permission) {
        return Manifest.permission.RECORD_AUDIO.equals(permission);
    }

    public static boolean isPhone(String permission) {
        // Call log, voicemail, SIP and outgoing-call permissions all count as phone permissions in
        // this grouping.
        return is(permission, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
                Manifest.permission.PROCESS_OUTGOING_CALLS);
    }

    public static boolean isSMS(String permission) {
        // MMS and WAP push receipt count as SMS permissions here.
        return is(permission, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH,
                Manifest.permission.RECEIVE_MMS);
    }

    public static boolean isStorage(String permission) {
        return is(permission, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Scans a list view over the varargs array with one equals check per listed name; for example,
     * isStorage(WRITE_EXTERNAL_STORAGE) matches on the second entry.
     */
    private static boolean is(String permission, String... group) {
        return Arrays.asList(group).contains(permission);
    }
}
