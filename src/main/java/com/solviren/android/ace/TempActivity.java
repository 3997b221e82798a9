/*
 * Test map screen: it inflates a layout holding a MapView, then serves an options menu whose items
 * either add demo overlays to the map or carry VIEW intents for sample geo, map-link, navigation
 * and content URIs. Every show method appends to mapView's overlay list, so layers pile up across
 * menu picks until the clear item empties the list. onCreate must run first because every handler
 * reads the mapView field it sets. Intents are attached in onPrepareOptionsMenu, while
 * onOptionsItemSelected only handles the overlay and clear ids.
 */
package com.solviren.android.ace;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.solviren.android.eventlog.EventLogService;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.BubbleView;
import com.solviren.android.maps.CircleOverlay;
import com.solviren.android.maps.DrawableOverlay;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.ListItemizedOverlay;
import com.solviren.android.maps.MapActivity;
import com.solviren.android.maps.MapView;
import com.solviren.android.maps.OverlayIndex;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.maps.POITouchListener;
import com.solviren.android.maps.RotatableIconOverlay;
import com.solviren.android.maps.RouteOverlay;
import com.solviren.android.model.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * A temporary entry point to the mappy bits.
 */
public class TempActivity extends MapActivity {

    /**
     * Tag used by every debug log in this activity.
     */
    private static final String LOG_TAG = "com.solviren.android.ace";

    /**
     * Map from the temp layout; assigned in onCreate and used by every overlay method, so no
     * handler may run before onCreate.
     */
    private MapView mapView;

    /**
     * PoI layer built by the latest showBubbleOverlay call; each call replaces the reference, and
     * clearOverlays removes the layer from the map without resetting this field.
     */
    ListItemizedOverlay poiLayer;


    @Override
    public void onCreate(Bundle savedBundleInstance){
        // the layout is set before the superclass is created
        setContentView(R.layout.temp);
        // The lookup sits between setContentView and super.onCreate, so the field is already set
        // when the superclass runs and when the log below reads the map center.
        mapView = (MapView)findViewById(R.id.mapView);
        super.onCreate(savedBundleInstance);
        Log.d(LOG_TAG, "Global center: " + mapView.getMapCenter().toString());        
    }

    /**
     * Builds the popup bubble from button, rating-star and background drawables, gives it the
     * bubble z-index and key, and attaches it to the map before returning it to the caller.
     */
    private BubbleView setupBubbleView() {
        BubbleView bubble = new BubbleView(this, R.drawable.btn_go_car_normal, R.drawable.btn_go_car_pressed, R.drawable.bubble_organic, mapView);
        bubble.initRatingsGfx(this, R.drawable.star_none, R.drawable.star_half, R.drawable.star_full);
        bubble.setZIndex(OverlayIndex.BUBBLE_OVERLAY.value());
        bubble.setKey("BUBBLE_OVERLAY");
        // Added before showBubbleOverlay adds its PoI layer, so the bubble precedes that layer in
        // the overlay list.
        mapView.getOverlays().add(bubble);
        
        return bubble;
    }

    @Override
    public boolean isRouteDisplayed() {
        // Tells the MapActivity base that no route is shown, even after showRouteOverlay has added
        // a route layer.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        // Returning true below makes the inflated test menu visible.
        mi.inflate(R.menu.test_menu, menu);
        return true;
    }
    
