/*
 * Posts eggo requests to an event bus for EggoEventHandler to act on. The bus is the default one
 * unless a bus is passed in, and null tags or options are rejected before anything is posted.
 */
package com.solviren.android.ace.eggo;

import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.commoncore.util.ParamUtil;

import de.greenrobot.event.EventBus;

/**
 * Helper to model eggos using events and publish them to the event bus.
 */
public class EggoEventPublisher {

    private final EventBus mEventBus;

    public EggoEventPublisher() {
        this(EventBus.getDefault());
    }

    EggoEventPublisher(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void clearEggo(String tag) {
        ParamUtil.validateParamNotNull(tag);
        mEventBus.post(new ClearEggoEvent(tag));
    }

    /**
     * The options object itself is the event, and the handler picks it up by its type.
     */
    public void publishEggoEvent(EggoOptions options) {
        ParamUtil.validateParamNotNull(options);
        mEventBus.post(options);
    }
}
