package com.solviren.android.ace.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.here.sdk.core.CountryCode;
import com.here.sdk.routing.RoadFeatures;
import com.solviren.android.ace.config.AceConfiguration;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.here.RouteOptionsConversionUtil;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The avoid settings of a route request, from the stored settings to what the router is told to avoid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteOptionsUtilTest {

    @Test
    public void storedAvoidsBecomeTheRoadFeaturesTheRouterAvoids() {
        AceConfiguration config = new AceConfiguration(RuntimeEnvironment.getApplication());
        config.setAvoidEnabled(RouteOptions.Avoid.HIGHWAYS, true);
        config.setAvoidEnabled(RouteOptions.Avoid.FERRY, true);

        RouteOptions options = RouteOptionsUtil.fromConfig(config).build();

        assertEquals(EnumSet.of(RouteOptions.Avoid.HIGHWAYS, RouteOptions.Avoid.FERRY), options.getAvoids());
        assertEquals(new HashSet<>(List.of(RoadFeatures.CONTROLLED_ACCESS_HIGHWAY, RoadFeatures.FERRY)),
                new HashSet<>(RouteOptionsConversionUtil.getRoadFeatureAvoids(options)));

        config.setAvoidEnabled(RouteOptions.Avoid.FERRY, false);
        assertEquals(List.of(RoadFeatures.CONTROLLED_ACCESS_HIGHWAY),
                RouteOptionsConversionUtil.getRoadFeatureAvoids(RouteOptionsUtil.fromConfig(config).build()));
    }

    @Test
    public void avoidingBorderCrossingsAvoidsEveryCountryButTheStartsOwn() {
        List<CountryCode> avoided = RouteOptionsConversionUtil.countriesToAvoidForCrossing(CountryCode.USA);

        assertFalse(avoided.contains(CountryCode.USA));
        assertTrue(avoided.contains(CountryCode.CAN));
        assertTrue(avoided.contains(CountryCode.MEX));
        assertEquals(CountryCode.values().length - 1, avoided.size());
    }
}
