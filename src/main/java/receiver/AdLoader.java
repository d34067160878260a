package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Local-broadcast receiver that hides a screen's banner while the quick boost screen shows its
 * own, and shows it again when that screen closes.
 */
public class AdLoader extends BroadcastReceiver {
    /**
     * Senders must use these exact strings; register the receiver with getIntentFilter.
     */
    public static final String ACTION_SHOW = "ACTION_QUIC_BOOST_NOTIFICATION_SHOW";
    public static final String ACTION_CLOSE = "ACTION_QUIC_BOOST_NOTIFICATION_CLOSE";

    public interface AdLoaderListener {
        void hideAd();

        void showAd();
    }

    private final AdLoaderListener listener;

    public AdLoader(AdLoaderListener listener) {
        this.listener = listener;
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(ACTION_SHOW);
        filter.addAction(ACTION_CLOSE);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than these two are ignored.
        if (ACTION_SHOW.equals(intent.getAction())) {
            // SHOW hides this screen's banner while the other is up; CLOSE brings it back.
            listener.hideAd();
        } else if (ACTION_CLOSE.equals(intent.getAction())) {
            listener.showAd();
        }
    }
}
