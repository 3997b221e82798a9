package com.solviren.android.vector;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.Point2;

/**
 * A marker on the map.
 */
public class Marker {

    /**
     * Shadow transform factors used by drawShadow: the x skew of -0.90 leans the icon sideways and
     * the y scale of 0.50 squashes it to half height.
     */
    protected static final float SHADOW_X_SKEW = -0.90f;
    protected static final float SHADOW_Y_SCALE = 0.50f;

    /**
     * Marker's title.
     */
    protected String mTitle;

    /**
     * Marker's snippet.
     */
    protected String mSnippet;

    /**
     * Id of group this marker belongs to.
     */
    protected String mGroupKey;

    /**
     * Marker id.
     */
    protected String mId;

    /**
     * Position on map, in lat/lon.
     */
    protected LatLng mLatLng;

    /**
     * Position on map, in mercator projection coordinates.
     */
    protected Point2 mWorldPoint;

    /**
     * True if the marker is visible.
     */
    protected boolean mVisible;

    /**
     * Marker icon.
     */
    protected Drawable mIcon;

    /**
     * Marker icon to use when marker is selected.
     */
    protected Drawable mSelectedIcon;

    /**
     * True if the marker is selected.
     */
    protected boolean mSelected;

    /**
     * Marker z index.
     */
    protected int mZIndex;

    /**
     * The rotation value of the marker in degrees.
     */
    private float mBearingDegrees;

    /**
     * Is the marker pickable?
     */
    protected boolean mSelectable;

    /**
     * Is the marker draggable?
     */
    protected boolean mDraggable;

    /**
     * Is the marker's info window shown?
     */
    protected boolean mInfoWindowShown;

    /**
     * The bounds of the info window. This is in screen coordinates, and may be null.
     */
    protected RectF mInfoWindowBounds;

    /**
     * Does the marker have a shadow?
     */
    protected boolean mHasShadow;

    /**
     * Is this marker on the screen?
     */
    protected boolean mOnScreen;

    /**
     * The marker's position on the screen
     */
    protected Point2 mScreenPosition;

    /**
     * An anchor point as a fraction of the marker's width.
     */
    protected float mAnchorX;

    /**
     * An anchor point as a fraction of the marker's height.
     */
    protected float mAnchorY;

    public Marker(LatLng latLng, String title, String snippet) {
        mVisible = true;
        mSnippet = "";
        mTitle = "";
        mSelectable = true;
        mHasShadow = false;
        // Default anchor is bottom-centre, so a 40x60 icon gets bounds (-20, -60, 20, 0) and its
        // bottom middle sits on the screen position.
        mAnchorX = 0.5f;
        mAnchorY = 1.0f;

        // This also derives mWorldPoint; a null latLng leaves mLatLng null and puts the world
        // point at (0, 0).
        setLatLng(latLng);
        // These overwrite the "" defaults set above, so a null title or snippet is stored as null.
        mTitle = title;
        mSnippet = snippet;
        mZIndex = 9999;
    }

    /**
     * Draws this marker at its screen position. Selected markers are drawn with mSelectedIcon
     * when one is set, all others with mIcon.
     *
     * @param canvas {@link android.graphics.Canvas} to draw onto
     */
    public void draw(Canvas canvas) {
        // The icon is chosen by mSelected. drawMarker does no null checks, so the
        // chosen Drawable and the screen position must both be set before this is called.
        if(!mSelected || mSelectedIcon == null) {
            drawMarker(canvas, mIcon);
        }
        else {
            drawMarker(canvas, mSelectedIcon);
        }
    }

    /**
     * Draws the marker represented by this class on the supplied canvas using the selected icon,
     * if one is specified. If this marker is not selected or one hasn't been specified, this
     * method does nothing.
     *
     * @param canvas {@link android.graphics.Canvas} to draw onto
     */
    public void drawSelected(Canvas canvas) {
        // Does nothing unless the marker is selected and has a selected icon, so it can be called
        // for every marker.
        if(mSelected && mSelectedIcon != null) {
            drawMarker(canvas, mSelectedIcon);
        }
    }

