package com.solviren.android.ace.intent.mobweb;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.common.util.UrlUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkHandler.NetworkError;
import com.solviren.android.commoncore.network.NetworkRequest;

/**
 * This class defines the mobile web linking service task and send a request to that service and handles response
 * using <code>{@link com.solviren.android.ace.intent.mobweb.MobwebLinkingServiceHandler}</code>
 */
public class MobwebLinkingServiceTask extends NetworkRequest {

    private final IntentActionHandler mActionHandler;
    private final String mKey;
    private MobwebLinkingServiceHandler mHandler;
    private final IAceConfiguration mConfiguration;


    /**
     * constructor takes the key sent to mobile web servers as an input for lookup.
     */
    public MobwebLinkingServiceTask(IntentActionHandler actionHandler, String key) {
        mKey = key;
        mActionHandler = actionHandler;
        // The configuration is read once here, so the action handler must not be null.
        mConfiguration = actionHandler.getApp().getConfig();

    }


    @Override
    public NetworkRequest clone() {
        // The copy keeps the key and action handler but not the response handler, which must be
        // set again with setHandler.
        return new MobwebLinkingServiceTask(mActionHandler, mKey);
    }

    public MobwebLinkingServiceHandler getHandler() {
        return mHandler;
    }




    /**
     * This method sends a request to the mobile web servers with the key, fetches response from
     * the servers and routes the response
     */
    @Override
    protected Object networkCall() {
        MobwebLinkingServiceResponse mobwebLinkingServiceResponse = null;
        String mobwebSvcUrl = mConfiguration.getMobwebSvcUrl();

        if (!StringUtils.isBlank(mobwebSvcUrl)) {
            L.d("Mobweb linking service request key:" + mKey);
            // The key is URL-encoded as the url parameter. A blank service URL skips the request
            // and yields a null result.
            String request = mobwebSvcUrl + "?url=" + UrlUtil.encode(mKey)
                    + "&clientid=" + mConfiguration.getClientId();
            L.d("Mobweb linking service request:" + request);
            try {
                String response = HttpUtil.execute(request);
                if (!StringUtils.isBlank(response)) {//Check if the response string is not blank
                    mobwebLinkingServiceResponse = new MobwebLinkingServiceResponse(response);
                }
            } catch (Exception e) {
                L.e("Error getting mobweb linking service response", e);
            }
        }
        return mobwebLinkingServiceResponse;
    }




    /**
     * If there is a network error while handling the request this function is called to log the error
     */
    @Override
    public void onNetworkError() {
        L.e("Error calling mobile web linking service" + mKey);

        // Without a handler the error is only logged.
        if (mHandler != null) {
            mHandler.handleNetworkError(NetworkError.GENERAL);
            mActionHandler.mapLocation(null);
        }
    }





    /**
     * This method calls the appropriate handler for result from mapquest mobile web servers
     */
    @Override
    public void onSuccess(Object result) {
        // Null results, from a blank URL, a blank response or a caught failure, are not passed to
        // the handler.
        if (result != null && mHandler != null) {
            L.d("MobwebLinkingServiceResponse Response " + result.toString());
            mHandler.handleMobwebServiceResponse((MobwebLinkingServiceResponse) result);
        }
    }

    public void setHandler(MobwebLinkingServiceHandler handler) {
        mHandler = handler;
    }



}
