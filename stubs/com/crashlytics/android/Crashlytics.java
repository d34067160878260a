// Stand-in for the Crashlytics kit (not served): no crash reports are sent.
package com.crashlytics.android;

public class Crashlytics {
}
