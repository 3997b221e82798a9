package com.solviren.android.traffic.flow;

import static org.junit.Assert.assertEquals;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficFlowInfoUnmarshallerTest {

    @Test
    public void keepsTheFlowFeaturesAsGeoJson() throws Exception {
        JSONObject response = new JSONObject("{\"features\":[{\"type\":\"Feature\","
                + "\"geometry\":{\"type\":\"MultiLineString\",\"coordinates\":[[[-74.0,40.7],[-74.1,40.8]]]},"
                + "\"properties\":{\"traffic\":\"red\"}}]}");
        TrafficFlowInfo info = new TrafficFlowInfoUnmarshaller().unmarshal(response);
        assertEquals(1, info.getGeoJsonArray().length());
        assertEquals("red", info.getGeoJsonArray().getJSONObject(0)
                .getJSONObject("properties").getString("traffic"));
    }

    @Test(expected = UnmarshallingException.class)
    public void aResponseWithoutFeaturesIsRejected() throws Exception {
        new TrafficFlowInfoUnmarshaller().unmarshal(new JSONObject("{\"info\":{}}"));
    }
}
