/*
 * Draws map markers, their shadows and info-window bubbles on an Android view, and turns taps on
 * them into listener callbacks. Markers sit in one list kept in decreasing zIndex order. Each
 * camera or size change projects their world points to screen positions through a CameraNode, and
 * onDraw paints shadows, then unselected markers, then info windows, then the selected marker.
 * ACTION_DOWN hit-tests markers, then info windows, and stores the hits; ACTION_UP dispatches them
 * to listeners and clears that state. Nothing is drawn until setGLView supplies a view, and
 * setAnnotationView must precede closeAllInfoWindows, which hides that view unconditionally.
 */
package com.solviren.android.vector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.GeoUtil;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.scene.CameraNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MapCanvasView extends View {

    /**
     * Heading given to the initial CameraPosition in the constructor; the field is not final, so a
     * change affects only views constructed afterwards.
     */
    public static float HEADING_DUE_NORTH = 0f;
    /**
     * Kept sorted by decreasing zIndex through sortMarkers after each add, and onDraw paints in
     * list order. getMarkers returns this list itself, so edits made through it skip sorting and
     * the shadow flag.
     */
    private final List<Marker> mMarkers = new ArrayList<Marker>();
    /**
     * The four listener sets are hash sets, so registering the same listener twice has no effect.
     * Each notify method iterates over a copy, so a listener may add or remove listeners during
     * its callback.
     */
    private final Set<MapView.OnMarkerClickListener> mOnMarkerClickListeners = new HashSet<MapView.OnMarkerClickListener>();
    private final Set<MapView.OnInfoWindowClickListener> mOnInfoWindowClickListeners = new HashSet<MapView.OnInfoWindowClickListener>();

    private final Set<MapView.OnMultipleMarkersClickedListener> mOnMultipleMarkersClickedListeners = new HashSet<MapView.OnMultipleMarkersClickedListener>();
    private final Set<MapCanvasView$OnMarkerDeselectionListener> mOnMarkerDeselectionListeners = new HashSet<MapCanvasView$OnMarkerDeselectionListener>();
    /**
     * While this is null, onDraw returns at once; setGLView reads the pixel density from it.
     */
    private MapQuest3DSurfaceView mGlView;
    /**
     * Cached answer to doShadowsExist, letting onDraw skip the shadow pass. addMarker only ever
     * raises it; select, deselect and remove recompute it with a full scan.
     */
    private boolean mShadowsExist;
    /**
     * Skipped in the main marker pass and drawn last by onDraw, so it appears above every other
     * marker.
     */
    private Marker mSelectedMarker;
    private MapCanvasView$MarkerComparator mComparator;
    /**
     * mClickedMarkers, mClickedInfoWindows and mActiveClick carry a tap from ACTION_DOWN to
     * ACTION_UP; resetClick clears all three.
     */
    private List<Marker> mClickedMarkers;
    private List<Marker> mClickedInfoWindows;
    private Point2 mActiveClick;
    private CameraNode mCamera;
    /**
     * mFov, mNear and mFar are saved by updateCamera so that onSizeChanged can rebuild the view
     * volume at a new size; they stay 0 until updateCamera runs.
     */
    private float mFov;
    private float mNear;
    private float mFar;
    private AnnotationView mAnnotationView;

    /**
     * When set, this draws info windows in place of drawInfoWindow and also receives ACTION_UP
     * events that land on an info window.
     */
    MapView.InfoWindowAdapter mInfoWindowAdapter;

    /**
     * Gates the info-window pass in onDraw. It is cleared at the start of updateMarkerPositions,
     * raised by updateMarkerPosition for any marker whose window is shown, and also raised by
     * every handled touch event.
     */
    private boolean mInfoWindowsExist;

    public MapCanvasView(Context context) {
        this(context, null);
    }

    public MapCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Point2 screenCtr = new Point2(0, 0);
        // The camera starts over GeoUtil.GEOGRAPHIC_CENTER_OF_USA with the screen center at (0,
        // 0).
        CameraPosition camera = new CameraPosition(screenCtr, GeoUtil.GEOGRAPHIC_CENTER_OF_USA, 3f,
                HEADING_DUE_NORTH, 90f);
        // Starts with an 800 by 600 viewport until onSizeChanged or updateCamera calls
        // setViewVolume with the view's real size.
        mCamera = new CameraNode(camera, 800, 600, CameraNode.CAMERA_FIELD_OF_VIEW, 1f);
        // Throwaway button; only the drawable load matters
        ImageButton btn = new ImageButton(getContext());
        btn.setImageResource(R.drawable.btn_gps_find_me);
        mShadowsExist = false;

        mSelectedMarker = null;
        // Sorting keeps equal zIndex values in insertion order, because Collections.sort is stable
        // and the comparator returns 0 for ties.
        mComparator = new MapCanvasView$MarkerComparator(this);
    }

    /**
     * Linear scan that stops at the first visible marker with a shadow; an empty list gives false.
     */
    private boolean doShadowsExist() {
        for (Marker marker : mMarkers) {
            if (marker.isVisible() && marker.hasShadow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paints the default bubble: a pointer wedge, then a rounded box holding the title and snippet
     * above it. It also stores the box's absolute screen rectangle on the marker, which
     * getClickedInfoWindows later hit-tests. The icon, title and snippet must be non-null. At
     * density 2 the sizes come out as cornerRadius (int) 16.5 = 16, title text 40, snippet text
     * 28, pad (int) 40.5 = 40 and length (int) 100.5 = 100.
     */
    private void drawInfoWindow(Canvas canvas, Marker m) {
        RectF bounds = new RectF();

        Point2 screenPos = m.getScreenPosition();
        canvas.save();
        canvas.translate(screenPos.x, screenPos.y);

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        int cornerRadius = (int) (8 * density + 0.5f);
        int titleMinTextSize = (int) (20 * density + 0.5f);
        int snippetMinTextSize = (int) (14 * density + 0.5f);
        int pad = (int) (10 * 2 * density + 0.5f);

        int length = (int) (50 * density + 0.5f);

        int fillColor = Color.parseColor("#E6434343");

        Paint myPaint = new Paint();
        myPaint.setColor(fillColor);
        myPaint.setAntiAlias(true);

        Drawable icon = m.getIcon();
        // yAdjust is the top edge of the icon's bounds, relative to the marker anchor.
        int yAdjust = icon.getBounds().top;

        Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface bold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        mTitlePaint.setTypeface(bold);

        mTitlePaint.setTextAlign(Paint.Align.LEFT);
        mTitlePaint.setTextSize(titleMinTextSize);
        mTitlePaint.setColor(Color.WHITE);

        Paint mSnippetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSnippetPaint.setTypeface(bold);
        mSnippetPaint.setTextAlign(Paint.Align.LEFT);
        mSnippetPaint.setTextSize(snippetMinTextSize);
        mSnippetPaint.setColor(Color.WHITE);

        Rect titleBounds = new Rect();
        mTitlePaint.getTextBounds(m.getTitle(), 0, m.getTitle().length(), titleBounds);

        Rect snippetBounds = new Rect();
        mSnippetPaint.getTextBounds(m.getSnippet(), 0, m.getSnippet().length(), snippetBounds);

        // With length 100 this shifts up by 50 from the icon top, so the wedge's apex, at the
        // center of the 50 by 100 oval, lands exactly at yAdjust.
        canvas.translate(0, (yAdjust - (length / 2)));

        {
            int borderLeft = -length / 4;
            int borderTop = 0;
            int borderRight = borderLeft + length / 2;
            int borderBottom = borderTop + length;

            RectF oval = new RectF(borderLeft, borderTop, borderRight, borderBottom);

            // Android measures angles clockwise from 3 o'clock, so a 90-degree sweep starting at
            // 225 with useCenter true fills the upward-pointing quarter of the oval.
            float startAngle = 225;
            float sweepAngle = 90;
            boolean useCenter = true;
            canvas.drawArc(oval, startAngle, sweepAngle, useCenter, myPaint);
        }

        int maxWidth = Math.max(titleBounds.width(), snippetBounds.width());

        int width1 = maxWidth + pad;
        int height1 = titleBounds.height() + snippetBounds.height() + pad;

        bounds.set(0, 0, width1, height1);

        // Centers the box on the marker. With maxWidth 120 and pad 40 the box is 160 wide and
        // xShift is -60 - 20 = -80, so it spans -80 to 80. With text heights 30 and 20, yShift is
        // -(30 + 20 + 20) = -70, putting the box bottom 20 pixels below the wedge's top edge.
        int halfWidth = -(maxWidth / 2);
        int xShift = halfWidth - (pad / 2);
        int yShift = -(titleBounds.height() + snippetBounds.height() + ((pad) / 2));

        canvas.translate(xShift, yShift);

        // Canvas translations do not apply to the stored RectF, so each edge repeats the same
        // offsets, starting from the marker's screen position.
        float boundsLeft = m.getScreenPosition().x + xShift;
        float boundsTop = m.getScreenPosition().y + (yAdjust - (length / 2)) + yShift;
        float boundsRight = m.getScreenPosition().x + xShift + bounds.right;
        float boundsBottom = m.getScreenPosition().y + (yAdjust - (length / 2)) + yShift + bounds.bottom;
        m.setInfoWindowBounds(new RectF(boundsLeft, boundsTop, boundsRight, boundsBottom));

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, myPaint);

        // The title baseline sits pad/2 in from the box edge plus the title height, less 2; the
        // snippet baseline sits a further snippet height plus 3 below it.
        canvas.drawText(m.getTitle(), (pad / 2), (titleBounds.height() + (pad / 2) - 2), mTitlePaint);
        canvas.drawText(m.getSnippet(), (pad / 2), ((titleBounds.height() + (pad / 2) - 2) + snippetBounds.height()
                + 3), mSnippetPaint);

        // Undoes both translations so that later passes draw in view coordinates again.
        canvas.restore();
    }

    /**
     * Unlike drawShadow, this applies no translation; save and restore only keep whatever
     * drawSelected changes on the canvas from leaking out.
     */
    private void drawSelectedMarker(Canvas canvas, Marker m) {
        canvas.save();

        m.drawSelected(canvas);

        canvas.restore();
    }

    private void drawShadow(Canvas canvas, Marker m) {
        // Markers without an icon get no shadow.
        if (m.getIcon() != null) {
            Point2 screenPos = m.getScreenPosition();
            canvas.save();
            // Moves the origin to the marker's screen point, so drawShadow works relative to the
            // anchor.
            canvas.translate(screenPos.x, screenPos.y);
            m.drawShadow(canvas);
            canvas.restore();
        }
    }

    /**
     * Uses the rectangles recorded by the last drawInfoWindow call, so a window that has not been
     * drawn yet has no bounds and cannot be hit.
     */
    private List<Marker> getClickedInfoWindows(float screenClickX, float screenClickY) {
        List<Marker> clickTargetMarkers = new ArrayList<Marker>();
        for (Marker marker : mMarkers) {
            if (marker.isVisible() && marker.getScreenPosition() != null) {
                if (marker.isInfoWindowShown() && marker.getInfoWindowBounds() != null) {
                    RectF bounds = marker.getInfoWindowBounds();
                    if (bounds != null && bounds.contains(screenClickX, screenClickY)) {
                        clickTargetMarkers.add(marker);
                    }
                }
            }
        }
        return clickTargetMarkers;
    }

    /**
     * Returns every selectable, visible marker whose click target contains the point, in list
     * order, which puts the highest zIndex first.
     */
    private List<Marker> getClickedMarkers(float screenClickX, float screenClickY) {
        List<Marker> clickTargetMarkers = new ArrayList<Marker>();
        for (Marker marker : mMarkers) {
            if (marker.isSelectable() && marker.isVisible() && marker.getScreenPosition() != null) {
                RectF bounds = marker.getScreenClickTargetBounds();
                if (bounds != null && bounds.contains(screenClickX, screenClickY)) {
                    clickTargetMarkers.add(marker);
                }
            }
        }
        return clickTargetMarkers;
    }

    private void handleInfoWindowClicks(List<Marker> infoWindowClicksMarkers) {

        if (infoWindowClicksMarkers != null) {
            notifyOnInfoWindowClickListeners(infoWindowClicksMarkers);
        }
    }

    /**
     * Listeners are always told first. Only when none of them returns true and the marker's window
     * is not yet open are the other windows closed and this one shown, so taps open at most one
     * window at a time. The view redraws either way.
     */
    private void handleMarkerClicked(Marker m) {
        L.d("Marker clicked");
        if (!notifyOnMarkerClickListeners(m) && !m.isInfoWindowShown()) {
            closeAllInfoWindows();
            m.showInfoWindow();
        }
        invalidate();
    }

    /**
     * Has no default behavior: the tap counts as handled only if some listener returns true.
     */
    private boolean handleMultipleMarkers(List<Marker> markers) {
        L.d("Mulitple markers clicked: " + markers.size());
        return notifyOnMultipleMarkersClickedListeners(markers);
    }

    /**
     * Snapshot copy, so callbacks that change the source set do not disturb the iteration.
     */
    private static <T> List<T> newList(Collection<T> source) {
        List<T> list = new ArrayList<T>(source);
        return list;
    }

    /**
     * Every listener receives every hit marker. Listener order follows hash-set iteration, which
     * has no defined order.
     */
    private void notifyOnInfoWindowClickListeners(List<Marker> infoWindowClicksMarkers) {
        List<MapView.OnInfoWindowClickListener> listeners = newList(mOnInfoWindowClickListeners);
        for (Marker marker : infoWindowClicksMarkers) {
            for (MapView.OnInfoWindowClickListener listener : listeners) {
                listener.onInfoWindowClick(marker);
            }
        }
    }

    /**
     * The non-short-circuit | calls every listener even after one has returned true. For example,
     * listeners returning false, true, false give a result of true, and all three still run.
     */
    private boolean notifyOnMarkerClickListeners(Marker m) {
        boolean allHandled = false;
        for (MapView.OnMarkerClickListener listener : newList(mOnMarkerClickListeners)) {

            boolean handled = listener.onMarkerClick(m);
            allHandled = allHandled | handled;
        }
        return allHandled;
    }

    private void notifyOnMarkerDeselectionListeners() {
        for (MapCanvasView$OnMarkerDeselectionListener listener : newList(mOnMarkerDeselectionListeners)) {
            listener.onMarkerDeselected();
        }
    }

    /**
     * Each listener gets a read-only view of the list, so none of them can change what the others
     * see; the results are combined with | as in notifyOnMarkerClickListeners.
     */
    private boolean notifyOnMultipleMarkersClickedListeners(List<Marker> markers) {
        boolean allHandled = false;
        for (MapView.OnMultipleMarkersClickedListener listener : newList(mOnMultipleMarkersClickedListeners)) {

            boolean handled = listener.onMarkersClicked(Collections.unmodifiableList(markers));
            allHandled = allHandled | handled;
        }
        return allHandled;
    }

    private void sortMarkers() {
        Collections.sort(mMarkers, mComparator);
    }

    /**
     * A marker with no world point is parked at (-100, -100) and flagged off-screen. Otherwise it
     * is projected through the camera and tested against canvasRect. This only ever raises
     * mInfoWindowsExist, so callers that want a fresh value clear it first.
     */
    private void updateMarkerPosition(Marker m, Rect canvasRect) {
        if (m.getWorldPt() == null) {
            // position not set, initialize to somewhere off-canvas
            m.setScreenPosition(new Point2(-100, -100));
            m.setOnScreen(false);
        } else {
            m.setScreenPosition(mCamera.worldToScreen(m.getWorldPt()));
            m.setOnScreen(canvasRect);
        }

        if (m.isInfoWindowShown()) {
            mInfoWindowsExist = true;
        }

    }

    private void updateMarkerPositions() {
        mInfoWindowsExist = false;
        // Before layout, getWidth and getHeight are 0, so every marker is tested against an empty
        // rectangle.
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        for (Marker marker : mMarkers) {
            updateMarkerPosition(marker, bounds);
        }

    }

    /**
     * There is no duplicate check, so adding a marker that is already present puts it in the list
     * twice. The shadow flag is only raised here, never recomputed.
     */
    public void addMarker(Marker marker) {
        marker.setOnScreen(false);

        mMarkers.add(marker);

        if (!mShadowsExist && marker.hasShadow() && marker.isVisible()) {
            mShadowsExist = true;
        }
        updateMarkerPosition(marker, new Rect(0, 0, getWidth(), getHeight()));
        sortMarkers();
        invalidate();
    }

    public void addMarkers(List<Marker> markers) {
        // Positions are computed before the markers join the list. The full shadow scan runs only
        // when the flag is still false, because adding markers can never remove a shadow.
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        for (Marker marker : markers) {
            updateMarkerPosition(marker, rect);
        }
        mMarkers.addAll(markers);
        if (!mShadowsExist) {
            mShadowsExist = doShadowsExist();
        }
        sortMarkers();
        invalidate();
    }

    /**
     * Each add and remove method returns the hash set's result, so it gives false when the
     * listener was already registered, or was not registered for removal.
     */
    boolean addOnInfoWindowClickListener(MapView.OnInfoWindowClickListener listener) {
        return mOnInfoWindowClickListeners.add(listener);
    }

    boolean addOnMarkerClickListener(MapView.OnMarkerClickListener listener) {
        return mOnMarkerClickListeners.add(listener);
    }

    boolean addOnMarkerDeselectionListener(MapCanvasView$OnMarkerDeselectionListener listener) {
        return mOnMarkerDeselectionListeners.add(listener);
    }

    boolean addOnMultipleMarkersClickedListener(MapView.OnMultipleMarkersClickedListener listener) {
        return mOnMultipleMarkersClickedListeners.add(listener);
    }

    /**
     * Deselects first so that deselection listeners fire before the list empties. No invalidate is
     * issued here.
     */
    public void clearMarkers() {
        deselectMarker();
        mMarkers.clear();
        mShadowsExist = false;
    }

    /**
     * Returns true when at least one marker had its window open. It does not redraw, and
     * handleMarkerClicked calls invalidate afterwards.
     */
    public boolean closeAllInfoWindows() {
        mAnnotationView.hide();
        boolean anyClosed = false;
        for (Marker marker : mMarkers) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                anyClosed = true;
            }
        }
        return anyClosed;
    }

    /**
     * Only the marker's own bounds are invalidated. Listeners run after the field is cleared, so
     * getSelectedMarker returns null inside the callback.
     */
    public void deselectMarker() {
        if (mSelectedMarker != null) {
            mSelectedMarker.setSelected(false);
            invalidate(mSelectedMarker.getBounds());
            mSelectedMarker = null;
            mShadowsExist = doShadowsExist();
            notifyOnMarkerDeselectionListeners();
        }
    }

    public void destroy() {
        clearMarkers();
        // With mGlView null, onDraw returns early; registered listeners are kept.
        mGlView = null;
    }

    /**
     * Non-null only between an ACTION_DOWN that hit something and the following ACTION_UP.
     */
    public Point2 getActiveClick() {
        return mActiveClick;
    }

    /**
     * Returns the first match in list order, meaning the highest zIndex, or null. Markers without
     * a group key never match, and a null groupKey matches nothing.
     */
    Marker getFirstMarkerFromGroup(String groupKey) {
        Marker marker = null;
        for (Marker m : mMarkers) {
            if (m.getGroupKey() != null && m.getGroupKey().equals(groupKey)) {
                marker = m;
                break;
            }
        }

        return marker;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<Marker> getMarkers() {
        return mMarkers;
    }

    List<Marker> getMarkersByGroup(String groupKey) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Marker m : mMarkers) {
            if (m.getGroupKey() != null && m.getGroupKey().equals(groupKey)) {
                markers.add(m);
            }
        }

        return markers;
    }

    public Marker getSelectedMarker() {
        return mSelectedMarker;
    }

    /**
     * On ACTION_DOWN, marker hits take priority: info windows are tested only when no marker was
     * hit. Any other action, such as ACTION_MOVE or ACTION_CANCEL, returns false and leaves the
     * tracked tap in place until the next down or up. The method returns true only for events it
     * consumed.
     */
    public boolean handleTouchEvent(MotionEvent event) {

        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // start tracking click
            resetClick();
            float screenClickX = event.getX();
            float screenClickY = event.getY();
            List<Marker> clickTargetMarkers = getClickedMarkers(screenClickX, screenClickY);
            if (clickTargetMarkers.size() > 0) {
                mClickedMarkers = clickTargetMarkers;
                mActiveClick = new Point2(screenClickX, screenClickY);
                handled = true;
            } else {
                List<Marker> infoWindowMarkers = getClickedInfoWindows(screenClickX, screenClickY);
                if (infoWindowMarkers.size() > 0) {
                    mClickedInfoWindows = infoWindowMarkers;
                    mActiveClick = new Point2(screenClickX, screenClickY);
                    handled = true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mClickedMarkers != null && mClickedMarkers.size() > 0) {
                // One marker gets the default click handling; several go only to the
                // multiple-marker listeners, whose answer decides handled.
                if (mClickedMarkers.size() == 1) {
                    handleMarkerClicked(mClickedMarkers.get(0));
                    handled = true;
                } else {
                    handled = handleMultipleMarkers(mClickedMarkers);
                }
            }
            if (mClickedInfoWindows != null && mClickedInfoWindows.size() > 0) {
                handleInfoWindowClicks(mClickedInfoWindows);
                if (mInfoWindowAdapter != null) {
                    mInfoWindowAdapter.onTouchEvent(event);
                }
                handled = true;
            }
            // reset click tracking
            resetClick();
        }
        // Forces the info-window pass on the next onDraw, since a tap may have just opened a
        // window before positions were recomputed.
        if (handled) {
            mInfoWindowsExist = true;
        }
        return handled;
    }

    public boolean hasActiveClick() {
        return mActiveClick != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // If gl surface view hasn't been initialized or markers don't exist, don't do anything.
        if (mGlView == null || mMarkers.size() == 0) {
            return;
        }
        try {
            // Draw the shadows for all markers before the markers themselves so that no shadow
            // covers any part of an icon
            if (mShadowsExist) {
                // Every shadow is painted before any icon, so no shadow covers part of a marker.
                for (Marker m : mMarkers) {
                    if (m.hasShadow() && m.isVisibleOnScreen()) {
                        drawShadow(canvas, m);
                    }
                }
            }

            // The save and restore around this pass keep any canvas state that a marker's draw
            // leaves behind from reaching the info windows.
            canvas.save();

            // Now draw the markers themselves
            for (Marker m : mMarkers) {
                if (m != mSelectedMarker && m.isVisibleOnScreen()) {
                    m.draw(canvas);
                }
            }

            canvas.restore();

            if (mInfoWindowsExist) {
                // This tests isVisible rather than isVisibleOnScreen, so a window whose marker
                // lies just off-screen is still drawn.
                for (Marker m : mMarkers) {
                    if (m.isVisible() && m.isInfoWindowShown()) {
                        if (mInfoWindowAdapter != null) {
                            mInfoWindowAdapter.drawInfoWindow(canvas, m);
                        } else {
                            drawInfoWindow(canvas, m);
                        }
                    }
                }
            }

            // Draw selected marker last so that it draws on top of all other markers
            if (mSelectedMarker != null && mSelectedMarker.isVisibleOnScreen()) {
                drawSelectedMarker(canvas, mSelectedMarker);
            }
        } catch (Exception e) {
            // An exception from any marker is logged and ends the rest of this frame's drawing.
            L.e("Error drawing marker", e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        L.d("MapCanvasView.onSizeChanged(): " + w + "," + h);
        // Uses the fov, near and far saved by the last updateCamera; before that call they are all
        // 0.
        mCamera.setViewVolume(w, h, mFov, mNear, mFar);
        updateMarkerPositions();
        invalidate();
    }

    public void removeMarker(Marker marker) {
        // Removes the first occurrence only, and does not invalidate, unlike removeMarkersByGroup.
        mMarkers.remove(marker);
        if (marker == mSelectedMarker) {
            deselectMarker();
        }
        if (mShadowsExist) {
            mShadowsExist = doShadowsExist();
        }
    }

    public void removeMarkersByGroup(String groupKey) {
        if (groupKey != null) {
            // Removing through the iterator avoids a ConcurrentModificationException. A null
            // groupKey removes nothing, but the shadow flag is still rechecked and the view still
            // redraws.
            for (Iterator<Marker> iter = mMarkers.iterator(); iter.hasNext(); ) {
                Marker marker = iter.next();
                if (groupKey.equals(marker.getGroupKey())) {
                    iter.remove();
                    // deselect if this is the selected marker
                    if (marker == mSelectedMarker) {
                        deselectMarker();
                    }
                }
            }
        }

        if (mShadowsExist) {
            mShadowsExist = doShadowsExist();
        }
        invalidate();
    }

    boolean removeOnInfoWindowClickListener(MapView.OnInfoWindowClickListener listener) {
        return mOnInfoWindowClickListeners.remove(listener);
    }

    boolean removeOnMarkerClickListener(MapView.OnMarkerClickListener listener) {
        return mOnMarkerClickListeners.remove(listener);
    }

    boolean removeOnMarkerDeselectionListener(MapCanvasView$OnMarkerDeselectionListener listener) {
        return mOnMarkerDeselectionListeners.remove(listener);
    }

    boolean removeOnMultipleMarkersClickedListener(MapView.OnMultipleMarkersClickedListener listener) {
        return mOnMultipleMarkersClickedListeners.remove(listener);
    }

    /**
     * Removes the group's markers and then adds the new list. When preserveSelected is true, the
     * selected marker is kept; the match uses equals, not identity. A null groupKey does nothing
     * at all, including skipping the add.
     */
    public void replaceMarkers(String groupKey, List<Marker> markers, boolean preserveSelected) {
        if (groupKey != null) {
            for (Iterator<Marker> iter = mMarkers.iterator(); iter.hasNext(); ) {
                Marker marker = iter.next();
                if (groupKey.equals(marker.getGroupKey())) {
                    if (!preserveSelected || !marker.equals(mSelectedMarker)) {
                        iter.remove();
                    }
                }
            }
            addMarkers(markers);
        }
    }

    public void resetClick() {
        mActiveClick = null;
        mClickedMarkers = null;
        mClickedInfoWindows = null;
    }

    /**
     * Passing the current selection is a no-op. Passing null clears the selection without
     * notifying deselection listeners, unlike deselectMarker, and the whole view is invalidated.
     */
    public void selectMarker(Marker marker) {
        if (marker != mSelectedMarker) {
            if (mSelectedMarker != null) {
                mSelectedMarker.setSelected(false);
            }
            if (marker != null) {
                marker.setSelected(true);
            }
            mSelectedMarker = marker;
            mShadowsExist = doShadowsExist();
            invalidate();
        }
    }

    public void setAnnotationView(AnnotationView annotationView) {
        mAnnotationView = annotationView;
    }

    public void setGLView(MapQuest3DSurfaceView view) {
        mGlView = view;
        // The view must be non-null, because its pixel density is read straight away.
        mCamera.setPixelDensity(mGlView.getPixelDensity());
    }

    public void updateCamera(CameraPosition camera, int width, int height, float fov, float near, float far) {
        mFov = fov;
        mNear = near;
        mFar = far;
        // The view volume is set before the camera position, and then every marker is reprojected
        // with both.
        mCamera.setViewVolume(width, height, fov, near, far);
        mCamera.set(camera);
        updateMarkerPositions();
        invalidate();
    }

    public void updateMarkerPosition(Marker m) {
        // Tests against the view's current size, which is 0 by 0 before layout.
        updateMarkerPosition(m, new Rect(0, 0, getWidth(), getHeight()));
    }

}
