/*
 * A broadcast receiver that passes each intent, with its context, to its ReceiverRegistry's
 * dispatchReceive.
 */
package app.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReceiverForwarder extends BroadcastReceiver {

    final ReceiverRegistry registry;

    ReceiverForwarder(ReceiverRegistry receiverRegistry) {
        this.registry = receiverRegistry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.registry.dispatchReceive(context, intent);
    }
}
