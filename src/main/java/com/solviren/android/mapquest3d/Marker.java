package com.solviren.android.mapquest3d;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geo.MercatorProjection;
import com.solviren.android.geometry.Point2;

/**
 * Holds a marker's location, icons and screen state. The screen position is set from outside and
 * is null until then.
 */
public class Marker {

    /**
     * Horizontal skew applied when drawing the shadow
     */
    protected static final float SHADOW_X_SKEW = -.9f;

    /**
     * Vertical scale applied when drawing the shadow
     */
    protected static final float SHADOW_Y_SCALE = 0.5f;

    protected String groupKey;

    /**
     * latitude and longitude of this point
     */
    protected LatLng latlng;

    /**
     * Defaults put the icon's bottom-centre on the point: x at half the width, y at the full
     * height.
     */
    protected float anchorX = 0.5f, anchorY = 1.0f;

    /**
     * Points in world-coordinates
     */
    protected Point2 worldPt;

    /**
     * The marker anchor position relative to the view
     */
    protected Point2 screenPosition;

    /**
     * reference to the icon drawable
     */
    protected Drawable icon;

    /**
     * A different version of the icon image when the marker is touched
     */
    protected Drawable selectedIcon;

    protected boolean hasShadow = false;

    protected boolean draggable = false;

    /**
     * The title of the marker, as determined by a developer using the API
     */
    protected String title = "";

    /**
     * The snippet contains additional text used to describe the marker.
     */
    protected String snippet = "";

    /**
     * is flagged true if marker is currently on screen
     */
    protected boolean onScreen = false;

    /**
     * Flag indicating that this marker is visible.
     */
    protected boolean visible = true;

    public float bearing = 0.0f;

    /**
     * app identification
     */
    protected String id;

    protected int zIndex;

    /**
     * A flag tracking whether the selected style for this marker is being used
     */
    protected boolean selected = false;

    /**
     * A flag tracking whether the info window is being shown
     */
    protected boolean infoWindowShown = false;

    /**
     * Cached bounds of the clickable info window.
     */
    protected RectF infoWindowBounds = null;

    /**
     * Constructs a marker for the specified location.
     *
     * @param latlng the latitude and longitude of where the marker should be placed.
     * @param title the title of the marker
     * @param snippet additional text describing the marker
     */
    public Marker(LatLng latlng, String title, String snippet) {
        if (latlng != null) {
            // A null location falls back to world point (0,0) while latlng stays null.
            worldPt = MercatorProjection.transform2(latlng);
        } else {
            worldPt = new Point2(0, 0);
        }
        this.latlng = latlng;
        this.bearing = 0;
        this.title = title;
        this.snippet = snippet;
        // Default render order for every new marker.
        zIndex = 9999;
    }

    /**
     * Draws the marker on the canvas
     *
     * @param canvas
     * @param icon
     */
    private void drawMarker(Canvas canvas, Drawable icon) {
        canvas.save();
        // Icon bounds are already offset by the anchor, so translating to the screen position puts
        // the anchor on the point.
        canvas.translate(getScreenPosition().x, getScreenPosition().y);
        icon.draw(canvas);
        canvas.restore();
    }

    private void setIconBounds(Drawable icon, float anchorX, float anchorY) {
        // Bounds are shifted so the anchor sits at (0,0). A 40x60 icon with anchor (0.5, 1) gets
        // bounds (-20,-60,20,0).
        final int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight(), hw = -(int) (w * anchorX), hh = -(int) (h * anchorY);
        icon.setBounds(hw, hh, hw + w, hh + h);
    }

    public void draw(Canvas canvas) {
        drawMarker(canvas, icon);
    }

    public void drawSelected(Canvas canvas) {
        // Draws nothing unless the marker is selected and has a selected icon.
        if (selected && selectedIcon != null) {
            drawMarker(canvas, selectedIcon);
        }
    }

    public void drawShadow(Canvas canvas) {
        Drawable icon = isSelected() && getSelectedIcon() != null ? getSelectedIcon() : getIcon();
        // SRC_IN with half-transparent black keeps the icon's shape but fills it as a dark shadow.
        // The filter is cleared after drawing.
        icon.setColorFilter(Color.BLACK & 0x7f000000, PorterDuff.Mode.SRC_IN);
        // Skews and scales the canvas without save or restore, so the caller must restore the
        // canvas afterwards.
        canvas.skew(SHADOW_X_SKEW, 0);
        canvas.scale(1, SHADOW_Y_SCALE);
        icon.draw(canvas);
        icon.clearColorFilter();
    }

    public String getGroupKey() {
        return this.groupKey;
    }

    /**
     * @return bearing of this marker in degrees (clockwise from north).
     */
    public float getBearing() {
        return this.bearing;
    }

