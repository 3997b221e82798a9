/*
 * Draws an interactive map with OpenGL ES 2.0 as a GLSurfaceView renderer, using a scene graph of
 * a camera, placeholder raster tiles, vector tile geometry, labels and caller-supplied overlays.
 * onSurfaceCreated reads a few GL limits and rebuilds all per-context state: tile lists, scene
 * state, camera and, through loadScene, the node tree, textures and icon atlas. The
 * VectorTileManager must therefore be set before the surface is created. Each onDrawFrame advances
 * any camera animation and rebuilds the tile nodes when the view moved or an update was flagged.
 * It reruns label collision at most once per interval during motion, draws the tree and reports a
 * status code with the camera position to the registered Handler. Overlay calls turn overlay
 * models into nodes and place them in one of two groups by priority; one group is drawn below the
 * labels and one above.
 */
package com.solviren.android.mapquest3d;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.geo.MercatorProjection;
import com.solviren.android.geo.MercatorTiles;
import com.solviren.android.geo.TileInfo;
import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Point2;
import com.solviren.android.labels.Collidable;
import com.solviren.android.labels.ICollisionListener;
import com.solviren.android.labels.IconAtlas;
import com.solviren.android.scene.AreaNode;
import com.solviren.android.scene.CameraNode;
import com.solviren.android.scene.CircleNode;
import com.solviren.android.scene.Color4;
import com.solviren.android.scene.CurveTextShaderNode;
import com.solviren.android.scene.GeometryShaderNode;
import com.solviren.android.scene.ImageNode;
import com.solviren.android.scene.LineNode;
import com.solviren.android.scene.LineTextShaderNode;
import com.solviren.android.scene.MapLabeler;
import com.solviren.android.scene.PointShaderNode;
import com.solviren.android.scene.RasterTile;
import com.solviren.android.scene.RouteHighlight;
import com.solviren.android.scene.SceneNode;
import com.solviren.android.scene.SceneState;
import com.solviren.android.scene.ShaderNode;
import com.solviren.android.scene.TextureLoader;
import com.solviren.android.scene.TextureLoader.LoadedTexture;
import com.solviren.android.scene.TexturedUnitCircle;
import com.solviren.android.scene.TexturedUnitSquare;
import com.solviren.android.scene.UnitCircleOutline;
import com.solviren.android.scene.ViewVolume;
import com.solviren.android.style.AreaStyle;
import com.solviren.android.style.LineStyle;
import com.solviren.android.style.StyleUtilities;
import com.solviren.android.util.OnZoomListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Almost every field is built in onSurfaceCreated, so callers must wait for the RENDER_READY
 * message; before it, the camera-based queries return null and status messages are not sent at
 * all.
 */
public class MapQuest3DRenderer implements GLSurfaceView.Renderer {

    /**
     * Message code sent once at the end of onSurfaceCreated, when the scene graph exists and the
     * renderer can take requests.
     */
    final static int RENDER_READY = 0x0400;
    /**
     * The last known camera position
     */
    final static int NEW_CAMERA_POS = 0x1000;

    /**
     * Sent by glFinishAnimation, once the camera has reached the animation target.
     */
    final static int DONE_CAMERA_CHANGE = 0x800;
    /**
     * The rendering layer needs to be updated
     */
    final static int REDRAW_NEEDED = 1;
    /**
     * Sent by onDrawFrame when no animation runs, no update is pending and no label is fading.
     */
    final static int REDRAW_NOT_NEEDED = 0;
    /**
     * Sent when an animation starts and after every frame drawn while it is running.
     */
    final static int UPDATE_ANIMATION = 2;

    // overlay priority above which text labels should be drawn before
    // overlays
    private final static int OVERLAYS_AFTER_LABEL_MINZ = 10000;
    /**
     * A tag string built from the class's simple name.
     */
    private static final String LOG_TAG = "mq." + MapQuest3DRenderer.class.getSimpleName();

    /**
     * Used to load shader sources and drawables and to read the display density.
     */
    private final Context m_activityContext;
    private int m_width, m_height;
    /**
     * Stays 0 until onSurfaceCreated reads GL_MAX_TEXTURE_SIZE from the driver.
     */
    private int m_maxTextureSize;
    /**
     * Works out which tiles cover the current view, and their parents and subtiles.
     */
    private MercatorTiles m_tiles;

    /**
     * While true, glFinishAnimation does not flag an update, and onDrawFrame reruns label
     * collision only once per UPDATE_INTERVAL.
     */
    private boolean m_gestureInProgress;
    /**
     * elapsedRealtime in ms of the last label collision pass; the base for the UPDATE_INTERVAL
     * throttle.
     */
    private long m_updateTime = 0;
    /**
     * For example, a drag that lasts 3.5 s with no other updates gets about three collision
     * passes, one per elapsed second.
     */
    private static final int UPDATE_INTERVAL = 1000; // 1 second

    /**
     * Dereferenced without a null check in onSurfaceCreated and loadScene, so it must be set
     * first.
     */
    private VectorTileManager m_tileManager;

    /**
     * The node of the overlay named TRAFFIC_OVERLAY; its alpha is 0.7 while a route highlight is
     * shown and 1.0 after removal.
     */
    private ImageNode m_trafficOverlayNode;

    /**
     * Scratch lists cleared and refilled by each loadTiles call; they are only touched on the
     * render thread.
     */
    private ArrayList<TileInfo> m_tileList, m_tilesNotInCache, m_tilesInCache;

