package com.solviren.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Overlay whose items are kept in insertion order, drawn in that order, and hit-tested by finger
 * area on touch release.
 */
public class ListItemizedOverlay<Item extends POIOverlayItem> extends ItemizedOverlay<Item> {

    private static final String LOG_TAG = "mq.android.map.listitemizedoverlay";


    private int minFingerSize;

    /**
     * List to hold clicked items.
     */
    private List<POIOverlayItem> clickedItems = new ArrayList<POIOverlayItem>();

    private int maxItems = -1;


    public ListItemizedOverlay(Drawable defaultMarker) {
        // The default marker is anchored at its bottom center so the pin tip sits on the item's
        // point.
        super(boundCenterBottom(defaultMarker));
    }

    @Override
    protected Item createItem(int i) {
        return items.get(i);
    }

    public int indexOf(OverlayItem item) {
        return items.indexOf(item);
    }

    /**
     * Adds an item to this overlay, dropping the oldest item if a limit is set and exceeded.
     *
     * @param item the item to add to this overlay.
     */
    public void addItem(Item item) {
        // The item is tagged with this overlay's key before it joins the list.
        item.setOverlayKey(getKey());
        items.add(item);

        //if we have limited the number of items then we need to
        //check and remove the oldest one
        if(maxItems > 0 && items.size() > maxItems) {
            items.remove(0); //remove the oldest item
        }
    }

    /**
     * Returns the live list, so changes by callers bypass the item limit and overlay key tagging.
     */
    public List<Item> getItems() {
        return items;
    }

    @Override
    void drawItem(Canvas canvas, Item item, Point curScreenCoords, Drawable markerDrawable, boolean drawingOnShadowDraw) {
        // Hidden items get no bounds update, so they keep any stale bounds from an earlier draw
        // and may still be hit by touch.
        if (!item.isVisible()) {
            return;
        }

        Rect bounds = item.getBounds();
        // The item's own Rect is reused when present so no new Rect is allocated per draw.
        if (item.getBounds() == null) {
            bounds = markerDrawable.copyBounds();
        } else {
            bounds.set(markerDrawable.getBounds());
        }

        // Marker bounds are relative to the anchor; offsetting by the screen point gives the
        // on-screen hit area used by onTouchEvent.
        bounds.offset(curScreenCoords.x, curScreenCoords.y);
        item.setBounds(bounds);
        if(item.getMarker(0) == null) {
          item.setMarker(markerDrawable);    
        }
        super.drawItem(canvas,item,curScreenCoords,markerDrawable, drawingOnShadowDraw);
    }

    @Override
    protected int getIndexToDraw(int drawingOrder) {
        // Drawing order equals list order, so later-added items draw on top.
        return drawingOrder;
    }

    @Override
    public GeoPoint getCenter() {
        GeoPoint center;
        // With no items the bounding box would be empty, so the base class center is used instead.
        if (items.size() == 0) {
            center = super.getCenter();
        } else {
            BoundingBox b = getBoundingBox();
            center = b.getCenter();
        }

        return center;
    }

