/*
 * Requests alternate routes and turn-by-turn guidance from remote services, and reports each
 * outcome through GuidanceInterfaces callbacks. A singleton instance keeps the latest route
 * locations, route options and guidance result. Each request method writes its inputs into those
 * fields before sending, and the callbacks read them back. Alternate routes go through a
 * RouteClient wrapped in CancelSafeClientWrapper, while full guidance, session guidance and
 * traffic checks go through one GuidancePerformer. A traffic check is sent only after a valid
 * guidance result has been stored, because it reuses that result's session id.
 */
package com.solviren.android.common.navigation;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.platformservices.AdvancedOptions;
import com.solviren.android.ace.platformservices.RouteClient;
import com.solviren.android.ace.platformservices.RouteRequestData;
import com.solviren.android.ace.platformservices.RouteResponse;
import com.solviren.android.ace.route.survey.TrackingServiceErrorReporter;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.util.RouteErrorReason;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;
import com.solviren.android.guidance.GuidanceClient;
import com.solviren.android.guidance.GuidanceInfo;
import com.solviren.android.guidance.GuidancePerformer;
import com.solviren.android.guidance.GuidanceRouteUrl;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;
import com.solviren.android.guidance.model.Resultinfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Service layer for handling route related data
 */
public class RouteDataService {


    /**
     * Upper bound on the number of alternative routes asked for in requestAlternateRoutes.
     */
    private static final int MAX_ROUTES = 3;
    /**
     * Generalization value, in meters, set on the AdvancedOptions of every alternate-route
     * request.
     */
    private static final int ROUTE_GENERALIZATION_DEFAULT = 0;
    private final GuidanceInterfaces mGuidanceInterfaces;
    /**
     * Holds the route client so cancelRouteRequest can cancel an in-flight alternate-route
     * request.
     */
    private CancelSafeClientWrapper<RouteRequestData, RouteResponse, RouteClient> mRouteClientWrapper;
    /**
     * Built once by getInstance and reused afterwards.
     */
    private static RouteDataService sInstance;
    private final EndpointProvider mEndpontProvider;
    private final IAceConfiguration mAceConfiguration;
    /**
     * Sent as the conditions-ahead distance on alternate-route, guidance, session and traffic
     * requests.
     */
    public static final int CONDITIONS_AHEAD_DISTANCE_MILES = 60;

    /**
     * Last locations and options given to any request method. Callbacks read these fields when
     * they fire, not the values captured when the request was sent.
     */
    private List<Address> mRouteLocations;
    private RouteOptions mOptions;
    /**
     * Last valid guidance result, written only through setMqGuidanceResult. While it is null,
     * requestTrafficCheck does nothing.
     */
    private MqGuidanceResult mMqGuidanceResult;
    private GuidancePerformer mGuidancePerformer;
    /**
     * Records whether the most recently started guidance request was a reroute. Callbacks never
     * clear it, so it stays true after a reroute finishes until cancelGuidanceRequest, a session
     * request or a traffic check resets it.
     */
    private boolean mWasLastGuidanceRequestARerouteRequest;

    /**
     * Package-private constructor that takes every collaborator. getInstance supplies the
     * production ones.
     */
    RouteDataService(EndpointProvider endpointProvider,
                     IAceConfiguration aceConfiguration,
                     GuidanceInterfaces guidanceInterfaces,
                     RouteClient routeClient,
                     GuidancePerformer guidancePerformer) {
        ParamUtil.validateParamsNotNull(endpointProvider,
                aceConfiguration,
                guidanceInterfaces,
                routeClient,
                guidancePerformer);
        mGuidanceInterfaces = guidanceInterfaces;
        mEndpontProvider = endpointProvider;
        mAceConfiguration = aceConfiguration;
        mGuidancePerformer = guidancePerformer;
        // Wrapped here so that cancelRouteRequest has a handle for the request in progress.
        mRouteClientWrapper = new CancelSafeClientWrapper<>(routeClient);
    }