    /**
     * Runs before each display of the menu, so all intents are rebuilt every time. None of these
     * ids has a case in onOptionsItemSelected, which therefore returns false for them; the
     * framework then starts the intent attached to the item.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
    	 //#1
    	String url = "geo:39.74,-105.1";
    	// Every id looked up here must exist in the test_menu resource, because the item is used
    	// without a null check.
    	MenuItem item = menu.findItem(R.id.geointent_1);
    	// Uri.parse does not validate the string, so whichever installed app resolves the VIEW
    	// intent decides how the URI is read.
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	 //#2
    	url = "geo:40.038039,-76.306476?z=9";
    	// In the geo URI scheme, the z parameter sets a zoom level for the given point.
    	item = menu.findItem(R.id.geointent_2);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));

    	//#3
    	url = "geo:0,0?q=200+sample+ave+denver+co";
    	// A 0,0 point with a q parameter turns the geo URI into a text search instead of a fixed
    	// location.
    	item = menu.findItem(R.id.geointent_3);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));

    	//#4
       	url = "geo:0,0?q=pizza+denver+co";
    	item = menu.findItem(R.id.geointent_4);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
       	//#5
		url = "http://maps.google.com/maps?q=1600+Pennsylvania+Ave,+Washington,+DC&z=17";
		// Web map link holding an address query and a zoom level, not a geo URI.
		item = menu.findItem(R.id.mapintent_1);
		item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
		
		//#6
		url = "content://com.android.contacts/data/1";
		// Content URI pointing at the contacts data row with id 1.
		item = menu.findItem(R.id.contentintent_1);
		item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
		
		//#7
       	url = "http://www.maps.google.com/maps?f=q&hl=en&q=rack+attack+denver&ie=UTF8&om=1&z=13&ll=39.741844,-104.92218&spn=0.052402,0.117588&iwloc=A&iwd=1&cid=39708649,-104929895,8526141653111057524&dtab=0";
    	// Long web map link that carries a search term, a center point (ll), a span and a zoom.
    	item = menu.findItem(R.id.mapintent_2);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#8
    	url = "google.navigation:q=100+sample+ave+denver+co";
    	// Navigation scheme given an address in q; the next item gives a coordinate pair in ll
    	// instead.
    	item = menu.findItem(R.id.navintent_1);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#9
    	url = "google.navigation:ll=39.5,-104.9";
    	item = menu.findItem(R.id.navintent_2);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#10
       	url = "http://m.solviren.com/maps?addressInput=100+sample+ave+denver+co";
    	item = menu.findItem(R.id.mapintent_3);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#11
       	url = "mapquest://navigation?q=100+sample+ave+denver+co";
    	item = menu.findItem(R.id.mqnav_1);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#12
       	url = "mapquest://q=100+sample+ave+denver+co";
    	item = menu.findItem(R.id.mqnav_2);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#13
       	url = "mapquest://q=39.75,-105.25";
    	item = menu.findItem(R.id.mqnav_3);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#14
       	url = "http://maps.google.com/jibberish?junk=monkey";
    	// Kept under the unhandled_1 id: a path and parameter that none of the other map links
    	// use.
    	item = menu.findItem(R.id.unhandled_1);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#15
       	url = "http://maps.google.com/maps?&saddr=Brookville, OH 45309&daddr=400 Sample Rd+Brookville+OH+45309";
    	// saddr and daddr give start and destination addresses; spaces stay unencoded in this
    	// string.
    	item = menu.findItem(R.id.mapintent_4);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#16
    	url = "http://maps.google.com/?q=500+Sample+Court@33.990783,-117.524711";
    	item = menu.findItem(R.id.mapintent_5);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#17
    	url = "http://maps.google.com/?daddr=300 Sample Ave, Denver CO";
    	item = menu.findItem(R.id.mapintent_6);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//#18
    	url = "http://maps.google.com/maps?f=d&source=s_d&saddr=600+Sample+Avenue+Denver,+CO+80211&daddr=Burger+King,+600+Broadway,+Denver,+CO+80203&hl=en&geocode=FcnUXgIdYoW9-Snz8gutiHhshzEIM0Sc0p-Z0Q%3BFUorXgIdjwe--SETi7UaJ1wZUCmX682gJ39shzETi7UaJ1wZUA&aq=&sll=39.761641,-105.0317&sspn=0.053443,0.076303&vpsrc=0&mra=ls&ie=UTF8&ll=39.747586,-105.003719&spn=0.053454,0.076303&t=m&z=14&dirflg=d";
    	item = menu.findItem(R.id.mapintent_7);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	//CA 1
    	url = "http://maps.google.ca/?daddr=300 Sample Ave, Denver CO";
    	// Same destination link as the mapintent_6 item, on a different country domain.
    	item = menu.findItem(R.id.ca_intent_1);
    	item.setIntent(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    	
    	
    	
    	// True keeps the menu shown with the intents above attached.
    	return true;
    }

    /**
     * Maps each overlay menu id to its show method. Unknown ids leave handled false, so the
     * framework handles them, including the intent items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.pointoverlay:
                showPointOverlay();
                handled = true;
				break;
            case R.id.itemizedoverlay:
                showItemizedOverlay();
                handled = true;
				break;
            case R.id.routeoverlay:
            	showRouteOverlay();
                handled = true;
				break;
            case R.id.circleoverlay:
                showCircleOverlay();
                handled = true;
                break;
            case R.id.bubbleoverlay:
                showBubbleOverlay();
                handled = true;
                break;
            case R.id.trafficoverlay:
                showTrafficOverlay();
                handled = true;
				break;
            case R.id.clear:
            	// Last case, so leaving out break cannot fall through into another case.
            	clearOverlays();
                handled = true;
        }
        return handled;
    }

    /**
     * Builds the bubble first so both touch listeners can share it, then adds a PoI layer with two
     * markers. Only the first marker is given an Address.
     */
    private void showBubbleOverlay() {
        // configure stub PoI's
        Drawable poiMarker = getResources().getDrawable(R.drawable.poi_purple_search);
        BubbleView bubbleView = setupBubbleView();

        poiLayer = new ListItemizedOverlay<POIOverlayItem>(poiMarker);
        mapView.getOverlays().add(poiLayer);

        // Both sample points are built around this center.
        GeoPoint center = new GeoPoint(39.740085, -104.985441);
        Address address = new Address();
        address.country = "North Korea";
        address.county = "Carthage";
        address.locality = "Pyongyang";
        address.postalCode = "80020";
        address.region = "Alberta";
        address.street = "123 Fake Street";
        address.geoPoint = center;

        // Shifted 0.01 in latitude and 0.001 in longitude, which gives 39.750085, -104.984441.
        GeoPoint center2 = new GeoPoint(center.getLatitude()+ 0.01, center.getLongitude() + 0.001);

        POIOverlayItem poi1 = new POIOverlayItem(center, "Test", "Details");
        POIOverlayItem poi2 = new POIOverlayItem(center2, "Test", "Details");

        poi1.setTouchListener(new POITouchListener(poi1, address, bubbleView, false));
        // Null address for the second PoI, so the listener receives no Address object for this
        // marker.
        poi2.setTouchListener(new POITouchListener(poi2, null, bubbleView, false));

        poiLayer.addItem(poi1);
        poiLayer.addItem(poi2);
    }