    /**
     * Draws the marker's shadow onto the supplied canvas using the selected icon if the marker
     * is selected and one is specified. Otherwise, this method draws the shadow using the
     * standard icon.
     *
     * @param canvas {@link android.graphics.Canvas} to draw onto
     */
    public void drawShadow(Canvas canvas) {
        // The canvas is skewed and scaled but never saved or restored here, so the transform stays
        // on the canvas after return. Callers that need the previous matrix must save and restore
        // around this call. The chosen icon must not be null.
        Drawable iconToDraw;
        if(isSelected() && getSelectedIcon() != null) {
            iconToDraw = getSelectedIcon();
        }
        else {
            iconToDraw = getIcon();
        }

        //0x7f translates to 50% alpha.
        iconToDraw.setColorFilter(0x7f << 24, PorterDuff.Mode.SRC_IN);
        // The filter colour 0x7f << 24 is 0x7F000000, black at about half alpha. SRC_IN keeps the
        // icon's shape and fills it with that colour, giving a flat silhouette. The skew is
        // applied before the scale, and canvas transforms compose, so swapping the two calls
        // changes the result.
        canvas.skew(SHADOW_X_SKEW, 0f);
        canvas.scale(1f, SHADOW_Y_SCALE);
        iconToDraw.draw(canvas);
        // The Drawable is the same one used for normal drawing, so the filter must be removed or
        // the next normal draw would also be a silhouette.
        iconToDraw.clearColorFilter();
    }

    public float getBearingDegrees() {
        return mBearingDegrees;
    }

    /**
     * Returns the bounds of this marker's current icon, based on the current screen position
     * of the marker. Note that this will return null if this marker's position on the screen
     * hasn't been set yet.
     *
     * @return the bounds of the current icon as a {@link android.graphics.Rect} in screen
     *         coordinates, or null if the marker's position has not been set
     */
    public Rect getBounds() {
        // Icon bounds are relative to the anchor (see setIconBounds), so adding the screen
        // position gives screen coordinates. Here the position is truncated to int, while
        // drawMarker rounds it: x = 10.7 gives bounds at 10 but the icon is drawn at 11.
        Rect bounds = null;
        if(mScreenPosition != null) {
            int x = (int) mScreenPosition.x;
            int y = (int) mScreenPosition.y;
            Drawable current = getCurrentIcon();
            if(current != null) {
                Rect iconBounds = current.getBounds();
                bounds = new Rect(iconBounds.left + x, iconBounds.top + y, iconBounds.right + x, iconBounds.bottom + y);
            }
            else {
                // Without an icon the bounds shrink to a zero-size rect at the screen position.
                bounds = new Rect(x, y, x, y);
            }
        }
        return bounds;
    }

    /**
     * Returns the current icon representing this marker, which depends on whether or not the marker
     * is selected.
     *
     * @return the current icon representing this marker
     */
    public Drawable getCurrentIcon() {
        // A selected marker without a selected icon falls back to mIcon. The result is null if
        // mIcon was never set.
        return (mSelected && mSelectedIcon != null) ? mSelectedIcon : mIcon;
    }

    /**
     * Returns the key for the group this marker belongs to.
     *
     * @return the group key or null if not set
     */
    public String getGroupKey() {
        return mGroupKey;
    }

    /**
     * Returns the icon associated with this marker.
     *
     * @return the icon
     */
    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Returns the id of this marker.
     *
     * @return the marker id
     */
    public String getId() {
        return mId;
    }

