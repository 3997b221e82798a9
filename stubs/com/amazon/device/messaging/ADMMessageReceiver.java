// Stand-in for Amazon Device Messaging (not served): a receiver base class that ignores every broadcast, as on a device without ADM.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // no ADM service delivers messages here
    }

}