    /**
     * Draws one star icon at a fixed coordinate, using a rotatable icon overlay.
     */
    private void showPointOverlay() {
        // configure a stub coordinate
        GeoPoint pt = new GeoPoint(39.740898,-104.986212);
        Drawable poiMarker = getResources().getDrawable(android.R.drawable.star_on);
        RotatableIconOverlay ptoverlay = new RotatableIconOverlay(pt, poiMarker, 3);
        mapView.getOverlays().add(ptoverlay);
        // Invalidation forces a redraw so the new layer appears at once.
        mapView.invalidate();
    }

    /**
     * Builds one list overlay with eleven star-marked PoIs (#0 to #10). The overlay is attached
     * only after every item is added.
     */
    private void showItemizedOverlay() {
        // configure a bunch of stub POIs
        Drawable poiMarker = getResources().getDrawable(android.R.drawable.star_on);
        ListItemizedOverlay listOverlay = new ListItemizedOverlay<POIOverlayItem>(poiMarker);
        POIOverlayItem poi0 = new POIOverlayItem(new GeoPoint(39.740000,-104.984856),"Poi #0","Details for #0");
        listOverlay.addItem(poi0);
        POIOverlayItem poi1 = new POIOverlayItem(new GeoPoint(39.766959,-105.011189),"Poi #1","Details for #1");
        listOverlay.addItem(poi1);
        POIOverlayItem poi2 = new POIOverlayItem(new GeoPoint(39.754940,-104.990600),"Poi #2","Details for #2");
        listOverlay.addItem(poi2);
        POIOverlayItem poi3 = new POIOverlayItem(new GeoPoint(39.708400,-104.928540),"Poi #3","Details for #3");
        listOverlay.addItem(poi3);
        POIOverlayItem poi4 = new POIOverlayItem(new GeoPoint(39.744720,-104.992800),"Poi #4","Details for #4");
        listOverlay.addItem(poi4);
        POIOverlayItem poi5 = new POIOverlayItem(new GeoPoint(39.707480,-104.962788),"Poi #5","Details for #5");
        listOverlay.addItem(poi5);
        POIOverlayItem poi6 = new POIOverlayItem(new GeoPoint(39.678490,-104.968408),"Poi #6","Details for #5");
        listOverlay.addItem(poi6);
        POIOverlayItem poi7 = new POIOverlayItem(new GeoPoint(39.750129,-104.9997984),"Poi #7","Details for #5");
        listOverlay.addItem(poi7);
        POIOverlayItem poi8 = new POIOverlayItem(new GeoPoint(39.725638,-104.979699),"Poi #8","Details for #5");
        listOverlay.addItem(poi8);
        POIOverlayItem poi9 = new POIOverlayItem(new GeoPoint(39.743224,-104.970451),"Poi #9","Details for #5");
        listOverlay.addItem(poi9);
        POIOverlayItem poi10 = new POIOverlayItem(new GeoPoint(39.718030,-104.952219),"Poi #10","Details for #5");
        listOverlay.addItem(poi10);

        mapView.getOverlays().add(listOverlay);
        mapView.invalidate();
    }
    
