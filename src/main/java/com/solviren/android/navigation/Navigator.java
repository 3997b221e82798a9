/*
 * Turns a stream of location fixes into turn-by-turn navigation for a route held in a Guidance
 * object, and publishes every result as an event through EventManager. A route arrives through
 * setRoute and start() switches navigation on. Each onLocationChange call then filters the fix,
 * moves the guidance position, checks for arrival, decides whether the trip has begun, tracks
 * off-route status and chooses which spoken advice to emit. Spoken text is built from maneuver
 * types, road names and exit signs using the shared distance and speech formatters, and up to
 * three prompts per maneuver are timed by thresholds that grow with speed. Going off route outside
 * a distance fence requests a reroute and arms a timer that clears the pending state if no new
 * route arrives in time.
 */
package com.solviren.android.navigation;

import android.util.Log;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Navigator component.
 */
public class Navigator implements INavigator {

    private static final String LOG_TAG = "com.solviren.android.navigation";
    /**
     * Fixes whose accuracy value is not below this are dropped by isFixAccurate, and
     * updateAccuracy counts a fix as good only when it is at or below it.
     */
    private static final double minAccuracy = 200.0;
    private static final double minAccuracyForInitialOnRoute = 200.0;
    /**
     * The trip starts only after at least two confident fixes and after the latest one lies at
     * least this far from the first one counted.
     */
    private static final double minDistanceMovedForInitialOnRoute = 20.0;
    private static final int minLocationsForInitialOnRoute = 2;
    /**
     * Sliding window size for the accuracy trend; older fixes are dropped from the front.
     */
    private static final int maxFixHistory = 10;
    /**
     * Hysteresis bounds on the good-fix fraction: the GPS is flagged inaccurate at or below 0.3
     * and flagged accurate again only at or above 0.6, so values in between keep the previous
     * state.
     */
    private static final double loAccuracyTrend = 0.3;
    private static final double hiAccuracyTrend = 0.6;
    /**
     * Milliseconds handed to Timer.schedule, so a pending reroute is abandoned after 90 seconds.
     */
    private static final long rerouteFailsafeTimeout = 90 * 1000;
    /**
     * Narrative index that setRoute and handleTripStart force at the start of a route or trip.
     */
    private static final int kInitialManeuverIndex = 2;
    private static final String roundaboutNarrative = "Enter the roundabout and take the %s exit.";

    private DistanceFormatter distanceFormatter;
    private SpeechFormatter speechFormatter;
    /**
     * One more than the list position of the maneuver that matches guidance's next maneuver index,
     * or 0 when none matched; consumers receive it minus one in NAVIGATION_MANEUVER_UPDATED.
     */
    private int narrativeIndex;
    private Guidance guidance;
    private Location initialOnRouteLocation;
    private ArrayList<Location> fixHistory;
    private int initialOnRouteCount;
    private Location currentLocation;
    private float heading;
    /**
     * Highest advice number (1 to 3) already spoken or deliberately skipped for the current
     * maneuver; 0 means none yet, and handleVoiceGuidance only speaks numbers above it.
     */
    private int lastVoiceAdvice;
    private int adviceChainCount; // detect chaining beyond a single level
    private RouteOptions routeOptions;
    private boolean handledArrival;
    /**
     * The fence is armed once per route (needRerouteFence) and, while active, suppresses rerouting
     * for positions within rerouteFenceRadius of rerouteFenceCenter.
     */
    private boolean rerouteFenceActive;
    private boolean needRerouteFence;
    private GeoPoint rerouteFenceCenter;
    private double rerouteFenceRadius;
    /**
     * Reset by setRoute, so "Recalculating" is spoken only for the first reroute request after
     * each new route.
     */
    private int rerouteAttemptCount;

    private Timer rerouteTimer;
    private boolean routePending;
    /**
     * Fraction of good fixes in fixHistory, 1.0 when the history is empty.
     */
    private double accuracyTrend;
    private boolean gpsInaccurate;
    private boolean isOffRoute;
    private boolean isNavigating;
    private boolean debugEnabled;
    private boolean tripInitiated;
    private boolean tripInProgress;
    /**
     * Set when a route, leg or non-initial maneuver begins, so the next voice pass speaks a "Start
     * out" or "Continue" prompt.
     */
    private boolean needInitialAdvice;

    private final String[] cardinalPoints = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    private final String[] speakableCardinalPoints =
            {"North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest" };

    /**
     * City and highway reference points for the advice timing: the three prompts fire at the given
     * seconds before a maneuver at each speed, in mph.
     */
    private final float citySpeed = 35.0f;
    private final int cityAdviceTime1 = 35;
    private final int cityAdviceTime2 = 20;
    private final int cityAdviceTime3 = 10;

    private final float hwySpeed = 55.0f;
    private final int hwyAdviceTime1 = 60;
    private final int hwyAdviceTime2 = 35;
    private final int hwyAdviceTime3 = 15;

    // compute advice time scale from deltas above
    private final float adviceTimeScale1 = (hwyAdviceTime1 - cityAdviceTime1)/(hwySpeed-citySpeed);
    /**
     * Each scale is seconds gained per mph between the two reference speeds; integer differences
     * divided by a float give, for example, (60 - 35) / (55 - 35) = 1.25, then 0.75 and 0.25 for
     * prompts 2 and 3.
     */
    private final float adviceTimeScale2 = (hwyAdviceTime2 - cityAdviceTime2)/(hwySpeed-citySpeed);
    private final float adviceTimeScale3 = (hwyAdviceTime3 - cityAdviceTime3)/(hwySpeed-citySpeed);

    // array can be used to remove switch statement for advice index
    private final int[] adviceTimeBase = {-1, cityAdviceTime1, cityAdviceTime2, cityAdviceTime3 };
    /**
     * Slot 0 holds -1 so that advice numbers 1 to 3 index these arrays directly; base times
     * decrease from prompt 1 to 3, and so do the scales, so prompt thresholds stay ordered at any
     * speed.
     */
    private final float[] adviceTimeScale = {-1, adviceTimeScale1, adviceTimeScale2, adviceTimeScale3 };

