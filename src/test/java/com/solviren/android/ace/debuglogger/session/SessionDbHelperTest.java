package com.solviren.android.ace.debuglogger.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionDbHelperTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SessionContentProvider.class, SessionContentProvider.AUTHORITY);
    }

    @Test
    public void aRecordedSessionIsTheCurrentOneAndIsKeptOnce() {
        assertNull(SessionDbHelper.getSessionId(mContext));

        SessionDbHelper.recordSession("session-1", mContext);
        SessionDbHelper.recordSession("session-1", mContext);

        assertEquals("session-1", SessionDbHelper.getSessionId(mContext));
        Map<String, String> recent = SessionDbHelper.getRecentSessionIds(mContext);
        assertEquals(1, recent.size());
        assertTrue(recent.containsValue("session-1"));
    }
}
