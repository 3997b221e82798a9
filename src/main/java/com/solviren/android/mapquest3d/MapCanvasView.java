/*
 * Draws map markers, their shadows and their info windows over a 3D surface view, and turns
 * touches into marker and info-window click events. Markers sit in one list that is sorted by
 * descending z-index. updateCamera and onSizeChanged feed the camera state into a CameraNode,
 * which projects each marker's world point to the screen position used by onDraw and by the hit
 * tests. Touches are handled in two steps: ACTION_DOWN records what lies under the finger, and
 * ACTION_UP sends it to the registered listener sets and then calls resetClick. Flags for shadows,
 * visible info windows and the selected marker let onDraw skip whole passes, and onDraw draws
 * nothing until setGLView has been called.
 */
package com.solviren.android.mapquest3d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geometry.Point2;
import com.solviren.android.mapquest3d.MapView.OnInfoWindowClickListener;
import com.solviren.android.mapquest3d.MapView.OnMarkerClickListener;
import com.solviren.android.mapquest3d.MapView.OnMultipleMarkersClickedListener;
import com.solviren.android.scene.CameraNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The view that displays the Marker. Currently we use this view to draw all the information windows. It also handles clicks to determine if a Marker has been clicked.
 */
public class MapCanvasView extends View {

    private static final String LOG_TAG = "mq.mapquest3d.mapcanvasview";

    /** List of Markers we are displaying. */
    private final List<Marker> m_markers = new ArrayList<Marker>();

    /** Whether this MapCanvasView has any info windows currently displayed on screen. */
    private boolean m_infoWindowsExist;
    /** Information about the current camera position. */
    private CameraNode m_camera;
    /** MapQuest3DSurfaceView instance we sit on top of. */
    private MapQuest3DSurfaceView m_glView;
    /** Current camera near plane distance. */
    private float m_near;
    /** Current camera far plane distance. */
    private float m_far;
    /** Current camera field of view in degrees. */
    private float m_fov;
    /** If there are markers displayed that have shadows. */
    private boolean m_shadowsExist;

    /**
     * Listener sets are HashSets, so registering the same listener twice notifies it once. Each
     * notify method loops over a copy made by newList.
     */
    private final Set<OnMarkerClickListener> mOnMarkerClickListeners = new HashSet<OnMarkerClickListener>();
    private final Set<OnInfoWindowClickListener> mOnInfoWindowClickListeners = new HashSet<OnInfoWindowClickListener>();
    private final Set<OnMultipleMarkersClickedListener> mOnMultipleMarkersClickedListeners = new HashSet<OnMultipleMarkersClickedListener>();
    private final Set<OnMarkerDeselectionListener> mOnMarkerDeselectionListeners = new HashSet<OnMarkerDeselectionListener>();

    /** The annotationView that displays an image and title. */
    private AnnotationView m_annotationView;
    /** Marker that is currently selected or null if none. */
    private Marker mSelectedMarker;


    public MapCanvasView(Context context) {
        this(context, null);
    }

    public MapCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The camera starts with a fixed position and an 800 by 600 viewport. updateCamera and
     * onSizeChanged later overwrite its view volume and position. comparator must be assigned here
     * because addMarker and addMarkers sort with it.
     */
    public MapCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Point2 screenCenter = new Point2(0, 0);
        CameraPosition position = new CameraPosition(screenCenter, new LatLng(40.026700f, -76.533867f), 16.0f, 90.0f, 90.0f);

        m_camera = new CameraNode(position, 800, 600, 60.0f, 1.0f);

        ImageButton btn = new ImageButton(getContext());
        btn.setImageResource(R.drawable.btn_gps_find_me);

        m_shadowsExist = false;