    /**
     * Translates each RouteOptions.Avoid into the AdvancedOptions.Avoid of the same name,
     * collecting them in a new HashSet. Values with no matching case are dropped, and repeats
     * collapse. For example, {FERRY, TOLL_ROAD} becomes {FERRY, TOLL_ROAD}.
     */
    private Set<AdvancedOptions.Avoid> convertAvoids(final Set<RouteOptions.Avoid> mqAvoids) {
        final Set<AdvancedOptions.Avoid> routeAvoids = new HashSet<>();
        // The loop runs only when CollectionUtils.d returns true for the input. Otherwise the
        // empty set is returned.
        if (CollectionUtils.d(mqAvoids)) {
            for (RouteOptions.Avoid avoid : mqAvoids) {
                switch (avoid) {
                    case COUNTRY_CROSSING:
                        routeAvoids.add(AdvancedOptions.Avoid.COUNTRY_CROSSING);
                        break;
                    case FERRY:
                        routeAvoids.add(AdvancedOptions.Avoid.FERRY);
                        break;
                    case HIGHWAYS:
                        routeAvoids.add(AdvancedOptions.Avoid.HIGHWAYS);
                        break;
                    case SEASONAL_CLOSURE:
                        routeAvoids.add(AdvancedOptions.Avoid.SEASONAL_CLOSURE);
                        break;
                    case TOLL_ROAD:
                        routeAvoids.add(AdvancedOptions.Avoid.TOLL_ROAD);
                        break;
                    case UNPAVED:
                        routeAvoids.add(AdvancedOptions.Avoid.UNPAVED);
                        break;
                }
            }
        }

        return routeAvoids;
    }

    /**
     * Synchronized, so two first calls cannot build two instances. Reads App.app, so the
     * application object must already be set. The same MQ_API_KEY endpoint value is used for
     * guidance here and for alternate routes later.
     */
    public static synchronized RouteDataService getInstance() {
        if (sInstance == null) {
            EndpointProvider endpointProvider = EndpointProvider.getInstance(App.app);
            GuidancePerformer guidancePerformer = new GuidancePerformer(
                    endpointProvider.getUri(ServiceUris.Property.GUIDANCE_URL),
                    endpointProvider.get(ServiceUris.Property.MQ_API_KEY),
                    new GuidanceClient(new TrackingServiceErrorReporter(AceEventData.ServiceType.GUIDANCE)));
            IAceConfiguration config = App.app.getConfig();
            sInstance = new RouteDataService(endpointProvider,
                    config,
                    GuidanceInterfaces.get(),
                    new RouteClient(),
                    guidancePerformer);
        }
        return sInstance;
    }

    public void cancelGuidanceRequest() {
        // Also resets the reroute flag, so isRunningRerouteRequest reports false after a cancel.
        mGuidancePerformer.cancelRequest();
        mWasLastGuidanceRequestARerouteRequest = false;
    }

    public void cancelRouteRequest() {
        mRouteClientWrapper.cancelAnyInProgressRequest();
    }

    public RouteOptions getRouteOptions() {
        return mOptions;
    }

    /**
     * Builds a new snapshot on every call. Before any request has run, any of the three parts may
     * be null.
     */
    public NavigationManager.RouteStateInfo getRouteStateInfo() {
        return new NavigationManager.RouteStateInfo(mOptions,
                mRouteLocations,
                mMqGuidanceResult);
    }

    public boolean isRunningRerouteRequest() {
        return mWasLastGuidanceRequestARerouteRequest;
    }

    /**
     * Overwrites the stored locations and options before sending, even if the request later fails,
     * but never touches the stored guidance result. The outcome arrives through callAltRouteError,
     * callAltRouteGuidanceError or callAltRouteGuidanceSuccess.
     */
    public void requestAlternateRoutes(final List<Address> locations,
                                       final int requestTimeout,
                                       final RouteOptions routeOptions) {
        mOptions = routeOptions;
        mRouteLocations = locations;
        final DistanceUnits units = mAceConfiguration.getUnits();
        final AdvancedOptions options = new AdvancedOptions();
        options.setShapeFormat(AdvancedOptions.ShapeFormat.raw);
        options.setGeneralizationMeters(ROUTE_GENERALIZATION_DEFAULT);
        options.setDoReverseGeocode(false);
        options.setConditionsAheadDistance(CONDITIONS_AHEAD_DISTANCE_MILES);
        // mOptions was just set from routeOptions, so routeOptions must not be null here.
        options.setAvoids(convertAvoids(mOptions.getAvoids()));
        options.setTimeType(GuidanceRouteUrl.TimeType.CURRENT);
        // Units are set only for kilometers. For any other unit, AdvancedOptions keeps whatever it
        // holds by default.
        if (units == DistanceUnits.KILOMETERS) {
            options.setUnits(units);
        }
        final RouteRequestData.Builder requestBuilder = new RouteRequestData.Builder(mEndpontProvider.get(ServiceUris.Property.MQ_API_KEY), requestTimeout)
                .maxRoutes(MAX_ROUTES)
                .withAdvancedOptions(options);

        // Addresses are added in the order of the list, so the caller's order decides the order of
        // stops.
        for (Address address : locations) {
            requestBuilder.addAddress(address);
        }

        mRouteClientWrapper.makeRequest(mEndpontProvider.getUri(ServiceUris.Property.DIRECTIONS_URL),
                requestBuilder.build(),
                new CancelSafeClientWrapper.ResponseListener<RouteResponse>() {
                    @Override
                    public void onError(final Request request, final VolleyError volleyError) {
                        final String msg = "Volley Error: " + volleyError;


                        // A transport-level failure hands back the original locations and timeout
                        // together with a reason built from the Volley error.
                        mGuidanceInterfaces.callAltRouteError(locations,
                                requestTimeout,
                                new RouteErrorReason(RequestErrorInfo.forVolleyError(request, volleyError)));

                    }

                    @Override
                    public void onSuccess(final Request request, final RouteResponse data) {
                        // A response that reached onSuccess can still report errors in its body.
                        // That case is reported as an alternate-route guidance error carrying the
                        // request URL, the request body and the service messages.
                        if (data.hasErrors()) {
                            RouteErrorReason.SuccessfulDirectionsErrorInfo errorInfo = new RouteErrorReason.SuccessfulDirectionsErrorInfo(request.getUrl(),
                                    VolleyUtil.extractBody(request),
                                    data.getInfo().getMessages());
                            errorInfo.getCombinedMessages();
                            mGuidanceInterfaces.callAltRouteGuidanceError(locations,
                                    requestTimeout,
                                    new RouteErrorReason(errorInfo));
                        } else {
                            // Only error-free responses reach the success callback, which receives
                            // data.getValue().
                            mGuidanceInterfaces.callAltRouteGuidanceSuccess(data.getValue());
                        }
                    }
                }
        );


    }

