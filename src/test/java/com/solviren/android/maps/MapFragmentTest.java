package com.solviren.android.maps;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.Mapbox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.styles.MapStyle;
import com.solviren.android.maps.styles.geometry.StyleBoundsPolygon;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The map fragment as the system makes it again. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @Test
    public void fragmentRestoredAfterProcessDeathKeepsItsStyleAndToken() {
        MapStyle style = new MapStyle.Builder("mapbox://styles/test/street")
                .withSpecificDirective(new MapStyle.MapStyleDirective("mapbox://styles/test/local", new StyleBoundsPolygon(
                        Arrays.asList(new LatLng(40f, -75f), new LatLng(41f, -75f), new LatLng(41f, -74f)))))
                .build();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(MapFragment.newInstance(style, "token"), "map").commitNow();
        Bundle outState = new Bundle();
        controller.pause().stop().saveInstanceState(outState);
        Parcel parcel = Parcel.obtain();
        outState.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle savedState = Bundle.CREATOR.createFromParcel(parcel);

        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(savedState).get();

        MapStyle restoredStyle = ((MapFragment) restored.getSupportFragmentManager().findFragmentByTag("map"))
                .getMapView().getCurrentStyle();
        assertEquals("mapbox://styles/test/street", restoredStyle.getEverywhereElseUrl());
        assertEquals("mapbox://styles/test/local", restoredStyle.getMapStyleDirectives().get(0).getStyleUrl());
        assertEquals("token", Mapbox.getAccessToken());
    }
}
