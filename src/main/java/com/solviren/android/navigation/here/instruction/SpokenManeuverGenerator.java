package com.solviren.android.navigation.here.instruction;

import android.content.Context;

import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.common.util.MathUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.maps.R;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.navigation.here.DistanceTtsStringUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Generates the Strings for the TtsEngine to speak, based on the NavigationManager and SDK
 * specific domain classes.
 */
@SuppressWarnings("PMD.TooManyFields")
public class SpokenManeuverGenerator implements LocationListener {

    public interface SpeechListener {
        /**
         * Called when a string should be spoken.
         *
         * @param ttsMessage the message to be spoken with tts.
         */
        void onShouldSpeak(String ttsMessage);
    }

    /**
     * Advice levels run 1 to 3. Level 1 is the earliest warning and level 3 is the last one before
     * the maneuver. Index 0 means no advice yet.
     */
    private static final int CITY_ADVICE_TIME_3 = 10; // seconds
    private static final int CITY_ADVICE_TIME_2 = CITY_ADVICE_TIME_3 * 2; // seconds
    private static final int CITY_ADVICE_TIME_1 = 35; // seconds
    /**
     * Scales add lead time per mph above CITY_SPEED. At 55 mph: level 1 = 35 + 20*1.25 = 60, level
     * 2 = 20 + 20*0.75 = 35, level 3 = 10 + 20*0.25 = 15. These match the HIGHWAY_ADVICE_TIME
     * values.
     */
    private static final float ADVICE_TIME_SCALE_3 = 1.0f / 4.0f;
    private static final float ADVICE_TIME_SCALE_2 = 3.0f / 4.0f;
    private static final float ADVICE_TIME_SCALE_1 = 1.0f + 1.0f / 4.0f;
    private static final float CITY_SPEED = 35.0f;
    private static final float HIGHWAY_SPEED = 55.0f;
    private static final int HIGHWAY_ADVICE_TIME_1 = 60;
    private static final int HIGHWAY_ADVICE_TIME_2 = 35;
    private static final int HIGHWAY_ADVICE_TIME_3 = 15;
    /**
     * Levels below this index speak the maneuver's advance text with a distance. This level speaks
     * its plain pre-maneuver text.
     */
    private static final int PRE_TTS_ADVICE_INDEX = 3;
    /**
     * Slot 0 is a placeholder so that the array index equals the advice level. It must never be
     * passed to determineAdviceLeadTime.
     */
    private static final int[] ADVICE_BASE_LEAD_TIMES = new int[]{-1, CITY_ADVICE_TIME_1, CITY_ADVICE_TIME_2, CITY_ADVICE_TIME_3};
    private static final float[] ADVICE_LEAD_TIME_SCALES = new float[]{-1, ADVICE_TIME_SCALE_1, ADVICE_TIME_SCALE_2, ADVICE_TIME_SCALE_3};
    private static final int MAX_SPEED_MPH = 80;
    private static final int DEFAULT_SPEED = 30;

    private final NavigationManager mNavigationManager;
    private final Context mContext;
    private final ManeuverInstructionCreator mManeuverInstructionCreator;
    /**
     * A copy-on-write set lets listeners register or unregister while a message is being sent out,
     * and a listener added twice is only notified once.
     */
    private final Collection<SpeechListener> mSpeechListeners = new CopyOnWriteArraySet<SpeechListener>();

    private Location mLastLocation;
    private int mLastVoiceAdvice;
    private NavigationManager.RouteProgress mLastProgressReceived;