    /**
     * Stores the inputs and the reroute flag before calling callGuidanceRequestStarted, so
     * listeners see the new state. isRerouteRequest, captured by the callbacks, picks between the
     * reroute callbacks and the normal callbacks.
     */
    public void requestGuidance(final List<Address> routeLocations,
                                final RouteOptions routeOptions,
                                final boolean isRerouteRequest) {
        mOptions = routeOptions;
        mRouteLocations = routeLocations;
        mWasLastGuidanceRequestARerouteRequest = isRerouteRequest;

        mGuidanceInterfaces.callGuidanceRequestStarted(isRerouteRequest);
        GuidanceInfo guidanceInfo = new GuidanceInfo.GuidanceInfoBuilder(routeLocations, routeOptions)
                .setConditionsAheadDistance(CONDITIONS_AHEAD_DISTANCE_MILES)
                .build();

        mGuidancePerformer.makeRequest(guidanceInfo, new GuidancePerformer.GuidanceCallbacks() {
            @Override
            public void onFailure(RequestErrorInfo errorInfo) {
                RouteErrorReason errorReason = new RouteErrorReason(errorInfo);
                if (isRerouteRequest) {
                    // Passes the fields rather than the parameters. If another request has
                    // replaced them before this callback runs, the newer values are the ones
                    // reported.
                    mGuidanceInterfaces.callGuidanceRerouteError(mRouteLocations, mOptions, errorReason);
                } else {

                    mGuidanceInterfaces.callGuidanceError(mRouteLocations, mOptions, errorReason);
                }
            }

            @Override
            public void onSuccess(String requestUrl,
                                  String responseStr,
                                  MqGuidanceResult result) {
                // A null result on success is treated as a broken contract and thrown, not
                // reported through a callback.
                if (result == null) {
                    throw new IllegalStateException("Guidance on success, result guaranteed to be non-null");
                }

                if (!result.isValid()) {
                    RouteErrorReason errorReason = new RouteErrorReason(new RouteErrorReason.SuccessfulGuidanceErrorInfo(requestUrl, responseStr, result.getStatusCode()));
                    // A SESSION_ERROR status is also sent to ErrorConditionLogger, and then
                    // reported like any other invalid result.
                    if (result.getStatusCode() == Resultinfo.ResultInfo.StatusCode.SESSION_ERROR) {
                        ErrorConditionLogger.logException(new ErrorLoggingException("501 error in successful response of requestGuidance. Should only happen by calling requestGuidanceFromSession with an expired session id"));
                    }

                    if (isRerouteRequest) {
                        mGuidanceInterfaces.callGuidanceRerouteError(mRouteLocations, mOptions, errorReason);
                    } else {
                        mGuidanceInterfaces.callGuidanceError(mRouteLocations, mOptions, errorReason);
                    }
                } else {
                    // Only a valid result is stored, and a stored result is what lets
                    // requestTrafficCheck proceed.
                    setMqGuidanceResult(result);

                    if (isRerouteRequest) {
                        mGuidanceInterfaces.callGuidanceRerouteSuccess(result, false);
                    } else {
                        mGuidanceInterfaces.callGuidanceSuccess(result, mOptions);
                    }
                }
            }
        });
    }