    RectF getInfoWindowBounds() {
        return mInfoWindowBounds;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    /**
     * Returns the bounds of this marker's current icon, based on the current location of the
     * marker's anchor point. Note that this will return null if this marker's position on the
     * screen hasn't been set yet.
     *
     * @return the bounds of the current icon as a {@link android.graphics.RectF} in screen
     * coordinates, or null if the marker's position has not been set
     */
    public RectF getScreenBounds() {
        // Same as getBounds, but the fractional screen position is kept instead of being
        // truncated.
        RectF bounds = null;
        if(mScreenPosition != null) {
            float x = mScreenPosition.x;
            float y = mScreenPosition.y;
            Drawable current = getCurrentIcon();
            if(current != null) {
                Rect iconBounds = current.getBounds();
                bounds =
                        new RectF(iconBounds.left + x, iconBounds.top + y, iconBounds.right + x, iconBounds.bottom + y);
            }
            else {
                bounds = new RectF(x, y, x, y);
            }
        }
        return bounds;
    }

    /**
     * Calculates the full bounds of the marker's icon(s), which should be used for click-detection
     *
     * @return the icon bounds as a RectF
     */
    public RectF getScreenClickTargetBounds() {
        RectF bounds;
        if(mScreenPosition == null) {
            bounds = null;
        }
        else {
            // With no normal icon the result starts as an empty RectF(0, 0, 0, 0). RectF.union
            // replaces an empty rect, so the result is then just the selected icon's bounds.
            if(getIcon() == null) {
                bounds = new RectF();
            }
            else {
                bounds = new RectF(getIcon().getBounds());
            }
            // Both icons count when selected, so a tap on either the normal or the selected icon
            // hits the marker.
            if(isSelected() && getSelectedIcon() != null) {
                bounds.union(new RectF(getSelectedIcon().getBounds()));
            }
            bounds.offset(mScreenPosition.x, mScreenPosition.y);
        }
        return bounds;
    }

    /**
     * Returns the on screen position of the marker.
     *
     * @return the on screen position of the marker. This returns null if
     * the on screen position hasn't been set yet.
     */
    public Point2 getScreenPosition() {
        return mScreenPosition;
    }

    /**
     * Returns the icon selected state indicator associated with this marker (null if none set).
     *
     * @return the selected icon
     */
    public Drawable getSelectedIcon() {
        return mSelectedIcon;
    }

    /**
     * Returns the markers snippet.
     *
     * @return the snippet
     */
    public String getSnippet() {
        return mSnippet;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the point in the mercator map projection space.
     *
     * @return the Point2 holding the world coordinates
     */
    public Point2 getWorldPt() {
        return mWorldPoint;
    }

    /**
     * Returns this markers zIndex value.
     *
     * @return the zIndex value
     */
    public int getzIndex() {
        return mZIndex;
    }

    /**
     * Returns true if the marker has a shadow attached.
     *
     * @return true if the marker has a shadow attached
     */
    public boolean hasShadow() {
        return mHasShadow;
    }

    /**
     * Hides the marker's info window.
     */
    public void hideInfoWindow() {
        // The bounds are cleared along with the shown flag. showInfoWindow does not restore them;
        // they come back only through setInfoWindowBounds.
        mInfoWindowShown = false;
        mInfoWindowBounds = null;
    }

    /**
     * Returns true if the marker is draggable.
     *
     * @return true if draggable
     */
    public boolean isDraggable() {
        return mDraggable;
    }

    /**
     * Returns true if the marker's info window is shown
     *
     * @return true if the info window is shown
     */
    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    /**
     * Returns true if this marker is located on the screen.
     *
     * @return true if the marker is onscreen
     */
    public boolean isOnScreen() {
        return mOnScreen;
    }

    /**
     * Returns true if the marker is selectable (pickable).
     *
     * @return true if selectable
     */
    public boolean isSelectable() {
        return mSelectable;
    }

    /**
     * Returns true if the marker's selected state is enabled.
     *
     * @return true if set
     */
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Returns true if the marker is visible.
     *
     * @return true if visible
     */
    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Returns true if the marker is visible on the screen.
     *
     * @return true if the marker is visible and on the screen
     */
    public boolean isVisibleOnScreen() {
        return mVisible && mOnScreen;
    }

    /**
     * Sets an anchor point for this marker. This specifies the point in the icon associated with
     * this marker which should be displayed at the location specified by getLatLng().
     *
     * @param anchorX the x coordinate of the anchor as a fraction of the image's width
     * @param anchorY the y coordinate of the anchor as a fraction of the image's height
     */
    public void setAnchor(float anchorX, float anchorY) {
        // The stored anchor also applies to later setIcon and setSelectedIcon calls. Only mIcon is
        // re-bounded now; an existing selected icon keeps its old bounds until setSelectedAnchor
        // is called.
        mAnchorX = anchorX;
        mAnchorY = anchorY;
        if(mIcon != null) {
            setIconBounds(mIcon, anchorX, anchorY);
        }
    }

    /**
     * Sets the icon rotation value in degrees.
     *
     * @param bearingDegrees the rotation in degrees
     */
    public void setBearingDegrees(float bearingDegrees) {
        mBearingDegrees = bearingDegrees;
    }

    /**
     * Sets if this marker is draggable.
     *
     * @param draggable true for listens to drag events
     */
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    /**
     * Sets the group key this marker belongs to.
     *
     * @param groupKey to set
     */
    public void setGroupKey(String groupKey) {
        mGroupKey = groupKey;
    }

    /**
     * Sets the icon for this marker. The icon bounds are positioned using the current anchor
     * point (see {@link #setAnchor(float, float)}).
     *
     * @param icon the Drawable that will be drawn for this marker
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;
        if(mIcon != null) {
            setIconBounds(mIcon, mAnchorX, mAnchorY);
        }
    }

    /**
     * Sets the icon for this marker without updating its bounds. The anchor arguments are
     * not used.
     *
     * @param icon    the Drawable that will be drawn for this marker
     * @param anchorX unused
     * @param anchorY unused
     */
    public void setIcon(Drawable icon, int anchorX, int anchorY) {
        // Unlike setIcon(Drawable), the Drawable's existing bounds are kept as they are. They
        // alone decide where it is drawn relative to the screen position.
        mIcon = icon;
    }

    /**
     * Sets the unique id for this marker.
     *
     * @param id the String identifier for this marker
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * Set the marker's info window bounds.
     *
     * @param infoBounds of the info window
     */
    public void setInfoWindowBounds(RectF infoBounds) {
        mInfoWindowBounds = infoBounds;
    }

    /**
     * Sets whether the marker's info window is shown.
     *
     * @param isVisible true if info window visible, false else
     */
    public void setInfoWindowShown(boolean isVisible) {
        mInfoWindowShown = isVisible;
    }

    public void setLatLng(LatLng latlng) {
        if(latlng != null) {
            // mWorldPoint is derived only here, so position changes must go through setLatLng to
            // keep it in step with mLatLng.
            mWorldPoint = MercatorProjection.transform2(latlng);
        }
        else {
            mWorldPoint = new Point2(0f, 0f);
        }
        mLatLng = latlng;
    }

    /**
     * Checks if this marker lies visible within the bounds provided (bounds are
     * specified in screen coordinates).
     *
     * @param bounds to check onscreen state against
     */
    public void setOnScreen(Rect bounds) {
        // The screen position must be set first; otherwise getBounds returns null and the marker
        // counts as off-screen. The test uses the current icon's bounds.
        Rect iconBounds = getBounds();
        mOnScreen = (iconBounds == null) ? false : Rect.intersects(bounds, iconBounds);
    }

    /**
     * Sets if the marker lies on the screen.
     *
     * @param onScreen true if marker lies on screen, false else
     */
    public void setOnScreen(boolean onScreen) {
        mOnScreen = onScreen;
    }

    void setScreenPosition(Point2 screenPosition) {
        mScreenPosition = screenPosition;
    }

    /**
     * Sets if the marker is pickable (selectable).
     *
     * @param pickable true if marker can be selected
     */
    public void setSelectable(boolean pickable) {
        mSelectable = pickable;
    }

    /**
     * Sets the marker's selected state.
     *
     * @param selected true if the marker is selected
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }
    /**
     * Sets an anchor point for the selected icon for this marker. If no selected icon is set,
     * this method does nothing. This specifies the point in the icon associated with
     * this marker which should be displayed at the location specified by getLatLng(). Also, see
     * {@link #setAnchor(float, float)} for how to set the anchor for the default icon.
     *
     * @param anchorX the x coordinate of the anchor as a fraction of the image's width
     * @param anchorY the y coordinate of the anchor as a fraction of the image's height
     */
    public void setSelectedAnchor(float anchorX, float anchorY) {
        // The anchor is not stored. A later setSelectedIcon positions the new icon with
        // mAnchorX/mAnchorY instead.
        if(mSelectedIcon != null) {
            setIconBounds(mSelectedIcon, anchorX, anchorY);
        }
    }

    /**
     * Sets the selected state indicator icon (marker) for this marker.
     *
     * @param selectedIcon the Drawable icon to draw when selected
     */
    public void setSelectedIcon(Drawable selectedIcon) {
        mSelectedIcon = selectedIcon;
        if(mSelectedIcon != null) {
            // The selected icon is anchored with the same anchor as the normal icon.
            setIconBounds(mSelectedIcon, mAnchorX, mAnchorY);
        }
    }

    /**
     * Sets if the marker has a shadow attached.
     *
     * @param hasShadow true if it has a shadow
     */
    public void setShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Sets if the marker is visible (drawn).
     *
     * @param visible true to set visible
     */
    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    /**
     * Sets this markers zIndex value.
     *
     * @param zIndex to set
     */
    public void setzIndex(int zIndex) {
        mZIndex = zIndex;
    }

    /**
     * Shows the marker's info window.
     */
    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

    private void drawMarker(Canvas canvas, Drawable icon) {
        canvas.save();
        // The position is rounded to whole pixels. save/restore keeps this translation from
        // leaking into the next marker's draw.
        canvas.translate(Math.round(getScreenPosition().x), Math.round(getScreenPosition().y));
        icon.draw(canvas);
        canvas.restore();
    }

    private void setIconBounds(Drawable icon, float anchorX, float anchorY) {
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        // The cast truncates toward zero: a 25-pixel width at anchor 0.5 gives 12.5, so offsetX =
        // -12 and the bounds are (-12, ..., 13, ...).
        int offsetX = -(int) (width * anchorX);
        int offsetY = -(int) (height * anchorY);
        icon.setBounds(offsetX, offsetY, offsetX + width, offsetY + height);
    }
}
