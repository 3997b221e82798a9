/*
 * A trigger's lifecycle contract: setup with a context and session, boolean-returning handling of
 * incoming intents, and shutdown.
 */
package com.solviren.observer.wake.core.triggers;

import android.content.Context;
import android.content.Intent;

import com.solviren.unicornppe.PpeSession;

public interface ObTriggerInterface {
    boolean handle(Context context, Intent intent, PpeSession ppeSession);

    void setup(Context context, PpeSession ppeSession);

    void shutdown(Context context);
}
