package com.solviren.android.navigation;

import com.solviren.android.guidance.Guidance;
import com.solviren.android.guidance.GuidanceExit;
import com.solviren.android.guidance.GuidanceResult;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Address;
import com.solviren.android.model.Location;
import com.solviren.android.model.Maneuver;
import com.solviren.android.model.ManeuverType;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.model.RouteType;
import com.solviren.android.speech.SpeechFormatter;
import com.solviren.android.speech.SpeechFormatterFactory;
import com.solviren.android.util.DistanceFormatter;
import com.solviren.android.common.util.GeoUtil;
import com.solviren.android.common.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class InternationalNavigator implements INavigator {
    /** Log tag for debug logging */
    private static final String LOG_TAG = "com.solviren.android.navigation";

    private static final double minAccuracy = 200;
    private static final long rerouteFailsafeTimeout = 90000;
    private static final int kInitialManeuverIndex = 2; // The index of the first
                                                        // non-initial maneuver.
    private static final int maxFixHistory = 10;
    private static final double minAccuracyForInitialOnRoute = 200.0; // meters
    private static final int minLocationsForInitialOnRoute = 2;
    private static final double minDistanceMovedForInitialOnRoute = 20.0; // meters
    private static final double loAccuracyTrend = 0.3;
    private static final double hiAccuracyTrend = 0.6;

    /**
     * How fast we expect to be in the city and on the highway, in miles per
     * hour
     */
    private final float citySpeed = 35.0f;
    private final int cityAdviceTime1 = 35; // Maneuver notification
    private final int cityAdviceTime2 = 20; // Countdown to maneuver
    private final int cityAdviceTime3 = 10; // What to do at next maneuver
    private final float hwySpeed = 55.0f;
    private final int hwyAdviceTime1 = 60;
    private final int hwyAdviceTime2 = 35;
    private final int hwyAdviceTime3 = 15;

    /**
     * Scale advice time by this amount per MPH above base speed
     */
    private final float adviceTimeScale1 = 1.25f;
    private final float adviceTimeScale2 = 0.75f;
    private final float adviceTimeScale3 = 0.25f;

    /**
     * Index 0 is a placeholder so advice stages can be addressed as 1 to 3; these values must stay
     * in step with cityAdviceTime1-3.
     */
    private final int[] adviceTimeBase = new int[] { -1, 35, 20, 10 };

    /**
     * Index 0 is a placeholder; entries 1 to 3 are seconds added per mph above citySpeed and
     * mirror adviceTimeScale1-3.
     */
    private final float[] adviceTimeScale = new float[] { -1.0f, 1.25f, 0.75f, 0.25f };

    private Guidance guidance;
    private boolean isNavigating;
    private boolean debugEnabled;
    private boolean handledArrival;
    private boolean tripInProgress; // Used when initiating Trip mode
    private boolean tripInitiated; // set when we first start a trip
    private boolean isOffRoute;
    private boolean needInitialAdvice;
    private DistanceFormatter distanceFormatter;
    private SpeechFormatter speechFormatter;
    private ResourceBundle messages;
    private boolean gpsInaccurate;
    private Location currentLocation;
    private ArrayList<Location> fixHistory;
    private double accuracyTrend;
    private int narrativeIndex;

    // The location at which we first determine we are on the route, and
    // the number of such calls.
    private Location initialOnRouteLocation;
    private int initialOnRouteCount;

    // keep track of what advice we last spoke.
    private int lastVoiceAdvice;
    // keep track of how many times we've chained advice together
    private int adviceChainCount;

    private float heading; // device heading

    /* Used to suppress off route logic during a reroute. */
    private boolean routePending;

    /**
     * The reroute fence is centered on the closest point of the route to the
     * current position. While the driver stays within the fence no reroute is
     * requested; once he leaves it, we reroute from current.
     */
    private boolean rerouteFenceActive;

    private boolean needRerouteFence;

    private GeoPoint rerouteFenceCenter;

    private double rerouteFenceRadius;

    /* initiated when we start rerouting */
    private Timer rerouteTimer;

    private final String[] speakableCardinalPoints = { "north", "northeast", "east", "southeast", "south",
            "southwest", "west", "northwest" };

    /* original request options as passed into the route provider */
    private RouteOptions routeOptions;

    /** How many times we've rerouted in this run */
    private int rerouteAttemptCount;

    public InternationalNavigator(DistanceFormatter distFmt) {
        guidance = new Guidance();
        setupFormatters(distFmt, Locale.getDefault());
    }

    public InternationalNavigator(DistanceFormatter distFmt, Locale locale) {
        guidance = new Guidance();
        setupFormatters(distFmt, locale);
    }

    public void changeLocale(DistanceFormatter df, Locale locale) {
        setupFormatters(df, locale);
    }

    private void setupFormatters(DistanceFormatter df, Locale locale) {
        distanceFormatter = df;
        if (distanceFormatter == null) {
            distanceFormatter = new DistanceFormatter(locale);
        }
        speechFormatter = SpeechFormatterFactory.makeFormatter(locale);
        messages = ResourceBundle.getBundle("com.solviren.android.navigation.NavigationMessages", locale);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public void setRoute(GuidanceResult result) {
        setRoutePending(false);
        if (guidance == null) {
            guidance = new Guidance(result);
        } else {
            guidance.setRoute(result);
        }
        // Trip state is reset only for a new route; a reroute while navigating keeps it.
        if (!isNavigating) {
            resetRoute();
        }
        isOffRoute = false;
        needRerouteFence = true;
        rerouteAttemptCount = 0;
        needInitialAdvice = true;
        // Narrative numbering starts at kInitialManeuverIndex; narrativeIndex - 1 is the guidance
        // maneuver index.
        narrativeIndex = kInitialManeuverIndex;
        guidance.setNextManeuverIndex(narrativeIndex);
        setAdviceForNextManeuver();
        int idx = 0;
        if (null != guidance.getRouteManeuvers()) {
            for (Maneuver m : guidance.getRouteManeuvers()) {
                // Initial maneuvers get their text replaced by written (non-spoken) start advice.
                if (m.isInitialManeuver) {
                    String advice = generateInitialAdvice(idx, false, false);
                    m.narrative = advice;
                    m.narrativeListText = advice;
                }
                idx += 1;
            }
        }
        if (isNavigating) {
            postEvent(EventType.NAVIGATION_ROUTE_UPDATED, null);
            postEvent(EventType.NAVIGATION_SPEAK, messages.getString("updated"));
            requestManeuverEvent();
        }
    }

    void resetRoute() {
        guidance.resetRoute();
        tripInProgress = false;
        tripInitiated = false;
        initialOnRouteCount = 0;
        initialOnRouteLocation = null;
        handledArrival = false;
        setAdviceForNextManeuver();
    }

    public void clearRoute() {
        if (guidance != null) {
            guidance.clearRoute();
        }
    }

    public void start() {
        log("Navigator.start()");
        if ((guidance != null) && guidance.getShape() != null) {
            isNavigating = true;
            EventManager.trigger(new Event(EventType.NAVIGATION_STARTED));

            needInitialAdvice = true;
            setAdviceForNextManeuver();
            requestManeuverEvent();
        }
    }

    public void stop() {
        log("Navigator.stop()");
        isNavigating = false;
        EventManager.trigger(new Event(EventType.NAVIGATION_STOPPED));
    }

    public void onLocationChange(Location location) {
        log("Navigator.onLocationChange()");

        // Update our accuracy trend.
        if (tripInProgress) {
            updateAccuracy(location);
        }

        // Fixes with accuracy of minAccuracy (200 m) or worse are dropped after adding to the
        // trend, so bad fixes still lower accuracyTrend.
        if (!isFixAccurate(location) || location.beyondMovementLimits) {
            log(String.format("Fix unusable for nav: %s", location));
            return;
        }

        // Update our known position, try to move forward.
        updatePosition(location);
        if (0 == guidance.getRouteShapeCount()) {
            return;
        }
        if (null == guidance.getShape()) {
            return;
        }
        // While the accuracy trend is low, the position is still updated but maneuver and voice
        // logic are skipped until the trend recovers.
        if (gpsInaccurate && tripInProgress) {
            log(String.format("GPS accuracy trend too low (%f%%); " + "navigation disabled.", accuracyTrend * 100));
            return;
        }
        if (routePending) {
            return;
        }

        // Try to advance the maneuver if the update succeeded.
        try {
            updateRerouteFence();
            if (!handledArrival && guidance.hasReachedDestination(location)) {
                String advice = null;
                // Leg i ends at location i + 1, because location 0 is the origin.
                String addr = speechFormatter.formatStreetNumber(guidance.locations.get(guidance.getCurrentLegIndex() + 1).getPrimaryString());
                switch (guidance.getNextManeuverType()) {
                case Arrive:
                    advice = MessageFormat.format(messages.getString("arrive"), addr);
                    break;
                case Arrive_On_Left:
                    advice = MessageFormat.format(messages.getString("arrive_on_left"), addr);
                    break;
                case Arrive_On_Right:
                    advice = MessageFormat.format(messages.getString("arrive_on_right"), addr);
                    break;
                default:
                    break;
                }
                postEvent(EventType.NAVIGATION_SPEAK, advice);
                // On an intermediate leg, guidance moves to the next leg and trip state is reset,
                // so start-of-trip detection and initial advice run again.
                boolean lastLeg = guidance.isFinalLeg();
                postEvent(EventType.NAVIGATION_DESTINATION_REACHED, new Boolean(lastLeg));
                handledArrival = true;
                if (!lastLeg) {
                    guidance.advanceLeg();
                    /*
                     * this will update our narrative index and post a manuever
                     * update event.
                     */
                    updateManeuverIndex();
                    initLegStart();
                }
            } else {
                // Update the current maneuver index.
                handleTripStart(location);
                if (tripInProgress) {
                    handleOffRoute(); // increments off route count, etc.
                    updateManeuverIndex(); // increments narrative index and
                                           // posts navigation update
                    // indicating that the maneuver has changed.
                    handleVoiceGuidance();
                }

                // Distances are converted from meters to miles; 0.000621371204033494 is miles per
                // meter.
                GuidanceUpdate gu = new GuidanceUpdate(narrativeIndex, guidance.getTimeTilNextManeuver(),
                        (guidance.getDistTilNextManeuver() * 0.000621371204033494), guidance.getTimeTilArrival(),
                        (guidance.getDistanceToArrival() * 0.000621371204033494));

                gu.location = location;

                postEvent(EventType.NAVIGATION_POSITION_UPDATED, gu);
            } // if we're not finished yet
        } catch (Exception e) {
            e.printStackTrace();
            log("Exception updating location:" + e.toString());
        }
    }

    /**
     * This will set lastVoiceAdvice from the first hypothetical advice time
     * that does NOT exceed the time to maneuver. Doing so will prevent
     * advice that was "skipped" because we started from a stop from being
     * played. This will set lastVoiceAdvice to the index BEFORE the next
     * advice index, so that when it comes time to play advice, it will play the
     * correct index given the time to next maneuver.
     */
    private void setAdviceForNextManeuver() {
        lastVoiceAdvice = 0;
        adviceChainCount = 0;
        // Without a current fix, 30 mph is assumed, and scaleAdviceTime clamps this up to the 35
        // mph city base.
        float mph = 30.0F;
        if (null != currentLocation) {
            // Converts smoothSpeed from meters per second to mph: times 3600 gives meters per
            // hour, times 0.0006213712 gives miles. Example: 20 m/s gives about 44.7 mph.
            mph = ((currentLocation.smoothSpeed * 3600) * 0.0006213712F); 
        }
        double timeToManeuver = guidance.getTimeTilNextManeuver();
        // The loop stops one short of the array length, so it looks only at stages 1 and 2. Stage
        // 3 is never marked as skipped, so the final "what to do" advice can still play.
        for (int i = 1; i < (adviceTimeBase.length - 1); ++i) {
            int scaledTime = scaleAdviceTime(i, mph);
            // Stops at the first stage whose scaled time is not above the time left. Example: with
            // 25 s to go at city speed, stage 1 (35 s) is skipped, stage 2 (20 s) is not, so
            // lastVoiceAdvice becomes 1 and stage 2 is the next to play.
            if (!(timeToManeuver < scaledTime)) {
                break;
            }
            lastVoiceAdvice = i;
            log(String.format("Skipped advice %d", lastVoiceAdvice));
        }
    }

    // -------------------------------------------------------------
    // Voice guidance methods
    // -------------------------------------------------------------

    /**
     * Checks the time remaining to next maneuver and time remaining since
     * various advice stages. If we're in voice mode, then posts an advice
     * message.
     */
    private void handleVoiceGuidance() {
        // Triggered on new location, used to trigger voice advice and spew
        // diagnostic messages to the log on debug builds
        if (!isNavigating) {
            return;
        }
        int adviceIndex = 0; // Index for regularly scheduled advice
        float mph = ((currentLocation.smoothSpeed * 3600) * 0.0006213712F);
        // time to next maneuver
        double timeToManeuver = guidance.getTimeTilNextManeuver();
        Maneuver nextMan = guidance.maneuverCollection.get(guidance.getNextManeuverIndex());
        adviceChainCount = 0; // reset the chain count
        String nextTurn = guidance.getNextManeuverType().toString();
        String nextRoad = guidance.getNextRoadName();
        log(String.format("%.1f secs to %s at %s", timeToManeuver, nextTurn, nextRoad));
        if (tripInProgress && !guidance.isOffRoute()) {
            for (int i = 1; i < adviceTimeBase.length; ++i) {
                int scaledTime = scaleAdviceTime(i, mph);
                log(String.format("Scaled advice time #%d (%d) @ %.1f mph: %d secs", i, lastVoiceAdvice, mph,
                        scaledTime));
                // A stage qualifies only if it is later than the last one spoken and its scaled
                // time has been reached. Since i rises, the highest qualifying stage wins, so
                // stages passed between fixes are dropped rather than spoken late.
                if ((lastVoiceAdvice < i) && (scaledTime >= timeToManeuver)) {
                    adviceIndex = i;
                }
            }
            // Override where occasionally the distance / time aren't
            // properly calculated
            if ((0 == adviceIndex) && (lastVoiceAdvice < 3)) {
                int thirdAdviceTime = scaleAdviceTime(3, mph);
                if (timeToManeuver <= thirdAdviceTime) {
                    adviceIndex = 3;
                    log("Forcing advice #3");
                }
            }
            if (0 < adviceIndex) {
                log("Triggering advice #" + adviceIndex);
                /*
                 * Handle the case where we're near an advice time and the time
                 * from the cost of the maneuver also indicates an advice, which
                 * got skipped because of congestion. We can prematurely
                 * trigger the post-maneuver advice if this is the case.
                 */
                boolean joinCurrentAdviceToNextAdvice = ((adviceIndex == 3) && 
                        ((nextMan.time - nextMan.totalTurnCost) <= scaleAdviceTime(2, mph)));
                String advice = generateAdvice(guidance.getNextManeuverIndex(), adviceIndex, joinCurrentAdviceToNextAdvice);
                // narrativeIndex must be positive, and blank advice is never posted.
                if ((narrativeIndex > 0) && StringUtils.isNotBlank(advice)) {
                    postEvent(EventType.NAVIGATION_SPEAK, advice);
                    // don't do subsequent groups
                    needInitialAdvice = false; 
                }
                lastVoiceAdvice = adviceIndex;
            }
        }

        if (needInitialAdvice) {
            StringBuilder advice = new StringBuilder();
            // Notify directly if the current maneuver is an initial maneuver.
            if (((Maneuver) guidance.getRouteManeuvers().get(narrativeIndex - 1)).isInitialManeuver) {
                advice.append(generateInitialAdvice(narrativeIndex - 1, true, false));
            }
            // Otherwise only add the previous maneuver's exit advice if we have 
            // enough time to get to the next maneuver. This logic prevents the
            // following sequence of advice from being played:
            //    "Turn right at ..."
            //    "Exit right on Nowhere Street."
            //    "Then ..."
            else if (getTimeToNextAdvice(mph) >= 10.0) {
                advice.append(generateInitialAdvice(narrativeIndex - 2, true, true));
            }
            if (advice.length() > 0) {
                // If the maneuver is already inside the stage 2 window, the stage 3 advice is
                // appended straight away, because its turn would otherwise come before it is
                // spoken.
                if (timeToManeuver <= scaleAdviceTime(2, mph)) {
                    // Just joined a step before our advice
                    String nextAdvice = generateAdvice(
                            guidance.getNextManeuverIndex(), 3, false);
                    if (StringUtils.isNotBlank(nextAdvice)) { // may be empty
                        advice.append(messages.getString("join_advice")).append(" ").append(nextAdvice);
                    }
                }
                postEvent(EventType.NAVIGATION_SPEAK, advice.toString());
            }
            // Cleared even when nothing was spoken, so the initial advice is tried only once per
            // leg or maneuver change.
            needInitialAdvice = false;
        }
    }

    /**
     * Returns the advice time for the given advice index, scaled for the
     * given speed.
     *
     * @param index Which advice index to check (1-3)
     * @param speed Speed in MPH
     *
     * @return Hypothetical time required to pass this index
     */
    private int scaleAdviceTime(int index, float speed) {
        float actual = (speed < citySpeed? citySpeed : speed);
        // Example at 50 mph for advice 1: 35 + (50 - 35) * 1.25 = 53.75, truncated to 53 seconds.
        // Speeds below citySpeed are clamped to it, so advice times never drop below the base
        // values in adviceTimeBase.
        float adviceTime = (float) adviceTimeBase[index] + ((actual - citySpeed) * adviceTimeScale[index]);
        return (int) adviceTime;
    }

    private double getTimeToNextAdvice(float mphSpeed) {
        double timeToManeuver = guidance.getTimeTilNextManeuver();
        double timeToNextAdvice = 0.0;
        // Counts down from 3 to 1 and keeps the last stage whose time is at or below the time
        // left, which is the earliest stage still ahead. It returns 0 when every stage has already
        // passed.
        for (int index = 3; index > 0; index--) {
            int adviceTime = scaleAdviceTime(index, mphSpeed);
            if (timeToManeuver >= adviceTime) {
                timeToNextAdvice = timeToManeuver - adviceTime;
            }
        }
        return timeToNextAdvice;
    }

    private String generateInitialAdvice(int idx, boolean speak, boolean shortAdvice) {
        StringBuilder adviceMsg = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        distanceFormatter.setSpeakable(speak);
        // The message key is built piece by piece, for example
        // "continue_dist_cardinal_current_toward". Each optional part adds one argument in the
        // same order, so the resource bundle needs a pattern for every combination that can occur.
        if (tripInProgress) {
            adviceMsg.append("continue");
        } else {
            adviceMsg.append("start");
        }

        double dist = guidance.getDistTilNextManeuver();
        if (dist > 0.0) {
            adviceMsg.append("_dist");
            args.add(distanceFormatter.metersToString(dist));
        }

        String curLink = "";
        String nextLink = "";
        if (speak) {
            // Tries to skip off ramps and apply formatting.
            if (guidance.getPreviousManeuverType().isUTurn() && (idx >= 2)) {
                if (!guidance.guidanceLinkCollection.get(idx - 2).isOffRamp) {
                    curLink = speechFormatter.formatStreetName(guidance.getLinkStandardName(idx - 2));
                }
            } else {
                if (!guidance.guidanceLinkCollection.get(idx).isOffRamp) {
                    curLink = speechFormatter.formatStreetName(guidance.getLinkStandardName(idx));
                }
            }

            nextLink = speechFormatter.formatStreetName(guidance.getLinkStandardName(idx + 1));
            // Skips later links that share the current road name, so the advice never says
            // "toward" the same road. It stops at the first empty name, which also ends the walk
            // at the end of the route.
            for (int next = idx + 2; curLink.equals(nextLink); next++) {
                nextLink = speechFormatter.formatStreetName(guidance.getLinkStandardName(next));
                if (nextLink.length() == 0) {
                    break;
                }
            }
        } else {
            if (guidance.getPreviousManeuverType().isUTurn() && (idx >= 2)) {
                if (!guidance.guidanceLinkCollection.get(idx - 2).isOffRamp) {
                    curLink = guidance.getLinkName(idx - 2);
                }
            } else {
                if (!guidance.guidanceLinkCollection.get(idx).isOffRamp) {
                    curLink = guidance.getLinkName(idx);
                }
            }
            nextLink = guidance.getLinkName(idx + 1);
            for (int next = idx + 2; curLink.equals(nextLink); next++) {
                nextLink = guidance.getLinkName(next);
                if (nextLink.length() == 0) {
                    break;
                }
            }
        }
        if (curLink.length() > 0) {
            if (!shortAdvice) {
                int linkshapeidx = guidance.getLink(idx).shapeIndex;
                List<GeoPoint> shape = guidance.getShape();
                // Bearing of the first segment of the current link, so the link needs at least two
                // shape points from shapeIndex onward.
                float theta = GeoUtil.bearingTo(shape.get(linkshapeidx), shape.get(linkshapeidx + 1));
                String cardinalHeading = toCardinalPoint(theta, speak);
                adviceMsg.append("_cardinal");
                args.add(cardinalHeading);
            }
            adviceMsg.append("_current");
            args.add(curLink);
        }

        if (shortAdvice == false) {
            if (nextLink.length() > 0) {
                adviceMsg.append("_toward");
                args.add(nextLink);
            }
        }

        String msg = messages.getString(adviceMsg.toString());
        MessageFormat format = new MessageFormat(msg);
        StringBuffer buffer = format.format(args.toArray(), new StringBuffer(), null);
        msg = buffer.toString();
        msg = speechFormatter.normalize(msg);
        return msg;
    }
    
    public String generateAdvice() {
        return generateAdvice(guidance.getNextManeuverIndex(), kInitialManeuverIndex, false);
    }

    public String toCardinalPoint(float bearing, boolean speak) {
        String result = "";
        // Negative bearings are not wrapped; they, and NaN, return an empty result.
        while (bearing >= 360.0) {
            bearing -= 360.0;
        }
        int count = speakableCardinalPoints.length;
        int range = 360 / count;
        if (!(bearing >= 0.0)) {
            return result;
        }
        // Each sector is 45 degrees wide and rounding centers it on its point. Example: 350
        // degrees / 45 = 7.78, which rounds to 8, and 8 % 8 = 0 gives north.
        int index = Math.round(bearing / range);
        result = speakableCardinalPoints[index % count];
        if (!speak) {
            result += "_abbrev";
        }
        return messages.getString(result);
    }


    private String generateAdvice(int idx, int adviceTime, boolean joinToNextAdvice) {
        distanceFormatter.setSpeakable(true);
        // Only advice stages 1 to 3 are valid; any other value, and an index past the last
        // maneuver, returns null.
        if (adviceTime < 1 || adviceTime > 3) {
            return null;
        }

        if (idx > (guidance.getRouteManeuvers().size() - 1)) {
            return null;
        }

        ManeuverType mType = guidance.getNode(idx).maneuverType;
        List<GuidanceExit> exits = ((Maneuver) guidance.getRouteManeuvers().get(idx)).guidanceExits;
        String exitNumber = (((exits == null) || (exits.size() <= 0)) ? null : exits.get(0).exitNumber);

        String key;
        StringBuilder adviceKey = new StringBuilder();
        StringBuilder advice = new StringBuilder();
        LinkedList<Object> args = new LinkedList<Object>();

        String onKey = "";
        String atKey = "";
        String roadName = "";

        // Check the next road name
        String nextLinkName = speechFormatter.formatStreetName(guidance.getLinkStandardName(idx));
        if (StringUtils.isNotBlank(nextLinkName)) {
            onKey = "on";
            atKey = "at";
            args.add(nextLinkName);
            roadName = nextLinkName;
        }
        // Otherwise we don't know the next link... check further down the
        // list of links to see if we even know this road...
        else {
            String multiLinksDownRoadName = "";
            int i = idx;
            // Searches later links for the first non-empty name, but stops two links short of the
            // link count.
            for (; !(multiLinksDownRoadName.length() != 0) && (i < guidance.getRouteLinkCount() - 2); ++i) {
                multiLinksDownRoadName = speechFormatter.formatStreetName(guidance.getLinkStandardName(i));
            }
            if (StringUtils.isNotBlank(multiLinksDownRoadName)) {
                onKey = "onto";
                args.add(multiLinksDownRoadName);
                roadName = multiLinksDownRoadName;
            }
        }

        // Deal with combo links...
        if (guidance.getLink(idx).leadsToNamedRoad && StringUtils.isNotBlank(nextLinkName)) {
            onKey = "onto";
            // The next link could be the same as one of our previous links...
            // If our subsequent link is rather short, it is possible for this
            // to occur.
            if (!args.contains(nextLinkName)) {
                args.add(nextLinkName);
            }
            roadName = nextLinkName;
        }

        // If we are playing the initial maneuver and the next turn
        // and link match, remove the name from the advice.
        if (adviceChainCount > 0) {
            String linkName = guidance.getLinkName(idx);
            String nextRoadName = guidance.getNextRoadName();
            if (nextRoadName.equals(linkName)) {
                atKey = onKey = "";
                args.remove(roadName);
            }
        }

        // The exit number goes first, ahead of the road name, so "_num" patterns expect it as
        // argument {0}; a distance added later takes its place at {0} and pushes it along.
        if (mType.isExit() && StringUtils.isNotBlank(exitNumber)) {
            args.addFirst(exitNumber);
        }

        if (mType.isDestination()) {
            // For a destination, only stage 2 gives an "approaching" message. Stages 1 and 3 give
            // no key, and arrival itself is announced in onLocationChange.
            if (adviceTime == 2) {
                switch (mType) {
                case Arrive:
                    advice.append(messages.getString("approaching"));
                    break;
                case Arrive_On_Left:
                    advice.append(messages.getString("approaching_on_left"));
                    break;
                case Arrive_On_Right:
                    advice.append(messages.getString("approaching_on_right"));
                    break;
                default:
                    break;
                }
            }
        } else {
            if (adviceTime == 1 || adviceTime == 2) {
                String distStr = distanceFormatter.metersToString(guidance.getDistTilNextManeuver());
                adviceKey.append("dist_");
                // Distance is prepended only for stages 1 and 2, so "dist_" patterns expect the
                // distance as argument {0}.
                args.addFirst(distStr);
            }

            switch (mType) {
            case Roundabout_Exit_1:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(1));
                break;
            case Roundabout_Exit_2:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(2));
                break;
            case Roundabout_Exit_3:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(3));
                break;
            case Roundabout_Exit_4:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(4));
                break;
            case Roundabout_Exit_5:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(5));
                break;
            case Roundabout_Exit_6:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(6));
                break;
            case Roundabout_Exit_7:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(7));
                break;
            case Roundabout_Exit_8:
                // First deal with things like Google "2nd right"
                adviceKey.append("roundabout");
                args.remove(roadName);
                args.add(StringUtils.getOrdinal(8));
                break;
            case Left:
                adviceKey.append("man_turn_left");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Right:
                adviceKey.append("man_turn_right");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Exit_Right:
                adviceKey.append("man_exit_right");
                if (StringUtils.isNotBlank(exitNumber)) {
                    adviceKey.append("_").append("num");
                }
                break;
            case Exit_Left:
                adviceKey.append("man_exit_left");
                if (StringUtils.isNotBlank(exitNumber)) {
                    adviceKey.append("_num");
                }
                break;
            case UTurn_Left:
                adviceKey.append("man_left_uturn");
                if (atKey.length() > 0) {
                    adviceKey.append("_").append(atKey);
                }
                break;
            case UTurn_Right:
                adviceKey.append("man_right_uturn");
                if (atKey.length() > 0) {
                    adviceKey.append("_").append(atKey);
                }
                break;
            case Ramp_Left:
                adviceKey.append("man_ramp_left");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Ramp_Right:
                adviceKey.append("man_ramp_right");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Ramp_Straight:
                if (adviceTime == 3) {
                    adviceKey.append("man_ramp_straight");
                    if (onKey.length() > 0) {
                        adviceKey.append("_").append(onKey);
                    }
                }
                break;
            case Slight_Left:
                adviceKey.append("man_slight_left");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Slight_Right:
                adviceKey.append("man_slight_right");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Sharp_Left:
                adviceKey.append("man_sharp_left");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Sharp_Right:
                adviceKey.append("man_sharp_right");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Straight:
            case Stay_Straight:
            case Becomes:
                // Only announce going straight when the maneuver is
                // imminent...
                adviceKey.setLength(0);
                if (adviceTime == 3) {
                    adviceKey.append("man_straight");
                    if (onKey.length() > 0) {
                        adviceKey.append("_").append(onKey);
                    }
                }
                break;
            case Merge_Straight:
                adviceKey.setLength(0);
                break;
            case Merge_Left:
                adviceKey.setLength(0);
                break;
            case Merge_Right:
                adviceKey.setLength(0);
                break;
            case Stay_Left:
                adviceKey.append("man_stay_left");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case Stay_Right:
                adviceKey.append("man_stay_right");
                if (onKey.length() > 0) {
                    adviceKey.append("_").append(onKey);
                }
                break;
            case UTurn:
                adviceKey.append("man_uturn");
                if (atKey.length() > 0) {
                    adviceKey.append("_").append(atKey);
                }
                break;
            case Enter_State:
                adviceKey.setLength(0);
                StringBuilder state = new StringBuilder();

                if (adviceTime == 3) {
                    // Collects all-uppercase tokens from the node's first info string as the state
                    // name. The pattern also matches an empty token, which adds a bare space.
                    Pattern p = Pattern.compile("\\p{Upper}*");
                    String info = guidance.getNode(idx).infoStrings.get(0);
                    String[] tokens = info.split(" ");
                    for (String s : tokens) {
                        if (p.matcher(s).matches()) {
                            state.append(" ").append(s);
                        }
                    }
                    if (state.length() > 0) {
                        advice.append(MessageFormat.format(messages.getString("border_crossing"), state));
                        // Text between the first and last '*' is appended as the country name.
                        int start = info.indexOf('*');
                        if (start >= 0) {
                            int end = info.lastIndexOf('*');
                            String country = info.substring(start + 1, end);
                            if (country.length() > 0) {
                                advice.append(" ").append(country);
                            }
                        }
                    }
                }
                break;
            default:
                adviceKey.setLength(0);
                break;
            } // switch
        }

        if (adviceKey.length() > 0) {
            key = adviceKey.toString();
            String pattern = messages.getString(key);
            MessageFormat format = new MessageFormat(pattern);
            StringBuffer buffer = format.format(args.toArray(), new StringBuffer(), null);
            advice.append(buffer.toString());
        }

        // Check if the next maneuver should be added to this advice.
        if (joinToNextAdvice) {
            // The count is raised around the recursive call so that the nested call drops a
            // repeated road name, and the finally block restores it even if an exception occurs.
            adviceChainCount++;
            try {
                // The joined advice is always stage 3 with no further joining, so chaining goes at
                // most one maneuver deep.
                String nextAdvice = generateAdvice(idx + 1, 3, false);
                if (StringUtils.isNotBlank(nextAdvice)) {
                    advice.append(messages.getString("join_advice")).append(" ").append(nextAdvice);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                adviceChainCount--;
            }
        }
        return speechFormatter.normalize(advice.toString());
    }

    // End of Voice Guidance methods
    // ----------------------------------------------------------------------

    private void updatePosition(Location location) {
        log("Navigator.updatePosition()");
        currentLocation = location.clone();
        guidance.updatePosition(currentLocation);
        log("Time to next maneuver: " + guidance.getTimeTilNextManeuver());
    }

    private boolean isFixAccurate(Location location) {
        return (location.accuracy < minAccuracy);
    }

    private void updateAccuracy(Location location) {
        if (fixHistory == null) {
            fixHistory = new ArrayList<Location>();
        }
        fixHistory.add(location);

        // Consistent upper bound of history size.
        while (fixHistory.size() > maxFixHistory) {
            fixHistory.remove(0);
        }

        // Calculate the trend
        accuracyTrend = 1.0;
        float totalFixes = fixHistory.size();
        if (totalFixes > 0.0) {
            float goodFixes = 0.0f;
            for (Location loc : fixHistory) {
                // Counted as good at <= minAccuracy, while isFixAccurate requires strictly less.
                if (loc.accuracy <= minAccuracy) {
                    goodFixes++;
                }
            }
            accuracyTrend = (goodFixes / totalFixes);
        }

        // If the trend drops below a certain minimum threshold (30%), nuke our
        // nav
        if (accuracyTrend <= loAccuracyTrend) {
            if (!gpsInaccurate) {
                gpsInaccurate = true;
                postEvent(EventType.NAVIGATION_ACCURACY_CHANGED, new Boolean(gpsInaccurate));
            }
        } else if (accuracyTrend >= hiAccuracyTrend) {
            if (gpsInaccurate) {
                gpsInaccurate = false;
                postEvent(EventType.NAVIGATION_ACCURACY_CHANGED, new Boolean(gpsInaccurate));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void updateManeuverIndex() {
        int nodeIndex = guidance.getNextManeuverIndex();

        // Post only updates when the index changes (maneuver changes)
        // find the narrative index that corresponds to the next node index.
        List<Maneuver> guidanceManeuvers = guidance.getRouteManeuvers();
        int index = 0;
        for (int i = 0; i < guidanceManeuvers.size(); ++i) {
            if (guidanceManeuvers.get(i).nodeIndex == nodeIndex) {
                // Example: if the maneuver at list position 3 has the next node index,
                // narrativeIndex becomes 4. It stays 0 if no maneuver matches.
                index = i + 1; // the narrative index is offset by one from node
                               // to maneuver.
                break;
            }
        }
        if (index != narrativeIndex) {
            List<Maneuver> maneuvers = guidance.getRouteManeuvers();
            // Reads the maneuver at the old narrativeIndex before it is replaced.
            if (narrativeIndex > 0 && !maneuvers.get(narrativeIndex - 1).isInitialManeuver) {
                needInitialAdvice = true;
            }
            narrativeIndex = index;
            requestManeuverEvent();
            log(String.format("Posted navigation update to maneuver %d", narrativeIndex));
            setAdviceForNextManeuver();
        }
    }

    private void handleTripStart(Location location) {
        // trip is already under way, nothing to do.
        if (tripInProgress) {
            return;
        }

        // Trigger voice guidance cue when entering
        // the TRIP state
        handleVoiceGuidance();

        // Handle the initial run...
        if (!tripInitiated) {
            narrativeIndex = kInitialManeuverIndex;
            guidance.setNextManeuverIndex(narrativeIndex); // For the legacy
                                                           // navigator, we
                                                           // advancing to the
                                                           // first very link.
            requestManeuverEvent();
            tripInitiated = true;
        }

        // Allow trips to move from start to trip mode.

        if (location.accuracy <= minAccuracyForInitialOnRoute) {
            ++initialOnRouteCount;
            if (initialOnRouteLocation == null) {
                initialOnRouteLocation = location;
            } else {
                double dist = location.distanceTo(initialOnRouteLocation);
                if ((dist >= minDistanceMovedForInitialOnRoute) && (initialOnRouteCount >= minLocationsForInitialOnRoute)) {
                    if (fixHistory == null) {
                        fixHistory = new ArrayList<Location>();
                    }
                    tripInProgress = true; 
                }
            }
        }
    }

    private void initLegStart() {
        tripInProgress = false;
        initialOnRouteCount = 0;
        needInitialAdvice = true;
        handledArrival = false;
    }

    /**
     * Requests a post of the current maneuver to the update event.
     *
     */
    public void requestManeuverEvent() {
        if ((0 != guidance.getRouteShapeCount()) && 
            (null != guidance.getShape()) && isNavigating) {
            // Listeners receive the guidance maneuver index, which is narrativeIndex - 1.
            postEvent(EventType.NAVIGATION_MANEUVER_UPDATED, new Integer(narrativeIndex - 1));
        }
    }

    private void handleOffRoute() {
        if (!isNavigating) {
            return;
        }

        // If route status changes, post a route status event
        if ((isOffRoute != guidance.isOffRoute())
                && ((guidance.getOffRouteCount() >= 5) || (guidance.getOnRouteCount() >= 5))) {
            isOffRoute = guidance.isOffRoute();
            postEvent(EventType.NAVIGATION_ROUTE_STATUS_CHANGED, new Boolean(isOffRoute));
        }

        // Don't nuke our reroute fence until we're sure we've re-found the
        // route (reduced hysteresis)
        if (guidance.getOnRouteCount() >= 5 && rerouteFenceActive) {
            rerouteFenceActive = false;
            log("Dropped reroute fence.");
        }

        if (debugEnabled && isOffRoute && isWithinRerouteFence()) {
            GeoPoint curPoint = new GeoPoint(GeoUtil.to1E6(currentLocation.lat), GeoUtil.to1E6(currentLocation.lng));
            double distance = GeoUtil.distanceTo(curPoint, rerouteFenceCenter);
            log(String.format("Off route within reroute fence (%f), distance = %f", rerouteFenceRadius, distance));
        }

        // Only consider a reroute when we're actually off route.
        if (isOffRoute && !isWithinRerouteFence() && !routePending) {
            // Require guidance to see an offRouteCount >= 5 before asking for a
            // reroute.
            if (guidance.getOffRouteCount() >= 5) {
                rerouteFromCurrent();
            }
        }
    }

    /**
     * All reroute requests from here on should include a current location as
     * the first location argument.
     */
    private void rerouteFromCurrent() {
        // Eliminate the original "from" location from a copy of the guidance locations.
        // Then, remove any previously negotiated destinations or waypoints,
        // shifting the remaining ones forward so the next destination becomes
        // the location at index 0. A location for the current fix is then
        // prepended and the list is posted with the reroute event.
        List<Address> locations = new ArrayList<Address>(guidance.locations);
        // Drops the original start. Then one more location is removed for each arrival maneuver
        // already passed, so index 0 becomes the next destination still ahead.
        locations.remove(0);
        for (Maneuver maneuver : guidance.maneuverCollection) {
            if ((maneuver.maneuverType == ManeuverType.Arrive
                    || maneuver.maneuverType == ManeuverType.Arrive_On_Right
                    || maneuver.maneuverType == ManeuverType.Arrive_On_Left)
                    && maneuver.nodeIndex <= guidance.getCurrentLink()) {
                locations.remove(0);
            }
        }
        // If no destination remains, nothing is requested and no route is set pending.
        if (locations.size() == 0) {
            return;
        }

        // Prepend a location derived from the current fix to the list.
        Address newLocation = new Address();
        newLocation.geoPoint = new GeoPoint(GeoUtil.to1E6(currentLocation.getLatitude()), GeoUtil.to1E6(currentLocation.getLongitude()));
        locations.add(0, newLocation);
        // "recalculating" is spoken only on the first attempt; setRoute resets the count.
        if (rerouteAttemptCount == 0) {
            postEvent(EventType.NAVIGATION_SPEAK, messages.getString("recalculating"));
        }
        postEvent(EventType.NAVIGATION_NEED_REROUTE, locations);

        rerouteAttemptCount++;
        setRoutePending(true);
    }

    private void updateRerouteFence() {
        GeoPoint curPoint = new GeoPoint(GeoUtil.to1E6(currentLocation.lat), 
                                         GeoUtil.to1E6(currentLocation.lng));

        // Always see if we need to update the reroute fence center.
        GeoPoint nextCenter = guidance.getClosestRouteLL(curPoint);
        
        if (needRerouteFence) {
            // distance to the nearest point on the route.
            double distToRoute = GeoUtil.distanceTo(curPoint, nextCenter);
            // The radius is 1.25 times the current distance to the route, kept between 100 m and
            // 322 m. Example: 40 m off route gives 50 m, raised to 100 m.
            rerouteFenceRadius = (distToRoute * 1.25);
            if (rerouteFenceRadius < 100) {
                rerouteFenceRadius = 100;
            }
            // 1/5 mile upper bound
            if (rerouteFenceRadius > 322) {
                rerouteFenceRadius = 322; 
            }
            rerouteFenceActive = true;
            needRerouteFence = false;
            log("Enabling reroute fence, radius = " + rerouteFenceRadius);
        }

        // While the fence is active, its center follows the closest route point. The radius stays
        // fixed until setRoute asks for a new fence.
        if (rerouteFenceActive) {
            rerouteFenceCenter = nextCenter;
            log("Update reroute fence center = " + rerouteFenceCenter);
        }
    }

    private boolean isWithinRerouteFence() {
        if (rerouteFenceActive) {
            GeoPoint curPoint = new GeoPoint(GeoUtil.to1E6(currentLocation.lat), GeoUtil.to1E6(currentLocation.lng));
            double distance = GeoUtil.distanceTo(curPoint, rerouteFenceCenter);
            return (distance <= rerouteFenceRadius);
        }
        return false;
    }

    private void postEvent(EventType type, Object data) {
        Event evt = new Event(type);
        if (data != null) {
            evt.setData(data);
        }
        EventManager.trigger(evt);
    }

    /* Used to determine whether a reroute request is pending. */
    public boolean isRoutePending() {
        return routePending;
    }

    /** Set to true if you are waiting for something reroute related
     * to complete before we can continue as normal.
     */ 
    public void setRoutePending(boolean newValue) {
        // Only a change of state starts or stops the failsafe timer, so repeated calls do not
        // restart it.
        if (newValue != routePending) {
            if (newValue) {
                startRerouteTimer();
            } else {
                stopRerouteTimer();
            }
            routePending = newValue;
        }
    }

    /**
     * Initiates a timer that will fail the reroute request so that
     * we can try again.
     */
    private void startRerouteTimer() {
        stopRerouteTimer();
        rerouteTimer = new Timer("Reroute timer");
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                routeRequestFailed();
            }
        };
        // After 90 seconds without a route, the timer thread clears routePending and isOffRoute,
        // so a reroute can be requested again.
        rerouteTimer.schedule(tt, rerouteFailsafeTimeout);
    }

    /**
     * Sets the route request action to fail.
     */
    public void routeRequestFailed() {
        // Runs on the timer thread when called from the timer. It writes the fields directly and
        // does not stop the timer.
        routePending = false;
        isOffRoute = false;
    }

    private void stopRerouteTimer() {
        if (rerouteTimer != null) {
            rerouteTimer.cancel();
            rerouteTimer = null;
        }
    }

    /**
     * @return true if verbose debug logging is enabled.
     */
    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        guidance.setDebugEnabled(enabled);
    }

    /**
     * Returns the guidance instance for this navigator. This
     * can be used for debug / dashboard purposes, and
     * obviously, for drawing the route.
     *
     * @return the Guidance instance, a complete data model
     * of what we're navigating.
     */
    public Guidance getGuidance() {
        return guidance;
    }

    /**
     * @return the index of the maneuver we're following. Convert this
     * into a Guidance index by subtracting one.
     */
    public int getNarrativeIndex() {
        return narrativeIndex;
    }

    public boolean isPedestrianRoute() {
        return (routeOptions != null && routeOptions.type == RouteType.PEDESTRIAN);
    }

    /**
     * @return true if the user is considered to be off route.
     */
    public boolean isOffRoute() {
        return isOffRoute;
    }

    /**
     * @return true if the user has started navigating on the route
     * and is proceeding along the guidance path.
     */
    public boolean isTripInProgress() {
        return tripInProgress;
    }

    /**
     * @return the history of navigation fixes that we have
     * recently seen.
     */
    public ArrayList<Location> getFixHistory() {
        return fixHistory;
    }

    /**
     * @return true if the GPS signal is inaccurate enough that we have turned
     * off navigation logic.
     */
    public boolean isGpsInaccurate() {
        return gpsInaccurate;
    }

    /**
     * @return true if directions are being given at this point.
     */
    public boolean isNavigating() {
        return isNavigating;
    }

    @Override
    public float getHeading() {
        return heading;
    }

    public void setDistanceFormatter(DistanceFormatter formatter) {
        this.distanceFormatter = formatter;
        guidance.setDistanceUnit(formatter.getUnits());
    }

    @Override
    public void onGpsSignalAcquisition() {
    }

    @Override
    public void onGpsSignalLoss() {
    }

    @Override
    public void destroy() {
        stop();
        clearRoute();
        if (guidance != null) {
            guidance.destroy();
        }
        if (fixHistory != null) {
            fixHistory.clear();
        }
    }

    @Override
    public void setRouteOptions(RouteOptions routeOptions) {
        // A copy is stored, so later changes by the caller to the passed options do not affect
        // this navigator.
        this.routeOptions = routeOptions.clone();
    }

    @Override
    public RouteOptions getRouteOptions() {
        return routeOptions;
    }

    
    private void log(String message) {
        if (debugEnabled) {
            System.out.println("Navigator: " + message);
        }
    }
}
