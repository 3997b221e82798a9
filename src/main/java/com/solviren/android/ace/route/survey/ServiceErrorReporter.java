/*
 * Reports model-construction errors for one service by logging each error and publishing a
 * SERVICE_ERROR_ENCOUNTERED tracking event tagged with that service's type and URI.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 *  Reports an error encountered with a URL
 */
public class ServiceErrorReporter implements ModelConstructionErrorReporter {

    private String mServiceUri;
    private AceEventData.ServiceType mServiceType;


    public ServiceErrorReporter(AceEventData.ServiceType serviceType, String serviceUri) {
        // Type and URI are fixed per instance and attached to every event this reporter publishes.
        ParamUtil.validateParamsNotNull(serviceType, serviceUri);
        mServiceType = serviceType;
        mServiceUri = serviceUri;
    }

    @Override
    public void reportError(String type, String msg) {
        ParamUtil.validateParamsNotNull(type, msg);
        L.e("error: " + type + " : " + msg);
        // Each call publishes one event in which the error type becomes the reason and msg becomes
        // the details, both wrapped as custom string values next to the service type and URL.
        AceTrackingEvent event = new AceTrackingEvent.Builder(AceEventAction.SERVICE_ERROR_ENCOUNTERED)
                .data(AceEventData.AceEventParam.SERVICE_TYPE, mServiceType)
                .data(AceEventData.AceEventParam.SERVICE_URL, EventData.CustomValue.fromString(mServiceUri))
                .data(AceEventData.AceEventParam.SERVICE_ERROR_REASON, EventData.CustomValue.fromString(type))
                .data(AceEventData.AceEventParam.SERVICE_ERROR_DETAILS, EventData.CustomValue.fromString(msg))
                .build();
        EventPublicationService.publish(event);
    }
}
