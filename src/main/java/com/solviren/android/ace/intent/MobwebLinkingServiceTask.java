/*
 * Runs one request to the configured mobile web linking service for a key, turns a non-blank reply
 * into a response object and hands it to the handler set through setHandler. networkCall produces
 * the result that onSuccess receives; onNetworkError reports a general error and then calls
 * mapLocation with null. Without setHandler, results and errors are dropped.
 */
package com.solviren.android.ace.intent;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.common.network.NetworkHandler;
import com.solviren.android.common.network.NetworkRequest;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.common.util.URLUtil;

public class MobwebLinkingServiceTask extends NetworkRequest {
    private static final String LOG_TAG = "mq.android.intent.mobweblinkingservice";

    private String key;
    private MobwebLinkingServiceHandler handler;
    private IntentActionHandler actionHandler;
    private IAceConfiguration configuration;

    public MobwebLinkingServiceTask(IntentActionHandler actionHandler, String key){
        this.key = key;
        this.actionHandler = actionHandler;
        this.configuration = actionHandler.getApp().getConfig();
    }

    /**
     * The copy keeps the action handler and key but not the handler, so setHandler must be called
     * on it again.
     */
    @Override
    public NetworkRequest clone() {
        return new MobwebLinkingServiceTask(this.actionHandler, this.key);
    }

    public MobwebLinkingServiceHandler getHandler(){
        return handler;
    }

    @Override
    protected Object networkCall() {
        // Stays null when the service URL is blank, the reply is blank or the request throws;
        // onSuccess then skips the handler.
        Object result = null;
        String svcURL = configuration.getMobwebSvcUrl();

        if (!StringUtils.isBlank(svcURL)){
            // The key is URL-encoded because it travels as the url query parameter; the client id
            // is appended unencoded after &clientid=.
            String svcURI = svcURL
                    + "?url=" + URLUtil.encode(key)
                    + "&clientid=" + configuration.getClientId();

            try{
                String results = HttpUtil.execute(svcURI);
                if (!StringUtils.isBlank(results)){
                    result = new MobwebLinkingServiceResponse(results);
                }
            } catch (Exception ex){
                // a failed request yields no response
            }
        }
        return result;
    }

    @Override
    public void onNetworkError() {
        if (handler != null){
            handler.handleNetworkError(NetworkHandler.NetworkError.GENERAL);
            actionHandler.mapLocation(null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null && handler != null){
            handler.handleMobwebServiceResponse((MobwebLinkingServiceResponse)result);
        }
    }

    public void setHandler(MobwebLinkingServiceHandler handler){
        this.handler = handler;
    }
}
