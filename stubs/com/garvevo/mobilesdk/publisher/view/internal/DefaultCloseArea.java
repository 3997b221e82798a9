// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.view.internal;

import android.content.Context;
import android.view.View;

import com.garvevo.mobilesdk.publisher.configuration.BaseAdConfiguration;

/** The tap area that closes an ad. */
public class DefaultCloseArea extends View {
    public DefaultCloseArea(Context context, BaseAdConfiguration configuration, boolean visible) {
        super(context);
        setVisibility(visible ? VISIBLE : INVISIBLE);
        setContentDescription("Close");
    }
}
