/*
 * Draws a tiled vector map with overlays, route highlights and labels on a GL surface, and
 * animates its camera. onSurfaceCreated builds the camera, the tile bookkeeping and the scene
 * graph through loadScene. onDrawFrame then advances any camera animation, rebuilds the visible
 * tile set through loadTiles when the view moved or an update is pending, refreshes label
 * collisions on a throttle and draws the graph. Overlays are converted from lat/lng to projected
 * points and kept in two priority-sorted lists, one drawn under the labels and one above them.
 * Progress and readiness reach the host through sendStatus, which needs both the handler and the
 * camera, so nothing is reported before the surface exists.
 */
package com.solviren.android.vector;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.common.util.GeoUtil;
import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geo.MercatorTiles;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.labels.Collidable;
import com.solviren.android.vector.labels.ICollisionListener;
import com.solviren.android.vector.labels.IconAtlas;
import com.solviren.android.vector.scene.AltRouteHighlight;
import com.solviren.android.vector.scene.AreaNode;
import com.solviren.android.vector.scene.CameraNode;
import com.solviren.android.vector.scene.CircleNode;
import com.solviren.android.vector.scene.Color4;
import com.solviren.android.vector.scene.CurveTextShaderNode;
import com.solviren.android.vector.scene.GeometryNode;
import com.solviren.android.vector.scene.GeometryShaderNode;
import com.solviren.android.vector.scene.ImageNode;
import com.solviren.android.vector.scene.LineNode;
import com.solviren.android.vector.scene.LineTextShaderNode;
import com.solviren.android.vector.scene.MapLabeler;
import com.solviren.android.vector.scene.PointShaderNode;
import com.solviren.android.vector.scene.RasterTile;
import com.solviren.android.vector.scene.RouteHighlight;
import com.solviren.android.vector.scene.SceneNode;
import com.solviren.android.vector.scene.SceneState;
import com.solviren.android.vector.scene.ShaderNode;
import com.solviren.android.vector.scene.TextureLoader;
import com.solviren.android.vector.scene.TextureLoader.LoadedTexture;
import com.solviren.android.vector.scene.TexturedUnitCircle;
import com.solviren.android.vector.scene.TexturedUnitSquare;
import com.solviren.android.vector.scene.UnitCircleOutline;
import com.solviren.android.vector.scene.ViewVolume;
import com.solviren.android.vector.style.AreaStyle;
import com.solviren.android.vector.style.LineStyle;
import com.solviren.android.vector.style.StyleUtilities;
import com.solviren.android.vector.util.OnZoomListener;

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
 * Implements the GLSurfaceView renderer callbacks. Methods that call GLES20 or create GL resources
 * need the GL context, which GLSurfaceView makes current only on its render thread.
 */
public class MapQuest3DRenderer implements GLSurfaceView.Renderer {
    /**
     * Overlay priority threshold. A priority strictly above 10000 puts the node in mOverlays2,
     * which is drawn after the labels; 10000 and below go to mOverlays.
     */
    private static final int OVERLAYS_AFTER_LABEL_MINZ = 10000;
    /**
     * Route draw priorities. buildStyles gives the casing this value and the textured line this
     * value plus one, so an active route uses 250/251, a pedestrian route 252/253 and an inactive
     * route 240/241.
     */
    private static final int ROUTE_DRAW_PRIORITY_ACTIVE = 250;
    private static final int ROUTE_DRAW_PRIORITY_ACTIVE_PEDESTRIAN = 252;
    private static final int ROUTE_DRAW_PRIORITY_INACTIVE = 240;
    /**
     * Minimum gap in milliseconds between label collision refreshes while a gesture or animation
     * is running, measured from mUpdateTime on the elapsedRealtime clock.
     */
    private static final int UPDATE_INTERVAL = 1000;
    /**
     * Codes sent as the what field of the messages that sendStatus builds. REDRAW_NEEDED and
     * REDRAW_NOT_NEEDED tell the host after each frame whether another frame is wanted.
     */
    static final int DONE_CAMERA_CHANGE = 2048;
    static final int NEW_CAMERA_POS = 4096;
    static final int REDRAW_NEEDED = 1;
    static final int REDRAW_NOT_NEEDED = 0;
    static final int RENDER_READY = 1024;
    static final int UPDATE_ANIMATION = 2;
    private AltRouteHighlight mAltRouteHighlight;
    private CameraNode mCamera;
    private final Context mActivityContext;
    /**
     * Incremented after every drawn frame and stamped on each camera position that sendStatus
     * sends.
     */
    private int mFrameId;
    /**
     * True between startGesture and endGesture. While it is set, finishing an animation does not
     * force a scene update, and createAnimation leaves mUpdateTime alone.
     */
    private boolean mGestureInProgress;
    private Handler mHandler;
    private TexturedUnitSquare mImageOverlaySquare;
    private MapLabeler mLabeler;
    /**
     * Read from GL_MAX_TEXTURE_SIZE in onSurfaceCreated; it is zero until then.
     */
    private int mMaxTextureSize;
    private SceneNode mOverlays;
    private SceneNode mOverlays2; // Overlays drawn on top of the labels.
    private SceneNode mRasterTiles;
    private RouteHighlight mRouteHighlight;
    private SceneNode mSceneRoot; // The scene graph.
    /**
     * Per-frame global state passed to every draw. It is created in onSurfaceCreated, so
     * setDrawImageOnly and setUseDesatColors need the surface to exist first.
     */
    SceneState mSceneState;
    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * GL textures by name, shared by buildStyles, loadTextures, loadTextureFromBitmap and
     * getTexture. The map is replaced with an empty one on each new surface.
     */
    Map<String, LoadedTexture> mTextureMap;
    private TexturedUnitCircle mTexturedUnitCircle;
    private TexturedUnitSquare mTileBackgroundGeometry;
    private LoadedTexture mTileInProgressTexture;
    /**
     * Tiles chosen by loadTiles for the current view. They are split into those whose primitives
     * are cached, plus any substitute parents or children, and those still to be fetched.
     */
    private ArrayList<TileInfo> mTileList;
    private VectorTileManager mTileManager;
    private MercatorTiles mTiles;
    private ArrayList<TileInfo> mTilesInCache;
    private ArrayList<TileInfo> mTilesNotInCache;

    private UnitCircleOutline mUnitCircleOutline;
    /**
     * Forces the next frame to reload tiles and refresh label collisions. It is cleared once
     * onDrawFrame runs the collision update.
     */
    private boolean mUpdateNeeded;
    /**
     * Time of the last label collision update. It is used with UPDATE_INTERVAL to throttle updates
     * during gestures and animations.
     */
    private long mUpdateTime;
    /**
     * User scale factors fed into mSceneState on each frame. setUserScaleFactors accepts only 0.5
     * to 2.0 for lines and 0.5 to 1.5 for text.
     */
    private float mUserLineWidthScaleFactor;
    private float mUserTextScaleFactor;
    /**
     * Camera position applied when onSurfaceCreated creates the camera; createAnimation replaces
     * it when called before that.
     */
    private CameraPosition m_initialPosition;
    private SceneNode mVectorTiles;
    /**
     * Animation state, read by updateAnimation on every frame: start time and start position,
     * duration in milliseconds, easing choice and the position the camera is moving to.
     */
    private long mAnimationStartTime;
    private CameraPosition mAnimationStartPosition;
    private AnimationType mAnimationType;
    private long mAnimationTime;
    private boolean mLinearAnimation;
    private CameraPosition mTargetCameraPosition;