    public SpokenManeuverGenerator(Context context,
                                   ManeuverInstructionCreator maneuverGenerator,
                                   NavigationManager navigationManager) {
        ParamUtil.validateParamsNotNull(context, maneuverGenerator, navigationManager);
        // The application context is kept so that this long-lived object does not hold on to the
        // caller's context.
        mContext = context.getApplicationContext();
        mManeuverInstructionCreator = maneuverGenerator;
        mNavigationManager = navigationManager;
        // Register our navigation listener to handle tts RouteProgress/Maneuver advice/cues.
        mNavigationManager.registerNavigationCallback(new NavigationManager.NavigationCallbackAdapter() {
            @Override
            public void onNavigationStarted() {
                onRouteChangedForAnyReason();
            }

            @Override
            public void onDestinationReached(NavigationManager.NavigationSummaryData summaryData) {
                // there shouldn't be any more maneuver instructions since we are now at the last
                // step of our journey.
                Route routeOnWhenCompletedOrTerminated = summaryData.routeOnWhenCompletedOrTerminated();
                // The last normalized waypoint is picked using the size of the waypoint list. Both
                // stop arguments are the destination count, so the arrival is spoken as the final
                // stop.
                speakArrival(
                        routeOnWhenCompletedOrTerminated.getNormalizedStops().getNormalizedWaypoints()
                                .get(routeOnWhenCompletedOrTerminated.getNormalizedStops().getWaypoints().size() - 1),
                        routeOnWhenCompletedOrTerminated.getNormalizedStops().numberOfDestinations(),
                        routeOnWhenCompletedOrTerminated.getNormalizedStops().numberOfDestinations());
            }

            @Override
            public void onIntermediateStopReached(int index,
                                                  Route previousRoute,
                                                  Route currentRoute) {
                // indicate that we have arrived at the intermediate stop.
                speakArrival(currentRoute.getNormalizedStops().getNormalizedWaypoints().get(index + 1),
                        index,
                        currentRoute.getNormalizedStops().numberOfDestinations());
            }

            @Override
            public void onProgressUpdate(NavigationManager.RouteProgress routeProgress) {
                // Progress received while off route is ignored and does not update
                // mLastProgressReceived. The next on-route update is then compared with the last
                // on-route one.
                if (mNavigationManager.isUserCurrentlyOnRoute()) {
                    // check to see if we have moved on to the next maneuver or not.
                    if (mLastProgressReceived != null &&
                            routeProgress.upcomingManeuverIndex() != mLastProgressReceived.upcomingManeuverIndex()) {
                        // we have moved onto the next maneuver, speak post maneuver tts and 
                        // update our last voice advice estimate.
                        speakPostManeuverIfNeeded(mNavigationManager.getCurrentManeuver(),
                                computeCurrentSpeedInMph(),
                                mNavigationManager.currentProgress().timeUntilUpcomingManeuverSeconds());
                        // After a maneuver change, advance levels whose lead time has already
                        // passed are marked as spoken, so the new maneuver does not replay an
                        // early warning late.
                        setLastVoiceAdviceIndex(computeCurrentSpeedInMph(),
                                mNavigationManager.currentProgress().timeUntilUpcomingManeuverSeconds());
                    }
                    checkIfNeedToSpeak(mNavigationManager.getUpcomingManeuver(),
                            mNavigationManager.getAfterUpcomingManeuver(),
                            mNavigationManager.optionsForActiveRoute().getUnits());
                    // store away the progress object we have just received.
                    mLastProgressReceived = routeProgress;
                }
            }

            @Override
            public void onRouteChangedForAnyReason() {
                // reset our last progress and last voice advice state.
                mLastProgressReceived = null;
                // Resetting the advice level here stops advice left over from the old route from
                // blocking or repeating advice on the new one.
                setLastVoiceAdviceIndex(computeCurrentSpeedInMph(),
                        mNavigationManager.currentProgress().timeUntilUpcomingManeuverSeconds());
                // notify listeners of the first maneuver that we need to make a move to.
                notifyListeners(getStartMessage(mNavigationManager.routeCurrentlyNavigating()
                        .getManeuvers()
                        .get(mNavigationManager.currentProgress()
                                .currentManeuverIndex())));

            }
        });
    }

    /**
     * Speaks advice for the upcoming maneuver if a new advice level has been reached.
     */
    private void checkIfNeedToSpeak(Maneuver nextManeuver,
                                    Maneuver afterNextManeuver,
                                    DistanceUnits currentUnits) {
        // we need to speak if a higher advice level has been reached, unless it is the last
        // advice for the last maneuver of the leg.
        float currentSpeedInMph = computeCurrentSpeedInMph();
        boolean needToSpeak = false;
        double secondsToNextManeuver = mNavigationManager.currentProgress().timeUntilUpcomingManeuverSeconds();
        double distanceToNextManeuver = mNavigationManager.currentProgress().distanceUntilUpcomingManeuverMeters();

        final int closestAdviceIndex = determineIndexOfAdviceToSpeak(currentSpeedInMph,
                secondsToNextManeuver);

        // At level 3 for the last maneuver of a leg nothing is spoken, because the arrival message
        // is spoken separately.
        boolean lastManeuverIsFinalDestination = (nextManeuver.getPlacementInLeg().isLast()) &&
                closestAdviceIndex == ADVICE_BASE_LEAD_TIMES.length - 1;

        // Advice is spoken only when the level rises, so each level is spoken at most once per
        // maneuver.
        if (closestAdviceIndex > mLastVoiceAdvice && !lastManeuverIsFinalDestination) {
            needToSpeak = true;
        }

        if (needToSpeak) {
            // we need to speak the provided text.
            String ttsMsg = generateAdvice(nextManeuver, afterNextManeuver,
                    distanceToNextManeuver,
                    currentUnits,
                    closestAdviceIndex,
                    shouldChainAdvice(nextManeuver, closestAdviceIndex, currentSpeedInMph),
                    false);
            if (ttsMsg != null) {
                // push out the message to our listeners
                notifyListeners(ttsMsg);
            }
            // The level is recorded even when no text was produced, so a level with no message is
            // not tried again.
            mLastVoiceAdvice = closestAdviceIndex;
        }
    }

