/*
 * Keeps one shared instance, made on the first getInstance call, whose package-visible label
 * starts as null.
 */
package app.webview;

import android.annotation.TargetApi;

@TargetApi(17)
public final class SingletonLabel {

    private static SingletonLabel instance;

    String label = null;

    private SingletonLabel() {
    }

    public static SingletonLabel getInstance() {
        if (instance == null) {
            instance = new SingletonLabel();
        }
        return instance;
    }
}
