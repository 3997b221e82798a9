package com.solviren.android.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The info block of a route service response. */
@RunWith(RobolectricTestRunner.class)
public class ServiceResponseTest {

    @Test
    public void infoStatusMessagesAndCopyrightAreRead() throws Exception {
        JSONObject json = new JSONObject("{\"info\":{\"statuscode\":400,\"messages\":[\"Illegal argument\",\"No route\"],"
                + "\"copyright\":{\"text\":\"(c) 2026\",\"imageUrl\":\"http://127.0.0.1/c.gif\",\"imageAltText\":\"c\"}}}");

        ServiceResponse response = new ServiceResponse(json);

        assertEquals(400, response.info.statusCode);
        assertEquals(Arrays.asList("Illegal argument", "No route"), response.info.messages);
        assertEquals("(c) 2026", response.info.copyright.text);
        assertEquals("c", response.info.copyright.imageAltText);
    }

    @Test
    public void missingInfoKeepsTheUnparsedDefaults() throws Exception {
        ServiceResponse response = new ServiceResponse(new JSONObject("{\"route\":{}}"));

        assertEquals(-1, response.info.statusCode);
        assertTrue(response.info.messages.isEmpty());
        assertEquals("", response.info.copyright.text);
    }
}