    public Navigator(final DistanceFormatter formatter) {
        guidance = new Guidance();
        // A null formatter makes setupFormatters build one for the locale.
        setupFormatters(formatter, Locale.getDefault());
    }

    public Navigator(DistanceFormatter formatter, final Locale locale) {
        guidance = new Guidance();
        setupFormatters(formatter, locale);
    }

    @Override
    public void changeLocale(DistanceFormatter formatter, final Locale locale) {
        setupFormatters(formatter, locale);
    }

    /**
     * The speech formatter is always rebuilt for the locale, while the distance formatter is
     * replaced by the caller's one when given, or created from the locale otherwise.
     */
    private void setupFormatters(DistanceFormatter formatter, final Locale locale) {
        distanceFormatter = formatter;
        if (distanceFormatter == null) {
            distanceFormatter = new DistanceFormatter(locale);
        }
        speechFormatter = SpeechFormatterFactory.makeFormatter(locale);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copying is refused: this method always throws.
        throw new CloneNotSupportedException();
    }

    @Override
    public void setRoute(final GuidanceResult routeResult) {
        // Clearing the pending flag also stops the reroute fail-safe timer, since setRoutePending
        // acts on the change.
        setRoutePending(false);
        if (guidance == null) {
            guidance = new Guidance(routeResult);
        } else {
            guidance.setRoute(routeResult);
        }
        // While navigating, trip state is kept, so a reroute mid-trip does not restart the
        // on-route confirmation in handleTripStart.
        if (!isNavigating)
            resetRoute();
        isOffRoute = false;
        needRerouteFence = true;
        rerouteAttemptCount = 0;

        needInitialAdvice = true;

        // Restarts maneuver tracking from the initial index and recomputes which prompts are
        // already too late for the first maneuver.
        narrativeIndex = kInitialManeuverIndex;
        guidance.setNextManeuverIndex(narrativeIndex);
        setAdviceForNextManeuver();

        // setup initial maneuver narrative
        int idx = 0;
        // Initial maneuvers get display text from generateInitialAdvice, which reads the current
        // trip state and distance; after resetRoute the trip is not in progress, so the text
        // begins "Start out going".
        if (guidance.getRouteManeuvers() != null) {
            for (Maneuver m : guidance.getRouteManeuvers()) {
                if (m.isInitialManeuver) {
                    m.narrative = m.narrativeListText = generateInitialAdvice(idx, false, false);
                }
                idx++;
            }
        }
        // Only during active navigation is the replacement announced, spoken as "Updated.", and
        // followed by a fresh maneuver event.
        if (isNavigating) {
            postEvent(EventType.NAVIGATION_ROUTE_UPDATED, null);
            postEvent(EventType.NAVIGATION_SPEAK, "Updated.");
            requestManeuverEvent();
        }
    }

    /**
     * Clears the trip start and arrival state so that the next fixes must confirm the trip again.
     */
    void resetRoute() {
        guidance.resetRoute();
        tripInProgress = false;
        tripInitiated = false;
        initialOnRouteCount = 0;
        initialOnRouteLocation = null;
        handledArrival = false;
        setAdviceForNextManeuver();
    }

    @Override
    public void clearRoute() {
        if (guidance != null) {
            guidance.clearRoute();
        }
    }

    @Override
    public void start() {
        log("Navigator.start()");
        // Without a route shape nothing is started and no event is posted.
        if (guidance == null || guidance.getShape() == null) {
            return;
        }
        isNavigating = true;
        EventManager.trigger(new Event(EventType.NAVIGATION_STARTED));
        needInitialAdvice = true;
        // Recomputes which prompts are already past for the next maneuver based on the latest
        // known speed.
        setAdviceForNextManeuver();
        requestManeuverEvent();
    }

    @Override
    public void stop() {
        log("Navigator.stop()");
        // Only the flag changes; position tracking in onLocationChange continues, while voice
        // guidance, off-route handling and maneuver events check this flag and go quiet.
        isNavigating = false;
        EventManager.trigger(new Event(EventType.NAVIGATION_STOPPED));
    }

