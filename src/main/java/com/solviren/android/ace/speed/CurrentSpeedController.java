/*
 * Shows a live speed readout during driving navigation. It chooses between a plain speed, a
 * speeding warning, an unknown value, or hiding the view. enable registers this object with
 * LocationService; each location is recorded for statistics and fed to SpeedSmoother, and speed
 * estimates arrive through onNewCurrentSpeed and onCurrentSpeedUnknown. The limit arrives through
 * the SpeedLimitController callbacks, so speeding is judged against the limit that controller last
 * displayed. mShowSpeedEnabled gates the view updates, and SpeedStatisticsReporter hears of each
 * session begin and end and each show or hide.
 */
package com.solviren.android.ace.speed;

import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.ui.speed.CurrentSpeedView;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ApiAwareTimestampProvider;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.distance.DistanceUnits;

/**
 * Controller holding the responsibility of displaying the current speed when the user is driving.
 */
public class CurrentSpeedController implements LocationListener, SpeedLimitController.SpeedLimitControllerCallbacks, SpeedSmoother.Callbacks {

    // Minimum speed we display live speed updates when not speeding: meters/second
    private final static float MINIMUM_SPEED_TO_SHOW_WHEN_NOT_SPEEDING_METERS_PER_SECOND = 6.7056f;

    private CurrentSpeedView mCurrentSpeedView;
    private LocationService mLocationService;
    private IAceConfiguration mConfig;
    /**
     * Set by enable and cleared by disable. The speed and limit callbacks leave the view untouched
     * while it is false.
     */
    private boolean mShowSpeedEnabled;
    /**
     * null means no limit is currently shown. The value is in meters per second, so it compares
     * directly with smoothed speeds.
     */
    private Float mCurrentlyDisplayedSpeedLimitMetersPerSec;
    private String mKilometersPerHourDisplayText;
    private String mMilesPerHourDisplayText;
    private SpeedSmoother mSpeedSmoother;
    private SpeedStatisticsReporter mSpeedStatisticsReporter;

    CurrentSpeedController(CurrentSpeedView currentSpeedView, LocationService locationService,
                           IAceConfiguration config, SpeedSmoother speedSmoother, SpeedStatisticsReporter speedStatisticsReporter,
                           String kilometersPerHourDisplayText, String milesPerHourDisplayText) {
        ParamUtil.validateParamsNotNull(currentSpeedView, locationService, config, speedSmoother, kilometersPerHourDisplayText, milesPerHourDisplayText, speedStatisticsReporter);
        mCurrentSpeedView = currentSpeedView;
        mLocationService = locationService;
        mConfig = config;
        mKilometersPerHourDisplayText = kilometersPerHourDisplayText;
        mMilesPerHourDisplayText = milesPerHourDisplayText;
        mSpeedSmoother = speedSmoother;
        // Makes this controller the smoother's callback target, so smoothed speeds come back into
        // this class.
        mSpeedSmoother.setCallbacks(this);
        mSpeedStatisticsReporter = speedStatisticsReporter;
    }

    public CurrentSpeedController(CurrentSpeedView currentSpeedView, LocationService locationService, IAceConfiguration config) {
        this(currentSpeedView, locationService, config,
                new SpeedSmoother(ApiAwareTimestampProvider.getInstance()),
                new SpeedStatisticsReporter(ApiAwareTimestampProvider.getInstance()),
                currentSpeedView.getResources().getString(R.string.units_kilometers_per_hour_abbr),
                currentSpeedView.getResources().getString(R.string.units_miles_per_hour_abbr));
    }

    private String convertCurrentSpeed(float currentSpeedMetersPerSecond) {
        float convertedSpeed = SpeedConverter.metersPerSecondToUnitsPerHour(currentSpeedMetersPerSecond, mConfig.getUnits());
        // Rounds to the nearest whole unit. For example, 13.4112 m/s in miles is about 30.0 and
        // displays as "30".
        return String.valueOf(Math.round(convertedSpeed));
    }

    /**
     * If the user is speeding, the speed will be shown and will indicate that they are speeding.
     * If not speeding, the speed will be shown when we are at or above the minimum speed and either no speed limit is
     * known or our 'always show speed' feature is on.
     *
     * @param speedMetersPerSecond current speed in meters per second
     */
    private void displayOrHideSpeedAsAppropriate(float speedMetersPerSecond) {
        // Speeding means strictly above the shown limit, so a speed equal to the limit is not
        // speeding.
        boolean speeding = hasSpeedLimit() && isSpeeding(speedMetersPerSecond);
        // With no known limit, the speed shows from the minimum speed upward. With a limit, a
        // non-speeding speed shows only when always-show is on and the minimum is met.
        boolean shouldShowWhenSpeedLimitUnknownAndIsAboveMinSpeed = !hasSpeedLimit() && meetsMinimumSpeed(speedMetersPerSecond);
        boolean shouldAlwaysShowAndIsAboveMinSpeed = mConfig.shouldAlwaysShowSpeed() && meetsMinimumSpeed(speedMetersPerSecond);
        // For example, with a limit of 13.4 m/s, 14 m/s shows as speeding, while 10 m/s hides
        // unless always-show is on. With no limit, 5 m/s hides and 10 m/s shows.
        if (!speeding && !shouldShowWhenSpeedLimitUnknownAndIsAboveMinSpeed && !shouldAlwaysShowAndIsAboveMinSpeed) {
            hideSpeed();
        } else {
            displaySpeed(speedMetersPerSecond, speeding);
        }
    }