    // defines the viewpoint from which scene is drawn
    private CameraNode m_camera;
    /**
     * The camera position used when the surface is created; createAnimation overwrites it when no
     * camera exists yet.
     */
    private CameraPosition m_initialPosition;
    private SceneNode m_sceneRoot;
    /**
     * Per-frame drawing state (scale factors, time, view volume) passed down the whole tree in
     * draw.
     */
    SceneState m_sceneState;
    /**
     * Shared square geometry for every placeholder RasterTile that loadTiles creates.
     */
    private TexturedUnitSquare m_tileBackgroundGeometry;
    /**
     * Drawable texture shown on tiles that have no cached data yet.
     */
    private TextureLoader.LoadedTexture m_tileInProgressTexture;
    /**
     * Null until loadScene runs, and addImageOverlay does nothing while it is null.
     */
    private TexturedUnitSquare m_imageOverlaySquare;
    /**
     * A 36-segment circle built in loadScene; filled circle overlays are dropped while it is null.
     */
    private TexturedUnitCircle m_texturedUnitCircle;
    /**
     * A 36-segment outline used for unfilled circle overlays; those are dropped while it is null.
     */
    private UnitCircleOutline m_unitCircleOutline;
    /**
     * Placeholder tiles; the first group added under the geometry shader, ahead of vector tiles
     * and overlays.
     */
    private SceneNode m_rasterTiles;
    private SceneNode m_vectorTiles;
    /**
     * Overlays with priority up to OVERLAYS_AFTER_LABEL_MINZ, placed under the shared geometry
     * shader with the tiles.
     */
    private SceneNode m_overlays;
    /**
     * Overlays above OVERLAYS_AFTER_LABEL_MINZ, under a second shader node added to the camera
     * after the labeler.
     */
    private SceneNode m_overlays2;
    /**
     * Built once in loadScene; it is only a child of an overlay group between glAddRouteHighlight
     * and removeRouteHighlight.
     */
    private RouteHighlight m_routeHighlight;
    private boolean m_routeHighlightOn;
    private MapLabeler m_labeler;
    private boolean m_updateNeeded;
    /**
     * Preallocated in onSurfaceCreated; createAnimation copies the current camera into it at each
     * start.
     */
    private CameraPosition m_animationStartPosition;
    /**
     * Replaced by a fresh copy of the camera whenever an animation finishes, so it never shares an
     * object with the camera.
     */
    private CameraPosition m_targetCameraPosition; // target at end of current
    // animation
    private AnimationType m_animationType;
    /**
     * elapsedRealtime in ms when the running animation began.
     */
    private long m_animationStartTime;
    /**
     * Duration in ms; 0 makes the next frame snap straight to the target.
     */
    private long m_animationTime;
    /**
     * Chooses plain linear progress or progress raised to the power 0.33 in updateAnimation.
     */
    private boolean m_linearAnimation; // 1st-order if true, else 3rd-order
    /**
     * Accepted only in [0.5, 2]; reset to 1.0 on every surface creation.
     */
    private float m_userLineWidthScaleFactor; // user-configurable line width
    // scaling
    private float m_userTextScaleFactor; // user-configurable text size scaling
    /**
     * Receives status messages synchronously on the render thread; null disables reporting.
     */
    private Handler m_handler = null;

    /**
     * Textures keyed by style class name; replaced with an empty map on each surface creation, so
     * everything is reloaded in the new context.
     */
    Map<String, LoadedTexture> m_textureMap;
    /**
     * Incremented after each drawn frame and stamped on every camera position that sendStatus
     * reports.
     */
    private int mFrameId;


    /**
     * Builds a fixed default camera position. The target is a separate copy, because
     * createAnimation later copies into m_targetCameraPosition and must not change
     * m_initialPosition.
     */
    public MapQuest3DRenderer(final Context activityContext) {
        m_activityContext = activityContext;
        final Point2 centerAtZoom = new Point2(0, 0);
        final LatLng defaultCenter = new LatLng(40.0267f, -76.53387f);
        m_initialPosition = new CameraPosition(centerAtZoom, defaultCenter, 16f, 90f, 90f);
        m_targetCameraPosition = new CameraPosition(m_initialPosition);
    }

    private void addCircleOverlay(CircleOverlay circleOverlay) {
        // An overlay with no first point is ignored, since its center comes from that point.
        if (circleOverlay == null || circleOverlay.getPoints() == null || circleOverlay.getPoints().size() == 0 || circleOverlay.getPoints().get(0) == null) {
            return;
        }
        AABB2 bb2d = new AABB2();
        // The box is built from the first point in Mercator coordinates, with the radius passed
        // for both axes.
        bb2d.set(MercatorProjection.transform2(circleOverlay.getPoints().get(0)), circleOverlay.getRadius(), circleOverlay.getRadius());
        CircleNode node = null;
        if (circleOverlay.isFill()) {
            // The geometry appears only in loadScene, so a circle added before the surface exists
            // is dropped.
            if (m_texturedUnitCircle == null) {
                return;
            }
            // The cast requires a filled circle's style to be an AreaStyle; only a missing style
            // is replaced by one built from the overlay color.
            AreaStyle areaStyle = (AreaStyle) circleOverlay.getStyle();
            if (areaStyle == null) {
                areaStyle = new AreaStyle();
                int hex = circleOverlay.getColor();
                areaStyle.setColor(StyleUtilities.getColor4FromHex(hex));
            }
            // Pixel circles are placed by the box center and a pixel radius, not by the Mercator
            // box.
            if (circleOverlay.isPixels()) {
                node = new CircleNode(bb2d.getCenter(), circleOverlay.getPixelRadius(), 0.0f, areaStyle, m_texturedUnitCircle);
            }
            else {
                node = new CircleNode(bb2d, 0.0f, areaStyle, m_texturedUnitCircle);

            }
        }
        else {
            if (m_unitCircleOutline == null) {
                return;
            }
            // Outline circles need a LineStyle here; a default one gets both the overlay color and
            // the overlay width.
            LineStyle lineStyle = (LineStyle) circleOverlay.getStyle();
            if (lineStyle == null) {
                lineStyle = new LineStyle();
                int hex = circleOverlay.getColor();
                lineStyle.setColor(StyleUtilities.getColor4FromHex(hex));
                lineStyle.setWidth(circleOverlay.getWidth());
            }
            node = new CircleNode(bb2d, 0, lineStyle, m_unitCircleOutline);
        }
        node.setName(circleOverlay.getName());

        // The z-index becomes the node priority, which decides the overlay group in
        // addOverlayToScene.
        node.setPriority(circleOverlay.getzIndex());
        addOverlayToScene(node);
    }