    private float computeCurrentSpeedInMph() {
        // The field is read once into a local because location callbacks can replace it between
        // the null check and its use.
        Location lastLocation = mLastLocation;
        // Without a location fix the speed is taken as DEFAULT_SPEED. It is below CITY_SPEED, so
        // it gives the base city lead times.
        return lastLocation != null ? (float) GeoUtil.metersPerSecondToMilesPerHour(lastLocation.mSmoothSpeed) : DEFAULT_SPEED;
    }

    private static boolean isAdviceAdvanceTts(int advice) {
        return (advice < PRE_TTS_ADVICE_INDEX);
    }

    private int determineAdviceLeadTime(int advice, float currentSpeed) {
        // The speed is clamped to 35–80 mph. At 30 mph level 1 is 35 s. At 80 mph level 1 is 35 +
        // 45*1.25 = 91.25, which is cut to 91 s.
        float clippedSpeed = MathUtil.clamp(currentSpeed, CITY_SPEED, MAX_SPEED_MPH);
        return (int) (ADVICE_BASE_LEAD_TIMES[advice] + ((clippedSpeed - CITY_SPEED) * ADVICE_LEAD_TIME_SCALES[advice]));
    }

    /**
     * Based on the current speed, provide the highest advice level whose lead time has been
     * reached by the time remaining until the next maneuver.
     *
     * @param currentSpeed         the speed in miles per hour of the user.
     * @param timeUntilNextManeuver the time in seconds until the next upcoming maneuver.
     * @return an index {@code int} corresponding to the level of advice that should be given.
     */
    private int determineIndexOfAdviceToSpeak(float currentSpeed, double timeUntilNextManeuver) {
        // walk up through the advice levels, keeping the highest one whose lead time is not
        // shorter than the time until the maneuver.
        int bestElementIndex = 0;
        // Levels 1 to 3 are checked in order, and the last one that matches wins. Lead times
        // shrink as the level rises, so this gives the highest level already reached. At city
        // speed, 25 s left gives level 1, and 8 s left gives level 3.
        for (int[] offset : new int[][]{{0, 1, 2}}) {
            for (int i : offset) {
                if (timeUntilNextManeuver <= determineAdviceLeadTime(i + 1, currentSpeed)) {
                    bestElementIndex = i + 1;
                }
            }
        }
        return bestElementIndex;
    }

    private double determineManeuverTimeWithoutTurnCost(Maneuver maneuver) {
        return maneuver.getDurationSeconds();
    }

    private String generateAdvanceTtsMessage(Maneuver maneuver,
                                             double distanceToNextManeuver,
                                             DistanceUnits units) {
        String nextManeuverPreTts = maneuver.getAdvanceTts();
        if (nextManeuverPreTts == null) {
            return null;
        }

        String localizedDistanceStr = DistanceTtsStringUtil.getDistanceString(mContext,
                distanceToNextManeuver,
                units);

        // "In X ..." ex: "In 10 miles turn left on Main Street"
        StringBuilder message = new StringBuilder();
        message.append(mContext.getString(R.string.in_word));
        message.append(' ');
        message.append(localizedDistanceStr);
        message.append(' ');
        message.append(nextManeuverPreTts);
        return message.toString();
    }