    /**
     * Requests guidance by directions session id with the ROUTEBYSESSION type, reusing the stored
     * locations and options. A normal or alternate request should therefore have set them first.
     * The request always counts as a non-reroute.
     */
    protected void requestGuidanceFromSession(final String sessionId) {
        mWasLastGuidanceRequestARerouteRequest = false;
        mGuidanceInterfaces.callGuidanceRequestStarted(false);
        GuidanceInfo guidanceInfo = new GuidanceInfo.GuidanceInfoBuilder(mRouteLocations, mOptions)
                .setDirectionsSessionId(sessionId)
                .setGuidanceRequestType(GuidanceRouteUrl.GuidanceRequestType.ROUTEBYSESSION)
                .setConditionsAheadDistance(CONDITIONS_AHEAD_DISTANCE_MILES)
                .build();
        mGuidancePerformer.makeRequest(guidanceInfo, new GuidancePerformer.GuidanceCallbacks() {
            @Override
            public void onFailure(RequestErrorInfo errorInfo) {
                // On a transport failure, null locations and options are passed. An invalid result
                // in onSuccess passes the stored ones instead.
                mGuidanceInterfaces.callGuidanceErrorFromSession(null,
                        null,
                        sessionId,
                        new RouteErrorReason(errorInfo));
            }

            @Override
            public void onSuccess(String requestedUrl,
                                  String responseStr,
                                  MqGuidanceResult result) {
                if (result == null) {
                    throw new IllegalStateException("null guidance result in onSuccess");
                }

                if (!result.isValid()) {
                    RouteErrorReason.SuccessfulGuidanceErrorInfo errorInfo = new RouteErrorReason.SuccessfulGuidanceErrorInfo(requestedUrl, responseStr, result.getStatusCode());
                    mGuidanceInterfaces.callGuidanceErrorFromSession(mRouteLocations, mOptions, sessionId, new RouteErrorReason(errorInfo));

                } else {
                    // As in requestGuidance, a valid result is stored before success is reported.
                    setMqGuidanceResult(result);
                    mGuidanceInterfaces.callGuidanceSuccessFromSession(result, mOptions, sessionId);
                }
            }
        });
    }


    /**
     * Asks for a TRAFFICREROUTE on the current guidance session. The stored options and locations
     * are replaced even when traffic influence turns out to be off and nothing is sent.
     */
    public void requestTrafficCheck(final List<Long> linkIds,
                                    final List<Long> mustAvoidLinkIds,
                                    final boolean forceTrafficReroute,
                                    final RouteOptions routeOptions,
                                    final LatLng conditionsAheadBeginning,
                                    final List<Address> routeLocations) {
        // With no stored guidance result there is no session id to send, so the method returns
        // without changing any state.
        if (mMqGuidanceResult == null) {
            return; // not en route
        }
        mOptions = routeOptions;
        mRouteLocations = routeLocations;
        // The request is sent only when the configuration allows traffic-influenced routes and the
        // new options have useTrafficInfluence set to YES.
        if (mAceConfiguration.useTrafficInfluencedRoutes() && mOptions.getUseTrafficInfluence() == RouteOptions.UseTrafficInfluence.YES) {
            // The session id comes from the last stored guidance result, not from the arguments.
            mWasLastGuidanceRequestARerouteRequest = false;
            GuidanceInfo guidanceInfo = new GuidanceInfo.GuidanceInfoBuilder(routeLocations, mOptions)
                    .setGuidanceSessionId(mMqGuidanceResult.getSessionId())
                    .setLinkIds(linkIds)
                    .setMustAvoidLinkIds(mustAvoidLinkIds)
                    .setForceTrafficReroute(forceTrafficReroute)
                    .setConditionsAheadDistance(CONDITIONS_AHEAD_DISTANCE_MILES)
                    .setGuidanceRequestType(GuidanceRouteUrl.GuidanceRequestType.TRAFFICREROUTE)
                    .build();


            mGuidancePerformer.makeRequest(guidanceInfo, new GuidancePerformer.GuidanceCallbacks() {
                @Override
                public void onSuccess(String requestedUrl,
                                      String responseStr,
                                      MqGuidanceResult result) {
                    // The result is forwarded as it arrives, with no null or validity check, and
                    // it is not stored. Later traffic checks therefore keep using the session from
                    // the last stored result.
                    mGuidanceInterfaces.callTrafficRequestSuccess(result, conditionsAheadBeginning);
                }

                @Override
                public void onFailure(RequestErrorInfo errorInfo) {
                    // Failure reports back only the link ids that were checked.
                    mGuidanceInterfaces.callTrafficRequestError(linkIds);
                }
            });
        }
    }

    /**
     * The only place that writes mMqGuidanceResult. Package callers can set it directly, which
     * turns traffic checks on or off.
     */
    void setMqGuidanceResult(MqGuidanceResult result) {
        mMqGuidanceResult = result;
    }


}
