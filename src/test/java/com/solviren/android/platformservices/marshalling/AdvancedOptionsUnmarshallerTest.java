package com.solviren.android.platformservices.marshalling;

import static org.junit.Assert.assertFalse;

import com.solviren.android.guidance.GuidanceRouteUrl;
import com.solviren.android.platformservices.AdvancedOptions;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvancedOptionsUnmarshallerTest {

    @Test
    public void reverseGeocodingTurnedOffSurvivesARoundTrip() throws Exception {
        AdvancedOptions options = new AdvancedOptions();
        options.setDoReverseGeocode(false);
        JSONObject json = new JSONObject(AdvancedOptionsMarshaller.get().marshal(options).toString());
        assertFalse(AdvancedOptionsUnmarshaller.get().unmarshal(json).isDoReverseGeocode());

        com.solviren.android.ace.platformservices.AdvancedOptions aceOptions =
                new com.solviren.android.ace.platformservices.AdvancedOptions();
        aceOptions.setDoReverseGeocode(false);
        aceOptions.setTimeType(GuidanceRouteUrl.TimeType.NONE);
        json = new JSONObject(com.solviren.android.ace.platformservices.marshalling.AdvancedOptionsMarshaller.get()
                .marshal(aceOptions).toString());
        assertFalse(com.solviren.android.ace.platformservices.marshalling.AdvancedOptionsUnmarshaller.get()
                .unmarshal(json).isDoReverseGeocode());

        com.solviren.platformservices.AdvancedOptions oldOptions = new com.solviren.platformservices.AdvancedOptions();
        oldOptions.setDoReverseGeocode(false);
        json = new JSONObject(com.solviren.platformservices.marshalling.AdvancedOptionsMarshaller.get()
                .marshall(oldOptions).toString());
        assertFalse(com.solviren.platformservices.marshalling.AdvancedOptionsUnmarshaller.get()
                .unmarshal(json).isDoReverseGeocode());
    }
}