    /**
     * Only records the context and the starting position. The camera, GL objects and scene are
     * created later in onSurfaceCreated, and setVectorTileManager must be called before that
     * because surface setup reads the tile manager.
     */
    public MapQuest3DRenderer(Context context) {
        mActivityContext = context;
        // Start centered on the USA at a zoom of 3.0.
        Point2 startingPlace = new Point2(0, 0);
        m_initialPosition = new CameraPosition(startingPlace, GeoUtil.GEOGRAPHIC_CENTER_OF_USA, 3.0f, MapCanvasView.HEADING_DUE_NORTH,
                90);
        mTargetCameraPosition = new CameraPosition(m_initialPosition);
    }

    /**
     * Builds a CircleNode from the first point and the radius. The center is projected and a box
     * is spanned by the radius on both axes. A filled circle uses an AreaStyle with the textured
     * unit circle, sized by that box or, in pixel mode, by a pixel radius around its center; an
     * outline uses a LineStyle with the unit circle outline. A custom style is cast to the
     * matching type, so it must be an AreaStyle when filled and a LineStyle otherwise.
     */
    private void addCircleOverlay(CircleOverlay overlay) {
        // Nothing is added for a missing overlay, an empty point list or a null first point.
        if (overlay == null || overlay.getPoints() == null || overlay.getPoints().size() == 0 || overlay.getPoints().get(0) == null) {
            return;
        }
        GeometryNode circle = null;
        Point2 center;
        AABB2 bb = new AABB2();
        bb.set(MercatorProjection.transform2(overlay.getPoints().get(0)), overlay.getRadius(), overlay.getRadius());

        if (overlay.isFill()) {
            // The unit geometry is created in loadScene, so circles added before the scene exists
            // are dropped silently.
            if (mTexturedUnitCircle == null) {
                return;
            }
            AreaStyle circleAreaStyle = (AreaStyle) overlay.getStyle();
            if (circleAreaStyle == null) {
                circleAreaStyle = new AreaStyle();
                circleAreaStyle.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
            }
            if (overlay.isPixels()) {
                center = bb.getCenter();
                circle = new CircleNode(center, overlay.getPixelRadius(), 0, circleAreaStyle, mTexturedUnitCircle);
            } else {
                circle = new CircleNode(bb, 0, circleAreaStyle, mTexturedUnitCircle);
            }

        } else {
            if (mUnitCircleOutline == null) {
                return;
            }
            LineStyle circleLineStyle = (LineStyle) overlay.getStyle();
            if (circleLineStyle == null) {
                circleLineStyle = new LineStyle();
                circleLineStyle.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
                circleLineStyle.setWidth(overlay.getWidth());
            }

            circle = new CircleNode(bb, 0, circleLineStyle, mUnitCircleOutline);
        }
        // Later update and remove calls match on the name, and the z index becomes the sort
        // priority that picks the overlay list.
        if (circle != null) {
            circle.setName(overlay.getName());
            circle.setPriority(overlay.getZIndex());
            addOverlayToScene(circle);
        }
    }

    /**
     * Builds an ImageNode that either lies in the map plane or faces the screen. A map plane image
     * with one point is centered there at its pixel size and rotation; with more points it fills
     * their bounding box. A screen-facing image needs exactly one point and takes the origin base;
     * any other count is logged and nothing is added. The image needs a valid texture or a live
     * bitmap.
     */
    private void addImageOverlay(final ImageOverlay overlay) {
        if (overlay.getTexture().mValid == false && (overlay.getBitmap() == null || overlay.getBitmap().isRecycled())) {
            L.e("Cannot add image overlay with null bitmap or recycled bitmap.");
            return;
        }
        if (mImageOverlaySquare == null) {
            return;
        }

        ImageNode image = null;
        if (overlay.getAlignment() == ImageOverlay.Alignment.MAP_PLANE) {
            if (overlay.getPoints().size() == 1) {
                // a single point is the image location
                Point2 location = MercatorProjection.transform2(overlay.getPoints().get(0));
                if (overlay.getOriginBase() != ImageOverlay.OriginBase.CENTER) {
                    L.d("Only center origin is supported for map plane aligned images");
                }
                image = new ImageNode(location, overlay.getPixelWidth(), overlay.getPixelHeight(), overlay.getRotation(), mImageOverlaySquare,
                        overlay.getBitmap(), overlay.getTexture());
            } else {
                // now we have to convert each of the coords.
                Point2[] coords = new Point2[overlay.getPoints().size()];
                int index = 0;
                for (LatLng coord : overlay.getPoints()) {
                    coords[index++] = MercatorProjection.transform2(coord);
                }
                AABB2 bb = new AABB2(coords);
                image = new ImageNode(bb, overlay.getRotation(), mImageOverlaySquare, overlay.getBitmap(), overlay.getTexture());
            }
        } else {
            if (overlay.getPoints().size() != 1) {
                L.e("Screen based overlay can only have a base point");
            } else {
                // a single point is the image location
                Point2 location = MercatorProjection.transform2(overlay.getPoints().get(0));
                if (overlay.getOriginBase() != ImageOverlay.OriginBase.CENTER) {
                    L.d("Only center origin is supported for map plane aligned images");
                }

                image = new ImageNode(location, overlay.getPixelWidth(), overlay.getPixelHeight(), overlay.getOriginBase(), mImageOverlaySquare,
                        overlay.getBitmap(), overlay.getTexture());
            }
        }
        if (image != null) {
            image.setName(overlay.getName());
            image.setPriority(overlay.getZIndex());
            if (overlay.getZoomListener() != null) {
                // On each zoom change the listener re-projects the overlay's first point and moves
                // the node there with the overlay's current rotation.
                final ImageNode n = image;
                // the overlay's zoom listener may have been cleared by the time this is called
                image.setZoomListener(new OnZoomListener() {

                    @Override
                    public void onZoomChange(float newZoom) {
                        if (overlay.getZoomListener() != null) {
                            overlay.getZoomListener().onZoomChange(newZoom);
                            Point2 location = MercatorProjection.transform2(overlay.getPoints().get(0));
                            n.updatePosition(location, overlay.getRotation());
                        } else {
                            L.e("zoom listener called on removed overlay");
                        }
                    }
                });
            }
            if (overlay.getAlpha() != null) {
                image.setAlpha(overlay.getAlpha());
            }
            addOverlayToScene(image);
        }

        // The bitmap is recycled whenever it is present, even when no node was built, so the
        // caller cannot draw it again. updateImageOverlay treats a recycled bitmap as a sign that
        // the image was already added.
        if (overlay.getBitmap() != null) {
            // recycle the bitmap if not null
            overlay.getBitmap().recycle();
        }
    }

    /**
     * Projects every point, in order, into a LineNode. A custom style must be a LineStyle; without
     * one, width and color come from the overlay.
     */
    private void addLineOverlay(LineOverlay overlay) {
        LineStyle style = (LineStyle) overlay.getStyle();
        if (style == null) {

            style = new LineStyle();
            style.setWidth(overlay.getWidth());
            style.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
            // TODO: Do we need to look at the pattern as well ?
        }

        LineNode line = null;
        Point2[] coords = new Point2[overlay.getPoints().size()];
        int index = 0;
        for (LatLng coord : overlay.getPoints()) {
            coords[index++] = MercatorProjection.transform2(coord);
        }
        line = new LineNode(coords, style, mSceneState);
        line.setName(overlay.getName());
        line.setPriority(overlay.getZIndex());
        addOverlayToScene(line);
    }

