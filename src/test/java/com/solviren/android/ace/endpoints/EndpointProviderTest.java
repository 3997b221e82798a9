package com.solviren.android.ace.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.solviren.android.ace.tools.ServiceEndpointToolController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EndpointProviderTest {

    private EndpointController mController;
    private EndpointProvider mProvider;

    @Before
    public void setUp() {
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:4711/");
        Context context = RuntimeEnvironment.getApplication();
        mController = new EndpointController(context, new ServiceEndpointToolController());
        mProvider = new EndpointProvider(mController);
    }

    @After
    public void tearDown() {
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
    }

    @Test
    public void endpointsAreBuiltFromTheBaseUrlSetting() {
        assertEquals("http://127.0.0.1:4711/search", mProvider.get(ServiceUris.Property.SEARCH_URL));
        assertEquals("127.0.0.1", mProvider.getUrl(ServiceUris.Property.TRAFFIC_URI_BASE).getHost());
        assertEquals(4711, mProvider.getUri(ServiceUris.Property.REVERSE_GEOCODING_URL).getPort());

        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
        assertEquals(ServiceUris.DEFAULT_BASE_URL + "/search", mProvider.get(ServiceUris.Property.SEARCH_URL));
    }

    @Test
    public void everyPropertyHasADefaultAndSomeAccountsEntriesDefaultToDev() {
        for (ServiceUris.Property property : ServiceUris.Property.values()) {
            property.getDefaultValue().getValue();
        }
        assertEquals("http://127.0.0.1:4711/dev/accounts/auth/email",
                mProvider.get(ServiceUris.Property.MQ_ACCOUNTS_EMAIL_AUTH_URL));
        assertEquals("http://127.0.0.1:4711/accounts/users",
                mProvider.get(ServiceUris.Property.MQ_ACCOUNTS_CREATE_USER_URL));
    }

    @Test
    public void savedSelectionIsUsedOnlyWhileTheChooserIsOn() {
        mController.recordPropertyValueSelection(ServiceUris.Property.SEARCH_URL, "Dev");
        assertEquals("http://127.0.0.1:4711/search", mProvider.get(ServiceUris.Property.SEARCH_URL));

        mController.setUseCustomEndpoints(true);
        assertEquals("http://127.0.0.1:4711/dev/search", mProvider.get(ServiceUris.Property.SEARCH_URL));

        mController.setUseCustomEndpoints(false);
        assertEquals("http://127.0.0.1:4711/search", mProvider.get(ServiceUris.Property.SEARCH_URL));
    }

    @Test
    public void staleOrMissingSelectionFallsBackToTheDefault() {
        mController.setUseCustomEndpoints(true);
        assertEquals("local-api-key", mProvider.get(ServiceUris.Property.MQ_API_KEY));

        mController.recordPropertyValueSelection(ServiceUris.Property.MQ_API_KEY, "Staging");
        assertEquals("local-api-key", mProvider.get(ServiceUris.Property.MQ_API_KEY));
    }

    @Test
    public void unknownValueKeyIsRefused() {
        try {
            ServiceUris.Property.SEARCH_URL.getPropertyValue("Staging");
            fail();
        } catch (IllegalArgumentException expected) {
            // only "Prod" and "Dev" exist
        }
    }

}
