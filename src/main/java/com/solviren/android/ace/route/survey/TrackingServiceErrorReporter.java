/*
 * Turns service error reports into SERVICE_ERROR_ENCOUNTERED tracking events and publishes them
 * through EventPublicationService. Each event is tagged with the service type fixed at
 * construction and the URL most recently passed to attachServiceUrl. That method may be called
 * before, between or never alongside reports; while no URL has been attached, the URL parameter is
 * sent as an empty string.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.common.log.ServiceErrorReporter;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Simple implementation of {@link ServiceErrorReporter} that forwards calls to {@link EventPublicationService}.
 */
public class TrackingServiceErrorReporter extends ServiceErrorReporter {

    private final AceEventData.ServiceType mServiceType;
    /**
     * Null until attachServiceUrl runs; each later call replaces it, so every report carries
     * whichever URL was attached last.
     */
    private String mServiceUri;

    public TrackingServiceErrorReporter(AceEventData.ServiceType serviceType) {
        ParamUtil.validateParamsNotNull(serviceType);
        mServiceType = serviceType;
    }

    @Override
    public void attachServiceUrl(String serviceUri) {
        ParamUtil.validateParamNotNull(serviceUri);
        mServiceUri = serviceUri;
    }

    @Override
    public void reportError(String errorReason, String errorDetails) {
        // Both strings must be non-null, because each is wrapped as a custom event value below.
        ParamUtil.validateParamsNotNull(errorReason, errorDetails);
        String toastMessage = "error: " + errorReason + " : " + errorDetails;

        // The event carries four parameters: the service type, the current URL or an empty string,
        // and the reason and details exactly as given. It is built and published at once, so
        // nothing is kept between reports.
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(
                AceEventAction.SERVICE_ERROR_ENCOUNTERED).data(
                        AceEventData.AceEventParam.SERVICE_TYPE, mServiceType)
                .data(AceEventData.AceEventParam.SERVICE_URL,
                        EventData.CustomValue.fromString(mServiceUri == null ? "" : mServiceUri))
                .data(AceEventData.AceEventParam.SERVICE_ERROR_REASON,
                        EventData.CustomValue.fromString(errorReason))
                .data(AceEventData.AceEventParam.SERVICE_ERROR_DETAILS,
                        EventData.CustomValue.fromString(errorDetails));
        EventPublicationService.publish(eventBuilder.build());
    }
}
