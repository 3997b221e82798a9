package com.solviren.android.ace.ui.route;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.agencyconfig.model.PathCriteria;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.ace.route.survey.ModelConstructionErrorReporter;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.route.survey.model.TripPoint;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.PositionIconList;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The compare-modes and compare-transit list cells, built as their lists build them and bound to one path. */
@RunWith(RobolectricTestRunner.class)
public class CompareRouteModesCellViewTest {

    private final ModelConstructionErrorReporter mReporter = new ModelConstructionErrorReporter() {
        @Override
        public void reportError(String type, String msg) {
        }
    };

    private final Map<String, AceTheme> mPreviousThemes = new HashMap<>();
    private AceTheme mPreviousActive;

    /** The screens' activity loads the themes before any cell is built. */
    @Before
    public void setUpTheme() {
        mPreviousThemes.putAll(ThemeKeeper.INSTANCE.getIdToThemeMap());
        mPreviousActive = ThemeKeeper.INSTANCE.getActiveTheme();
        AceTheme theme = new AceTheme.Builder("default")
                .setThemeTitle("Default")
                .setPositionIcons(new PositionIconList.Builder().addPositionIcon("arrow", () -> null, true).defaultToFirstIcon().build())
                .setProgressBarIcon(() -> null)
                .build();
        ThemeKeeper.INSTANCE.initialize(Collections.singletonMap("default", theme), "default");
    }

    @After
    public void restoreTheme() {
        ThemeKeeper.INSTANCE.initialize(mPreviousThemes, mPreviousActive == null ? "default" : mPreviousActive.getId());
    }

    private TravelPath path(Common.VehicleType vehicleType, String routeName) {
        DateTime begin = new DateTime();
        TripLeg leg = new TripLeg.Builder(mReporter, begin, new TripPoint.Builder().name("Main St").build(),
                begin.plusMinutes(20), new TripPoint.Builder().name("Downtown").build(), vehicleType, 1600)
                .vehicleDescription("Bus").routeName(routeName).build();
        return new TravelPath.Builder(mReporter, begin, 1600).addTripLeg(leg).build();
    }

    @Test
    public void eachCellShowsThePathItIsBoundTo() {
        Context context = RuntimeEnvironment.getApplication();

        RouteMeans walk = new RouteMeans.Builder(TravelDisplayGroup.WALK,
                new PathCriteria.Builder(Common.TravelMeans.WALK).build(), "Walk", "w").build();
        RouteMeansResult walkResult = new SurveyResult.Builder("survey")
                .addPath(walk, path(Common.VehicleType.FOOT, null)).build().getMeansResult(walk);
        CompareRouteModesCellView modeCell = new CompareRouteModesCellView(context);
        modeCell.updateUi(walkResult, RouteSortOrder.TIME_ASCENDING, DistanceUnits.MILES);
        assertEquals("Walk", ((TextView) modeCell.findViewById(R.id.mode_title)).getText().toString());

        CompareTransitRoutesCellView transitCell = new CompareTransitRoutesCellView(context);
        transitCell.updateUi(path(Common.VehicleType.BUS, "42"), DistanceUnits.MILES, 1);
        assertEquals(context.getString(R.string.transit_route_index, 1),
                ((TextView) transitCell.findViewById(R.id.route_number_text)).getText().toString());
    }
}