    @Override
    public BoundingBox getBoundingBox() {

        BoundingBox b = new BoundingBox();

        // An empty overlay returns a BoundingBox with ul and lr left unset.
        if (items.size() != 0) {
            int minLat = 0; //southern point
            int maxLat = 0; //northern point
            int minLong = 0; //western point
            int maxLong = 0; //eastern point

            GeoPoint curGP;
            for (int i = 0; i < items.size(); i++) {
                curGP = items.get(i).getPoint();
                // The first point seeds all extremes; seeding with 0 would wrongly pull the box
                // toward the equator and prime meridian.
                if (i == 0) {
                    maxLat = minLat = curGP.getLatitudeE6();
                    maxLong = minLong = curGP.getLongitudeE6();
                } else {
                    minLat = Math.min(minLat, curGP.getLatitudeE6());
                    maxLat = Math.max(maxLat, curGP.getLatitudeE6());
                    minLong = Math.min(minLong, curGP.getLongitudeE6());
                    maxLong = Math.max(maxLong, curGP.getLongitudeE6());
                }
            }

            // Upper-left is north-west and lower-right is south-east; points straddling the 180th
            // meridian give a box spanning the whole width.
            b.ul = new GeoPoint(maxLat, minLong);
            b.lr = new GeoPoint(minLat, maxLong);
        }

        return b;
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Removes every unselected item and keeps selected ones.
     */
    @Override
    public void clear() {

        super.clear();

        Iterator<Item> iter = items.iterator();
        boolean end = false;

        while (!end) {
            if (iter.hasNext()) {
                POIOverlayItem it = (POIOverlayItem) iter.next();
                if (!it.isSelected()) { 
                    iter.remove();
                }
                else {
                    Log.d(LOG_TAG, "POIselected");
                }
                
                //stop once only the selected POI remains in the list
                if(items.size() == 1){
                    if(items.get(0).isSelected()){
                        end = true;
                    }
                 }
            } else { 
                end = true; 
            }
        }
    }

    //method that does a full clear without querying for selected
    public void clearAll() {
      super.clear();
      items.clear();
      
    }
    @Override
    public void destroy() {
        if (items != null) {
            items.clear();
        }

    }

    @Override
    public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {

        boolean processed;

        // we are only interested in up events
        if (!isUpEvent(event.getAction())) {
            processed = false;
        }

        // if we get here then we are interested in processing this event
        else {
            // we will process regardless of success
            processed = true;

            // build the four corners of a rectangle that will represent the area the
            // finger is touching
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // getSize is a normalized value, usually well below 1, so the cast to int is mostly 0
            // and minFingerSize decides the area in practice.
            int fingerSize = (int) event.getSize();
            if(fingerSize <= minFingerSize){
             //if the finger size isn't bigger than the passed in min then set it to that
                fingerSize = minFingerSize;
            }
            // A 40 px finger at (100, 200) gives the square from (80, 180) to (120, 220).
            final int halfFingerSize = fingerSize / 2;
            Rect clickRect = new Rect(x - halfFingerSize, y - halfFingerSize, x + halfFingerSize, y + halfFingerSize);

            Log.d(LOG_TAG, "ListItemizedOverlay.onTouchEvent");

            // clear the clicked items list so it will only hold items clicked during this event
            clickedItems.clear();

            // test each POI with our click rectangle to see if it intersections with the area that
            // the finger just touched
            boolean clicked;
            POIOverlayItem item;
            Rect itemBounds;
            Rect tmpRect;
            for (int i = 0; i < this.size(); i++) {
                item = (POIOverlayItem) this.getItem(i);
                itemBounds = item.getBounds();
                // Items not yet drawn have no bounds and cannot be hit.
                if (itemBounds != null) {
                    tmpRect = new Rect();
                    clicked = tmpRect.setIntersect(itemBounds, clickRect);
                    if (clicked) {
                        // Prevents listing an item twice when it appears more than once in the
                        // overlay.
                        if (!clickedItems.contains(item)) {
                            clickedItems.add(item);
                        }
                    }
                }

            }

        }

        return processed;
    }


    /**
     * Convenience method for determining if a motion action is a touch released one.
     *
     * @param action the value returned by MotionEvent.getAction().
     * @return true if the action represents a touch release, else false.
     */
    private boolean isUpEvent(int action) {
        // Masking strips the pointer index bits so multi-touch up actions still compare correctly.
        return (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP;
    }


    /**
     * Allows clients to retrieve items recently clicked when onTouchEvent was called.
     *
     * @return the list of POIOverlayItems clicked.
     */
    public List<POIOverlayItem> getClickedItems() {
        return clickedItems;
    }

    /**
     * Limits a ListItemizedOverlay to the number of items supplied. 
     * 
     * @param max the maximum number of items to hold in this list
     */
    public void setMaxItems(final int max) {
        maxItems = max;
    }

    /**
     * Used to remove an item from the list by ID
     *
     * @param id the id of the items to remove
     */
    public void purgeOverlayByID(int id) {
        // Removes every item with a matching id, not only the first.
        Iterator<Item> iter = items.iterator();
        while (iter.hasNext()) {
            POIOverlayItem it = (POIOverlayItem)iter.next();
            if(it.getId() == id) {
                iter.remove();
            }
        }
    }

    /**
     * Sets the smallest touch square side in pixels; zero by default.
     */
    public void setMinimumFingerSize(int minFingerSizePx) {
        minFingerSize = minFingerSizePx;
    }
}
