/*
 * Routes screen-on, screen-off and user-present broadcasts either straight to the platform or
 * through one shared forwarder. initialize runs once: it keeps a context, reads the Boolean that
 * picks the mode and registers the forwarder for those three actions. In forwarder mode,
 * registerReceiver and unregisterReceiver edit a map of receivers and filters that dispatchReceive
 * scans for each broadcast. Otherwise both calls go to the given Context. All entry points lock on
 * the registry.
 */
package app.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.w73;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public final class ReceiverRegistry {

    private boolean initialized = false;

    // When set, receivers are kept here and fed by the shared forwarder instead of being registered directly
    private boolean useForwarder;

    private Context context;

    @GuardedBy("this")
    private final Map<BroadcastReceiver, IntentFilter> receivers = new WeakHashMap<>();

    @GuardedBy("this")
    private final BroadcastReceiver forwarder = new ReceiverForwarder(this);

    final synchronized void dispatchReceive(Context context, Intent intent) {
        // Matches are collected before any onReceive call, so a receiver that registers or
        // unregisters on this thread (the lock is reentrant) does not change the map during
        // iteration. Only the action is matched.
        ArrayList<BroadcastReceiver> matching = new ArrayList<>();
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : this.receivers.entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) {
                matching.add(entry.getKey());
            }
        }
        for (BroadcastReceiver broadcastReceiver : matching) {
            broadcastReceiver.onReceive(context, intent);
        }
    }

    public final synchronized void initialize(Context context) {
        if (!this.initialized) {
            Context applicationContext = context.getApplicationContext();
            this.context = applicationContext;
            // Falls back to the passed context when no application context is available.
            if (applicationContext == null) {
                this.context = context;
            }
            m3_2.a(this.context);
            e3_2<Boolean> forwarderFlag = m3_2.b2;
            // The mode is read only here, so until initialize runs registration always goes
            // straight to the Context.
            this.useForwarder = w73.e().b(forwarderFlag).booleanValue();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            // The forwarder only hears these three actions, so stored filters naming other actions
            // never match.
            this.context.registerReceiver(this.forwarder, intentFilter);
            this.initialized = true;
        }
    }

    public final synchronized void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The path is chosen by the mode at call time, and unregisterReceiver follows the same
        // rule.
        if (this.useForwarder) {
            this.receivers.put(broadcastReceiver, intentFilter);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public final synchronized void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (this.useForwarder) {
            this.receivers.remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }
}
