package com.solviren.android.ace.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.standin.server.StandInServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Place page links and theme go-to places: a bare mqid is looked up at the place service and the
 * loaded place reaches the listener; an unknown one reaches onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFromMqIdLookupTest {

    private AddressFromMqIdLookup mLookup;

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkHelper.forceInit(context, Volley.newRequestQueue(context));
        mLookup = new AddressFromMqIdLookup(context);
    }

    @After
    public void tearDown() throws Exception {
        Constructor<?> initialSupplier = Class.forName(NetworkHelper.class.getName() + "$InitialRequestQueueSupplier")
                .getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        Field supplier = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        Field queue = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    private Object[] lookUp(String mqid) throws InterruptedException {
        final Object[] outcome = new Object[2];
        mLookup.searchByMqid(mqid, new AddressFromMqIdLookup.LookupSuccessListener() {
            @Override
            public void onSuccess(Address address) {
                outcome[0] = address;
            }

            @Override
            public void onFailure(RequestErrorInfo requestErrorInfo) {
                outcome[1] = requestErrorInfo;
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (outcome[0] == null && outcome[1] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void knownMqidLoadsThePlace() throws Exception {
        Object[] outcome = lookUp("100");

        Address address = (Address) outcome[0];
        assertNotNull("lookup failed: " + outcome[1], address);
        assertEquals("Bleecker Bean Coffee", address.getData().getName());
        assertEquals("120 Bleecker St", address.getStreet());
        assertEquals("New York", address.getLocality());
    }

    @Test
    public void unknownMqidReachesOnFailure() throws Exception {
        Object[] outcome = lookUp("999999");

        assertNull(outcome[0]);
        assertNotNull(outcome[1]);
    }
}
