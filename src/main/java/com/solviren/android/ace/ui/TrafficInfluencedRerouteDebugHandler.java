/*
 * Debug tool that lets a tester pick a route maneuver and then force a reroute that avoids it. A
 * click on the first button lists every maneuver in a single-choice dialog, each prefixed to show
 * whether it lies within ten minutes of travel ahead. Picking one drops a red pin at its start and
 * stores the route link ids at its shape index. Confirming reveals the second button, whose click
 * hands the stored ids to the registered Callbacks and hides itself again. The stored id list is
 * the only state shared between the dialog and the trigger button.
 */
package com.solviren.android.ace.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solviren.android.ace.MarkerIndex;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.button.AceOnMapSymbolButton;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.Maneuver;
import com.solviren.android.maps.MapMarker;
import com.solviren.android.maps.MarkerGroupController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles debug pieces around manually triggering traffic influenced reroutes.
 */
public class TrafficInfluencedRerouteDebugHandler {

    // 10 minutes
    private static final long FURTHEST_TRAFFIC_REROUTE_DURATION_IN_SECONDS = TimeUnit.MINUTES.toSeconds(10);

    /**
     * Link ids chosen in the dialog. It starts empty, so a trigger before any choice passes an
     * empty list. Cancel does not clear it, so a tap made before Cancel is kept.
     */
    private List<Long> mMustAvoidLinkIds = new ArrayList<>();
    /**
     * Null until registerCallbacks is called; until then a trigger click only hides the button.
     */
    private Callbacks mCallbacks;
    private AceOnMapSymbolButton mTrafficInfluencedRerouteButton;
    private AceOnMapSymbolButton mTrafficInfluencedRerouteTriggerButton;
    private Context mContext;
    private NavigationManager mNavigationManager;
    private final MarkerGroupController mMarkerGroupController;

    public TrafficInfluencedRerouteDebugHandler(AceOnMapSymbolButton trafficInfluencedRerouteButton,
                                                AceOnMapSymbolButton trafficInfluencedRerouteTriggerButton,
                                                Context context,
                                                NavigationManager navigationManager,
                                                MarkerGroupController markerGroupController) {

        ParamUtil.validateParamsNotNull(trafficInfluencedRerouteButton, trafficInfluencedRerouteTriggerButton, context, navigationManager, markerGroupController);
        mTrafficInfluencedRerouteButton = trafficInfluencedRerouteButton;
        mTrafficInfluencedRerouteTriggerButton = trafficInfluencedRerouteTriggerButton;
        mContext = context;
        mNavigationManager = navigationManager;
        mMarkerGroupController = markerGroupController;
        // Runs last because it wires listeners onto the button fields assigned above.
        init();
    }

    /**
     * Shows one red pin at the maneuver's start point, titled with its display text. Because
     * replaceMarkers works on the shared group key, it swaps out any earlier pin, so only the
     * latest choice is visible. A null maneuver leaves the map unchanged.
     */
    private void addAvoidPin(Maneuver maneuver) {
        if (maneuver != null) {
            LatLng latLng = new LatLng(maneuver.getStartPoint().getLatitude(),
                    maneuver.getStartPoint().getLongitude());
            MapMarker marker = new MapMarker(latLng, maneuver.getDisplayText(), "");
            Drawable drawable = MarkerUtil.getPoiDrawableWithColor(Color.RED, mContext, true);
            MarkerHelper.setMarkerIcons(marker, drawable, drawable);
            marker.setGroupKey("DROP_PIN_KEY");
            marker.setZIndex(MarkerIndex.DROP_PIN.value());
            List<MapMarker> markerList = Collections.singletonList(marker);
            mMarkerGroupController.replaceMarkers("DROP_PIN_KEY", markerList);
        }
    }

    private void init() {
        mTrafficInfluencedRerouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder singleChoiceBuilder = new AlertDialog.Builder(mContext);
                singleChoiceBuilder.setTitle(R.string.select_traffic_influenced_reroute_maneuver);
                List<String> maneuverList = new ArrayList<>();
                // Maneuvers whose shape index is below this one count as already passed.
                int currentShapeIndex = mNavigationManager.getCurrentShapeIndex();
                List<Maneuver> maneuvers = mNavigationManager.getManeuvers();
                // Without maneuvers no dialog is shown at all.
                if (maneuvers == null) {
                    return;
                }
                // Running travel time from the current position, checked after each addition.
                // Example: upcoming maneuvers of 300, 200 and 150 seconds give totals 300, 500 and
                // 650. The first two get the check mark, and the third, reaching the 600-second
                // limit, gets the other prefix, as does every later one.
                int totalDurationSeconds = 0;
                for (Maneuver maneuver : maneuvers) {
                    if (maneuver.getShapeIndex() >= currentShapeIndex) {
                        totalDurationSeconds = (int) (totalDurationSeconds + maneuver.getTime());
                        if (totalDurationSeconds >= FURTHEST_TRAFFIC_REROUTE_DURATION_IN_SECONDS) {
                            String maneuverText = "\uD83D\uDEAB " + maneuver.getDisplayText();
                            maneuverList.add(maneuverText);
                        }
                        else {
                            String maneuverText = "✅ " + maneuver.getDisplayText();
                            maneuverList.add(maneuverText);
                        }
                    }
                    else {
                        // Past maneuvers still add one entry each, which keeps list positions
                        // equal to indexes in getManeuvers. The click handlers rely on that match.
                        String maneuverText = "\uD83D\uDEAB past maneuver";
                        maneuverList.add(maneuverText);
                    }
                }
                String[] maneuverTextArray = maneuverList.toArray(new String[0]);
                // Item 0 starts checked, so OK without a tap acts on the first maneuver. A tap
                // updates the pin and the link ids at once, before OK is pressed.
                singleChoiceBuilder.setSingleChoiceItems(maneuverTextArray, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Maneuver maneuver = mNavigationManager.getManeuvers().get(which);
                        addAvoidPin(maneuver);
                        mMustAvoidLinkIds = mNavigationManager.getLinkListFromShapeIndex(maneuver.getShapeIndex(), 1);
                    }
                });
                singleChoiceBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        // The bounds check keeps an unchecked position of -1 from reaching get.
                        if (checked >= 0 && checked < maneuverTextArray.length) {
                            Maneuver maneuver = mNavigationManager.getManeuvers().get(checked);
                            addAvoidPin(maneuver);
                            mMustAvoidLinkIds = mNavigationManager.getLinkListFromShapeIndex(maneuver.getShapeIndex(), 1);
                        }
                        dialog.dismiss();
                        // The trigger is revealed even when no position is checked; it then sends
                        // whatever ids were stored earlier.
                        mTrafficInfluencedRerouteTriggerButton.setVisibility(View.VISIBLE);
                    }
                });
                singleChoiceBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel hides the trigger but leaves any pin and stored ids from earlier
                        // taps.
                        mTrafficInfluencedRerouteTriggerButton.setVisibility(View.INVISIBLE);
                        dialog.dismiss();
                    }
                });
                singleChoiceBuilder.create().show();
            }
        });
        mTrafficInfluencedRerouteTriggerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.forceTrafficInfluencedReroute(mMustAvoidLinkIds);
                }
                // Hidden after each use, so another reroute needs a new pass through the dialog.
                mTrafficInfluencedRerouteTriggerButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Replaces any earlier callbacks; passing null makes later trigger clicks only hide the
     * button.
     */
    public void registerCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void forceTrafficInfluencedReroute(List<Long> linkIds);
    }
}
