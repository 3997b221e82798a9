package com.solviren.android.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

/**
 * The guidance-from-session request sends its URL's query as POST parameters.
 */
public class HttpUtilTest {

    @Test
    public void anEmptyValueAndAValueHoldingEqualsSignsAreKept() {
        Map<String, String> params = HttpUtil.getQueryMap("http://host/guidance?key=&sessionId=abc==&unit=m");

        assertEquals("", params.get("http://host/guidance?key"));
        assertEquals("abc==", params.get("sessionId"));
        assertEquals("m", params.get("unit"));
    }
}
