/*
 * Sends app events and user properties to Amplitude. The constructor builds the client from the
 * key. track first pushes user properties from the subclass's custom map and from every attached
 * provider. It then names the event through the subclass's EventMap and turns its params and extra
 * data into a property map, using ParamNameMap and the ExtraDataHandlers that subclasses place in
 * mExtraDataHandlersMap. Without a geocoder the event is sent at once. With one, sending waits for
 * the asynchronous geocoder callback, which may first add country and region. onResume refreshes
 * user properties without sending an event.
 */
package com.solviren.android.common.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.amplitude.android.Amplitude;
import com.amplitude.android.Configuration;
import com.amplitude.android.TrackingOptions;
import com.amplitude.android.utilities.AndroidLoggerProvider;
import com.amplitude.core.ServerZone;
import com.amplitude.core.events.Identify;
import com.solviren.android.common.geocoding.CoarseGrainedGeocoder;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AmplitudeTracker implements EventTracker, AmplitudeDeviceIdProvider {

    private static final String COUNTRY_PARAMETER = "country";

    private static final String REGION_PARAMETER = "region";

    private final String mKey;

    private final Context mContext;

    /**
     * Assigned once during construction and checked for null by isInitialized. It is protected and
     * not final, so subclasses can reach or replace it.
     */
    protected Amplitude mAmplitudeClient;
    /**
     * A copy-on-write set ignores duplicate providers. Iteration in updateImmediateUserProperties
     * works on a snapshot, so attach and remove calls during iteration do not throw
     * ConcurrentModificationException.
     */
    private final Collection<UserPropertyProvider> mUserPropertyProviders = new CopyOnWriteArraySet<>();
    /**
     * Subclasses fill this map. Extra data whose key has no handler here is dropped from the event
     * without notice.
     */
    protected final Map<TrackingEvent.ExtraData, ExtraDataHandler> mExtraDataHandlersMap = new HashMap<>();

    /**
     * Null until attachCoarseGeocoder is called. While it is null, events and user properties
     * carry no location.
     */
    private CoarseGrainedGeocoder mGeocodeService;

    public AmplitudeTracker(Context context, String key) {
        ParamUtil.validateParamsNotNull(context, key);
        // Keeps the application context, not the passed one, so the tracker does not hold on to a
        // shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        mKey = key;
        // This runs inside the constructor, so a subclass override of amplitudeTrackingSettings
        // runs before the subclass's own fields are initialized.
        initializeAmplitudeClient();
    }

    private void addLocationProperties(Map<String, Object> eventProperties,
                                       CoarseGrainedGeocoder.CoarseLocationInfo coarseLocationInfo) {

        // Null parts are left out, so the map gets only the keys the geocoder could resolve.
        if (coarseLocationInfo.country() != null) {
            eventProperties.put(COUNTRY_PARAMETER, coarseLocationInfo.country());
        }
        if (coarseLocationInfo.region() != null) {
            eventProperties.put(REGION_PARAMETER, coarseLocationInfo.region());
        }
    }

    private void addPropertiesForAttachedObjects(final Map<String, Object> properties, Map<TrackingEvent.ExtraData, Object> extraDataMap) {

        for (Map.Entry<TrackingEvent.ExtraData, Object> extraData : extraDataMap.entrySet()) {
            // Handler pairs are written with put, so they overwrite any property of the same name
            // added earlier, including the event params. The handler is used as a raw type, so its
            // value argument is not checked at compile time.
            if (mExtraDataHandlersMap.containsKey(extraData.getKey())) {
                List<Pair<String, String>> data = mExtraDataHandlersMap.get(extraData.getKey()).getParametersForExtraData(extraData.getValue(), mContext);
                for (Pair<String, String> param : data) {
                    properties.put(param.first, param.second);
                }
            }
        }
    }

    private void addPropertiesForEventParams(final Map<String, Object> properties, final Map<TrackingEvent.EventParam, EventData.ParamValue> eventParams) {

        for (Map.Entry<TrackingEvent.EventParam, EventData.ParamValue> paramEntry : eventParams.entrySet()) {
            // Params for which the ParamNameMap returns null are dropped from the event.
            if (getParamMap().getNameFor(paramEntry.getKey()) != null) {

                EventData.ParamValue value = paramEntry.getValue();

                // Only simply named elements are kept, and nested multi-values are dropped.
                // Example: TRUE and a CustomValue "Main St" become the list ["true", "Main St"].
                if (value instanceof EventData.MultiValuedParamValue) {
                    EventData.MultiValuedParamValue multi = (EventData.MultiValuedParamValue) value;
                    List<String> l = new ArrayList<String>();
                    for (EventData.ParamValue individual : multi.getMultiValues()) {
                        if (individual instanceof EventData.SimplyNamedParamValue)
                            l.add(toStringRep(paramEntry.getKey(), (EventData.SimplyNamedParamValue) individual));
                    }

                    properties.put(getParamMap().getNameFor(paramEntry.getKey()), l);

                } else if (value instanceof EventData.SimplyNamedParamValue) {
                    String property =
                            toStringRep(paramEntry.getKey(), (EventData.SimplyNamedParamValue) value);
                    properties.put(getParamMap().getNameFor(paramEntry.getKey()), property);
                } else {
                    new StringBuilder().append("unable to record parameter in amplitude, unexpected type for ")
                            .append(paramEntry.getKey());
                }
            }
        }
    }

    private Map<String, Object> buildEventProperties(TrackingEvent event) {

        Map<String, Object> eventProperties = new HashMap<>();

        // Iterates over a copy of the event's data. Extra-data properties are added after params,
        // so they win on name clashes.
        addPropertiesForEventParams(eventProperties, new HashMap<>(event.data()));
        addPropertiesForAttachedObjects(eventProperties, event.extraData());

        return eventProperties;
    }

    private void initializeAmplitudeClient() {

        String apikey = mKey;
        Context application = mContext;
        int minTimeBetweenSession = 30;
        String newAmplitudeInstanceName = "$default_instance";
        boolean enableDiagnosticLogging = false;
        ServerZone serverZone = ServerZone.US;

        AndroidLoggerProvider loggerProvider = new AndroidLoggerProvider();

        // The flush interval is 30000 ms (30 seconds) and the minimum gap between sessions is
        // 300000 ms (five minutes).
        Configuration configuration = new Configuration(apikey, application);
        configuration.setFlushIntervalMillis(30000);
        configuration.setInstanceName(newAmplitudeInstanceName);
        configuration.setLoggerProvider(loggerProvider);
        configuration.setServerZone(serverZone);
        configuration.setTrackingOptions(amplitudeTrackingSettings());
        configuration.setMinTimeBetweenSessionsMillis(300000L);
        mAmplitudeClient = new Amplitude(
                configuration
        );
    }

    private void updateImmediateUserProperties() {

        // Subclass properties come first. Provider values with the same key overwrite them, and
        // later providers overwrite earlier ones.
        Map<String, String> propertiesToSet = new HashMap<>(getCustomUserProperties());
        Collection<String> propertiesToUnset = new ArrayList<>();

        for (UserPropertyProvider userPropertyProvider : mUserPropertyProviders) {
            // If getPropertiesToUnset throws, the same provider's properties to set have already
            // been merged. If getPropertiesToSet throws, that provider adds nothing.
            try {
                propertiesToSet.putAll(userPropertyProvider.getPropertiesToSet());
                propertiesToUnset.addAll(userPropertyProvider.getPropertiesToUnset());

            } catch (Exception e) {
                // A failing provider is logged and skipped, so one bad provider does not stop the
                // others or the event.
                ErrorConditionLogger.logException(new ErrorLoggingException("property provider generated error", e));
            }
        }

        // The identify call is sent even when the map is empty.
        mAmplitudeClient.identify(propertiesToSet);

        // Unsets go in a separate Identify sent after the set call, and only when at least one key
        // needs unsetting.
        if (!propertiesToUnset.isEmpty()) {
            Identify identify = new Identify();
            for (String p : propertiesToUnset) {
                identify.unset(p);
            }
            mAmplitudeClient.identify(identify);
        }
    }

    /**
     * Sends only country and region, as they are known now. If both are null, the map sent is
     * empty.
     */
    private void updateLocationUserProperties(CoarseGrainedGeocoder.CoarseLocationInfo coarseLocationInfo) {

        Map<String, Object> userProperties = new HashMap<>();
        addLocationProperties(userProperties, coarseLocationInfo);
        mAmplitudeClient.identify(userProperties);
    }

    private void updateUserLocationInfoPropertiesIfPossible() {
        if (mGeocodeService != null) {
            // Nothing waits for this result. If no location is found, the user properties stay as
            // they were.
            mGeocodeService.getApproximateLocationInfo(new CoarseGrainedGeocoder.Callbacks() {

                @Override
                public void onLocationInfoAvailable(CoarseGrainedGeocoder.CoarseLocationInfo coarseLocationInfo) {
                    updateLocationUserProperties(coarseLocationInfo);
                }

                @Override
                public void onNoLocationInfoAvailable() {

                }
            });
        }
    }

    /**
     * Turns off the SDK's own collection of carrier, city, country, DMA, IP address,
     * latitude/longitude and region. Country and region are added from the coarse geocoder
     * instead.
     */
    protected TrackingOptions amplitudeTrackingSettings() {
        return new TrackingOptions()
                .disableCarrier()
                .disableCity()
                .disableCountry()
                .disableDma()
                .disableIpAddress()
                .disableLatLng()
                .disableRegion();

    }

    /**
     * Replaces any geocoder attached before. There is no method to detach it.
     */
    public void attachCoarseGeocoder(CoarseGrainedGeocoder coarseGrainedGeocoder) {
        ParamUtil.validateParamNotNull(coarseGrainedGeocoder);
        mGeocodeService = coarseGrainedGeocoder;
    }

    /**
     * Adding the same provider twice stores it once, because the collection is a set.
     */
    public void attachUserPropertyProvider(UserPropertyProvider propertyProvider) {
        ParamUtil.validateParamNotNull(propertyProvider);
        mUserPropertyProviders.add(propertyProvider);
    }

    @Override
    public String getAmplitudeDeviceId() {
        return mAmplitudeClient.getDeviceId();
    }

    /**
     * Subclasses should override, if there are any custom properties that need to be set for the user, which are
     * specific to the particular application.
     *
     * @return A Map with custom (application-specific) user properties.
     */
    protected Map<String, String> getCustomUserProperties() {
        return new HashMap<>();
    }

    protected abstract EventMap getEventMap();

    protected abstract ParamNameMap getParamMap();

    /**
     * Non-null once the constructor has finished, unless a subclass reassigns the protected field.
     */
    protected boolean isInitialized() {
        return mAmplitudeClient != null;
    }

    @Override
    public void onApplicationCreated(Application application) {
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // Each resume refreshes the immediate user properties and, when a geocoder is attached,
        // the location properties as well.
        updateUserPropertiesWithoutEvent();
    }

    @Override
    public void onStart(Activity activity) {
        //Do nothing
    }

    @Override
    public void onStop(Activity activity) {
    }

    public void removeUserPropertyProvider(UserPropertyProvider propertyProvider) {
        ParamUtil.validateParamNotNull(propertyProvider);
        mUserPropertyProviders.remove(propertyProvider);
    }

    /**
     * Simple values other than CustomValue, such as BooleanValue.TRUE, are lowercased to "true".
     * CustomValue text is kept exactly.
     */
    protected String toStringRep(TrackingEvent.EventParam param, EventData.SimplyNamedParamValue value) {
        String s = value.name();
        return !(value instanceof EventData.CustomValue) ? s.toLowerCase() : s;
    }

    @Override
    public void track(TrackingEvent event) {

        // When tracking an event, we also want to update the user's latest country and region.

        // Update immediate user properties before possibly waiting for callback for
        // user's location, which is asynchronous.
        updateImmediateUserProperties();

        // Obtain event name.
        final String eventTag = getEventMap().getEventNameFor(event);

        // Obtain event properties, and store in a variable that is final.
        final Map<String, Object> eventProperties = buildEventProperties(event);

        // To the obtained event properties, also populate with country and region, if obtainable and
        // available. These calls may be asynchronous, hence the event's track(eventName, eventProperties)
        // must reside inside an appropriate callback.
        if (mGeocodeService == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("event: " + event.action()));
            mAmplitudeClient.track(eventTag, eventProperties);
        } else {
            // Sending happens only inside these callbacks, so the event is tracked only once the
            // geocoder calls one of them.
            mGeocodeService.getApproximateLocationInfo(new CoarseGrainedGeocoder.Callbacks() {

                @Override
                public void onLocationInfoAvailable(CoarseGrainedGeocoder.CoarseLocationInfo coarseLocationInfo) {
                    // We know the location this point in time, so update user so that it has the proper
                    // 'latest' country and region, along with country and region pertaining to current event.
                    updateLocationUserProperties(coarseLocationInfo);
                    // The event gets the same country and region just set on the user. These
                    // overwrite any event property named "country" or "region".
                    addLocationProperties(eventProperties, coarseLocationInfo);
                    // The following statement must be executed inside this callback, since getting
                    // location info is asynchronous.
                    mAmplitudeClient.track(eventTag, eventProperties);
                }

                @Override
                public void onNoLocationInfoAvailable() {
                    // No location info: track the event without it.
                    mAmplitudeClient.track(eventTag, eventProperties);
                }
            });
        }
    }

    @Override
    public boolean tracks(TrackingEvent event) {
        // track does not perform this check itself.
        return getEventMap().hasEventNameFor(event);
    }

    protected void updateUserPropertiesWithoutEvent() {

        // There are also other user properties, such as device-related ones, which
        // we want updated on any resume (onResume()).  Hence we also call updateImmediateUserProperties() in here.
        updateImmediateUserProperties();

        // Synchronous properties are sent first, then the asynchronous location lookup starts.
        updateUserLocationInfoPropertiesIfPossible();
    }

    /**
     * Returning null for a param drops it from the tracked properties.
     */
    public interface ParamNameMap {
        String getNameFor(TrackingEvent.EventParam param);
    }

    /**
     * For each pair, first becomes the property name and second becomes its value.
     */
    public interface ExtraDataHandler<T> {
        List<Pair<String, String>> getParametersForExtraData(T extraData, Context context);
    }
}
