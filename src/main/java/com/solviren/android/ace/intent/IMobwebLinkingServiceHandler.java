/*
 * Callback that receives parsed linking service responses alongside inherited network error
 * handling.
 */
package com.solviren.android.ace.intent;

import com.solviren.android.common.network.NetworkHandler;

public interface IMobwebLinkingServiceHandler extends NetworkHandler {
    void handleMobwebServiceResponse(MobwebLinkingServiceResponse response);
}