    private void displaySpeed(float speedMetersPerSecond, boolean speeding) {
        mCurrentSpeedView.setSpeed(convertCurrentSpeed(speedMetersPerSecond), speeding);
        // Units are read from config on each display, so a units change takes effect at the next
        // update.
        mCurrentSpeedView.setUnits(getUnits());
        mCurrentSpeedView.setVisibility(View.VISIBLE);
        mSpeedStatisticsReporter.onShowSpeed();
    }

    private void displayUnknownSpeed() {
        // The unknown value is passed with the speeding flag set to true, and setUnits is not
        // called here.
        mCurrentSpeedView.setSpeed(mCurrentSpeedView.getResources().getString(R.string.unknown_speed_value), true);
        mCurrentSpeedView.setVisibility(View.VISIBLE);
        mSpeedStatisticsReporter.onShowUnknownSpeed();
    }

    private String getUnits() {
        return (mConfig.getUnits() == DistanceUnits.KILOMETERS) ? mKilometersPerHourDisplayText : mMilesPerHourDisplayText;
    }

    private boolean hasSpeedLimit() {
        return (mCurrentlyDisplayedSpeedLimitMetersPerSec != null);
    }

    private void hideSpeed() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        mCurrentSpeedView.setVisibility(View.INVISIBLE);
        mSpeedStatisticsReporter.onHideSpeed();
    }

    private boolean isSpeeding(float speedMetersPerSecond) {
        return hasSpeedLimit() && (mCurrentlyDisplayedSpeedLimitMetersPerSec < speedMetersPerSecond);
    }

    private boolean meetsMinimumSpeed(float speedMetersPerSecond) {
        // With SpeedConverter's factors, the 6.7056 m/s minimum is about 15.0 mph or 24.1 km/h.
        return speedMetersPerSecond >= MINIMUM_SPEED_TO_SHOW_WHEN_NOT_SPEEDING_METERS_PER_SECOND;
    }

    /**
     * Re-checks the latest smoothed speed against a changed limit. It falls back to the unknown
     * display when the smoother has no estimate yet.
     */
    private void updateSpeedDisplayForSpeedLimitAndSpeedingState() {
        if (!mShowSpeedEnabled) {
            return;
        }
        if (mSpeedSmoother.hasCurrentSpeedEstimate()) {
            displayOrHideSpeedAsAppropriate(mSpeedSmoother.getCurrentSpeedMetersPerSecond());
        } else {
            displayUnknownSpeed();
        }
    }

    /**
     * Stops updating the speed and hides it.
     */
    public void disable() {
        // Clearing the limit means a later enable starts with no known limit until
        // SpeedLimitController reports one. The session end is reported even if enable had
        // returned early.
        mShowSpeedEnabled = false;
        mCurrentlyDisplayedSpeedLimitMetersPerSec = null;
        mSpeedStatisticsReporter.onSpeedSessionEnd();
        // Removing the listener stops location updates, so the smoother gets no new measurements
        // while disabled.
        mLocationService.removeListener(this);
        hideSpeed();
    }

    /**
     * Enables current speed updates.
     * Has no effect if the route type provied is not driving, or if the config hasn't enabled showing the speed
     */
    public void enable(RouteOptions.RouteType routeType) {
        // Both the config switch and a DRIVING route are required. Otherwise nothing is registered
        // and the flag stays false.
        if (!mConfig.shouldShowSpeedAndSpeedLimit() || routeType != RouteOptions.RouteType.DRIVING) {
            return;
        }
        mShowSpeedEnabled = true;
        mSpeedStatisticsReporter.onSpeedSessionBegin();
        mLocationService.addListener(this);

    }

    @Override
    public void onCurrentSpeedUnknown() {
        if (!mShowSpeedEnabled) {
            return;
        }
        displayUnknownSpeed();
    }

    @Override
    public void onGpsSignalAcquisition() {
        // don't bother to update the view here until we get the first location update that allows us to estimate speed
    }

    @Override
    public void onGpsSignalLoss() {
        if (!mShowSpeedEnabled) {
            return;
        }
        // GPS loss shows the unknown value rather than hiding the view, so the readout stays
        // visible.
        displayUnknownSpeed();
    }

    @Override
    public void onLocationChange(Location location) {
        // There is no enabled check here; the display callbacks check the flag instead. Statistics
        // are recorded before the measurement reaches the smoother.
        mSpeedStatisticsReporter.recordLocationUpdate(location);
        mSpeedSmoother.onMeasurementTaken(location);
    }

    @Override
    public void onNewCurrentSpeed(float currentSpeedMetersPerSecond) {
        if (!mShowSpeedEnabled) {
            return;
        }
        displayOrHideSpeedAsAppropriate(currentSpeedMetersPerSecond);
    }

    @Override
    public void onNoSpeedLimitDisplayed() {
        // The limit field is updated even while disabled, but the display refresh then returns
        // early.
        mCurrentlyDisplayedSpeedLimitMetersPerSec = null;
        updateSpeedDisplayForSpeedLimitAndSpeedingState();
    }

    @Override
    public void onSpeedLimitDisplayed(float speedLimitMetersPerSecond) {
        mCurrentlyDisplayedSpeedLimitMetersPerSec = speedLimitMetersPerSecond;
        updateSpeedDisplayForSpeedLimitAndSpeedingState();
    }
}