    @Override
    public void onLocationChange(final Location newLocation) {
        log("Navigator.onLocationChange()");

        // The trend is updated before the accuracy filter below, so rejected fixes still count
        // against it, but only once the trip is in progress.
        if (tripInProgress) {
            updateAccuracy(newLocation);
        }

        if (!isFixAccurate(newLocation) || newLocation.beyondMovementLimits) {
            log(String.format("Fix unusable for nav: %s", newLocation));
            return;
        }

        // The position is stored and passed to guidance before the route checks, so
        // currentLocation stays current even without a route.
        updatePosition(newLocation);

        if (guidance.getRouteShapeCount() == 0 || guidance.getShape() == null) {
            return;
        }

        // Guidance is held back while the accuracy trend is low and, likewise, while a reroute is
        // pending, so no advice is given from stale geometry.
        if (gpsInaccurate && tripInProgress) {
            log(String.format("GPS accuracy trend too low (%f%%); navigation disabled.",
                              accuracyTrend * 100.0));
            return;
        }
        if (routePending) {
            return;
        }
        try {
            // The fence is updated before the off-route check reads it in handleOffRoute.
            updateRerouteFence();

            // Are we arriving at a destination?
            if (!handledArrival && guidance.hasReachedDestination(newLocation)) {
                // guidance.locations holds the leg origin at index 0, so the destination of the
                // current leg is the entry one past the leg index.
                String destName = guidance.locations.get(guidance.getCurrentLegIndex() + 1).getPrimaryString();
                StringBuilder advice = new StringBuilder("You have arrived at ");
                advice.append(speechFormatter.formatStreetNumber(destName));
                switch (guidance.getNextManeuverType()) {
                    case Arrive_On_Left:
                        advice.append(" on the left");
                        break;
                    case Arrive_On_Right:
                        advice.append(" on the right");
                        break;
                }
                postEvent(EventType.NAVIGATION_SPEAK, advice.toString());
                // The event data tells listeners whether this was the last leg; for an
                // intermediate stop the next leg starts and trip confirmation begins again.
                postEvent(EventType.NAVIGATION_DESTINATION_REACHED, new Boolean(guidance.isFinalLeg()));
                handledArrival = true;
                if (!guidance.isFinalLeg()) {
                    guidance.advanceLeg();
                    updateManeuverIndex();
                    initLegStart();
                }
            } else {
                // Until the trip is confirmed only the start prompt can be spoken; the off-route,
                // maneuver and voice steps run in that order so that voice advice uses the updated
                // maneuver index.
                handleTripStart(newLocation);
                if (tripInProgress) {
                    handleOffRoute();
                    updateManeuverIndex();
                    handleVoiceGuidance();
                }
                // distances are converted from meters to miles
                final GuidanceUpdate gu =
                        new GuidanceUpdate(narrativeIndex, guidance.getTimeTilNextManeuver(),
                                             guidance.getDistTilNextManeuver() * 0.000621371204033494,
                                             guidance.getTimeTilArrival(),
                                             guidance.getDistanceToArrival() * 0.000621371204033494);
                gu.location = newLocation;
                postEvent(EventType.NAVIGATION_POSITION_UPDATED, gu);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            Log.d(LOG_TAG, "Exception updating location:" + ex.toString());
        }
    }

    /**
     * Marks as already handled every prompt whose threshold has passed, so a maneuver reached late
     * does not get a stale early prompt. The loop stops before the last array slot, so only
     * prompts 1 and 2 can be skipped here. Example with no fix yet (30 mph, clamped to 35):
     * thresholds are 35 s and 20 s, so with 25 s to go prompt 1 is skipped and the loop stops at
     * prompt 2.
     */
    private void setAdviceForNextManeuver() {
        lastVoiceAdvice = 0;
        adviceChainCount = 0;

        float mph = 30;
        if (currentLocation != null) {
            // meters per second to miles per hour
            mph = currentLocation.smoothSpeed * 3600 * 0.0006213712f;
        }
        double timeToManeuver = guidance.getTimeTilNextManeuver();
        for (int i = 1; i < adviceTimeBase.length-1; i++) {
            int scaledTime = scaleAdviceTime(i, mph);
            if (timeToManeuver < scaledTime) {
                lastVoiceAdvice = i;
                log(String.format("Skipped advice %d", lastVoiceAdvice));
            } else {
                break;
            }
        }
    }

    private void handleVoiceGuidance() {
        if (!isNavigating) {
            return;
        }

        // meters per second to miles per hour
        float mph = currentLocation.smoothSpeed * 3600 * 0.0006213712f;
        double timeToManeuver = guidance.getTimeTilNextManeuver();
        Maneuver nextMan = guidance.maneuverCollection.get(guidance.getNextManeuverIndex());

        int adviceIndex = 0;
        adviceChainCount = 0;
        String nextTurn = guidance.getNextManeuverType().toString();
        String nextRoad = guidance.getNextRoadName();
        log(String.format("%.1f secs to %s at %s", timeToManeuver, nextTurn, nextRoad));

        if (tripInProgress && !guidance.isOffRoute()) {
            // Find furthest-out appropriate advice index, by time, and by previous advice
            for (int i = 1; i < adviceTimeBase.length; i++) {
                int scaledTime = scaleAdviceTime(i, mph);
                log(String.format("Scaled advice time #%d (%d) @ %.1f mph: %d secs", i, lastVoiceAdvice, mph, scaledTime));
                // Picks the highest prompt number not yet given whose threshold covers the
                // remaining time. Example at 35 mph with 15 s left and lastVoiceAdvice 1: prompt 2
                // (20 s) qualifies and prompt 3 (10 s) does not, so prompt 2 is spoken.
                if ((lastVoiceAdvice < i) && (scaledTime >= timeToManeuver)) {
                    adviceIndex = i;
                }
            }
            // don't skip the final advice
            if (adviceIndex == 0 && lastVoiceAdvice < 3 && timeToManeuver <= scaleAdviceTime(3, mph)) {
                adviceIndex = 3;
                log("Forcing advice #3");
            }

            if (adviceIndex > 0) {
                log("Triggering advice #" + adviceIndex);
                // chain into upcoming advice if time to the following maneuver is low
                boolean chainAdvice = (adviceIndex == 3) &&
                        ((nextMan.time-nextMan.totalTurnCost) <= scaleAdviceTime(2, mph));
                String advice = generateAdvice(guidance.getNextManeuverIndex(), adviceIndex, chainAdvice);
                if (narrativeIndex > 0 && advice != null) {
                    postEvent(EventType.NAVIGATION_SPEAK, advice);
                    needInitialAdvice = false;
                }
                // Recorded even when no text was produced, so the same prompt is not retried on
                // the next fix.
                lastVoiceAdvice = adviceIndex;
            }
        }

        // if a leg just started, advise starting out
        if (needInitialAdvice) {
            StringBuilder advice = new StringBuilder();
            //check if the previous maneuver was the initial maneuver ("Start out")
            //if it was, then generate that advice
            if (guidance.getRouteManeuvers().get(narrativeIndex - 1).isInitialManeuver) {
                //generate "Start Out" maneuver
                advice.append(generateInitialAdvice(narrativeIndex - 1, true, false));
            } else {
                //enough time before the next advice?
                if (getTimeToNextAdvice(mph) >= 10.0) {
                    //generate "Continue" maneuver
                    advice.append(generateInitialAdvice(narrativeIndex - 2, true, true));
                }
            }
            if (advice.length() > 0) {
                // If imminent, combine with advice for following maneuver
                if (timeToManeuver <= scaleAdviceTime(2, mph)) {
                    String nextAdvice = generateAdvice(guidance.getNextManeuverIndex(), 3, false);
                    if (StringUtils.isNotBlank(nextAdvice)) {
                        advice.append(", then ").append(nextAdvice);
                    }
                }
                postEvent(EventType.NAVIGATION_SPEAK, advice.toString());
            }
            // Cleared even when no text was spoken, so the start prompt is attempted once per
            // request.
            needInitialAdvice = false;
        }
    }


    /**
     * Linear interpolation from the city reference speed, with slower speeds clamped up to it.
     * Example at 45 mph: 35 + 10 * 1.25 = 47.5, truncated to 47 s for prompt 1; prompt 2 gives 27
     * s and prompt 3 gives 12 s.
     */
    private int scaleAdviceTime(int adviceIndex, float mph) {
        // no scaling below the city max speed
        if (mph < citySpeed) {
            mph = citySpeed;
        }
        // compute scaled advice time
        float scaleTime = adviceTimeBase[adviceIndex] + (mph-citySpeed)*adviceTimeScale[adviceIndex];
        return (int)scaleTime;
    }

    /**
     * Walks from prompt 3 to prompt 1 and keeps the last threshold not exceeding the remaining
     * time, giving the gap to the earliest prompt still ahead. Example at 35 mph with 50 s left:
     * the gaps are 40, 30 and then 15, so 15 is returned; with 5 s left no threshold fits and 0 is
     * returned.
     */
    private double getTimeToNextAdvice(float mph) {
        double timeToManeuver = guidance.getTimeTilNextManeuver();
        double timeToAdvice = 0;
        for (int i = 3; i > 0; i--) {
            int scaleTime = scaleAdviceTime(i, mph);
            if (timeToManeuver >= scaleTime) {
                timeToAdvice = timeToManeuver - scaleTime;
            }
        }
        return timeToAdvice;
    }

    /**
     * Builds text such as "Start out going <distance> North on <road> toward <road>", using
     * "Continue" once the trip is in progress. The distance comes from guidance's distance to the
     * next maneuver and not from idx. The speakable flag is set on the shared distance formatter
     * and stays set for later callers.
     */
    private String generateInitialAdvice(int idx, boolean speakable, boolean shortForm) {
        StringBuilder advice = new StringBuilder();
        String towardRoadName;
        distanceFormatter.setSpeakable(speakable);

        if (tripInProgress) {
            advice.append("Continue ");
        } else {
            advice.append("Start out going ");
        }

        // distance from start..
        double dist = guidance.getDistTilNextManeuver();
        if (dist > 0) {
            advice.append(distanceFormatter.metersToString(dist))
                    .append(" ");
        }

        // current roadname (or parent road from which we are exiting) and toward road
        String currentRoadName = "";
        if (speakable) {
            // adjust for a preceding u-turn
            if (guidance.getPreviousManeuverType().isUTurn() && idx >= 2) {
                // previous link is the parent road (before u-turn)
                if (!guidance.guidanceLinkCollection.get(idx-2).isOffRamp) {
                    currentRoadName = speechFormatter.
                            formatStreetName(guidance.getLinkStandardName(idx-2));
                }
            } else {
                if (!guidance.guidanceLinkCollection.get(idx).isOffRamp) {
                    currentRoadName = speechFormatter.
                            formatStreetName(guidance.getLinkStandardName(idx));
                }
            }
            towardRoadName = speechFormatter.
                    formatStreetName(guidance.getLinkStandardName(idx+1));
            // advance toward road until it differs from the current road
            int i = idx+2;
            while (currentRoadName.equals(towardRoadName)) {
                towardRoadName = speechFormatter.
                        formatStreetName(guidance.getLinkStandardName(i));
                if (towardRoadName.length() == 0) break;
                i++;
            }
        } else {
            // adjust for a preceding u-turn
            if (guidance.getPreviousManeuverType().isUTurn() && idx >= 2) {
                // previous link is the parent road (before u-turn)
                if (!guidance.guidanceLinkCollection.get(idx-2).isOffRamp) {
                    currentRoadName = guidance.getLinkName(idx-2);
                }
            } else {
                if (!guidance.guidanceLinkCollection.get(idx).isOffRamp) {
                    currentRoadName = guidance.getLinkName(idx);
                }
            }
            towardRoadName = guidance.getLinkName(idx+1);
            // advance toward road until it differs from the current road
            int i = idx+2;
            while (currentRoadName.equals(towardRoadName)) {
                towardRoadName = guidance.getLinkName(i);
                if (towardRoadName.length() == 0) break;
                i++;
            }
        }

        // The heading word appears only with a current road name and without shortForm; it comes
        // from the bearing between the link's first shape point and the point after it.
        if (currentRoadName.length() > 0) {
            if (!shortForm) {
                // determine cardinal bearing of starting link
                int shapeIndex = guidance.getLink(idx).shapeIndex;
                List<GeoPoint >shape = guidance.getShape();
                float bearing = GeoUtil.bearingTo(shape.get(shapeIndex), shape.get(shapeIndex + 1));
                String cardinalHeading = toCardinalPoint(bearing, speakable);
                advice.append(cardinalHeading).append(" ");
            }
            advice.append("on ").append(currentRoadName);
        }

        if (!shortForm && towardRoadName.length() > 0) {
            advice.append(" toward ").append(towardRoadName);
        }

        // Text passes through the speech formatter's normalize step in both speakable and display
        // forms.
        return speechFormatter.normalize(advice.toString());
    }

    /**
     * Splits the compass into eight 45-degree sectors centred on each point and rounds to the
     * nearest. Example: 100 degrees gives 100 / 45 = 2.22, rounded to 2, which is "E"; 350 gives
     * 7.78, rounded to 8, and 8 % 8 wraps back to "N". A negative bearing yields an empty string.
     */
    public String toCardinalPoint(float bearing, final boolean speakable) {
        String[] myPoints;
        if (speakable)
            myPoints = speakableCardinalPoints;
        else
            myPoints = cardinalPoints;
        String cardinalPoint = "";

        while (bearing >= 360)
            bearing -= 360;
        int segments = myPoints.length;
        int segmentSize = 360 / segments;
        if (bearing >= 0) {
            int i = Math.round(bearing / segmentSize);
            cardinalPoint = myPoints[i % segments];
        }
        return cardinalPoint;
    }

    /**
     * Builds spoken text for prompt 1, 2 or 3 of the maneuver at idx. It returns "" when idx is
     * past the maneuver list and null for any other prompt number. Prompts 1 and 2 start with "In
     * <distance>", and prompt 3 is the bare action. With chaining, the final prompt of the
     * following maneuver is appended.
     */
    private String generateAdvice(final int idx, final int adviceNumber, final boolean chainToNextAdvice) {
        if (idx >= guidance.getRouteManeuvers().size()) {
            log("Index exceeds maneuvers, aborting");
            return "";
        }

        distanceFormatter.setSpeakable(true);

        // NOTE: Advice order rules currently do not support > 3 advice narratives.
        // -- code below does not handle higher numbers in all cases
        if (adviceNumber < 1 || adviceNumber > 3) {
            return null;
        }

        StringBuilder advice = new StringBuilder();
        String onRoad = "";
        String atRoad = "";
        String nextRoad;

        // "on <road>" and "at <road>" are used when the link at idx has a name; otherwise the
        // first named link ahead, stopping two short of the link count, is used as "onto <road>".
        nextRoad = speechFormatter.formatStreetName(guidance.getLinkStandardName(idx));
        if (StringUtils.isNotBlank(nextRoad)) {
            onRoad = " on " + nextRoad;
            atRoad = " at " + nextRoad;
        } else {
            // no road names for onto logic; find first non-blank road
            nextRoad = "";
            int i = idx;
            while (nextRoad.length() == 0 && i < guidance.getRouteLinkCount() - 2) {
                nextRoad = speechFormatter.formatStreetName(guidance.getLinkStandardName(i));
                i++;
            }
            if (StringUtils.isNotBlank(nextRoad)) {
                onRoad = " onto " + nextRoad;
            }
        }

        // use "onto" when the link leads to a named road
        if (guidance.getLink(idx).leadsToNamedRoad && StringUtils.isNotBlank(nextRoad)) {
            onRoad = " onto " + nextRoad;
        }

        // Chained advice for sustained maneuvers shouldn't repeat road name
        if (adviceChainCount > 0 && guidance.getNextRoadName().equals(guidance.getLinkName(idx))) {
            onRoad = "";
            atRoad = "";
        }

        ManeuverType mType = guidance.getNode(idx).maneuverType;
        List<GuidanceExit> guidanceExits = guidance.getRouteManeuvers().get(idx).guidanceExits;
        final String exitNumber;
        if (guidanceExits != null && guidanceExits.size() > 0) {
            exitNumber = guidanceExits.get(0).exitNumber;
        } else {
            exitNumber = null;
        }

        // Destination maneuvers get text only for prompt 2; prompts 1 and 3 return an empty
        // string.
        if (mType.isDestination()) {
            if (adviceNumber == 2) {
                advice.append("You are approaching your destination");
                switch (mType) {
                    case Arrive_On_Left:
                        advice.append(" on the left");
                        break;
                    case Arrive_On_Right:
                        advice.append(" on the right");
                        break;
                }
            }
        } else {
            // build advice for intersection maneuvers..
            if (adviceNumber == 1 || adviceNumber == 2) {
                String dist = distanceFormatter.metersToString(guidance.getDistTilNextManeuver());
                advice.append("In ").append(dist).append(" ");
            }

            switch (mType) {
                case Becomes:
                case Stay_Straight:
                case Straight:
                    // Straight-type maneuvers drop the "In <distance>" prefix and are spoken only
                    // as the final "continue straight" prompt.
                    advice.setLength(0);
                    if (adviceNumber == 3) {
                        advice.append("continue straight").append(onRoad);
                    }
                    break;

                case Slight_Left:
                    advice.append("make a slight left").append(onRoad);
                    break;

                case Left:
                    advice.append("turn left").append(onRoad);
                    break;

                case Sharp_Left:
                    advice.append("make a sharp left").append(onRoad);
                    break;

                case Slight_Right:
                    advice.append("make a slight right").append(onRoad);
                    break;

                case Right:
                    advice.append("turn right").append(onRoad);
                    break;

                case Sharp_Right:
                    advice.append("make a sharp right").append(onRoad);
                    break;

                case Stay_Left:
                    advice.append("stay left").append(onRoad);
                    break;

                case Stay_Right:
                    advice.append("stay right").append(onRoad);
                    break;

                case UTurn:
                    advice.append("make a U turn").append(atRoad);
                    break;

                case UTurn_Left:
                    advice.append("make a left U turn").append(atRoad);
                    break;

                case UTurn_Right:
                    advice.append("make a right U turn").append(atRoad);
                    break;

                case Exit_Right: {
                    advice.append(generateExitAdvice("R", "exit", guidanceExits, onRoad));
                    break;
                }

                case Exit_Left: {
                    advice.append(generateExitAdvice("L", "exit", guidanceExits, onRoad));
                    break;
                }

                case Ramp_Left: {
                    advice.append(generateExitAdvice("L", "ramp", guidanceExits, onRoad));
                    break;
                }

                case Ramp_Right: {
                    advice.append(generateExitAdvice("R", "ramp", guidanceExits, onRoad));
                    break;
                }

                case Ramp_Straight:
                    if (adviceNumber == 3) {
                        advice.append("stay straight on the ramp").append(onRoad);
                    }
                    break;

                // TODO: Fill in advice for non-audio-friendly maneuvers
                case Merge_Right:
                    // Merge maneuvers produce no spoken text, whatever the prompt number.
                    advice.setLength(0);
                    break;

                case Merge_Left:
                    advice.setLength(0);
                    break;

                case Merge_Straight:
                    advice.setLength(0);
                    break;

                case Enter_State:
                    advice.setLength(0);
                    StringBuilder name = new StringBuilder();
                    if (adviceNumber == 3) {
                        // extract any all upper-case words that represent state; country is within *..*
                        Pattern p = Pattern.compile("\\p{Upper}*");
                        String info = guidance.getNode(idx).infoStrings.get(0);
                        String[] tokens = info.split(" ");
                        for (String s1 : tokens) {
                            if (p.matcher(s1).matches()) {
                                name.append(" ").append(s1);
                            }
                        }
                        if (name.length() > 0) {
                            advice.append("Crossing into").append(name);
                            int countryIdx = info.indexOf('*');
                            if (countryIdx >= 0) {
                                String country = info.substring(countryIdx+1, info.lastIndexOf('*'));
                                if (country.length() > 0) {
                                    advice.append(" ").append(country);
                                }
                            }
                        }
                    }
                    break;

                case Roundabout_Exit_1:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(1)));
                    break;

                case Roundabout_Exit_2:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(2)));
                    break;