    /**
     * The receiving list is re-sorted after each insert. For example, a z index of 10001 lands in
     * mOverlays2 and draws over the labels, while 10000 stays in mOverlays.
     */
    private void addOverlayToScene(SceneNode overlay) {
        // add to sorted list
        if (overlay.getPriority() > OVERLAYS_AFTER_LABEL_MINZ) {
            mOverlays2.addChild(overlay);
            mOverlays2.sort();
        } else {
            mOverlays.addChild(overlay);
            mOverlays.sort();
        }
    }

    /**
     * A filled polygon becomes an AreaNode over the projected points as given. An outline becomes
     * a LineNode whose array is one slot longer, with the extra slot repeating the first point.
     * Four corners give five points, the fifth equal to the first, so the stroke closes the ring.
     */
    private void addPolygonOverlay(PolygonOverlay overlay) {
        int size = overlay.getPoints().size();
        if (!overlay.isFill()) {
            size++; // add room for the closed point
        }

        Point2[] coords = new Point2[size];

        int i = 0;
        for (LatLng point : overlay.getPoints()) {
            coords[i++] = MercatorProjection.transform2(point);
        }

        if (!overlay.isFill()) {
            // copy the first point so that we have a close loop.
            coords[i++] = new Point2(coords[0].x, coords[0].y);
        }

        if (overlay.isFill()) {
            // now we are going to add an Area node to the scene graph.
            AreaStyle areaStyle = (AreaStyle) overlay.getStyle();
            if (areaStyle == null) {
                areaStyle = new AreaStyle();
                areaStyle.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
            }

            AreaNode polyArea = new AreaNode(coords, areaStyle);
            polyArea.setName(overlay.getName());
            polyArea.setPriority(overlay.getZIndex());
            addOverlayToScene(polyArea);

        } else {
            // now we are going to add a Line node to the scene graph.
            LineStyle lineStyle = (LineStyle) overlay.getStyle();
            if (lineStyle == null) {
                lineStyle = new LineStyle();
                lineStyle.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
                lineStyle.setWidth(overlay.getWidth());
            }

            LineNode polyline = new LineNode(coords, lineStyle, mSceneState);
            polyline.setName(overlay.getName());
            polyline.setPriority(overlay.getZIndex());
            addOverlayToScene(polyline);
        }
    }