    /**
     * @return The bounding rectangle, relative to the view's canvas
     */
    public Rect getBounds() {
        if (screenPosition == null) {
            return null;
        }
        final int x = (int) screenPosition.x, y = (int) screenPosition.y;
        final Drawable drawable = getCurrentIcon();
        if (drawable != null) {
            final Rect b = drawable.getBounds();
            // The icon bounds are anchor-relative, so adding the screen position gives view
            // coordinates; positions are truncated to int.
            return new Rect(b.left + x, b.top + y, x + b.right, y + b.bottom);
        }
        // With no icon the bounds are an empty rectangle at the anchor point.
        return new Rect(x, y, x, y);
    }

    public Drawable getCurrentIcon() {
        return selected && selectedIcon != null ? selectedIcon : icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * @return The identifying string that was attached to this marker.
     */
    public String getId() {
        return id;
    }

    RectF getInfoWindowBounds() {
        return infoWindowBounds;
    }

    public LatLng getLatLng() {
        return latlng;
    }

    /**
     * @return The bounding rectangle in screen coordinates, without rounding
     */
    public RectF getScreenBounds() {
        if (screenPosition == null) {
            return null;
        }
        final float x = screenPosition.x, y = screenPosition.y;
        final Drawable drawable = getCurrentIcon();
        if (drawable != null) {
            final Rect b = drawable.getBounds();
            return new RectF(b.left + x, b.top + y, x + b.right, y + b.bottom);
        }
        return new RectF(x, y, x, y);
    }

    /**
     * Resulting click target area
     *
     * @return the click target area bounds, relative to the viewport
     */
    public RectF getScreenClickTargetBounds() {
        if (screenPosition == null) {
            return null;
        }
        // When selected, the click area is the union of both icons, so a tap on either counts.
        RectF rect = getIcon() == null ? new RectF() : new RectF(getIcon().getBounds());
        if (isSelected() && getSelectedIcon() != null) {
            rect.union(new RectF(getSelectedIcon().getBounds()));
        }
        rect.offset(screenPosition.x, screenPosition.y);
        return rect;
    }

    public Point2 getScreenPosition() {
        return screenPosition;
    }

    public Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Gets the marker's title. Some kinds of markers display the title when they are tapped.
     */
    public String getTitle() {
        return title;
    }

    /**
     * world horizontal distance units from (0,0) at 180 deg west, to (1,1) at 180 deg east
     * world vertical distance units from (0,0) at 90 deg north to (1,1) at 85.05 deg south, or -90 deg south
     */
    public Point2 getWorldPt() {
        return worldPt;
    }

    /**
     * @return The rendering order of this marker
     */
    public int getzIndex() {
        return zIndex;
    }

    public boolean hasShadow() {
        return hasShadow;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindowBounds = null;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * @return Whether or not the info window is currently being shown.
     */
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isOnScreen() {
        return onScreen;
    }

    /**
     * Is the marker currently selected? When marker is selected, it's selected icon is displayed instead of the the
     * marker icon.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @return true if the marker is visible, false otherwise.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @return true iff the marker's visible property is set to true, and the marker is on screen
     */
    public boolean isVisibleOnScreen() {
        return visible && onScreen;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        if (icon != null) {
            setIconBounds(icon, anchorX, anchorY);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (icon != null) {
            setIconBounds(this.icon, anchorX, anchorY);
        }
    }

    public void setIcon(Drawable icon, int width, int height) {
        // Width and height size the bounds in place of the intrinsic size, and the anchor is
        // applied as in setIcon(Drawable).
        this.icon = icon;
        if (icon != null) {
            final int hw = -(int) (width * anchorX), hh = -(int) (height * anchorY);
            icon.setBounds(hw, hh, hw + width, hh + height);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the cached bounds of the clickable info window portion of the bubble.
     */
    public void setInfoWindowBounds(RectF rect) {
        infoWindowBounds = rect;
    }

    public void setInfoWindowShown(boolean infoWindowShown) {
        this.infoWindowShown = infoWindowShown;
    }

    public void setLatLng(LatLng latlng) {
        // Unlike the constructor, a null location is not handled here; it goes straight to the
        // projection.
        this.worldPt = MercatorProjection.transform2(latlng);
        this.latlng = latlng;
    }

    /**
     * calculates if the marker is within the rect bounds and sets the onScreen property
     *
     * @param mapRect
     */
    public void setOnScreen(Rect mapRect) {
        Rect r = getBounds();
        // Without a screen position the marker counts as off screen.
        onScreen = r == null ? false : Rect.intersects(mapRect, r);
    }

    public void setOnScreen(boolean onScreen) {
        this.onScreen = onScreen;
    }

    void setScreenPosition(Point2 screenPosition) {
        this.screenPosition = screenPosition;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedAnchor(float anchorX, float anchorY) {
        if (selectedIcon != null) {
            // Only the selected icon's bounds change; the stored anchor, which later
            // setSelectedIcon calls use, stays the same.
            setIconBounds(selectedIcon, anchorX, anchorY);
        }
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
        if (selectedIcon != null) {
            setIconBounds(selectedIcon, anchorX, anchorY);
        }
    }

    public void setShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the visibility of this marker.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Sets the rendering order of this marker relative to other overlays. Overlays with larger indices are drawn
     * above those with smaller indices.
     */
    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