        mSelectedMarker = null;
        comparator = new MarkerComparator();

    }

    /**
     * Returns every visible, projected marker whose click-target rectangle contains the point, or
     * an empty list, never null. Overlapping markers are all returned, in list order, which after
     * sortMarkers puts the highest z-index first.
     */
    private List<Marker> getClickedMarkers (float x, float y) {

        List<Marker> markers = new ArrayList<Marker>();

        for (Marker marker : m_markers) {
            if (marker.isVisible() && (marker.getScreenPosition() != null)) {
                RectF bounds = marker.getScreenClickTargetBounds();
                if ((bounds != null) &&
                    bounds.contains(x, y)) {
                    markers.add(marker);
                }
            }
        }
        return markers;
    }

    /**
     * Info-window bounds are stored by drawInfoWindow during drawing. A shown window whose bounds
     * were never recorded has null bounds and cannot be hit.
     */
    private List<Marker> getClickedInfoWindows(float x, float y) {

        List<Marker> markers = new ArrayList<Marker>();

        for (Marker marker : m_markers) {
            if (marker.isVisible() && (marker.getScreenPosition() != null) && marker.isInfoWindowShown()) {
                if ((marker.getInfoWindowBounds() != null) &&
                    marker.getInfoWindowBounds().contains(x, y)) {
                    markers.add(marker);
                }
            }
        }
        return markers;

    }

    /**
     * Returns true only if at least one multi-marker listener consumed the click.
     */
    private boolean handleMultipleMarkers(List<Marker> markers) {
        return notifyOnMultipleMarkersClickedListeners(markers);
    }

    /**
     * Marker-click listeners get the first chance. If none returns true and this marker's window
     * is hidden, every open window is closed before this one is shown, so the default path leaves
     * one window open. Tapping a marker whose window is already open leaves it open.
     */
    private void handleMarkerClicked(Marker marker){
        boolean handled = notifyOnMarkerClickListeners(marker);
        if (!handled){
            if (!marker.isInfoWindowShown()){
                // The default behavior for marker clicks is to show the info window
                closeAllInfoWindows();
                marker.showInfoWindow();
            }
        }
        // TODO actually check to see if a marker was shown or dismissed
        invalidate();
    }

    /**
     * Every clicked marker is passed to every info-window listener, so two hit windows and three
     * listeners give six calls.
     */
    private void handleInfoWindowClicks(List<Marker> markers) {
        if (markers != null){
            notifyOnInfoWindowClickListeners(markers);
        }
    }


    /**
     * Listeners iterate over this copy, so one can register or unregister listeners during a
     * callback without a ConcurrentModificationException on the live set.
     */
    private static <T> List<T> newList(Collection<T> list) {
        return new ArrayList<T>(list);
    }

    private boolean notifyOnMultipleMarkersClickedListeners(List<Marker> markers) {
        boolean result = false;
        for (OnMultipleMarkersClickedListener listener : newList(mOnMultipleMarkersClickedListeners)) {
            // The non-short-circuit |= calls every listener even after one returns true. The
            // unmodifiable wrapper stops listeners from changing the list passed in.
            result |= listener.onMarkersClicked(Collections.unmodifiableList(markers));
        }
        return result;
    }

    private boolean notifyOnMarkerClickListeners(Marker marker) {
        boolean result = false;
        for (OnMarkerClickListener listener : newList(mOnMarkerClickListeners)) {
            result |= listener.onMarkerClick(marker);
        }

        return result;
    }

    private void notifyOnMarkerDeselectionListeners(){
        for (OnMarkerDeselectionListener listener : newList(mOnMarkerDeselectionListeners)){
            listener.onMarkerDeselected();
        }
    }

    private void notifyOnInfoWindowClickListeners(List<Marker> markers){
        for (Marker marker : markers){
            for (OnInfoWindowClickListener listener : newList(mOnInfoWindowClickListeners)){
                listener.onInfoWindowClick(marker);
            }
        }
    }

    /**
     * Draws a rounded box holding the title and snippet above the marker, with a downward wedge
     * beneath it, and records the box's screen-space click region. With density 2 the radius is
     * 16, the padding 40, the snippet size 28 and the arrow size 100. The title paint uses the
     * padding value (20dp) as its text size.
     */
    private void drawInfoWindow(Canvas c, Marker marker) {
        RectF boundsRect = new RectF();
        Point2 pos = marker.getScreenPosition();

        c.save();
        c.translate(pos.x, pos.y);

        float density = getResources().getDisplayMetrics().density;

        int infoWindowRadius = (int) (8.0f * density + 0.5f);
        int infoWindowPadding = (int) (20.0f * density + 0.5f);
        int infoTextSize = (int) (14.0f * density + 0.5f);
        int arrowDimension = (int) (50.0f * density + 0.5f);
        String transparentColor = "#E6434343";
        int arrowColor = Color.parseColor(transparentColor);
        Paint arrowPaint = new Paint();
        arrowPaint.setColor(arrowColor);
        arrowPaint.setAntiAlias(true);

        // offy is the icon bounds' top edge, measured from the marker position the canvas was
        // translated to.
        int offy = marker.getIcon().getBounds().top;

        // Paint for drawing the title
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(infoWindowPadding);
        textPaint.setColor(Color.WHITE);

        // Paint for drawing the snippet
        Paint text2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text2Paint.setTypeface(typeface);
        text2Paint.setTextAlign(Paint.Align.LEFT);
        text2Paint.setTextSize(infoTextSize);
        text2Paint.setColor(Color.WHITE);

        Rect tBounds = new Rect();
        textPaint.getTextBounds(marker.getTitle(), 0, marker.getTitle().length(), tBounds);

        Rect textBounds2 = new Rect();
        text2Paint.getTextBounds(marker.getSnippet(), 0, marker.getSnippet().length(), textBounds2);

        // Moves the origin to offy minus half the arrow size. For example, offy -60 with arrow 100
        // puts the origin at y -110 from the marker.
        c.translate(0, offy - (arrowDimension / 2));
        // Integer division gives an oval half the arrow size wide and the full arrow size tall,
        // centred on x 0. With arrow 100 it spans x -25 to 25 and y 0 to 100.
        RectF ovalBoundsRect = new RectF(-arrowDimension / 4, 0, -arrowDimension / 4 + arrowDimension / 2, 0 + arrowDimension);

        // Android measures arc angles clockwise from three o'clock, so 225 plus a 90 degree sweep
        // with useCenter true draws the upper wedge of the oval. Its tip is at the oval centre, y
        // arrow/2, which after the previous translate lands exactly at offy.
        c.drawArc(ovalBoundsRect, 225, 90, true, arrowPaint);

        // Example: title 120 px and snippet 90 px wide, 28 and 20 px tall, padding 40, gives a box
        // 160 wide and 88 tall.
        int maxTextWidth = Math.max(tBounds.width(), textBounds2.width());
        int infoWindowWidth = maxTextWidth + infoWindowPadding;
        int infoWindowHeight = tBounds.height() + textBounds2.height() + infoWindowPadding;
        boundsRect.set(0, 0, infoWindowWidth, infoWindowHeight);

        // With the same numbers offsetX is -(60 + 20) = -80, centring the box on the marker.
        // offsetY is -(28 + 20 + 20) = -68, so the bottom edge ends padding/2 (20) below the wedge
        // origin and overlaps the wedge.
        float offsetX = -(maxTextWidth / 2 + infoWindowPadding / 2);
        float offsetY = -(tBounds.height() + textBounds2.height() + infoWindowPadding / 2);
        c.translate(offsetX, offsetY);

        // Canvas translations do not change stored coordinates. The three translations are
        // therefore added again by hand to give the screen rectangle that getClickedInfoWindows
        // tests.
        float left = offsetX + marker.getScreenPosition().x;
        float top = (offsetY + marker.getScreenPosition().y) + (offy - (arrowDimension / 2));
        float right = offsetX + marker.getScreenPosition().x + boundsRect.right;
        float bottom = (offsetY + marker.getScreenPosition().y) + (offy - (arrowDimension / 2)) + boundsRect.bottom;

        RectF clickableRegion = new RectF(left, top, right, bottom);
        marker.setInfoWindowBounds(clickableRegion);

        c.drawRoundRect(boundsRect, infoWindowRadius, infoWindowRadius, arrowPaint);

        // Baselines with the example numbers: title at 28 + 20 - 2 = 46, snippet at 46 + 20 + 3 =
        // 69, both padding/2 from the box's left edge.
        c.drawText(marker.getTitle(), infoWindowPadding / 2, tBounds.height() + infoWindowPadding / 2 - 2, textPaint);
        c.drawText(marker.getSnippet(), infoWindowPadding / 2, tBounds.height() + infoWindowPadding / 2 - 2 + textBounds2.height() + 3, text2Paint);
        // Undoes all three translations, so later markers draw in screen coordinates again.
        c.restore();

    }

    /**
     * Markers without an icon get no shadow. The translate lets Marker.drawShadow draw relative to
     * its anchor point.
     */
    private void drawShadow(Canvas c, Marker m) {
        if (m.getIcon() != null) {

            Point2 pos = m.getScreenPosition();
            c.save();
            // Get point since we always have a screen rect
            c.translate(pos.x, pos.y);
            m.drawShadow(c);
            c.restore();
        }
    }

    /**
     * No translate happens here. The marker draws in whatever coordinates drawSelected uses, and
     * save/restore discards any transform it leaves behind.
     */
    private void drawSelectedMarker(Canvas c, Marker m) {
        c.save();
        m.drawSelected(c);
        c.restore();
    }

    /**
     * Before layout getWidth and getHeight are 0, so the marker is tested against an empty
     * rectangle. onSizeChanged later projects every marker again. The shadow flag is only ever
     * switched on here.
     */
    public void addMarker(Marker marker) {
        marker.setOnScreen(false);
        m_markers.add(marker);

        if (!m_shadowsExist && marker.hasShadow() && marker.isVisible()) {
            m_shadowsExist = true;
        }

        updateMarkerPosition(marker, new Rect(0, 0, getWidth(), getHeight()));
        // Collections.sort is stable, so markers with equal z-index keep their insertion order.
        sortMarkers();
        invalidate();
    }

    /**
     * Projects the new markers before they join the list, then scans the whole list for shadows
     * only if none were known.
     */
    public void addMarkers(List<Marker> markers) {
        Rect screenRect = new Rect(0, 0, getWidth(), getHeight());
        for (Marker marker : markers) {
            updateMarkerPosition(marker, screenRect);
        }
        m_markers.addAll(markers);
        if (!m_shadowsExist) {
            m_shadowsExist = doShadowsExist();
        }
        sortMarkers();
        invalidate();
    }

    /**
     * Hidden markers do not count, even if they have a shadow.
     */
    private boolean doShadowsExist() {
        for (Marker marker : m_markers) {
            if (marker.isVisible() && marker.hasShadow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deselecting first means deselection listeners run while the marker list is still intact.
     */
    public void clearMarkers() {
        deselectMarker();
        m_markers.clear();
        m_shadowsExist = false;
    }

    /**
     * Cleanup method.
     */
    public void destroy() {
        // With m_glView null, onDraw draws nothing until setGLView is called again.
        clearMarkers();
        m_glView = null;
    }

    /**
     * Get the point where the last down click occurred.
     */
    public Point2 getActiveClick() {
        // Non-null only between an ACTION_DOWN that hit a marker or info window and the following
        // ACTION_UP or resetClick.
        return activeClick;
    }

    /**
     * Get first Marker found for the given group key
     */
    Marker getFirstMarkerFromGroup(String group) {
        // Returns the first match in list order, the highest z-index after sorting. Markers with a
        // null group key never match, and a null argument matches nothing.
        for (Marker marker : m_markers) {
            if (marker.getGroupKey() != null) {
                if (marker.getGroupKey().equals(group)) {
                    return marker;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy. Changes made through it are not re-sorted and do not
     * update the shadow flag.
     */
    public List<Marker> getMarkers() {
        return m_markers;
    }

    /**
     * Get all Markers with a given group key.
     */
    List<Marker> getMarkersByGroup(String key) {
        List<Marker> result = new ArrayList<Marker>();
        for (Marker marker : m_markers) {
            if (marker.getGroupKey() != null) {
                if (marker.getGroupKey().equals(key)) {
                    result.add(marker);
                }
            }
        }
        return result;
    }

    /**
     * Get the currently selected Marker or null if none.
     */
    public Marker getSelectedMarker() {
        return mSelectedMarker;
    }

    /**
     * Touch state carried from ACTION_DOWN to ACTION_UP. A single DOWN sets at most one of the two
     * lists.
     */
    private List<Marker> clickedMarkers;
    private Point2 activeClick;
    private List<Marker> clickedInfoWindows;

    /**
     * When infoWindowAdapter is set, it replaces drawInfoWindow and also receives ACTION_UP events
     * that land on info windows.
     */
    MarkerComparator comparator;
    MapView.InfoWindowAdapter infoWindowAdapter;

    /**
     * Handle an input touch event if possible.
     * 
     * @return True if the input event has been handled.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        // Markers take precedence over info windows: windows are hit-tested only when no marker is
        // under the finger. Other actions, such as moves, return false and keep any recorded
        // click.
        boolean handled = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            List<Marker> markers = getClickedMarkers(x, y);

            if (markers.size() > 0) {
                handled = true;
                clickedMarkers = markers;
                activeClick = new Point2(x, y);
            }else{
                List<Marker> infoWindowMarkers = getClickedInfoWindows(x,y);
                if(infoWindowMarkers.size() > 0){
                    handled = true;
                    clickedInfoWindows = infoWindowMarkers;
                    activeClick = new Point2(x,y);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: two overlapping markers under the finger go to the multiple-marker
            // listeners. If none returns true the event is unhandled and no info window opens.
            if (clickedMarkers != null && clickedMarkers.size() > 0) {
                if(clickedMarkers.size() == 1){
                    handleMarkerClicked(clickedMarkers.get(0));
                    handled = true;
                }else{
                    handled = handleMultipleMarkers(clickedMarkers);
                }
            }

            if (clickedInfoWindows != null && clickedInfoWindows.size() > 0){
                handleInfoWindowClicks(clickedInfoWindows);
                if(infoWindowAdapter != null){
                    infoWindowAdapter.onTouchEvent(event);
                }
                handled = true;
            }

            // Runs on every ACTION_UP, hit or not, so the next touch starts clean.
            resetClick();
        }
        // A handled touch may just have opened a window. Setting the flag makes the next onDraw
        // run its info-window pass even if updateMarkerPositions had cleared it.
        if (handled) {
            m_infoWindowsExist = true;
        }

        return handled;
    }

    /**
     * Whether the Marker view has a down click currently active.
     */
    public boolean hasActiveClick() {
        return activeClick != null;
    }

    /**
     * Draw Markers and info windows.
     */
    @Override
    protected void onDraw(Canvas c) {
        // Draw order: shadows, then every marker except the selected one, then info windows, then
        // the selected marker on top. An exception from any marker ends drawing for that frame and
        // is printed instead of crashing the view.
        if (m_glView != null && m_markers.size() != 0) {
            try {
                // Draw the shadows first
                if (m_shadowsExist) {
                    for (Marker m : m_markers) {
                        // We should only draw a Marker with a shadow if the shadow is in view
                        if (m.hasShadow() && m.isVisibleOnScreen()) {
                            drawShadow(c, m);
                        }
                    }
                }

                // Draw all markers
                c.save();
                // Iterates in list order, highest z-index first, so later markers with lower
                // z-index paint over earlier ones.
                for (Marker m : m_markers) {
                    // The selected marker is drawn at the end by drawSelectedMarker.
                    if (m != mSelectedMarker) {
                        // We only draw if the Marker is in view
                        if (m.isVisibleOnScreen()) {
                            m.draw(c);
                        }
                    }
                }
                c.restore();



                // Draw info windows last, so they stay above the Markers
                if (m_infoWindowsExist) {
                    for (Marker m : m_markers) {
                        if (m.isVisible() && m.isInfoWindowShown()) {
                            // The adapter, when set, is used for every shown window, and
                            // drawInfoWindow is skipped.
                            if(infoWindowAdapter != null){
                                infoWindowAdapter.drawInfoWindow(c, m);
                            }else{
                                drawInfoWindow(c, m);
                            }
                        }
                    }
                }


                if (mSelectedMarker != null && mSelectedMarker.isVisibleOnScreen()) {
                    drawSelectedMarker(c, mSelectedMarker);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle a change in the view size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Reuses fov, near and far from the last updateCamera. Before the first updateCamera these
        // fields are still 0.
        m_camera.setViewVolume(w, h, m_fov, m_near, m_far);
        updateMarkerPositions();
        invalidate();
    }

    /**
     * Deselecting a removed selected marker fires the deselection listeners. The shadow flag is
     * rechecked only when it was set.
     */
    public void removeMarker(Marker marker) {
        m_markers.remove(marker);
        if (marker == mSelectedMarker) {
            deselectMarker();
        }
        if (m_shadowsExist) {
            m_shadowsExist = doShadowsExist();
        }

    }

    /**
     * Remove all Markers with the given group key.
     */
    public void removeMarkersByGroup(String key) {
        // Iterator.remove deletes while looping without a ConcurrentModificationException. A null
        // key removes nothing, but the shadow flag is still rechecked and a redraw requested.
        if (key != null) {
            for (Iterator<Marker> iterator = m_markers.iterator(); iterator.hasNext();) {
                Marker marker = iterator.next();

                if (key.equals(marker.getGroupKey())) {
                    iterator.remove();

                    if (marker == mSelectedMarker) {
                        deselectMarker();
                    }
                }
            }
        }

        if (m_shadowsExist) {
            m_shadowsExist = doShadowsExist();
        }
        invalidate();
    }

    /**
     * Removes the group, then calls addMarkers, which projects, sorts and redraws. The new markers
     * are added as given, whether or not they carry the key. A null key only adds.
     */
    public void replaceMarkers(String key, List<Marker> markers) {
        if (key != null) {
            // Remove all markers with the given group key
            for (Iterator<Marker> iterator = m_markers.iterator(); iterator.hasNext();) {
                Marker marker = iterator.next();

                if (key.equals(marker.getGroupKey())) {
                    iterator.remove();

                    if (marker == mSelectedMarker) {
                        deselectMarker();
                    }
                }
            }
        }
        addMarkers(markers);
    }

    /**
     * Reset the active click state for the Marker view. Call this after you are done with the active click.
     */
    public void resetClick() {
        // Clears the down position and both hit lists. After this hasActiveClick returns false.
        activeClick = null;
        clickedMarkers = null;
        clickedInfoWindows = null;
    }

    /**
     * Select the given Marker.
     * 
     * @param marker
     *            Marker to select
     */
    public void selectMarker(Marker marker) {
        // Selecting the marker that is already selected does nothing. Passing null clears the
        // selection but, unlike deselectMarker, does not notify deselection listeners.
        if (marker != mSelectedMarker) {
            if (mSelectedMarker != null) {
                mSelectedMarker.setSelected(false);
            }
            if (marker != null) {
                marker.setSelected(true);
            }

            mSelectedMarker = marker;

            m_shadowsExist = doShadowsExist();
            invalidate();
        }
    }

    /**
     * Only the old marker's bounds are invalidated. The selection is cleared before listeners run,
     * so getSelectedMarker returns null inside their callbacks.
     */
    public void deselectMarker(){
        if(mSelectedMarker != null){
            mSelectedMarker.setSelected(false);
            invalidate(mSelectedMarker.getBounds());
            mSelectedMarker = null;
            m_shadowsExist = doShadowsExist();
            notifyOnMarkerDeselectionListeners();
        }
    }

    /**
     * Set the AnnotationView to display an image and title for tapped Markers.
     * 
     * @param v
     *            The AnnotationView to use
     */
    public void setAnnotationView(AnnotationView v) {
        m_annotationView = v;
    }

    /**
     * Set the MapQuest3DSurfaceView reference for the Marker view.
     * 
     * @param glView
     *            SurfaceView instance
     */
    public void setGLView(MapQuest3DSurfaceView glView) {
        // glView must be non-null because it is read at once for the pixel density. Setting it
        // also turns on drawing in onDraw.
        m_glView = glView;
        m_camera.setPixelDensity(m_glView.getPixelDensity());
    }

    /**
     * Update the representation of the current 3D camera to the given position. This will change the positions of the Markers being drawn.
     */
    public void updateCamera(CameraPosition position, int viewportWidth, int viewportHeight, float fov, float near, float far) {
        // These are kept so that onSizeChanged can rebuild the view volume with the new size.
        m_fov = fov;
        m_near = near;
        m_far = far;
        m_camera.setViewVolume(viewportWidth, viewportHeight, fov, near, far);
        m_camera.set(position);

        // Projects every marker again and recomputes whether any info window is shown.
        updateMarkerPositions();

        invalidate();
    }

    /**
     * Update the Marker position information. This will determine where the Marker lies in screen coordinates and if it is in view or not.
     * 
     * @param marker
     *            The Marker to process
     */
    public void updateMarkerPosition(Marker marker) {
        // Tests against the view's current size. Before layout that size is 0 by 0.
        updateMarkerPosition(marker, new Rect(0, 0, getWidth(), getHeight()));
    }

    private void updateMarkerPosition(Marker marker, Rect bounds) {

        // A marker without a world point is placed at (-100, -100) and marked off screen.
        // Otherwise the camera projects it and the marker tests itself against bounds.
        if (marker.getWorldPt() == null) {
            marker.setScreenPosition(new Point2(-100, -100));
            marker.setOnScreen(false);
        } else {
            marker.setScreenPosition(m_camera.worldToScreen(marker.getWorldPt()));
            marker.setOnScreen(bounds);
        }
        // updateMarkerPositions clears the flag first, so after a full pass it is true exactly
        // when at least one marker's window is shown.
        if (marker.isInfoWindowShown()) {
            m_infoWindowsExist = true;
        }
    }

    private void updateMarkerPositions() {
        m_infoWindowsExist = false;

        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        for (Marker marker : m_markers) {
            updateMarkerPosition(marker, bounds);
        }
    }

    /**
     * Close all info windows for the Markers. Also hides the AnnotationView.
     * 
     * @return If an info window was actually closed.
     */
    public boolean closeAllInfoWindows() {
        // setAnnotationView must have been called first, because the annotation view is hidden
        // before the loop. Returns true if at least one window was open. m_infoWindowsExist is
        // left as it was.
        m_annotationView.hide();

        boolean result = false;
        for (Marker marker : m_markers) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                result = true;
            }
        }

        return result;
    }

    private void sortMarkers() {
        Collections.sort(m_markers, comparator);
    }

    /** Orders Markers by descending z-index. */
    class MarkerComparator implements Comparator<Marker>
    {
        @Override
        public int compare(Marker lhs, Marker rhs) {
            // A higher z-index sorts first: 3 against 1 returns -1. Equal values return 0 and,
            // with a stable sort, keep their order.
            int res = 0;
            if (lhs.getzIndex() != rhs.getzIndex()) {
                if (lhs.getzIndex() > rhs.getzIndex())
                    res = -1;
                else if (lhs.getzIndex() < rhs.getzIndex())
                    res = 1;
            }
            return res;
        }
    }

    /**
     * Called after the selection has been cleared by deselectMarker.
     */
    public interface OnMarkerDeselectionListener{
        public void onMarkerDeselected();
    }

    /**
     * These add and remove methods return the Set result: false when the listener was already
     * registered or, for remove, was not registered.
     */
    boolean addOnMarkerDeselectionListener(OnMarkerDeselectionListener listener){
        return mOnMarkerDeselectionListeners.add(listener);
    }

    boolean removeOnMarkerDeselectionListener(OnMarkerDeselectionListener listener){
        return mOnMarkerDeselectionListeners.remove(listener);
    }

    boolean addOnInfoWindowClickListener(OnInfoWindowClickListener listener){
        return mOnInfoWindowClickListeners.add(listener);
    }

    boolean removeOnInfoWindowClickListener(OnInfoWindowClickListener listener){
        return mOnInfoWindowClickListeners.remove(listener);
    }

    boolean addOnMarkerClickListener(OnMarkerClickListener listener) {
        return mOnMarkerClickListeners.add(listener);
    }

    boolean removeOnMarkerClickListener(OnMarkerClickListener listener){
        return mOnMarkerClickListeners.remove(listener);
    }

    boolean addOnMultipleMarkersClickedListener(OnMultipleMarkersClickedListener listener){
        return mOnMultipleMarkersClickedListeners.add(listener);
    }

    boolean removeOnMultipleMarkersClickedListener(OnMultipleMarkersClickedListener listener){
        return mOnMultipleMarkersClickedListeners.remove(listener);
    }

}
