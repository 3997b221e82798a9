package com.solviren.android.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.solviren.android.geofencing.trace.TraceCampaign;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;
import java.util.List;

/**
 * The campaign document: a bad campaign is dropped while the others load, and a trace campaign
 * traces only while the device is on the side of its fence that its triggers name.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignParserTest {

    private static final String FENCE = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\","
            + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[-74.02,40.70],[-73.97,40.70],[-73.97,40.74],"
            + "[-74.02,40.74],[-74.02,40.70]]]}}]}";

    private static String traceCampaign(String id, String date, String geometry) {
        return "{\"type\":\"TracePolicy\",\"id\":\"" + id + "\",\"description\":\"d\",\"triggers\":1,"
                + "\"sampleFrequency\":0,\"reportFrequency\":60,\"date\":\"" + date + "\",\"geometry\":" + geometry + "}";
    }

    private TraceCampaign mCampaign;

    @After
    public void tearDown() {
        if (mCampaign != null) {
            mCampaign.destroy();
        }
    }

    private static Location at(double lat, double lng) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void badCampaignsAreDroppedAndTheRestLoad() throws Exception {
        String threeValuedPoint = FENCE.replace("[-73.97,40.70]", "[-73.97,40.70,10]");
        CampaignParser parser = new CampaignParser();
        parser.parseJSONFromString("{\"CampaignsResponse\":{\"Campaigns\":["
                + traceCampaign("good", "2099-01-01T00:00:00", FENCE) + ","
                + traceCampaign("no-date", "soon", FENCE) + ","
                + traceCampaign("bad-point", "2099-01-01T00:00:00", threeValuedPoint) + ","
                + "{\"type\":\"SomethingElse\",\"id\":\"other\"}]}}");

        List<TraceCampaign> campaigns = parser.getTraceCampaigns();
        assertEquals(1, campaigns.size());
        assertEquals("good", campaigns.get(0).getId());
        assertEquals(EnumSet.of(Campaign.LocationPolicy.RegionInside), campaigns.get(0).getLocationPolicies());
        assertFalse(campaigns.get(0).isExpired());
        assertTrue(campaigns.get(0).checkInside(at(40.72, -74.0)));
        assertFalse(campaigns.get(0).checkInside(at(39.95, -75.16)));
        assertTrue(parser.getAdvertisementCampaigns().isEmpty());
    }

    @Test
    public void anInsideCampaignTracesWhileTheDeviceIsInItsFence() throws Exception {
        CampaignParser parser = new CampaignParser();
        parser.parseJSONFromString("{\"CampaignsResponse\":{\"Campaigns\":["
                + traceCampaign("inside", "2099-01-01T00:00:00", FENCE) + "]}}");
        mCampaign = parser.getTraceCampaigns().get(0);

        mCampaign.startCampaign(at(40.72, -74.0));
        assertTrue(mCampaign.isRunning());

        mCampaign.updateLocation(at(39.95, -75.16));
        assertFalse(mCampaign.isRunning());

        mCampaign.updateLocation(at(40.71, -73.99));
        assertTrue(mCampaign.isRunning());
    }
}