                case Roundabout_Exit_3:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(3)));
                    break;

                case Roundabout_Exit_4:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(4)));
                    break;

                case Roundabout_Exit_5:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(5)));
                    break;

                case Roundabout_Exit_6:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(6)));
                    break;

                case Roundabout_Exit_7:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(7)));
                    break;

                case Roundabout_Exit_8:
                    advice.append(String.format(roundaboutNarrative, StringUtils.getOrdinal(8)));
                    break;

                // no advice for other maneuvers
                default:
                    advice.setLength(0);
                    break;
            }
        }

        if (chainToNextAdvice) {
            // The counter is raised around the nested call so that call can suppress the repeated
            // road name, and the finally block restores it even if generation throws; the nested
            // call passes false, so chaining goes one level deep.
            adviceChainCount++;
            try {
                String nextAdvice = generateAdvice(idx + 1, 3, false);
                if (StringUtils.isNotBlank(nextAdvice)) {
                    advice.append(", then ").append(nextAdvice);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                adviceChainCount--;
            }
        }

        return speechFormatter.normalize(advice.toString());
    }

    @Override
    public String generateAdvice() {
        // Public form: prompt 2 for the next maneuver, without chaining.
        return generateAdvice(guidance.getNextManeuverIndex(), 2, false);
    }

    private void updatePosition(final Location newLocation) {
        log("Navigator.updatePosition()");
        // Guidance receives the cloned fix; currentLocation is later read for speed, fence and
        // reroute positions.
        currentLocation = newLocation.clone();
        guidance.updatePosition(currentLocation);
        log("Time to next maneuver: " + guidance.getTimeTilNextManeuver());
    }

    private boolean isFixAccurate(final Location location) {
        return location.accuracy < minAccuracy;
    }

    /**
     * Keeps the last ten fixes and sets the trend to the fraction at or below the accuracy limit.
     * Example: 3 good fixes out of 10 give 0.3, which flags the GPS as inaccurate; at least 6 good
     * fixes out of 10 are then needed to clear it. An event is posted only when the flag flips.
     */
    private void updateAccuracy(final Location location) {
        if (fixHistory == null)
            fixHistory = new ArrayList<Location>();
        fixHistory.add(location);
        while (fixHistory.size() > maxFixHistory) {
            fixHistory.remove(0);
        }
        // fraction of good fixes to overall fix count
        float total = fixHistory.size();
        float good = 0;
        accuracyTrend = 1.0;
        if (total > 0) {
            for (final Location loc : fixHistory) {
                if (loc.accuracy <= minAccuracy)
                    good++;
            }
            accuracyTrend = good / total;
        }
        if (accuracyTrend <= loAccuracyTrend) {
            if (!gpsInaccurate) {
                gpsInaccurate = true;
                postEvent(EventType.NAVIGATION_ACCURACY_CHANGED,
                                new Boolean(gpsInaccurate));
            }
        } else if (accuracyTrend >= hiAccuracyTrend) {
            if (gpsInaccurate) {
                gpsInaccurate = false;
                postEvent(EventType.NAVIGATION_ACCURACY_CHANGED,
                                new Boolean(gpsInaccurate));
            }
        }
    }

    /**
     * Finds the maneuver whose node index equals guidance's next maneuver index; when none matches
     * the narrative index becomes 0. A change posts a maneuver event and resets prompt tracking
     * for the new maneuver.
     */
    private void updateManeuverIndex() {
        // Update the next maneuver based on which link is active
        int nodeIndex = guidance.getNextManeuverIndex();
        List<Maneuver> maneuvers = guidance.getRouteManeuvers();
        int i = 0;
        int idx = 0;
        while (i < maneuvers.size()) {
            if (maneuvers.get(i).nodeIndex == nodeIndex) {
                idx = i + 1;
                break;
            }
            i++;
        }
        if (idx != narrativeIndex) {
            // when advancing past non-initial narrative, request initial advice again
            if (narrativeIndex > 0 && !guidance.getRouteManeuvers().get(narrativeIndex-1).isInitialManeuver) {
                needInitialAdvice = true;
            }
            narrativeIndex = idx;
            requestManeuverEvent();
            log(String.format("Posted navigation update to maneuver %d", narrativeIndex));
            setAdviceForNextManeuver();
        }
    }

    /**
     * Runs only until the trip is confirmed. Each call may speak the start prompt; the first call
     * also resets the maneuver index. Example: fix A passes the accuracy test, is counted as 1 and
     * stored; fix B, 25 m away, brings the count to 2 and starts the trip. Fixes failing the test
     * leave the count unchanged.
     */
    private void handleTripStart(final Location newLocation) {
        if (tripInProgress)
            return;
        // Maybe trigger the initial voice prompt
        handleVoiceGuidance();
        if (!tripInitiated) {
            // Special handling for first maneuver if we are on-route from start
            narrativeIndex = kInitialManeuverIndex;
            guidance.setNextManeuverIndex(narrativeIndex);
            requestManeuverEvent();
            tripInitiated = true;
        }
        // Only consider trip started when we have a couple of confident fixes
        // after having travelled some distance
        if (newLocation.accuracy <= minAccuracyForInitialOnRoute) {
            ++initialOnRouteCount;
            if (initialOnRouteLocation == null) {
                initialOnRouteLocation = newLocation;
            } else if (newLocation.distanceTo(initialOnRouteLocation) >= minDistanceMovedForInitialOnRoute) {
                if (initialOnRouteCount >= minLocationsForInitialOnRoute) {
                    if (fixHistory == null) {
                        fixHistory = new ArrayList<Location>();
                    }
                    tripInProgress = true;
                }
            }
        }
    }

    /**
     * Makes the next leg go through trip confirmation and the start prompt again; the stored first
     * location is kept.
     */
    private void initLegStart() {
        tripInProgress = false;
        initialOnRouteCount = 0;
        needInitialAdvice = true;
        handledArrival = false;
    }

    @Override
    public void requestManeuverEvent() {
        if (guidance.getRouteShapeCount() == 0 || guidance.getShape() == null || !isNavigating) {
            return;
        }
        // Listeners receive the list position of the current maneuver, which is the narrative
        // index minus one.
        postEvent(EventType.NAVIGATION_MANEUVER_UPDATED, new Integer(narrativeIndex-1));
    }

    private void handleOffRoute() {
        if (!isNavigating) {
            return;
        }
        // The reported status follows guidance only after five consecutive off-route or on-route
        // counts, so single stray fixes do not toggle it.
        if (isOffRoute != guidance.isOffRoute()) {
            if (guidance.getOffRouteCount() >= 5 || guidance.getOnRouteCount() >= 5) {
                isOffRoute = guidance.isOffRoute();
                postEvent(EventType.NAVIGATION_ROUTE_STATUS_CHANGED, new Boolean(isOffRoute));
            }
        }
        // drop reroute fence if on-route has been stable for a few fixes
        if (guidance.getOnRouteCount() >= 5 && rerouteFenceActive) {
            rerouteFenceActive = false;
            log("Dropped reroute fence.");
        }

        // debugging code: log if off-route but within reroute fence
        if (debugEnabled) {
            if (isOffRoute && isWithinRerouteFence()) {
                GeoPoint gp = new GeoPoint(GeoUtil.to1E6(currentLocation.lat), GeoUtil.to1E6(currentLocation.lng));
                double distance = GeoUtil.distanceTo(gp, rerouteFenceCenter);
                log(String.format("Off route within reroute fence (%f), distance = %f", rerouteFenceRadius, distance));
            }
        }

        // A reroute needs a confirmed off-route status, a position outside any active fence, no
        // request in flight and at least five off-route counts.
        if (isOffRoute && !isWithinRerouteFence() && !routePending && guidance.getOffRouteCount() >= 5) {
            rerouteFromCurrent();
        }
    }

    private void rerouteFromCurrent() {
        // This edits a copy of guidance.locations. It removes the leg origin, then one more entry
        // for each arrival maneuver already passed. What remains are the waypoints still ahead,
        // with the current fix put in front as the new origin. If nothing remains, no reroute is
        // requested.
        List<Address> locations = new ArrayList<Address>(guidance.locations);
        // Example: [origin, stop, destination] with one arrival already passed leaves
        // [destination], and the request becomes [current position, destination].
        locations.remove(0);
        for (final Maneuver m : guidance.maneuverCollection) {
            if ((m.maneuverType == ManeuverType.Arrive
                   || m.maneuverType == ManeuverType.Arrive_On_Right
                   || m.maneuverType == ManeuverType.Arrive_On_Left)
                  && m.nodeIndex <= guidance.getCurrentLink()) {
                locations.remove(0);
            }
        }
        if (locations.size() == 0) {
            return;
        }
        final Address newLocation = new Address();
        newLocation.geoPoint = new GeoPoint(GeoUtil.to1E6(currentLocation.getLatitude()),
                GeoUtil.to1E6(currentLocation.getLongitude()));
        // Add current location as start point
        locations.add(0, newLocation);
        if (rerouteAttemptCount == 0) {
            postEvent(EventType.NAVIGATION_SPEAK, "Recalculating");
        }
        postEvent(EventType.NAVIGATION_NEED_REROUTE, locations);
        rerouteAttemptCount++;
        // Marking the route as pending starts the fail-safe timer and stops position processing in
        // onLocationChange until setRoute or routeRequestFailed clears it.
        setRoutePending(true);
    }

    /**
     * The center tracks the closest route point on every fix while the fence is active. The radius
     * is fixed once per route at 1.25 times the distance to that point, clamped to 100 to 322 m.
     * Examples: 40 m gives 50, raised to 100; 200 m gives 250; 300 m gives 375, cut to 322.
     */
    private void updateRerouteFence() {
        // Find the closest point on route
        GeoPoint gp = new GeoPoint(GeoUtil.to1E6(currentLocation.lat), GeoUtil.to1E6(currentLocation.lng));
        GeoPoint closestPoint = guidance.getClosestRouteLL(gp);
        // Reference point for going off route
        final GeoPoint newCenter;
        newCenter = closestPoint;
        if (needRerouteFence) {
            // Determine reroute radius based on distance to center,
            // min of 100m, max of 0.2 miles (322m)
            rerouteFenceRadius = GeoUtil.distanceTo(gp, newCenter) * 1.25;
            if (rerouteFenceRadius < 100)
                rerouteFenceRadius = 100;
            if (rerouteFenceRadius > 322)
                rerouteFenceRadius = 322;
            rerouteFenceActive = true;
            needRerouteFence = false;
            log("Enabling reroute fence, radius = " + rerouteFenceRadius);
        }
        if (rerouteFenceActive) {
            rerouteFenceCenter = newCenter;
            log("Update reroute fence center = " + rerouteFenceCenter);
        }
    }

    /**
     * An inactive fence never contains the position, so handleOffRoute may then reroute.
     */
    private boolean isWithinRerouteFence() {
        if (rerouteFenceActive) {
            GeoPoint gp = new GeoPoint(GeoUtil.to1E6(currentLocation.lat), GeoUtil.to1E6(currentLocation.lng));
            double distance = GeoUtil.distanceTo(gp, rerouteFenceCenter);
            if (distance <= rerouteFenceRadius) {
                return true;
            }
        }
        return false;
    }

    private void postEvent(final EventType eventType, final Object object) {
        Event evt = new Event(eventType);
        // A null payload leaves the event without data.
        if (object != null) {
            evt.setData(object);
        }
        EventManager.trigger(evt);
    }

    @Override
    public boolean isRoutePending() {
        return routePending;
    }

    @Override
    public void setRoutePending(final boolean routePending) {
        // Only a change of value acts, so repeated calls neither restart nor cancel the timer.
        if (routePending != this.routePending) {
            // Enable or disable the route request fail-safe timer
            if (routePending) {
                startRerouteTimer();
            } else {
                stopRerouteTimer();
            }
            this.routePending = routePending;
        }
    }

    /**
     * Any earlier timer is cancelled first; the new one fires once, on the timer's own background
     * thread, after the fail-safe timeout.
     */
    private void startRerouteTimer() {
        stopRerouteTimer();
        rerouteTimer = new Timer("Reroute timer");
        final TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                routeRequestFailed();
            }
        };
        rerouteTimer.schedule(tt, rerouteFailsafeTimeout);
    }

    /**
     * Clearing the off-route flag means handleOffRoute must see the counts reach five again before
     * another reroute is requested.
     */
    @Override
    public void routeRequestFailed() {
        // Route update failed or timed out
        routePending = false;
        isOffRoute = false;
    }

    private void stopRerouteTimer () {
        if (rerouteTimer != null) {
            rerouteTimer.cancel();
            rerouteTimer = null;
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    @Override
    public void setDebugEnabled(final boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        guidance.setDebugEnabled(debugEnabled);
    }

    @Override
    public Guidance getGuidance() {
        return guidance;
    }

    @Override
    public int getNarrativeIndex() {
        return narrativeIndex;
    }

    @Override
    public boolean isPedestrianRoute() {
        return routeOptions != null && routeOptions.type == RouteType.PEDESTRIAN;
    }

    @Override
    public boolean isOffRoute() {
        return isOffRoute;
    }

    @Override
    public boolean isTripInProgress() {
        return tripInProgress;
    }

    public ArrayList<Location> getFixHistory() {
        return fixHistory;
    }

    @Override
    public boolean isGpsInaccurate() {
        return gpsInaccurate;
    }

    @Override
    public boolean isNavigating() {
        return isNavigating;
    }

    @Override
    public void onGpsSignalAcquisition() {
    }

    @Override
    public void onGpsSignalLoss() {
    }

    @Override
    public float getHeading() {
        return heading;
    }

    public void setDistanceFormatter(DistanceFormatter df) {
        distanceFormatter = df;
        // The new formatter's units are passed on to guidance as well, unlike changeLocale.
        guidance.setDistanceUnit(df.getUnits());
    }

    /**
     * Stops navigation (posting the stop event), clears and destroys guidance and empties the fix
     * history.
     */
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
    public void setRouteOptions(RouteOptions options) {
      // The options are cloned, so later changes by the caller do not affect the stored copy; a
      // null argument is not accepted.
      routeOptions = options.clone();
    }

    @Override
    public RouteOptions getRouteOptions() {
      return routeOptions;
    }

    /**
     * Messages are written only while debugging is enabled.
     */
    private void log(String message) {
        if (debugEnabled) {
            Log.d(LOG_TAG, message);
        }
    }

    /*
    Advice text.      Advice signValue + Node/Maneuver -> Description

    Take         *      * any exitNumber -> Exit Number
    Exit         R      Exit Right -> Take Exit N on the right
    Exit         L      Exit Left -> Take Exit N on the left
    Ramp         R      Ramp Right -> Take Ramp N on the right
    Ramp         L      Ramp Left ->  Take Ramp N on the left
    B            onto      optional name
    T         toward      optional name
    */
    private String generateExitAdvice(String direction, String type,
                                      List<GuidanceExit> guidanceExits, String ontoRoad) {
        // Reads the first exit entry, so the list must hold at least one entry. Example: exit
        // number "12" with a "B" sign "Main St" and a "T" sign "Downtown" on a right exit gives
        // "take exit 12 on the right onto Main St toward Downtown"; without any sign the caller's
        // onRoad text is appended instead.
        final StringBuilder builder = new StringBuilder();
        final GuidanceExit ge = guidanceExits.get(0);
        final String exitNumber = guidanceExits.get(0).exitNumber;
        boolean hasSign = false;
        if (ge.exitNumber != null && ge.exitNumber.length() > 0) {
            builder.append("take ").append(type).append(" ").append(ge.exitNumber);
        } else {
            builder.append("take the ").append(type);
        }
        if ("R".equals(direction)) {
            builder.append(" on the right");
        } else if ("L".equals(direction)) {
            builder.append(" on the left");
        }
        // select first name with matching sign
        GuidanceExit bExit = getFirstSign("B", guidanceExits);
        if (bExit != null) {
            builder.append(" onto ").append(bExit.stdSignText);
            hasSign = true;
        }
        GuidanceExit tExit = getFirstSign("T", guidanceExits);
        if (tExit != null) {
            builder.append(" toward ").append(tExit.stdSignText);
            hasSign = true;
        }
        if (!hasSign) {
            builder.append(ontoRoad);
        }
        return builder.toString();
    }

    /**
     * Returns the first exit whose sign value equals type, ignoring case, or null when none does.
     */
    private GuidanceExit getFirstSign(String type, List<GuidanceExit> exits) {
        GuidanceExit ge = null;
        for (GuidanceExit e : exits) {
            if (type.equalsIgnoreCase(e.signValue)) {
                ge = e;
                break;
            }
        }
        return ge;
    }

}