    private void addImageOverlay(final ImageOverlay overlay) {
        // The overlay needs a valid texture or a live bitmap; the bitmap is recycled below, so a
        // later re-add works only through its texture.
        if (overlay.getTexture().valid || (overlay.getBitmap() != null && !overlay.getBitmap().isRecycled())) {
            ImageNode node = null;
            if (m_imageOverlaySquare != null) {

                // Map-plane images take either one anchor point with a pixel size and rotation, or
                // several points stretched over their bounding box.
                if (overlay.getAlignment() == ImageOverlay.Alignment.MAP_PLANE) {
                    if (overlay.getPoints().size() == 1) {
                        Point2 xy = MercatorProjection.transform2(overlay.getPoints().get(0));
                        ImageOverlay.OriginBase base = overlay.getOriginBase();
                        if (base == null) {
                            base = ImageOverlay.OriginBase.CENTER;
                        }
                        node = new ImageNode(xy, overlay.getPixelWidth(), overlay.getPixelHeight(), overlay.getRotation(), m_imageOverlaySquare, overlay.getBitmap(),
                                overlay.getTexture());
                    }
                    else {
                        // Each point is projected, and the AABB2 of all projected points becomes
                        // the image bounds.
                        Point2[] xy = new Point2[overlay.getPoints().size()];
                        int index = 0;
                        for (LatLng ll : overlay.getPoints()) {
                            xy[index] = MercatorProjection.transform2(ll);
                            index++;
                        }
                        AABB2 bbox = new AABB2(xy);
                        node = new ImageNode(bbox, overlay.getRotation(), m_imageOverlaySquare, overlay.getBitmap(), overlay.getTexture());
                    }
                }
                else {
                    // Images that are not on the map plane are built only from a single point;
                    // with several points no node is created.
                    if (overlay.getPoints().size() == 1) {
                        Point2 xy = MercatorProjection.transform2(overlay.getPoints().get(0));
                        ImageOverlay.OriginBase base = overlay.getOriginBase();
                        if (base == null) {
                            base = ImageOverlay.OriginBase.CENTER;
                        }
                        node = new ImageNode(xy, overlay.getPixelWidth(), overlay.getPixelHeight(), overlay.getOriginBase(), m_imageOverlaySquare, overlay.getBitmap(),
                                overlay.getTexture());
                    }
                }
                if (node != null) {
                    node.setName(overlay.getName());
                    node.setPriority(overlay.getzIndex());
                    // The wrapper first runs the caller's listener, which may change the overlay,
                    // then moves the node to the overlay's current first point and rotation.
                    if (overlay.getZoomListener() != null) {
                        final ImageNode zoomedNode = node;
                        node.setZoomListener(new OnZoomListener() {

                            @Override
                            public void onZoomChange(final float zoom) {
                                if (overlay.getZoomListener() != null) {
                                    overlay.getZoomListener().onZoomChange(zoom);
                                    Point2 xy = MercatorProjection.transform2(overlay.getPoints().get(0));
                                    zoomedNode.updatePosition(xy, overlay.getRotation());
                                }
                            }

                        });
                    }
                    addOverlayToScene(node);
                }
                // If the added overlay is a traffic overlay
                if (overlay.getName().equals("TRAFFIC_OVERLAY")) {
                    m_trafficOverlayNode = node;
                    if (m_routeHighlightOn)
                        m_trafficOverlayNode.setAlpha(0.7f);
                }
                // The bitmap is recycled whether or not a node was made, so callers must not use
                // it after adding the overlay.
                if (overlay.getBitmap() != null) {
                    overlay.getBitmap().recycle();
                }
            }
        }
    }

    private void addLineOverlay(final LineOverlay lineOverlay) {
        // The cast requires a LineStyle; only a missing style is rebuilt from the overlay width
        // and color.
        LineStyle style = (LineStyle) lineOverlay.getStyle();
        if (style == null) {
            style = new LineStyle();
            style.setWidth(lineOverlay.getWidth());
            int hex = lineOverlay.getColor();
            style.setColor(StyleUtilities.getColor4FromHex(hex));
        }
        // convert list of LatLngs to array of Point2 native mercator coords
        final Point2[] vertices = new Point2[lineOverlay.getPoints().size()];
        int index = 0;
        for (final LatLng ll : lineOverlay.getPoints()) {
            vertices[index] = MercatorProjection.transform2(ll);
            index++;
        }
        // Unlike the other overlay nodes, the line node also gets the shared scene state.
        final LineNode overlay = new LineNode(vertices, style, m_sceneState);
        overlay.setName(lineOverlay.getName());
        overlay.setPriority(lineOverlay.getzIndex());
        addOverlayToScene(overlay);
    }

    /**
     * A priority strictly above 10000 goes to m_overlays2 and is drawn after the labels; exactly
     * 10000 stays in m_overlays. Each add re-sorts the whole group.
     */
    private void addOverlayToScene(SceneNode overlay) {
        if (overlay.getPriority() > OVERLAYS_AFTER_LABEL_MINZ) {
            m_overlays2.addChild(overlay);
            m_overlays2.sort();
        }
        else {
            m_overlays.addChild(overlay);
            m_overlays.sort();
        }
    }

    private void addPolygonOverlay(PolygonOverlay polygon) {
        int pointsSize = polygon.getPoints().size();
        // An outline repeats its first vertex at the end to close the ring, so 4 points give 5
        // vertices with the last equal to the first.
        if (!polygon.isFill()) {
            pointsSize++;
        }
        final Point2[] vertices = new Point2[pointsSize];
        int index = 0;
        for (final LatLng ll : polygon.getPoints()) {
            vertices[index] = MercatorProjection.transform2(ll);
            index++;
        }
        if (!polygon.isFill()) {
            // A new Point2 is built from the first vertex's coordinates, so no array slot holds
            // the same object twice.
            vertices[index] = new Point2(vertices[0].x, vertices[0].y);
        }
        if (polygon.isFill()) {
            // A filled polygon keeps its original vertex count; the area node needs no closing
            // vertex.
            AreaStyle style = (AreaStyle) polygon.getStyle();
            if (style == null) {
                style = new AreaStyle();
                int hex = polygon.getColor();
                style.setColor(StyleUtilities.getColor4FromHex(hex));
            }
            AreaNode areaNode = new AreaNode(vertices, style);

            areaNode.setName(polygon.getName());
            areaNode.setPriority(polygon.getzIndex());
            addOverlayToScene(areaNode);
        }
        else {
            // The outline is drawn as a closed LineNode, with a default LineStyle built from the
            // overlay color and width.
            LineStyle style = (LineStyle) polygon.getStyle();
            if (style == null) {
                style = new LineStyle();
                int hex = polygon.getColor();
                style.setColor(StyleUtilities.getColor4FromHex(hex));
                style.setWidth(polygon.getWidth());
            }
            final LineNode overlay = new LineNode(vertices, style, m_sceneState);
            overlay.setName(polygon.getName());
            overlay.setPriority(polygon.getzIndex());
            addOverlayToScene(overlay);

        }

    }

    /**
     * Returns false at the first tile missing from the scene cache; an empty array gives true.
     */
    private boolean allInCache(TileInfo[] tiles) {
        for (TileInfo tile : tiles) {
            if (!m_tileManager.isTileInSceneCache(tile)) {
                return false;
            }
        }
        return true;
    }

    private void createAnimation(int animationTime, CameraPosition targetPosition, boolean linearAnimation) {
        // Before the surface exists there is no camera, so the caller's object itself becomes the
        // start position and no status is sent.
        if (m_camera == null) {
            m_initialPosition = targetPosition;
        }
        else {
            // Tiles for the target view are computed with the current screen size and camera
            // parameters and requested at once, so data for the destination starts loading before
            // the camera arrives.
            List<TileInfo> neededTileList = m_tiles.getTileList(targetPosition, m_width, m_height, m_camera.getFieldOfView(), m_camera.getPixelDensity());
            ArrayList<TileInfo> tilesHasToRequest = new ArrayList<TileInfo>();
            for (TileInfo t : neededTileList) {
                m_tileManager.sanitizeTile(t);
                if (!m_tileManager.isTileInSceneCache(t)) {
                    tilesHasToRequest.add(t);
                }
            }
            m_tileManager.fetchTiles(tilesHasToRequest, true);

            m_animationType = AnimationType.ANIMATE_CAMERA;
            m_animationStartTime = SystemClock.elapsedRealtime();
            m_animationTime = animationTime;
            m_linearAnimation = linearAnimation;
            // Both positions are copied into objects this class owns, so changing the caller's
            // object later has no effect on the animation.
            m_animationStartPosition.copy(m_camera.getCameraPosition());
            m_targetCameraPosition.copy(targetPosition);
            // During a gesture the collision throttle keeps its own start time; otherwise it
            // counts from the animation start.
            if (!m_gestureInProgress) {
                m_updateTime = m_animationStartTime;
            }
            sendStatus(UPDATE_ANIMATION);
        }
    }