    /**
     * Generate advice according to the various flags that are provided to the method.  This is a
     * helper to get the right advice generated using (potentially) the right member objects.
     *
     * @param nextManeuver             the next upcoming {@code Maneuver} instance.
     * @param afterNextManeuver        the maneuver after the next upcoming one, if any.
     * @param distanceToNextManeuver   the distance to the next upcoming maneuver in meters.
     * @param units                    the {@code DistanceUnits} associated with the instance.
     * @param adviceIndex              the advice level index that we need to generate for the provided parameters.
     * @param chainAdvice              true if we want to chain advice instead of having a single piece of advice.
     * @param isCurrentManeuverAdvice  true if we are generating advice for the current maneuver, false otherwise.
     * @return a {@code String} containing the advice, or null if there is none.
     */
    private String generateAdvice(Maneuver nextManeuver,
                                  Maneuver afterNextManeuver,
                                  double distanceToNextManeuver,
                                  DistanceUnits units,
                                  int adviceIndex,
                                  boolean chainAdvice,
                                  boolean isCurrentManeuverAdvice) {
        String adviceStr;
        // On the first and second levels the advance text with a distance is used. Otherwise, or
        // when the advance text is missing for current-maneuver advice, the plain pre-maneuver
        // text is used.
        if (shouldUseAdvanceAdvice(adviceIndex, nextManeuver, isCurrentManeuverAdvice)) {
            adviceStr = generateAdvanceTtsMessage(nextManeuver, distanceToNextManeuver, units);
        } else {
            adviceStr = nextManeuver.getPreTts();
        }
        // Only append a chained advice phrase if chaining was requested and we have advice to chain to.
        if (chainAdvice && adviceStr != null) {
            String chainedAdviceStr = generateChainedAdvice(nextManeuver, afterNextManeuver);
            if (chainedAdviceStr != null) {
                StringBuilder ttsAdvice = new StringBuilder();
                ttsAdvice.append(adviceStr).append(' ');
                ttsAdvice.append(mContext.getString(R.string.then_word)).append(' ');
                ttsAdvice.append(chainedAdviceStr);
                adviceStr = ttsAdvice.toString();
            }
        }
        return normalizeTtsMessage(adviceStr);
    }

    private String generateChainedAdvice(Maneuver nextManeuver,
                                         Maneuver afterNextManeuver) {
        String chainedAdviceStr = null;
        if (afterNextManeuver != null) {
            chainedAdviceStr = afterNextManeuver.getAdvanceTts();
        }
        return chainedAdviceStr;
    }

    private String getCurrentManeuverSpokenAdvice(Maneuver nextManeuver,
                                                  Maneuver afterNextManeuver,
                                                  double distanceToNextManeuver,
                                                  double timeToNextManeuver,
                                                  float currentSpeed,
                                                  DistanceUnits currentUnits) {
        // Here the level comes from the remaining time alone, not from what was already spoken, so
        // on-demand text is available at any time.
        int adviceIndex = determineIndexOfAdviceToSpeak(currentSpeed, timeToNextManeuver);
        // always give at least the first level of advice.
        if (adviceIndex == 0) {
            // Level 0 has no lead time or text of its own, so requests made far from the maneuver
            // still get the earliest advice.
            adviceIndex = 1;
        }
        return generateAdvice(nextManeuver, afterNextManeuver, distanceToNextManeuver,
                currentUnits,
                adviceIndex,
                shouldChainAdvice(nextManeuver, adviceIndex, currentSpeed),
                true);
    }

    private String getStartMessage(Maneuver maneuver) {
        StringBuilder startMessage = new StringBuilder(mContext.getString(R.string.start_phrase))
                .append(' ')
                .append(DistanceTtsStringUtil.getDistanceString(mContext,
                        maneuver.getDistanceAfterToNextManeuverMeters(),
                        maneuver.getUnits()))
                .append(' ')
                .append(mManeuverInstructionCreator.getStartingDirection(maneuver));
        // For starting maneuver, include information about the road that it is transitioning onto
        // along with information about the roads it is leading towards.
        String maneuverStr = mManeuverInstructionCreator.getOnPrimaryTtsPhrase(maneuver);
        if (maneuverStr != null) {
            startMessage.append(' ').append(maneuverStr);
        }
        maneuverStr = mManeuverInstructionCreator.getTowardsTtsPhrase(maneuver);
        if (maneuverStr != null) {
            startMessage.append(' ').append(maneuverStr);
        }
        return startMessage.toString();
    }

    /**
     * Get an estimate of how long it will be until we need to advise the user about something else.
     *
     * @param currentSpeedInMph the current speed in miles per hour.
     * @param timeRemaining     the time remaining until the next maneuver happens.
     */
    private double getTimeToNextAdvice(float currentSpeedInMph, double timeRemaining) {
        double timeToNextAdvice = 0;
        // Levels are walked from 3 down to 1, and the last one that matches wins. The result is
        // the wait until the next level not yet reached. At city speed with 50 s left: 50 - 35 =
        // 15 s. With less than 10 s left it is 0.
        for (int index = PRE_TTS_ADVICE_INDEX; index > 0; index--) {
            int timeUntilAdviceShouldSpeak = determineAdviceLeadTime(index, currentSpeedInMph);
            if (timeRemaining >= timeUntilAdviceShouldSpeak) {
                timeToNextAdvice = timeRemaining - timeUntilAdviceShouldSpeak;
            }
        }
        return timeToNextAdvice;
    }

