package com.solviren.android.traffic.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.standin.server.StandInServer;
import com.solviren.android.traffic.config.ConfigProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrafficPoiTaskTest {

    private static String sBaseUrl;

    @BeforeClass
    public static void startServer() {
        sBaseUrl = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static ConfigProvider config() {
        return new ConfigProvider() {
            @Override
            public String getTrafficUrl() {
                return sBaseUrl + "/traffic";
            }

            @Override
            public String getApiKey() {
                return "key";
            }
        };
    }

    private static class Handler<T> implements TrafficPoiResponseHandler<T> {
        final List<T> mResponse = new ArrayList<>();
        Exception mFailure;

        @Override
        public void onResponse(List<T> dataList) {
            mResponse.addAll(dataList);
        }

        @Override
        public void onFailure(Exception ex) {
            mFailure = ex;
        }
    }

    @Test
    public void cameraTaskFetchesTheCamerasInsideItsExtentWithTheirImages() {
        Handler<Camera> handler = new Handler<>();
        // Lower Manhattan: Houston St (c1) and Fulton St (c3); 34th St (c2) lies north of it.
        CameraTask task = new CameraTask(config(), new LatLngExtent(40.70f, -74.01f, 40.73f, -74.00f), handler);

        task.onSuccess(task.networkCall());

        assertEquals(2, handler.mResponse.size());
        assertEquals("c1", handler.mResponse.get(0).id);
        assertEquals("c3", handler.mResponse.get(1).id);
        assertTrue(handler.mResponse.get(0).imageUrl.endsWith("/traffic/cameraImage?key=key&id=c1"));
    }

    @Test
    public void aFailedIncidentRequestReachesTheHandlerAsAFailure() {
        Handler<Incident> handler = new Handler<>();
        IncidentTask task = new IncidentTask(config(), new LatLngExtent(40.70f, -74.01f, 40.73f, -74.00f), handler);

        task.onNetworkError();

        assertNotNull(handler.mFailure);
    }
}