    /**
     * Returns true only if every tile is in the scene cache; an empty array gives true.
     */
    private boolean allInCache(TileInfo[] tileChildren) {
        for (TileInfo tile : tileChildren) {
            if (mTileManager.isTileInSceneCache(tile) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one solid black line of width 6 at the active route priority, with no texture and no
     * casing.
     */
    List<LineStyle> buildClosedStyles() {
        LineStyle black = new LineStyle();
        black.setWidth(6);
        black.setColor(new Color4(0, 0, 0, 1f));
        black.setDrawPriority(ROUTE_DRAW_PRIORITY_ACTIVE);

        List<LineStyle> closedStyles = new ArrayList<LineStyle>();
        closedStyles.add(black);
        return closedStyles;
    }

    /**
     * Returns a casing and a textured line for one route state. The texture is looked up by
     * resource name in mTextureMap and reloaded from the raw resource if it is absent, marked
     * invalid or no longer known to GL; it is also written into the styler's map passed in. The
     * casing is 6 wide in the outline color at drawPriority, and the textured line is 4 wide at
     * drawPriority plus one, in that list order; scaled turns on constant-size texturing for the
     * inner line.
     */
    private List<LineStyle> buildStyles(int resourceId, Map<String, LoadedTexture> textureMap, boolean scaled, int drawPriority,
            int outlineColorId) {
        String textureName = mActivityContext.getResources().getResourceName(resourceId);
        LoadedTexture lt = mTextureMap.get(textureName);

        if (lt == null || lt.mValid == false || GLES20.glIsTexture(lt.mId) == false) {
            InputStream textIS = mActivityContext.getResources().openRawResource(resourceId);
            lt = TextureLoader.loadFromInputStream(textIS, false, GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE,
                    GLES20.GL_REPEAT);
            mTextureMap.put(textureName, lt);
        }

        textureMap.put(textureName, lt);

        LineStyle styleCasing = new LineStyle();
        styleCasing.setWidth(6);
        styleCasing.setColor(StyleUtilities.getColor4FromHex(mActivityContext.getResources().getString(outlineColorId)));
        styleCasing.setDrawPriority(drawPriority);

        LineStyle style = new LineStyle();
        style.setWidth(4);
        style.setTexture(lt);
        style.setTextureName(textureName);
        style.setTextureScale(1);
        style.setDrawPriority(drawPriority + 1);
        style.setUseConstantSizeTexture(scaled);

        List<LineStyle> styles = new ArrayList<LineStyle>();

        styles.add(styleCasing);
        styles.add(style);

        return styles;
    }

    /**
     * Starts a camera move toward cp over animTime milliseconds. Before the surface exists there
     * is no camera, so cp only replaces the initial position and takes effect in onSurfaceCreated.
     * Otherwise the tiles for the target view are requested ahead of time, the start position is
     * taken from the camera, and UPDATE_ANIMATION makes the host ask for frames. A new call
     * replaces any running animation and starts again from the camera's current position.
     */
    private void createAnimation(int animTime, CameraPosition cp, boolean linearAnimation) {
        if (mCamera == null) {
            m_initialPosition = cp;
        } else {
            // get the tiles needed for this view.
            List<TileInfo> targetTiles = mTiles
                    .getTileList(cp, mScreenWidth, mScreenHeight, mCamera.getFieldOfView(), mCamera.getPixelDensity());

            // request the tiles that are not in the cache
            ArrayList<TileInfo> neededTiles = new ArrayList<TileInfo>();
            for (TileInfo tile : targetTiles) {
                mTileManager.sanitizeTile(tile);
                if (mTileManager.isTileInSceneCache(tile) == false) {
                    neededTiles.add(tile);
                }
            }
            // submit all the requests here.
            mTileManager.fetchTiles(neededTiles, true);

            mAnimationType = AnimationType.ANIMATE_CAMERA;
            mAnimationStartTime = SystemClock.elapsedRealtime();
            mAnimationTime = animTime;
            mLinearAnimation = linearAnimation;
            mAnimationStartPosition.copy(mCamera.getCameraPosition());
            mTargetCameraPosition.copy(cp);

            // During a gesture, mUpdateTime keeps the value set by startGesture, so label
            // refreshes stay on the gesture's schedule.
            if (!mGestureInProgress) {
                mUpdateTime = mAnimationStartTime;
            }

            // start the animation right away
            sendStatus(UPDATE_ANIMATION);
        }
    }

    /**
     * Returns the first child with the given name, or null. If that child is of another class, the
     * search stops with null and does not look for a later match. A null list gives null.
     */
    private <T extends GeometryNode> T findNodeOfType(SceneNode list, String overlayName, Class<T> clazz) {
        if (list != null) {
            for (SceneNode node : list.getChildren()) {
                if (overlayName.equals(node.getName())) {
                    return clazz.isInstance(node) ? clazz.cast(node) : null;
                }
            }
        }
        return null;
    }

    /**
     * Searches the below-label list first, then the above-label list, and logs when neither has a
     * match.
     */
    private <T extends GeometryNode> T findNodeOfType(String overlayName, Class<T> clazz) {
        T overlay = findNodeOfType(mOverlays, overlayName, clazz);
        if (overlay == null) {
            overlay = findNodeOfType(mOverlays2, overlayName, clazz);
        }
        if (overlay == null) {
            L.e("Could not find: " + overlayName + " in list of " + clazz.getName() + " overlays");
        }
        return overlay;
    }

    /**
     * Detaches the node from mOverlays and frees it through destroy.
     */
    private void glRemoveOverlay(SceneNode node) {
        mOverlays.getChildren().remove(node);
        node.destroy();
    }

    /**
     * Linear blend in which s of 0 gives a and 1 gives b. For example, s = 0.25 between zoom 4 and
     * 12 gives 6.
     */
    private float interpolate(float s, float a, float b) {
        return a + s * (b - a);
    }

    /**
     * Blends latitude and longitude separately, in degrees, by the same rule.
     */
    private LatLng interpolate(float s, LatLng a, LatLng b) {
        LatLng ptInterp = new LatLng(a.getLatitude() + s * (b.getLatitude() - a.getLatitude()),
                a.getLongitude() + s * (b.getLongitude() - a.getLongitude()));
        return ptInterp;
    }

    /**
     * Blends projected map points; updateAnimation moves the camera center this way.
     */
    private Point2 interpolate(float s, Point2 a, Point2 b) {
        Point2 ptInterp = new Point2(a.x + s * (b.x - a.x), a.y + s * (b.y - a.y));
        return ptInterp;
    }

    /**
     * Only an animating route highlight counts, which keeps REDRAW_NEEDED coming while it runs.
     */
    private boolean isDirty() {
        if (mRouteHighlight.isAnimating()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the icon atlas from the style parser, uploads its textures and installs it on the tile
     * manager. A read failure or an exception while creating the atlas is logged, and installing
     * is skipped.
     */
    private void loadIcons() {
        ByteBuffer buf = null;
        try {
            buf = mTileManager.getStyleParser().getIcon("icon_atlas.pbf");
        } catch (IOException e) {
            L.e("unable to get icon atlas", e);
        }
        if (buf != null) {
            // creating the atlas can throw, so it has its own try/catch.
            IconAtlas atlas = null;
            try {
                atlas = new IconAtlas();
            } catch (Exception e) {
                L.e(e);
            }
            if (atlas != null) {
                atlas.addAtlas(buf);
                atlas.installGLTextures();
                mTileManager.setIconAtlas(atlas);
                L.d("IconAtlas loaded.");
            }
        }
    }

    /**
     * Builds the scene graph under a fresh root. The root holds the camera, whose children in
     * order are the geometry shader node holding raster tiles, vector tiles and mOverlays; then
     * the labeler with its point, line and curve text shaders; then a second geometry shader node
     * made from the first, holding mOverlays2. It also creates the shared unit geometry, the
     * loading texture, style textures and icons, and it applies route highlight styles. It needs
     * the camera and the tile manager, with the GL context current.
     */
    private void loadScene() {
        L.d("Load Scene");
        // setup the scene graph.
        mSceneRoot = new SceneNode();
        mSceneRoot.addChild(mCamera);

        // construct all the shader node.
        ShaderNode textProgramNode = new GeometryShaderNode(mActivityContext, R.raw.texture_vertex, R.raw.texture_frag);

        // create the root for the scene
        mCamera.addChild(textProgramNode);

        // create some useful geometry
        mTileBackgroundGeometry = new TexturedUnitSquare(2, false);
        mImageOverlaySquare = new TexturedUnitSquare(2, true);
        mTileInProgressTexture = TextureLoader.loadFromResource(mActivityContext, R.drawable.loading, true,
                GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

        loadTextures();
        // load the circle Geometry
        mTexturedUnitCircle = new TexturedUnitCircle(36, true);
        mUnitCircleOutline = new UnitCircleOutline(36);

        // the scene shader
        mRasterTiles = new SceneNode();
        textProgramNode.addChild(mRasterTiles);

        mVectorTiles = new SceneNode();
        textProgramNode.addChild(mVectorTiles);

        mOverlays = new SceneNode();
        textProgramNode.addChild(mOverlays);

        // construct all the shader node that allows for labeling
        PointShaderNode pointLabelProgramNode = new PointShaderNode(mActivityContext, R.raw.point_label_vertex, R.raw.label_frag);
        LineTextShaderNode lineLabelProgramNode = new LineTextShaderNode(mActivityContext, R.raw.line_text_vertex, R.raw.label_frag);
        CurveTextShaderNode curveTextProgramNode = new CurveTextShaderNode(mActivityContext, R.raw.curve_text_vertex, R.raw.label_frag);

        // now add the labeler class
        mLabeler = new MapLabeler(mCamera, pointLabelProgramNode, lineLabelProgramNode, curveTextProgramNode);
        // Label collision changes ask the host for another frame through REDRAW_NEEDED.
        mLabeler.bindListener(new ICollisionListener() {

            @Override
            public void notifyUpdate() {
                // triggers a redraw from the render thread
                sendStatus(REDRAW_NEEDED);
            }
        });

        mCamera.addChild(mLabeler);

        // the scene overlay shader
        ShaderNode textLabelProgramNode = new GeometryShaderNode((GeometryShaderNode) textProgramNode);
        mCamera.addChild(textLabelProgramNode);

        // this holds overlays that are drawn over the labels.
        mOverlays2 = new SceneNode();
        textLabelProgramNode.addChild(mOverlays2);

        // add the route overlays
        mRouteHighlight = new RouteHighlight(mTileManager.getVertexBufferPool());
        // Both route highlights are created here but enter the overlay lists only through
        // glAddRouteHighlight and glAddAltRouteHighlights.
        mAltRouteHighlight = new AltRouteHighlight();
        glUpdateRouteHighlightStyle();

        loadIcons();
        L.d("DONE");
    }

    /**
     * Rebuilds tile and label children for the current view. Each visible tile goes through
     * sanitizeTile and is sorted by whether its primitives are in the scene cache. A missing tile
     * is covered, in this order of preference, by its sub tiles when all of them are cached (they
     * inherit its intersect type), by its cached parent drawn as intersecting, or by a raster tile
     * showing the loading texture. With fetch set, the request queue is replaced by the missing
     * tiles.
     */
    private void loadTiles(ViewVolume followObject, boolean fetch) {
        // Clearing all three parents first means their children reflect only this call's tile
        // list.
        mRasterTiles.removeChildren();
        mVectorTiles.removeChildren();
        mLabeler.removeChildren();

        mTilesInCache.clear();
        mTilesNotInCache.clear();

        mTileList = mTiles.getTileList(mCamera, followObject);
        for (TileInfo tile : mTileList) {
            mTileManager.sanitizeTile(tile);
            if (mTileManager.isTileInSceneCache(tile)) {
                mTilesInCache.add(tile);
            } else {
                mTilesNotInCache.add(tile);
            }
        }

        if (mTilesNotInCache.size() > 0) {
            // loop through all the tiles that are not in the cache going one level from each

            for (TileInfo tileMissing : mTilesNotInCache) {

                TileInfo[] tileChildren = mTiles.getSubTiles(tileMissing);
                if (allInCache(tileChildren)) {
                    for (TileInfo tChild : tileChildren) {
                        mTileManager.sanitizeTile(tileMissing);
                        tChild.mViewIntersectType = tileMissing.mViewIntersectType;

                        mTilesInCache.add(tChild);
                    }
                } else {
                    TileInfo tParent = mTiles.getParent(tileMissing);
                    mTileManager.sanitizeTile(tParent);
                    if (!mTilesInCache.contains(tParent) && mTileManager.isTileInSceneCache(tParent)) {
                        // add in the parent and draw it
                        tParent.mViewIntersectType = IntersectType.INTERSECT;
                        mTilesInCache.add(tParent);
                    } else {
                        RasterTile rasterTile = new RasterTile(mTileBackgroundGeometry, tileMissing, mTileInProgressTexture);
                        mRasterTiles.addChild(rasterTile);
                    }
                }
            }
            if (fetch) {
                // clear the request queue and reinsert the tiles
                mTileManager.clearRequestQueue();
                mTileManager.fetchTiles(mTilesNotInCache, true);
            }

        }
        for (TileInfo tile : mTilesInCache) {
            TilePrimitives tp = mTileManager.getTilePrimitives(tile);
            // Tiles whose primitives are not returned are skipped. Visibility is set from the
            // tile's intersect type before its geometry joins mVectorTiles and its text joins the
            // labeler.
            if (tp != null) {
                // add the tile node to the scene graph.
                tp.updateTileVisibility(tile.mViewIntersectType);
                mVectorTiles.addChild(tp.mGeometry);

                // add in the labels.
                if (tp.mPointText != null) {
                    mLabeler.addChild(tp.mPointText);
                }
                if (tp.mLineText != null) {
                    mLabeler.addChild(tp.mLineText);
                }
                if (tp.mCurveText != null) {
                    mLabeler.addChild(tp.mCurveText);
                }
            }
        }

    }

    /**
     * Debug helper that logs a texture id and whether GL still recognizes it.
     */
    @SuppressWarnings("unused")
    private void printDebugTextureInfo(String name, LoadedTexture lt) {
        if (lt != null) {
            L.d(name + ": " + lt.mId + " " + GLES20.glIsTexture(lt.mId));
        } else {
            L.d(name + ": null");
        }
    }

    /**
     * Sends the camera position, tagged with the current frame id, to the host handler with
     * message as its code. Calls made before setHandler, or before onSurfaceCreated creates the
     * camera, are dropped.
     */
    final void sendStatus(int message) {
        if (mHandler != null && mCamera != null) {
            CameraPosition cpCopy = mCamera.getCameraPosition();
            cpCopy.mFrameId = mFrameId;

            Message msg = Message.obtain(mHandler, message, cpCopy);
            mHandler.dispatchMessage(msg); // handled directly on the calling thread
        }
    }

    /**
     * Moves the camera one step and returns true while a camera animation runs. With less than 20
     * ms left, the camera snaps to the target and the animation finishes. Otherwise s is elapsed
     * time over duration, raised to the 0.33 power unless linear, so motion starts fast and slows
     * near the end. For example, 500 ms into 1000 ms gives s = 0.5 linear or about 0.80 eased. A
     * zero duration, as moveCamera uses, snaps on the first frame.
     */
    private boolean updateAnimation(long time) {
        if (mAnimationType == AnimationType.ANIMATE_NONE) {
            return false;
        }

        long delta = time - mAnimationStartTime;
        if ((mAnimationTime - delta) < 20) {
            mCamera.set(mTargetCameraPosition);
            glFinishAnimation();
            return false;
        }

        float s = (float) delta / mAnimationTime;

        if (!mLinearAnimation) {
            s = (float) Math.pow(s, .33);
        }

        CameraPosition cp = mCamera.getCameraPosition();
        cp.setZoom(interpolate(s, mAnimationStartPosition.getZoom(), mTargetCameraPosition.getZoom()));
        cp.setElevation(interpolate(s, mAnimationStartPosition.getElevation(), mTargetCameraPosition.getElevation()));
        cp.setFocalOffset(interpolate(s, mAnimationStartPosition.getFocalOffset(), mTargetCameraPosition.getFocalOffset()));
        cp.setCenter(interpolate(s, mAnimationStartPosition.getCenter(), mTargetCameraPosition.getCenter()));
        // Heading takes the shorter way round. From 350 to 10, the raw difference of -340 becomes
        // 20, so the heading runs from 350 toward 370, and the final snap sets the target value of
        // 10.
        if (mTargetCameraPosition.getHeading() != mAnimationStartPosition.getHeading()) {
            float dh = mTargetCameraPosition.getHeading() - mAnimationStartPosition.getHeading();
            if (dh > 180f) {
                dh -= 360f;
            } else if (dh < -180f) {
                dh += 360f;
            }
            cp.setHeading(mAnimationStartPosition.getHeading() + s * dh);
        }

        // Each step is reported as NEW_CAMERA_POS before the frame is drawn.
        mCamera.set(cp);
        sendStatus(NEW_CAMERA_POS);
        return true;
    }

    /**
     * Finds the CircleNode by name and rebuilds it in place from the overlay's center, radius,
     * color and width; the overlay's custom style is not read here. An unknown name leaves the
     * scene unchanged.
     */
    private void updateCircleOverlay(CircleOverlay overlay) {
        CircleNode circleUpdate = findNodeOfType(overlay.getName(), CircleNode.class);

        if (circleUpdate == null) {
        } else {
            if (circleUpdate.getPriority() != overlay.getZIndex()) {
                // note: technically we should change it's position in list but with
                // update normally meaning location changes we'll just put it down there.
            }

            AABB2 bb = new AABB2();
            bb.set(MercatorProjection.transform2(overlay.getPoints().get(0)), overlay.getRadius(), overlay.getRadius());
            if (overlay.isFill()) {
                // build the style from the overlay's color
                AreaStyle circleAreaStyle = new AreaStyle();
                circleAreaStyle.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
                if (overlay.isPixels()) {
                    circleUpdate.update(bb.getCenter(), overlay.getPixelRadius(), 0.0f, circleAreaStyle, mTexturedUnitCircle);
                } else {
                    circleUpdate.update(bb, 0.0f, circleAreaStyle, mTexturedUnitCircle);
                }
            } else {
                // build the style from the overlay's color and width
                LineStyle lineOverlayStyle = new LineStyle();
                lineOverlayStyle.setColor(StyleUtilities.getColor4FromHex(overlay.getColor()));
                lineOverlayStyle.setWidth(overlay.getWidth());
                circleUpdate.update(bb, 0.0f, lineOverlayStyle, mUnitCircleOutline);
            }
            circleUpdate.setName(overlay.getName());
        }
    }

    /**
     * A recycled bitmap marks an image that addImageOverlay already consumed, so only its alpha is
     * refreshed. A null or live bitmap means the node is removed by name and built again.
     */
    private void updateImageOverlay(ImageOverlay overlay) {
        if (overlay.getBitmap() == null || overlay.getBitmap().isRecycled() == false) {
            // this isn't really an update as it never got initially added, so just add it now
            glRemoveOverlay(overlay.getName());
            addImageOverlay(overlay);
        } else {
            ImageNode imageUpdate = findNodeOfType(overlay.getName(), ImageNode.class);
            if (imageUpdate != null && overlay.getAlpha() != null) {
                if (imageUpdate.getAlpha() != overlay.getAlpha()) {
                    imageUpdate.setAlpha(overlay.getAlpha());
                }
            }
        }
    }

    /**
     * Dispatches on overlay type. An unhandled type adds nothing but still requests a redraw.
     */
    public void addOverlay(Overlay overlay) {
        switch (overlay.getType()) {
        case LINE:
            addLineOverlay((LineOverlay) overlay);
            break;
        case POLYGON:
            addPolygonOverlay((PolygonOverlay) overlay);
            break;
        case IMAGE:
            addImageOverlay((ImageOverlay) overlay);
            break;
        case CIRCLE:
            addCircleOverlay((CircleOverlay) overlay);
            break;
        default:
            break;
        }
        // triggers a redraw from the render thread
        sendStatus(REDRAW_NEEDED);
    }

    public void animateCamera(CameraPosition cp, int animTime, boolean linearAnimation) {
        createAnimation(animTime, cp, linearAnimation);
    }

    /**
     * Ending a gesture forces a label collision refresh on the next frame; during the gesture,
     * refreshes only followed the UPDATE_INTERVAL schedule.
     */
    public void endGesture() {
        mGestureInProgress = false;
        setUpdateRequired();
    }

    public int getMaxTextureSize() {
        return mMaxTextureSize;
    }

    /**
     * Converts a screen point through the camera; returns null before the surface is created.
     */
    public LatLng getScreenLatLng(float x, float y) {
        if (mCamera != null) {
            LatLng latLng = mCamera.screenToLatLng(x, y);
            return latLng;
        } else {
            return null;
        }
    }

    /**
     * A name that is not in the map gives a new empty LoadedTexture instead of null. A name stored
     * with a null value still returns null.
     */
    public LoadedTexture getTexture(String name) {

        if (mTextureMap != null && mTextureMap.containsKey(name)) {
            return mTextureMap.get(name);
        } else {
            L.d("Texture with name " + name + " does not exist");
            // return a default texture instead of null.
            return new LoadedTexture();
        }
    }

    /**
     * Adds the alternate routes to the map
     */
    public void glAddAltRouteHighlights(List<ShapePoints> shapePoints) {
        // Builds the alternate route geometry with the styler's inactive route styles and places
        // the highlight in the overlay list that its priority selects.
        if (mAltRouteHighlight != null) {
            mAltRouteHighlight.addToScene(shapePoints, mTileManager.getVertexBufferPool(), mTileManager.getMapStyler()
                    .getInactiveRouteStyles());
            addOverlayToScene(mAltRouteHighlight);
        }

    }

    /**
     * Add route highlight, call this first to load up the highlight geometry
     */
    public void glAddRouteHighlight(List<LatLng> shapePoints, List<CongestionInfo> congestionInfo, boolean consume) {
        // create the route highlights with all the shape points.
        mRouteHighlight.create(shapePoints, congestionInfo, consume);
        // The highlight joins whichever overlay list its priority selects; removeRouteHighlight
        // detaches it again.
        addOverlayToScene(mRouteHighlight);
    }

    /**
     * Ends the camera animation. It clears the type so onDrawFrame stops sending UPDATE_ANIMATION,
     * forces a scene update unless a gesture is running, resets the target to a fresh position
     * built from the camera, and reports DONE_CAMERA_CHANGE.
     */
    void glFinishAnimation() {
        mAnimationType = AnimationType.ANIMATE_NONE;
        if (!mGestureInProgress) {
            mUpdateNeeded = true;
        }
        mTargetCameraPosition = new CameraPosition(mCamera.getCameraPosition());

        sendStatus(DONE_CAMERA_CHANGE);
    }

    /**
     * Destroys every node in both overlay lists, including any route highlights added to them,
     * then empties the lists.
     */
    public void glRemoveAllOverlays() {
        for (SceneNode n : mOverlays.getChildren()) {
            n.destroy();
        }
        mOverlays.removeChildren();

        for (SceneNode n : mOverlays2.getChildren()) {
            n.destroy();
        }
        mOverlays2.removeChildren();
        sendStatus(REDRAW_NEEDED);
    }

    /**
     * Detaches and destroys the alternate route highlight through the node-based removal.
     */
    public void glRemoveAltRouteHighlights() {
        if (mAltRouteHighlight != null) {
            glRemoveOverlay(mAltRouteHighlight);
        }
    }

    /**
     * Removes and destroys the first node with this name from each overlay list. Breaking right
     * after each removal stops the for-each loop from stepping on through the list it just
     * changed. A removal forces a scene update and a redraw; a name that matches nothing changes
     * nothing.
     */
    public void glRemoveOverlay(String overlayName) {
        if (mOverlays == null || mOverlays.getChildren() == null) {
            return;
        }

        boolean found = false;

        for (SceneNode n : mOverlays.getChildren()) {
            if (n.getName().equals(overlayName)) {
                mOverlays.getChildren().remove(n);
                n.destroy();
                found = true;
                break;
            }
        }

        for (SceneNode n : mOverlays2.getChildren()) {
            if (n.getName().equals(overlayName)) {
                mOverlays2.getChildren().remove(n);
                n.destroy();
                found = true;
                break;
            }
        }

        if (found) {
            mUpdateNeeded = true;
            // triggers a redraw from the render thread
            sendStatus(REDRAW_NEEDED);
        }
    }

    /**
     * Lines and polygons are replaced by removing and re-adding them, while images and circles are
     * updated in place through their helpers. Every call ends with a redraw request.
     */
    public void glUpdateOverlay(Overlay overlay) {
        switch (overlay.getType()) {
        case LINE:
            glRemoveOverlay(overlay.getName());
            addLineOverlay((LineOverlay) overlay);
            break;
        case POLYGON:
            // no support for updating polys
            glRemoveOverlay(overlay.getName());
            addPolygonOverlay((PolygonOverlay) overlay);
            break;
        case IMAGE:
            updateImageOverlay((ImageOverlay) overlay);
            break;
        case CIRCLE:
            updateCircleOverlay((CircleOverlay) overlay);
            break;
        default:
            break;
        }
        // triggers a redraw from the render thread
        sendStatus(REDRAW_NEEDED);
    }

    /**
     * Update route highlight
     */
    public void glUpdateRouteHighlight(LatLng pos, List<CongestionInfo> congestionInfo) {
        // Passes the current position and congestion data to the highlight; no redraw is requested
        // here.
        mRouteHighlight.update(pos, congestionInfo);
    }

    /**
     * If styles change, then this will need to be called
     */
    public void glUpdateRouteHighlightStyle() {
        // Reapplies the styler's route styles. Before loadScene there is no highlight, and nothing
        // happens.
        if (mRouteHighlight != null) {
            mRouteHighlight.updateStyles(mTileManager.getMapStyler());
        }
    }

    /**
     * Load a texture from a bitmap into the renderer
     */
    public void loadTextureFromBitmap(Bitmap bmp, String key) {
        // Creates the map on first use so bitmaps can be loaded early. onSurfaceCreated later
        // replaces the map, and these entries are lost.
        if (mTextureMap == null) {
            mTextureMap = new HashMap<String, LoadedTexture>();
        }

        // if the key is already being used.
        if (mTextureMap.containsKey(key)) {
            L.d("Texture already loaded for " + key);
        } else {
            // create a lt from a bitmap
            // TODO: We may need to sort out a better way to load textures from file.
            LoadedTexture lt = TextureLoader.loadFromBitmap(bmp, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            // Only a key not seen before gets uploaded; a later bitmap for an existing key is not
            // loaded.
            mTextureMap.put(key, lt);
        }
    }

    /**
     * Makes sure every texture the styler names is loaded, then builds the route style sets. A
     * name keeps its entry from mTextureMap if GL still knows the id; otherwise it is reloaded
     * from the style parser. Names starting with 'l' use linear filtering with clamp and repeat
     * wrapping, and names starting with 'a' use mipmapped filtering with repeat wrapping. The
     * result is written back to both maps even when loading failed.
     */
    public synchronized void loadTextures() {
        Map<String, LoadedTexture> textureMap = mTileManager.getMapStyler().getTextureMap();
        LoadedTexture lt;

        if (mTextureMap == null) {
            mTextureMap = new HashMap<String, LoadedTexture>();
        }

        for (String key : textureMap.keySet()) {
            lt = mTextureMap.get(key);

            if (lt == null || lt.mValid == false || GLES20.glIsTexture(lt.mId) == false) {
                try {
                    InputStream textIS;
                    textIS = mTileManager.getStyleParser().getTexture(key);

                    if (textIS == null) {
                        L.e(key + " could not be loaded as a texture");
                    } else {
                        // A name starting with any other letter keeps whatever lt already held,
                        // which may be null or the old entry.
                        if (key.charAt(0) == 'l') {
                            lt = TextureLoader.loadFromInputStream(textIS, false, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
                                    GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_REPEAT);
                        } else if (key.charAt(0) == 'a') {
                            lt = TextureLoader.loadFromInputStream(textIS, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR,
                                    GLES20.GL_REPEAT, GLES20.GL_REPEAT);
                        }
                    }
                } catch (Exception e) {
                    // A failed load is logged and passed to the exception logger; lt keeps its
                    // earlier value and is still stored.
                    L.e(key + " could not be loaded as a texture", e);
                    HockeyAppLogger.logException(new HockeyAppLoggingException(e.getMessage(), e));
                }
                mTextureMap.put(key, lt);
            }
            textureMap.put(key, lt);
        }

        // Each route state gets a casing and a textured line. No-speed and rest-of-route reuse the
        // free-flow texture and casing color, and the pedestrian set alone has constant-size
        // texturing and a higher priority.
        List<LineStyle> freeFlowStyles = buildStyles(R.raw.route_free_flow, textureMap, false, ROUTE_DRAW_PRIORITY_ACTIVE,
                R.string.route_casing_free_flow);
        mTileManager.getMapStyler().setFreeFlowStyles(freeFlowStyles);

        List<LineStyle> stopStyles = buildStyles(R.raw.route_stop_go, textureMap, false, ROUTE_DRAW_PRIORITY_ACTIVE,
                R.string.route_casing_stop_go);
        mTileManager.getMapStyler().setStopGoStyles(stopStyles);

        List<LineStyle> slowStyles = buildStyles(R.raw.route_slow, textureMap, false, ROUTE_DRAW_PRIORITY_ACTIVE,
                R.string.route_casing_slow);
        mTileManager.getMapStyler().setSlowStyles(slowStyles);

        List<LineStyle> consumeStyles = buildStyles(R.raw.route_consumed, textureMap, false, ROUTE_DRAW_PRIORITY_ACTIVE,
                R.string.route_casing_consumed);
        mTileManager.getMapStyler().setConsumedStyle(consumeStyles);

        List<LineStyle> nospeedStyles = buildStyles(R.raw.route_free_flow, textureMap, false, ROUTE_DRAW_PRIORITY_ACTIVE,
                R.string.route_casing_free_flow);
        mTileManager.getMapStyler().setNoSpeedStyle(nospeedStyles);

        List<LineStyle> restOfRouteStyles = buildStyles(R.raw.route_free_flow, textureMap, false, ROUTE_DRAW_PRIORITY_ACTIVE,
                R.string.route_casing_free_flow);
        mTileManager.getMapStyler().setRestOfRouteStyles(restOfRouteStyles);

        List<LineStyle> pedestrianRouteStyles = buildStyles(R.raw.route_pedestrian, textureMap, true,
                ROUTE_DRAW_PRIORITY_ACTIVE_PEDESTRIAN, R.string.route_casing_free_flow);
        mTileManager.getMapStyler().setPedestrianRouteStyles(pedestrianRouteStyles);

        List<LineStyle> inactiveRouteStyles = buildStyles(R.raw.route_inactive, textureMap, false, ROUTE_DRAW_PRIORITY_INACTIVE,
                R.string.route_casing_inactive);
        mTileManager.getMapStyler().setInactiveRouteStyles(inactiveRouteStyles);

        List<LineStyle> closedStyles = buildClosedStyles();
        mTileManager.getMapStyler().setClosedStyles(closedStyles);

        // The styler receives the map filled above, which now also holds the route textures that
        // buildStyles added.
        mTileManager.getMapStyler().setTextureMap(textureMap);
    }

    /**
     * Uploads vertex buffers for each part of the tile that exists. This issues GL work, so it
     * needs the render thread.
     */
    public void loadVBOs(TilePrimitives tile) {
        if (tile.mGeometry != null) {
            tile.mGeometry.createVertexBuffers();
        }
        if (tile.mLineText != null) {
            tile.mLineText.createVertexBuffers();
        }
        if (tile.mCurveText != null) {
            tile.mCurveText.createVertexBuffers();
        }
        if (tile.mPointText != null) {
            tile.mPointText.createVertexBuffers();
        }
    }

    /**
     * A zero-length animation: the camera jumps to cp on the next drawn frame, or cp becomes the
     * initial position if the surface does not exist yet.
     */
    public void moveCamera(CameraPosition cp) {
        createAnimation(0, cp, true);
    }

    /**
     * Each frame advances the animation and refreshes scene state and the view volume. It rebuilds
     * tiles if the camera moved or an update is pending, and refreshes label collisions when
     * forced or once UPDATE_INTERVAL has passed during a gesture or animation. It then clears,
     * draws and tells the host whether more frames are needed.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        ViewVolume vvTiles;
        boolean moved = false;
        Color4 background;
        long time = SystemClock.elapsedRealtime();

        // update the animation camera postion
        moved |= updateAnimation(time);

        // update all the Global scene State vars.
        mSceneState.init(mUserLineWidthScaleFactor, mUserTextScaleFactor, Collidable.getWrappedTime(time));

        // Set the view volume on the camera
        mCamera.setViewVolume(mSceneState);
        vvTiles = mSceneState.mViewVolume;

        // Load the scene.
        if (moved || mUpdateNeeded) {
            // fetch is true, so tiles still missing after each rebuild are requested again.
            loadTiles(vvTiles, true);
        }

        // For example, during a drag at 60 frames a second, collisions are recomputed about once a
        // second rather than on every frame; a pending update skips the wait.
        if (mUpdateNeeded
                || ((mGestureInProgress || mAnimationType != AnimationType.ANIMATE_NONE) && (time - mUpdateTime) > UPDATE_INTERVAL)) {
            mLabeler.updateCollision(mScreenWidth, mScreenHeight, mCamera.getPixelDensity(), mUserTextScaleFactor, mSceneState.mViewVolume);
            mUpdateNeeded = false;
            // The clock is read again after the collision pass, so the throttle and the scene time
            // start from when the pass finished.
            time = SystemClock.elapsedRealtime();
            mUpdateTime = time;
            mSceneState.mTime = Collidable.getWrappedTime(mUpdateTime);
        }

        background = mTileManager.getMapStyler().getBackground(mCamera.getZoomLevel());
        GLES20.glClearColor(background.r, background.g, background.b, background.a);
        // Depth testing is off for this 2D map, so only color and stencil are cleared, and
        // blending and stencil testing start each frame disabled.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);

        mSceneRoot.draw(mSceneState);

        // Notify the main thread that we are ready for more updates.
        if (mAnimationType != AnimationType.ANIMATE_NONE) {
            // While animating, UPDATE_ANIMATION keeps the host requesting frames.
            sendStatus(UPDATE_ANIMATION);
        } else {
            // Otherwise another frame is wanted only if an update is pending, labels are fading or
            // the route highlight is animating.
            boolean status = mUpdateNeeded || mLabeler.isFading(time) || isDirty();
            sendStatus(status ? REDRAW_NEEDED : REDRAW_NOT_NEEDED);
        }
        mFrameId++;
    }

    /**
     * Resizes the viewport and the camera view volume, reapplies the camera position for the new
     * volume and forces a full update.
     */
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Adjust the view frustum and perspective
        mScreenWidth = width;
        mScreenHeight = height;
        GLES20.glViewport(0, 0, this.mScreenWidth, this.mScreenHeight);

        mCamera.setViewVolume(mScreenWidth, mScreenHeight, CameraNode.CAMERA_FIELD_OF_VIEW, mCamera.getNearPlaneDistance(), mCamera.getFarPlaneDistance());
        mCamera.set(mCamera.getCameraPosition());

        mUpdateNeeded = true;
        // triggers a redraw from the render thread
        sendStatus(REDRAW_NEEDED);
    }

    /**
     * Runs for every new GL context. It rebuilds render state from scratch, creates the camera at
     * m_initialPosition, builds the scene and only then sends RENDER_READY. The tile manager must
     * already be set.
     */
    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // on create we need to reset the world view.
        mTextureMap = new HashMap<String, LoadedTexture>(); // textures must be reloaded for the new GL context.

        // get the number of supported stencil bits.
        int[] param = { 0, 0 };
        GLES20.glGetIntegerv(GLES20.GL_STENCIL_BITS, param, 0);
        GLES20.glClearStencil(0);

        // Grab the maximum allowed texture size.
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        mMaxTextureSize = maxSize[0];

        Color4 background = mTileManager.getMapStyler().getBackground(13);
        GLES20.glClearColor(background.r, background.g, background.b, background.a);

        int[] value = new int[3];
        GLES20.glGetIntegerv(GL10.GL_ALIASED_POINT_SIZE_RANGE, value, 0);

        // Query implementation limits; the results are not used.
        int[] instructions = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, instructions, 0);
        GLES20.glGetIntegerv(GLES20.GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS, instructions, 0);
        GLES20.glGetIntegerv(GLES20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS, instructions, 0);
        GLES20.glGetIntegerv(GLES20.GL_MAX_VERTEX_UNIFORM_VECTORS, new int[1], 0);
        GLES20.glGetIntegerv(GLES20.GL_MAX_VERTEX_ATTRIBS, new int[1], 0);

        GLES20.glDisable(GL10.GL_DEPTH_TEST); // For 2D

        // Initialize the map tiles array.
        mTiles = new MercatorTiles();
        mTileList = new ArrayList<TileInfo>();
        mTilesNotInCache = new ArrayList<TileInfo>();
        mTilesInCache = new ArrayList<TileInfo>();

        // create the state variables
        mSceneState = new SceneState();

        // default is that we need to update the scene.
        mUpdateNeeded = true;
        mAnimationType = AnimationType.ANIMATE_NONE;
        // mAnimationStartPosition exists from here on; createAnimation relies on it once mCamera
        // is set below. Resetting the animation type means a move that was running when the
        // context was lost does not resume.
        mAnimationStartPosition = new CameraPosition();
        mUserLineWidthScaleFactor = 1f;
        mUserTextScaleFactor = 1f;

        // store the density
        float density = mActivityContext.getResources().getDisplayMetrics().density;
        mTileManager.setPixelDensity(density);
        mTiles.setPixelDensity(density);

        // From here on, sendStatus has a camera and starts delivering messages.
        mCamera = new CameraNode();
        mCamera.setPixelDensity(density);
        mCamera.set(m_initialPosition);

        // now we do all the basic setup for the show
        loadScene();
        mUpdateTime = SystemClock.elapsedRealtime();

        sendStatus(RENDER_READY);
    }

    /**
     * Detaches the route highlight from whichever list holds it, without calling destroy; no
     * redraw is requested.
     */
    public void removeRouteHighlight() {
        if (mOverlays.getChildren().contains(mRouteHighlight)) {
            mOverlays.getChildren().remove(mRouteHighlight);
        } else if (mOverlays2.getChildren().contains(mRouteHighlight)) {
            mOverlays2.getChildren().remove(mRouteHighlight);
        }
    }

    /**
     * Sets the image-only flag that draws read through mSceneState, and asks for a redraw.
     */
    public void setDrawImageOnly(boolean drawImageOnly) {
        mSceneState.mDrawImageOnly = drawImageOnly;
        sendStatus(REDRAW_NEEDED);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setUpdateRequired() {
        mUpdateNeeded = true;
        sendStatus(REDRAW_NEEDED);
    }

    /**
     * Unlike setDrawImageOnly, this requests no redraw; the flag applies to the next frame drawn.
     */
    public void setUseDesatColors(boolean useDesatColors) {
        mSceneState.mUseDesatColors = useDesatColors;
    }

    /**
     * Values outside the range keep the previous factor. For example, 2.5 for lines is ignored,
     * while 1.5 for text is accepted because the bounds are inclusive. New values enter
     * mSceneState on the next frame, and this method requests none.
     */
    public void setUserScaleFactors(float factorLine, float factorText) {
        if (0.5f <= factorLine && factorLine <= 2.0f)
            mUserLineWidthScaleFactor = factorLine;
        if (0.5f <= factorText && factorText <= 1.5f)
            mUserTextScaleFactor = factorText;
    }

    /**
     * Must be set before onSurfaceCreated, which reads its styler and sets its pixel density.
     */
    public void setVectorTileManager(VectorTileManager mgr) {
        mTileManager = mgr;
    }

    /**
     * Restarting mUpdateTime here delays the first throttled label refresh until UPDATE_INTERVAL
     * into the gesture.
     */
    public void startGesture() {
        mGestureInProgress = true;
        mUpdateTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns null before the surface has created the camera.
     */
    public Point2 toScreenCoords(LatLng latLng) {
        if (mCamera != null) {
            return mCamera.latLngToScreen(latLng);
        } else {
            return null;
        }
    }
}