    /**
     * Linear blend: t=0 gives x1, t=1 gives x2, and t=0.25 from 10 to 30 gives 15.
     */
    private float interpolate(float t, float x1, float x2) {
        return x1 + (x2 - x1) * t;
    }

    /**
     * Latitude and longitude are blended separately with the same t.
     */
    private LatLng interpolate(float t, LatLng v1, LatLng v2) {
        return new LatLng(interpolate(t, v1.lat, v2.lat), interpolate(t, v1.lng, v2.lng));
    }

    private Point2 interpolate(float t, Point2 v1, Point2 v2) {
        return new Point2(interpolate(t, v1.x, v2.x), interpolate(t, v1.y, v2.y));
    }

    /**
     * Loads the icon atlas named icon_atlas.pbf through the style parser and uploads it as GL
     * textures. An IOException or a failed IconAtlas constructor leaves the tile manager without
     * an atlas. It runs from loadScene inside onSurfaceCreated, where the GL context is current.
     */
    private void loadIcons() {
        ByteBuffer ibytes = null;

        try {
            ibytes = m_tileManager.getStyleParser().getIcon("icon_atlas.pbf");
        }
        catch (IOException e1) {

        }
        if (ibytes != null) {

            IconAtlas ia = null;

            try {
                ia = new IconAtlas();
            }
            catch (Exception ie) {

            }

            if (ia != null) {
                ia.addAtlas(ibytes);
                ia.installGLTextures();
                m_tileManager.setIconAtlas(ia);
            }
        }
    }

