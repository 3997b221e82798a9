/*
 * Offers one static helper that narrows a public Channel to zzay after handing it, with an error
 * text, to q7.g_2.j.
 */
package app.wearable;

import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.internal.zzay;

public abstract class ChannelUtil extends ChannelClient {

    static zzay toChannelImpl(com.google.android.gms.wearable.Channel channel) {
        q7.g_2.j(channel, "channel must not be null");
        // The cast throws ClassCastException for any Channel that is not a zzay.
        return (zzay) channel;
    }
}