    /**
     * Draws a seven-point route, giving the layer both the points and a box that encloses them.
     */
    private void showRouteOverlay(){
    	
    	RouteOverlay routeShapeLayer = new RouteOverlay();
    	
    	List<GeoPoint> routeData = new ArrayList<GeoPoint>();
    	routeData.add(new GeoPoint(39.369609, -104.837982));
    	routeData.add(new GeoPoint(39.432109, -104.879158));
    	routeData.add(new GeoPoint(39.556461, -104.870552));
    	routeData.add(new GeoPoint(39.672660, -104.929023));
    	routeData.add(new GeoPoint(39.734790, -105.015029));
    	routeData.add(new GeoPoint(39.946441, -104.988610));
    	routeData.add(new GeoPoint(40.165721, -105.102523));
        
        // The first argument holds the largest latitude 40.165721 and the smallest longitude
        // -105.102523, and the second holds the smallest latitude 39.369609 and the largest
        // longitude -104.837982. These are the last and first route points, and together they
        // bound all seven points.
        BoundingBox bbox = new BoundingBox(new GeoPoint(40.165721, -105.102523), new GeoPoint(39.369609, -104.837982));
    	
        // The data and the box are set before the layer is added to the map.
        routeShapeLayer.setData(routeData);
        routeShapeLayer.setBoundingBox(bbox);
        
    	mapView.getOverlays().add(routeShapeLayer);
        mapView.invalidate();

    }

    /**
     * Draws a blue, semi-transparent outlined circle of radius argument 20 around a fixed point.
     */
    private void showCircleOverlay() {
        Paint paint = new Paint();

        paint.setColor(Color.BLUE);
        // Must follow setColor, since Color.BLUE carries full alpha and setColor would overwrite
        // an earlier setAlpha. 100 of 255 leaves the stroke about 39 percent opaque.
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        CircleOverlay halo = new CircleOverlay(new GeoPoint(39.740011230,-104.984855650), 20, new Paint());
        // Replaces the default Paint passed to the constructor with the styled stroke paint.
        halo.setPaint(paint);
        mapView.getOverlays().add(halo);
        mapView.invalidate();
    }

    /**
     * Adds an empty drawable overlay; unlike the other show methods, it does not call invalidate.
     */
    private void showTrafficOverlay() {
        Log.d(LOG_TAG, "showTrafficOverlay()");        

        DrawableOverlay trafficOverlay = new DrawableOverlay();
        mapView.getOverlays().add(trafficOverlay);
    }

    /**
     * Empties the overlay list, including the bubble and every demo layer, logging the count
     * before and after. The redraw makes the removal visible.
     */
    private void clearOverlays() {
        Log.d(LOG_TAG, "TempActivity.clearOverlays(): " + mapView.getOverlays().size());        

        mapView.getOverlays().clear();

        Log.d(LOG_TAG, "size after clear: " + mapView.getOverlays().size());        

        mapView.invalidate();
    }

    /**
     * Assumes the application object is an App and reads the UID from its config.
     */
    protected String getUID() {
        return ((App) super.getApplication()).getConfig().getUID();
    }

    /**
     * Returns the event log service held by the App; this relies on the same App cast as getUID.
     */
    protected EventLogService getEventLogService() {
        return ((App) super.getApplication()).getEventLogService();
    }
    

}