    /**
     * Builds the node tree under a new root: the camera holds the geometry shader (raster tiles,
     * vector tiles, low overlays), then the labeler, then a second geometry shader with the high
     * overlays. It also creates the shared geometry, the textures and the route highlight. It
     * needs m_camera and m_tileManager to exist already.
     */
    private void loadScene() {
        // create the main scene-graph elements:
        // root - holds camera-element and scene-element
        m_sceneRoot = new SceneNode();
        // The camera is the only child of the root, so every other node is added beneath it.
        m_sceneRoot.addChild(m_camera);

        // scene - sets default shader for all geometry
        ShaderNode scene = new GeometryShaderNode(m_activityContext, R.raw.texture_vertex, R.raw.texture_frag);
        m_camera.addChild(scene);

        // create shared vbo's used by all tiles
        m_tileBackgroundGeometry = new TexturedUnitSquare(2, false);
        m_imageOverlaySquare = new TexturedUnitSquare(2, true);
        // Loaded with mipmaps and edge clamping on both axes; it is shared by every placeholder
        // tile.
        m_tileInProgressTexture = TextureLoader.loadFromResource(m_activityContext, R.drawable.loading, true,
                GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

        // Textures must be in m_textureMap before any tile primitives that use them are drawn.
        loadTextures();

        m_texturedUnitCircle = new TexturedUnitCircle(36, true);
        m_unitCircleOutline = new UnitCircleOutline(36);
        m_rasterTiles = new SceneNode();
        scene.addChild(m_rasterTiles);
        m_vectorTiles = new SceneNode();
        scene.addChild(m_vectorTiles);
        m_overlays = new SceneNode();
        scene.addChild(m_overlays);

        // all labels will be children of this object

        PointShaderNode pointLabels = new PointShaderNode(m_activityContext, R.raw.point_label_vertex, R.raw.label_frag);
        LineTextShaderNode lineLabels = new LineTextShaderNode(m_activityContext, R.raw.line_text_vertex, R.raw.label_frag);
        CurveTextShaderNode curveLabels = new CurveTextShaderNode(m_activityContext, R.raw.curve_text_vertex, R.raw.label_frag);
        // The labeler gets the camera plus three label shaders, one each for point, straight-line
        // and curved text.
        m_labeler = new MapLabeler(m_camera, pointLabels, lineLabels, curveLabels);
        // Whenever the labeler reports a collision change, the view is asked to redraw.
        m_labeler.bindListener(new ICollisionListener() {

            @Override
            public void notifyUpdate() {
                sendStatus(REDRAW_NEEDED);
            }
        });
        m_camera.addChild(m_labeler);

        // Built from the first shader node by this constructor, so overlays above the labels are
        // drawn by the same pair of shaders.
        GeometryShaderNode overlaysShader = new GeometryShaderNode((GeometryShaderNode) scene);
        m_camera.addChild(overlaysShader);
        m_overlays2 = new SceneNode();
        overlaysShader.addChild(m_overlays2);

        m_trafficOverlayNode = null;
        m_routeHighlightOn = false;
        // The route highlight draws from the tile manager's vertex buffer pool; its styles are
        // taken from the current map styler right away.
        m_routeHighlight = new RouteHighlight(m_tileManager.getVertexBufferPool());
        glUpdateRouteHighlightStyle();

        loadIcons();
    }

    /**
     * Rebuilds the tile and label children for the given view. Cached tiles are drawn directly. An
     * uncached tile is replaced by its subtiles if all of them are cached, or else by its cached
     * parent; failing both, it gets a loading placeholder. When alwaysFetchTiles is true, the old
     * request queue is dropped and the uncached tiles are requested.
     */
    private void loadTiles(final ViewVolume viewVolume, boolean alwaysFetchTiles) {
        // Tile nodes and label children are cleared every time, so only tiles chosen in this pass
        // are drawn.
        m_rasterTiles.removeChildren();
        m_vectorTiles.removeChildren();
        m_labeler.removeChildren();
        m_tilesInCache.clear();
        m_tilesNotInCache.clear();
        // get list of tiles based on current view:

        m_tileList = m_tiles.getTileList(m_camera, viewVolume);
        for (TileInfo tile : m_tileList) {
            // Each tile is passed to sanitizeTile before the cache lookup, so the lookup uses the
            // sanitized tile.
            m_tileManager.sanitizeTile(tile);
            if (m_tileManager.isTileInSceneCache(tile)) {
                m_tilesInCache.add(tile);
            }
            else {
                m_tilesNotInCache.add(tile);
            }
        }
        // if any enclosing tiles are found in cache, get those tiles instead
        if (m_tilesNotInCache.size() > 0) {
            for (TileInfo tile : m_tilesNotInCache) {
                // Subtiles stand in for a tile only when every one of them is cached; a partial
                // set would leave gaps.
                TileInfo[] subTiles = m_tiles.getSubTiles(tile);
                // can only use subtiles if all are in cache
                if (allInCache(subTiles)) {
                    for (TileInfo subTile : subTiles) {
                        m_tileManager.sanitizeTile(tile);
                        // Each subtile takes the visibility type of the tile it replaces.
                        subTile.viewIntersectType = tile.viewIntersectType;
                        m_tilesInCache.add(subTile);
                    }
                }
                else {
                    // check for next closest enclosing parent tile:
                    TileInfo parent = m_tiles.getParent(tile);
                    m_tileManager.sanitizeTile(parent);
                    // If the parent is cached and not yet listed, it is added once and marked
                    // INTERSECT. When it is already listed or not cached, the tile gets a
                    // placeholder. So two uncached siblings with one cached parent give the parent
                    // plus one placeholder.
                    if (!m_tilesInCache.contains(parent) && m_tileManager.isTileInSceneCache(parent)) {
                        parent.viewIntersectType = IntersectType.INTERSECT;
                        m_tilesInCache.add(parent);
                    }
                    else {
                        m_rasterTiles.addChild(new RasterTile(m_tileBackgroundGeometry, tile, m_tileInProgressTexture));
                    }
                }
            }

            // request those tiles not in cache:
            if (alwaysFetchTiles) {
                // drop pending requests before fetching the current ones
                m_tileManager.clearRequestQueue();
                m_tileManager.fetchTiles(m_tilesNotInCache, true);
            }
        }

        for (TileInfo tile : m_tilesInCache) {
            // A tile can leave the cache after the check above, so null primitives are skipped.
            TilePrimitives t = m_tileManager.getTilePrimitives(tile);
            if (t != null) {

                // Visibility is updated before the geometry and its three kinds of label are
                // attached.
                t.updateTileVisibility(tile.viewIntersectType);
                m_vectorTiles.addChild(t.geometry);
                if (t.pointText != null) {
                    m_labeler.addChild(t.pointText);   
                }
                if (t.lineText != null) {
                    m_labeler.addChild(t.lineText);   
                }
                if (t.curveText != null) {
                    m_labeler.addChild(t.curveText);   
                }
            }
        }
    }

    /**
     * Builds a description of a texture's id and its glIsTexture result; it returns nothing.
     */
    private void printDebugTextureInfo(String string, LoadedTexture loadedTexture) {
        if (loadedTexture != null) {
            String s = string + ": " + loadedTexture.id + " " + GLES20.glIsTexture(loadedTexture.id);
        }
        else {
            String s = string + ": null";
        }

    }

    /**
     * Sends only when both a handler and a camera exist. dispatchMessage calls the handler
     * directly on the calling thread, usually the GL thread, so the handler's work delays the
     * frame.
     */
    final void sendStatus(int status) {
        if (m_handler != null && m_camera != null) {
            // send current camera coordinates to allow remote getCameraPos() to return
            // same info that was used to draw scene:
            final CameraPosition currentCamera = m_camera.getCameraPosition();
            // The frame id tells the receiver which drawn frame this camera position belongs to.
            currentCamera.frameId = mFrameId;
            Message msg = Message.obtain(m_handler, status, currentCamera);
            m_handler.dispatchMessage(msg);
        }
    }

    /**
     * Returns true only for intermediate frames. The finishing frame snaps to the target and
     * returns false; the tile reload then relies on glFinishAnimation flagging an update.
     */
    private boolean updateAnimation(long timeInMillis) {
        boolean changed = false;
        if (m_animationType != AnimationType.ANIMATE_NONE) {
            long elapsedTime = timeInMillis - m_animationStartTime;
            // determine if we are done:
            if (m_animationTime - elapsedTime < 20) {
                // With fewer than 20 ms left the camera jumps to the target; a duration of 0 from
                // moveCamera always lands here on the next frame.
                m_camera.set(m_targetCameraPosition);
                glFinishAnimation();
            }
            else {
                // determine percentage through animation:
                float progress = (float) elapsedTime / m_animationTime;
                // Progress raised to 0.33 moves fast at first and slowly at the end: at t=0.125,
                // progress is about 0.50.
                if (!m_linearAnimation) {
                    progress = (float) Math.pow(progress, .33);// gives
                    // inverse
                    // cubic
                    // curve
                }
                // Zoom, elevation, focal offset and center are blended from the stored start and
                // target, not from the camera's last frame.
                CameraPosition animatedPosition = m_camera.getCameraPosition();
                float zoom = interpolate(progress, m_animationStartPosition.getZoom(), m_targetCameraPosition.getZoom());
                animatedPosition.setZoom(zoom);
                float elevation = interpolate(progress, m_animationStartPosition.getElevation(), m_targetCameraPosition.getElevation());
                animatedPosition.setElevation(elevation);
                float offset = interpolate(progress, m_animationStartPosition.getFocalOffset(), m_targetCameraPosition.getFocalOffset());
                animatedPosition.setFocalOffset(offset);

                LatLng latlng = interpolate(progress, m_animationStartPosition.getCenter(), m_targetCameraPosition.getCenter());
                animatedPosition.setCenter(latlng);
                // Heading turns the short way around: start 350 and target 10 give a difference of
                // -340, corrected to +20, so at progress 0.5 the heading is 360.
                if (m_targetCameraPosition.getHeading() != m_animationStartPosition.getHeading()) {
                    float heading = m_targetCameraPosition.getHeading() - m_animationStartPosition.getHeading();
                    if (heading > 180f) {
                        heading -= 360f;
                    }
                    else if (heading < -180f) {
                        heading += 360f;
                    }
                    heading = m_animationStartPosition.getHeading() + progress * heading;
                    animatedPosition.setHeading(heading);
                }
                m_camera.set(animatedPosition);
                // report back if requested:
                sendStatus(NEW_CAMERA_POS);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Updates an existing circle node in place, so it keeps its group and priority. Filled circles
     * get a new AreaStyle and outlines a new LineStyle, both built from the overlay's color (and
     * width), not from getStyle. An unknown name is ignored.
     */
    private void updateCircleOverlay(CircleOverlay circleOverlay) {
        if (m_overlays == null || m_overlays2 == null) {
            return;
        }

        CircleNode overlay = null;
        // The search stops at the first node with the name; if that node is not a CircleNode, the
        // second group is searched instead.
        for (SceneNode n : m_overlays.getChildren()) {
            if (circleOverlay.getName().equals(n.getName())) {
                if (n instanceof CircleNode) {
                    overlay = (CircleNode) n;
                }
                break;
            }
        }
        boolean found = overlay != null;
        if (!found) {
            for (SceneNode n : m_overlays2.getChildren()) {
                if (circleOverlay.getName().equals(n.getName())) {
                    if (n instanceof CircleNode) {
                        overlay = (CircleNode) n;
                    }
                    break;
                }
            }
            found = overlay != null;
            if (!found) {
                String s = "Could not find: " + circleOverlay.getName() + " in list of circle overlays";
                return;
            }
        }

        // The bounds are rebuilt the same way as in addCircleOverlay, from the first point and the
        // radius.
        AABB2 bb2d = new AABB2();
        bb2d.set(MercatorProjection.transform2(circleOverlay.getPoints().get(0)), circleOverlay.getRadius(), circleOverlay.getRadius());
        if (circleOverlay.isFill()) {
            AreaStyle areaStyle = new AreaStyle();
            int hex = circleOverlay.getColor();
            areaStyle.setColor(StyleUtilities.getColor4FromHex(hex));
            if (circleOverlay.isPixels()) {
                overlay.update(bb2d.getCenter(), circleOverlay.getPixelRadius(), 0.0f, areaStyle,
                        m_texturedUnitCircle);
            }
            else {
                overlay.update(bb2d, 0.0f, areaStyle, m_texturedUnitCircle);
            }
        }
        else {
            LineStyle lineStyle = new LineStyle();
            int hex = circleOverlay.getColor();
            lineStyle.setColor(StyleUtilities.getColor4FromHex(hex));
            lineStyle.setWidth(circleOverlay.getWidth());
            overlay.update(bb2d, 0, lineStyle, m_unitCircleOutline);
        }

        overlay.setName(circleOverlay.getName());
    }

    /**
     * Overlay types not listed in the switch add nothing, but a redraw is still requested.
     */
    public void addOverlay(Overlay overlay) {
        switch (overlay.getType()) {
            case LINE:
                addLineOverlay((LineOverlay) overlay);
                break;
            case IMAGE:
                addImageOverlay((ImageOverlay) overlay);
                break;
            case POLYGON:
                addPolygonOverlay((PolygonOverlay) overlay);
                break;
            case CIRCLE:
                addCircleOverlay((CircleOverlay) overlay);
                break;
        }
        sendStatus(REDRAW_NEEDED);
    }

    // update camera position
    public void animateCamera(final CameraPosition position, final int transitionTimeMS, boolean linearAnimation) {
        // The camera moves over transitionTimeMS, driven by onDrawFrame; the position is copied
        // and may be reused by the caller.
        createAnimation(transitionTimeMS, position, linearAnimation);

    }

    /**
     * Ending a gesture forces a full tile reload and a collision pass on the next frame.
     */
    public void endGesture() {
        m_gestureInProgress = false;
        setUpdateRequired();
    }

    /**
     * Get the maximum texture size supported.
     *
     * @return The maximum size (e.g., 1024x1024)
     */
    public int getMaxTextureSize() {
        // Returns 0 until onSurfaceCreated has read the GL limit.
        return m_maxTextureSize;
    }

    public LatLng getScreenLatLng(float x, float y) {
        // Returns null until the surface creates the camera.
        return m_camera == null ? null : m_camera.screenToLatLng(x, y);
    }

    /**
     * Never returns null: an unknown name gives a new, empty LoadedTexture, so callers must check
     * its valid flag.
     */
    public LoadedTexture getTexture(String className) {
        LoadedTexture tex = null;
        if (m_textureMap != null && m_textureMap.containsKey(className)) {
            tex = m_textureMap.get(className);
        }
        else {
            String s = "Texture with name " + className + " does not exist";
            tex = new LoadedTexture();
        }
        return tex;
    }

    /**
     * Rebuilds the highlight from the polyline and congestion data and puts it in an overlay group
     * by its priority. A traffic overlay present now is dimmed to 0.7.
     */
    public void glAddRouteHighlight(final List<LatLng> polyline, final List<CongestionInfo> congestionList,
            boolean animate) {
        m_routeHighlight.create(polyline, congestionList, animate);
        addOverlayToScene(m_routeHighlight);
        m_routeHighlightOn = true;
        if (m_trafficOverlayNode != null)
            m_trafficOverlayNode.setAlpha(0.7f);

    }

    /**
     * Ends the animation and resets the target to a copy of the camera, so the next animation
     * starts from the true final position.
     */
    void glFinishAnimation() {
        m_animationType = AnimationType.ANIMATE_NONE;
        // update screen determined in this class' draw method based on whether gesture in progress or not
        if (!m_gestureInProgress) {
            // During a gesture no update is flagged here; the one-second throttle in onDrawFrame
            // covers that case.
            m_updateNeeded = true;
        }
        m_targetCameraPosition = new CameraPosition(m_camera.getCameraPosition());
        sendStatus(DONE_CAMERA_CHANGE);
    }

    /**
     * Each node's destroy runs before the groups are cleared, so GL resources are released along
     * with the nodes.
     */
    public void glRemoveAllOverlays() {
        // remove the vbos
        for (SceneNode node : m_overlays.getChildren()) {
            node.destroy();
        }
        // Remove from the list
        m_overlays.removeChildren();
        for (SceneNode node : m_overlays2.getChildren()) {
            node.destroy();
        }
        // Remove from the list
        m_overlays2.removeChildren();
        sendStatus(REDRAW_NEEDED);
    }

    /**
     * Removes at most one node with the name from each group, destroys it and requests a redraw
     * only if something was found.
     */
    public void glRemoveOverlay(final String overlayName) {

        if (m_overlays == null || m_overlays.getChildren() == null) {
            return;
        }
        boolean found = false;
        for (SceneNode node : m_overlays.getChildren()) {
            if (node.getName().equals(overlayName)) {
                // Breaking right after removal means the for-each never goes on over the changed
                // list.
                m_overlays.getChildren().remove(node);
                node.destroy();
                found = true;
                // If the removed overlay was a traffic overlay
                if (node.getName().equals("TRAFFIC_OVERLAY")) {
                    m_trafficOverlayNode = null;
                }
                break;
            }
        }
        for (SceneNode node : m_overlays2.getChildren()) {
            if (node.getName().equals(overlayName)) {
                m_overlays2.getChildren().remove(node);
                node.destroy();
                found = true;

                // If the removed overlay was a traffic overlay
                if (node.getName().equals("TRAFFIC_OVERLAY")) {
                    m_trafficOverlayNode = null;
                }
                break;
            }
        }
        // The update flag makes the next frame reload tiles and rerun collision as well as draw.
        if (found) {
            m_updateNeeded = true;
            sendStatus(REDRAW_NEEDED);
        }
    }

    /**
     * Lines, images and polygons are removed by name and added again, so they may change group.
     * Circles are changed in place and keep theirs.
     */
    public void glUpdateOverlay(final Overlay overlay) {
        switch (overlay.getType()) {
            case LINE:
                glRemoveOverlay(overlay.getName());
                addLineOverlay((LineOverlay) overlay);
                break;
            case IMAGE:
                glRemoveOverlay(overlay.getName());
                addImageOverlay((ImageOverlay) overlay);
                break;
            case POLYGON:
                glRemoveOverlay(overlay.getName());
                addPolygonOverlay((PolygonOverlay) overlay);
                break;
            case CIRCLE:
                updateCircleOverlay((CircleOverlay) overlay);
                break;
        }
        sendStatus(REDRAW_NEEDED);
    }

    public void glUpdateRouteHighlight(LatLng location, List<CongestionInfo> congestion) {
        // Changes the route highlight without requesting a redraw.
        m_routeHighlight.update(location, congestion);
    }

    public void glUpdateRouteHighlightStyle() {
        // Styles come from the tile manager's current map styler; nothing happens before loadScene
        // creates the highlight.
        if (m_routeHighlight != null) {
            m_routeHighlight.updateStyles(m_tileManager.getMapStyler());
        }
    }

    /**
     * The first texture loaded for a name stays; a later bitmap for the same name is ignored and
     * not uploaded.
     */
    public void loadTextureFromBitmap(Bitmap bmp, String className) {
        if (m_textureMap == null) {
            m_textureMap = new HashMap<String, LoadedTexture>();
        }
        if (m_textureMap.containsKey(className)) {
            String s = "Texture already loaded for " + className;
        }
        else {
            LoadedTexture tex = TextureLoader
                    .loadFromBitmap(bmp, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            m_textureMap.put(className, tex);
        }
    }

    /**
     * For each class name in the styler's texture map, a stored texture is reused if it is valid
     * and GL still reports its id as a texture; otherwise it is reloaded from the style parser.
     * Results go into both m_textureMap and the styler's map.
     */
    public synchronized void loadTextures() {
        LoadedTexture tex = null;
        InputStream is = null;
        Map<String, LoadedTexture> temp = m_tileManager.getMapStyler().getTextureMap();
        if (m_textureMap == null) {
            m_textureMap = new HashMap<String, LoadedTexture>();
        }

        for (String className : temp.keySet()) {
            tex = m_textureMap.get(className);

            printDebugTextureInfo(className, tex);
            // glIsTexture catches ids from an earlier GL context, as after the surface is
            // recreated.
            if (tex == null || !tex.valid || !GLES20.glIsTexture(tex.id)) {
                try {
                    is = m_tileManager.getStyleParser().getTexture(className);
                    // The first letter picks the sampling: names starting with 'l' get no mipmaps,
                    // clamp on S and repeat on T; names starting with 'a' get mipmaps and repeat
                    // on both axes. Any other letter keeps the earlier value of tex.
                    if (className.charAt(0) == 'l')
                        tex = TextureLoader.loadFromInputStream(is, false, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
                                GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_REPEAT);
                    else if (className.charAt(0) == 'a')
                        tex = TextureLoader.loadFromInputStream(is, true, GLES20.GL_LINEAR_MIPMAP_LINEAR,
                                GLES20.GL_LINEAR, GLES20.GL_REPEAT, GLES20.GL_REPEAT);
                }
                catch (Exception e) {
                    // A failed load keeps whatever tex held before, possibly null, and that is
                    // stored below.
                    String s = className + " could not be loaded as a texture: " + e.getMessage();
                }

                m_textureMap.put(className, tex);
            }
            printDebugTextureInfo(className, tex);
            temp.put(className, tex);

        }
        m_tileManager.getMapStyler().setTextureMap(temp);
    }

    /**
     * Creates GL buffers for each non-null part of a tile, so it must run on the GL thread.
     */
    public void loadVBOs(TilePrimitives tilePrimitive) {
        if (tilePrimitive.geometry != null) {
            tilePrimitive.geometry.createVertexBuffers();
        }
        if (tilePrimitive.lineText != null) {
            tilePrimitive.lineText.createVertexBuffers();
        }
        if (tilePrimitive.curveText != null) {
            tilePrimitive.curveText.createVertexBuffers();
        }
        if (tilePrimitive.pointText != null) {
            tilePrimitive.pointText.createVertexBuffers();
        }

    }

    // jump camera to position without animation
    public void moveCamera(final CameraPosition position) {
        // Uses the animation path with duration 0, so the jump happens on the next drawn frame.
        createAnimation(0, position, true);

    }

    /**
     * Each frame advances the animation, refreshes the scene state and view volume, and reloads
     * tiles if needed. It then reruns label collision when flagged, or every UPDATE_INTERVAL while
     * a gesture or animation runs, before clearing and drawing and reporting a status.
     */
    @Override
    public void onDrawFrame(GL10 unused) {
        long timeInMillis = SystemClock.elapsedRealtime();

        boolean isAnimating = updateAnimation(timeInMillis);

        // Scale factors and time are set before the view volume, because setViewVolume reads this
        // scene state.
        m_sceneState.init(m_userLineWidthScaleFactor, m_userTextScaleFactor, Collidable.getWrappedTime(timeInMillis));
        m_camera.setViewVolume(m_sceneState);
        if (isAnimating || m_updateNeeded) {
            // During an animation, tiles are reloaded every frame so the moving view always has
            // content.
            loadTiles(m_sceneState.m_viewVolume, true);
        }


        // For example, in a gesture with the last pass 1.2 s ago, 1200 > 1000, so collision runs
        // again.
        if (m_updateNeeded
                || ((m_gestureInProgress || m_animationType != AnimationType.ANIMATE_NONE) && timeInMillis - m_updateTime > UPDATE_INTERVAL)) {
            m_labeler.updateCollision(m_width, m_height, m_camera.getPixelDensity(), m_userTextScaleFactor,
                    m_sceneState.m_viewVolume);
            m_updateNeeded = false;
            // The clock is read again after the collision pass, so its run time does not count
            // toward the next interval.
            timeInMillis = SystemClock.elapsedRealtime();
            m_updateTime = timeInMillis;
            m_sceneState.m_time = Collidable.getWrappedTime(m_updateTime);
        }

        Color4 bg = m_tileManager.getMapStyler().getBackground(m_camera.getZoomLevel());
        glClearColor(bg.r, bg.g, bg.b, bg.a);

        // Depth is not cleared because depth testing is turned off in onSurfaceCreated; the
        // stencil clears to 0 as set there.
        glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT );

        glDisable(GL_STENCIL_TEST);
        glDisable(GL_BLEND);

        // This should render the scene-graph
        m_sceneRoot.draw(m_sceneState);
        // An animation takes priority over a redraw request, and fading labels keep requesting
        // redraws until they settle.
        int status;
        if (m_animationType != AnimationType.ANIMATE_NONE) {
            status = UPDATE_ANIMATION;
        }
        else if (m_updateNeeded || m_labeler.isFading(timeInMillis)) {
            status = REDRAW_NEEDED;
        }
        else {
            status = REDRAW_NOT_NEEDED;
        }
        sendStatus(status);
        mFrameId++;
    }

    /**
     * Sets the viewport and rebuilds the camera's view volume for the new size with the existing
     * near and far planes. It then reapplies the current camera position and flags a full update.
     */
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        m_width = width;
        m_height = height;
        glViewport(0, 0, m_width, m_height);
        m_camera.setViewVolume(m_width, m_height, 60f, m_camera.getNearPlaneDistance(), m_camera.getFarPlaneDistance());
        m_camera.set(m_camera.getCameraPosition());
        m_updateNeeded = true;
        sendStatus(REDRAW_NEEDED);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // A new context makes old texture ids meaningless, so the map starts empty and
        // loadTextures reloads everything.
        m_textureMap = new HashMap<String, LoadedTexture>();

        int[] ints = {
                0, 0
        };
        // Reads the driver's stencil bit count; the only stencil setting made is the clear value 0
        // used by each frame's glClear.
        glGetIntegerv(GL_STENCIL_BITS, ints, 0);
        glClearStencil(0);

        String s = "Number of stencil planes = " + ints[0];

        ints = new int[1];
        glGetIntegerv(GL_MAX_TEXTURE_SIZE, ints, 0);
        s = "Maximum texture size = " + ints[0];
        // Only this limit is kept; the other queried values are just formatted into strings.
        m_maxTextureSize = ints[0];

        // A background from a fixed zoom of 13 is used until the first frame picks one for the
        // real zoom.
        Color4 bg = m_tileManager.getMapStyler().getBackground(13f);
        glClearColor(bg.r, bg.g, bg.b, bg.a);

        // GL_ALIASED_POINT_SIZE_RANGE writes two values, minimum and maximum, into the array.
        ints = new int[3];
        glGetIntegerv(GL_ALIASED_POINT_SIZE_RANGE, ints, 0);
        s = "Min point size = " + ints[0];
        s = "Max point size = " + ints[1];

        ints = new int[1];
        glGetIntegerv(GL_MAX_TEXTURE_IMAGE_UNITS, ints, 0);
        s = "Maximum texture units = " + ints[0];
        glGetIntegerv(GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS, ints, 0);
        s = "Maximum vertex texture units = " + ints[0];
        glGetIntegerv(GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS, ints, 0);
        s = "Maximum combined texture units = " + ints[0];
        ints = new int[1];
        glGetIntegerv(GL_MAX_VERTEX_UNIFORM_VECTORS, ints, 0);
        s = "Maximum vertex uniform vectors = " + ints[0];
        ints = new int[1];
        glGetIntegerv(GL_MAX_VERTEX_ATTRIBS, ints, 0);
        s = "Maximum vertex attributes = " + ints[0];

        // initialize vars that might be freed and re-inited upon surface loss
        // and re-establishment:

        // object that determines tiles for scene & requests them from tile-cache
        glDisable(GLES20.GL_DEPTH_TEST);
        // Tile helpers, lists, scene state and animation fields are recreated here because they
        // belong to one surface lifetime.
        m_tiles = new MercatorTiles();
        m_tileList = new ArrayList<TileInfo>();
        m_tilesNotInCache = new ArrayList<TileInfo>();
        m_tilesInCache = new ArrayList<TileInfo>();

        m_sceneState = new SceneState();
        m_updateNeeded = true;
        // Any animation running during surface loss is dropped; the camera restarts from
        // m_initialPosition.
        m_animationType = AnimationType.ANIMATE_NONE;
        m_animationStartPosition = new CameraPosition();
        m_userLineWidthScaleFactor = 1.0f;
        m_userTextScaleFactor = 1.0f;

        // The same display density goes to the tile manager, the tile calculator and the camera,
        // so tile choice and pixel sizes agree.
        final float density = m_activityContext.getResources().getDisplayMetrics().density;
        m_tileManager.setPixelDensity(density);
        m_tiles.setPixelDensity(density);
        // define camera to be inited to default position
        m_camera = new CameraNode();
        m_camera.setPixelDensity(density);
        m_camera.set(m_initialPosition);
        // The camera must exist before loadScene, which adds it under the root.
        loadScene();

        // Starts the collision throttle from surface creation.
        m_updateTime = SystemClock.elapsedRealtime();
        sendStatus(RENDER_READY);
    }

    /**
     * The highlight is taken out of whichever group holds it without calling destroy, unlike
     * glRemoveOverlay, and the traffic overlay goes back to full opacity.
     */
    public void removeRouteHighlight() {
        if (m_overlays.getChildren().contains(m_routeHighlight)) {
            m_overlays.getChildren().remove(m_routeHighlight);
        } else if (m_overlays2.getChildren().contains(m_routeHighlight)) {
            m_overlays2.getChildren().remove(m_routeHighlight);
        }
        m_routeHighlightOn = false;
        if (m_trafficOverlayNode != null)
            m_trafficOverlayNode.setAlpha(1.0f);
    }

    public void setDrawImageOnly(boolean val) {
        // Needs m_sceneState, which exists only after onSurfaceCreated.
        m_sceneState.m_drawImageOnly = val;
        sendStatus(REDRAW_NEEDED);

    }

    // handler that will receive messages
    public void setHandler(Handler handler) {
        m_handler = handler;
    }

    public void setUpdateRequired() {
        m_updateNeeded = true;
        sendStatus(REDRAW_NEEDED);
    }

    public void setUseDesatColors(boolean val) {
        // Requests no redraw; the flag takes effect on the next frame drawn.
        m_sceneState.m_useDesatColors = val;
    }

    // sets user preferences for linewidth and text scale factor:
    public void setUserScaleFactors(float lineWidth, float textScale) {
        // Values outside [0.5, 2] are ignored and the old factor stays, so 2.5 leaves it unchanged
        // while 2.0 is accepted.
        if (0.5f <= lineWidth && lineWidth <= 2f) {
            m_userLineWidthScaleFactor = lineWidth;
        }
        // Text scale accepts [0.5, 1.5] inclusive; like the line width, no redraw is requested.
        if (0.5f <= textScale && textScale <= 1.5f) {
            m_userTextScaleFactor = textScale;
        }
    }

    // set tile cache
    public void setVectorTileManager(VectorTileManager t) {
        // Must be called before the surface is created.
        m_tileManager = t;
    }

    public void startGesture() {
        // Resetting the time means the first throttled collision pass comes one full interval into
        // the gesture.
        m_gestureInProgress = true;
        m_updateTime = SystemClock.elapsedRealtime();
    }

    public Point2 toScreenCoords(LatLng latlng) {
        // Returns null until the surface creates the camera.
        return m_camera == null ? null : m_camera.latLngToScreen(latlng);
    }

    /**
     * ANIMATE_NONE means no camera animation is running; createAnimation always sets
     * ANIMATE_CAMERA.
     */
    enum AnimationType {
        ANIMATE_NONE, ANIMATE_CAMERA
    }
}
