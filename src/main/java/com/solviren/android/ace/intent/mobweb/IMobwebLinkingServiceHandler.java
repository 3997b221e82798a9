package com.solviren.android.ace.intent.mobweb;

import com.solviren.android.commoncore.network.NetworkHandler;

/**
 * The interface answering the mobile web linking service calls with a specific response.
 */
public interface IMobwebLinkingServiceHandler extends NetworkHandler{


    /**
     * Called with the parsed response after a linking service request succeeds.
     */
    public void handleMobwebServiceResponse(MobwebLinkingServiceResponse response);
}
