/*
 * Bridges an event bus to an Eggo: after registerForEvents(), each posted EggoOptions makes the
 * eggo show with those options, and each posted ClearEggoEvent hides the eggo with that event's
 * tag. This continues until unregisterFromEvents() is called.
 */
package com.solviren.android.ace.eggo;

import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.commoncore.util.ParamUtil;

import de.greenrobot.event.EventBus;

/**
 * Handles eggo display and hide events sent on the event bus.
 */
public class EggoEventHandler {

    private final EventBus mEventBus;
    private final Eggo mEggo;

    EggoEventHandler(EventBus eventBus, Eggo eggo) {
        ParamUtil.validateParamsNotNull(eventBus, eggo);
        mEventBus = eventBus;
        mEggo = eggo;
    }

    public EggoEventHandler(Eggo eggo) {
        this(EventBus.getDefault(), eggo);
    }

    /**
     * EventBus chooses a handler by its parameter type, and the onEventMainThread name makes it
     * deliver on the main thread, so the eggo UI calls run there.
     */
    public void onEventMainThread(EggoOptions eggoOptions) {
        mEggo.showEggo(eggoOptions);
    }

    public void onEventMainThread(ClearEggoEvent event) {
        mEggo.hideEggo(event.getTag());
    }

    public void registerForEvents() {
        mEventBus.register(this);
    }

    public void unregisterFromEvents() {
        mEventBus.unregister(this);
    }
}