    private boolean shouldChainAdvice(Maneuver maneuver, int adviceIndex, float currentSpeedInMph) {
        // only chain General Advice (PreTts Advice) when the maneuver is short enough.
        return adviceIndex == PRE_TTS_ADVICE_INDEX &&
                determineManeuverTimeWithoutTurnCost(maneuver) <= determineAdviceLeadTime(PRE_TTS_ADVICE_INDEX - 1, currentSpeedInMph);
    }

    private boolean shouldUseAdvanceAdvice(int adviceIndex,
                                           Maneuver nextManeuver,
                                           boolean isCurrentManeuverAdvice) {
        // For scheduled advice the advance path is taken even when the advance text is null. The
        // result is then null and nothing is spoken.
        return isAdviceAdvanceTts(adviceIndex) &&
                (nextManeuver.getAdvanceTts() != null || !isCurrentManeuverAdvice);
    }

    private void setLastVoiceAdviceIndex(float currentSpeedInMph, double timeToNext) {
        // set the index that we think we have spoken (advance advice levels only).
        int adviceIndex = 0;
        // Only levels 1 and 2 are counted, so level 3 can always still be spoken. The loop stops
        // at the first level not yet passed. At city speed with 25 s left this sets level 1.
        for (int index = 1; index < PRE_TTS_ADVICE_INDEX; index++) {
            double timeToSpeakAdvice = determineAdviceLeadTime(index, currentSpeedInMph);
            if (timeToNext < timeToSpeakAdvice) {
                // we are already past this advice's lead time, count it as spoken.
                adviceIndex = index;
            } else {
                // stop right here
                break;
            }
        }
        mLastVoiceAdvice = adviceIndex;
    }

    private void speakArrival(RoutePoints.NormalizedWaypoint waypoint,
                              int stopIndex,
                              int totalStops) {
        final Maneuver.ArrivalInfo arrivalInfo = new Maneuver.ArrivalInfo(waypoint, stopIndex, totalStops);
        notifyListeners(mContext.getString(R.string.have_arrived_phrase) + " " +
                mManeuverInstructionCreator.destinationDescription(arrivalInfo,
                        ManeuverInstructionCreator.DestDescriptionType.TTS));
    }

    private void speakPostManeuverIfNeeded(final Maneuver nextManeuver,
                                           float currentSpeedInMph,
                                           double time) {
        // only speak a post turn when we have more than enough time to do so before the next advice.
        if (determineAdviceLeadTime(PRE_TTS_ADVICE_INDEX, currentSpeedInMph) < getTimeToNextAdvice(currentSpeedInMph, time)) {
            String postManeuverTts = nextManeuver.getPostTts();
            // We've just passed an intersection, but we want to let the driver know what roads
            // they can expect to see.
            if (postManeuverTts != null) {
                notifyListeners(postManeuverTts);
            }
        }
    }

    private String normalizeTtsMessage(String ttsMessage) {
        if (ttsMessage == null) {
            return null;
        }
        // Accents are removed from every generated advice before it is spoken.
        return ExtendedStringUtils.removeAccents(ttsMessage);
    }

    private void notifyListeners(String text) {
        for (SpeechListener listener : mSpeechListeners) {
            listener.onShouldSpeak(text);
        }
    }

    /**
     * This gives the advice for the current moment without changing which levels count as spoken.
     */
    public String getCurrentText() {
        float currentSpeedInMph = computeCurrentSpeedInMph();
        double currentTimeInSeconds = mNavigationManager.currentProgress().timeUntilUpcomingManeuverSeconds();
        double currentDistanceInMeters = mNavigationManager.currentProgress().distanceUntilUpcomingManeuverMeters();
        return getCurrentManeuverSpokenAdvice(mNavigationManager.getUpcomingManeuver(),
                mNavigationManager.getAfterUpcomingManeuver(),
                currentDistanceInMeters,
                currentTimeInSeconds,
                currentSpeedInMph,
                mNavigationManager.optionsForActiveRoute().getUnits());
    }

    public void registerListener(SpeechListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mSpeechListeners.add(listener);
    }

    public void unregisterListener(SpeechListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mSpeechListeners.remove(listener);
    }

    @Override
    public void onLocationChange(Location location) {
        mLastLocation = location;
    }

    @Override
    public void onGpsSignalAcquisition() {
        // no-op
    }

    @Override
    public void onGpsSignalLoss() {
        // no-op
    }
}
