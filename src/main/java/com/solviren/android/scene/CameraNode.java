package com.solviren.android.scene;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geo.MercatorProjection;
import com.solviren.android.geo.MercatorTiles;
import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.geometry.Plane;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Point4;
import com.solviren.android.geometry.Ray3;
import com.solviren.android.geometry.Vector3;
import com.solviren.android.mapquest3d.CameraPosition;

/**
 * Scene node implementation of camera. The camera class supports both the 2D view, which projects
 * the world down parallel to the z-axis, or the 3D view, which is positioned on the sphere, and
 * directed at a point on the surface of the sphere, at an elevation, off-nadir
 */
public class CameraNode extends SceneNode
{
    /** Type of view based on the camera's elevation. */
    public enum ViewType
    {
        /** 2D view (nadir elevation). */
        VIEW_2D,

        /** 3D view (non-nadir elevation). */
        VIEW_3D
    }

    // Standard tile size - needed for zooming
    public static final float DIP_TILE_SIZE = 400.0f;
    /**
     * Multiply a natural log by this to get a base-2 log. bestFit uses it to turn a scale ratio
     * into a zoom level.
     */
    public static final float INV_LOG2 = (float) (1.0 / Math.log(2.0));
    /**
     * Best guesses for default min/max zoom levels. These can be changed at runtime to fit the tile server's level of detail.
     */
    public static final float DEFAULT_MIN_CAMERA_ZL = 3.0f;
    public static final float DEFAULT_MAX_CAMERA_ZL = 18.0f;

    // Min permitted elevation (deg)
    public static final float CAMERA_MIN_ELEVATION = 30.0f;

    public static final float CAMERA_FIELD_OF_VIEW = 60.0f;

    private static final String LOG_TAG = "mq.scene.CameraNode";

    // Maximum permitted zoom level
    private static float m_maxZL;

    // Minimum permitted zoom level
    private static float m_minZL;

    public static float getMaxZoomLevel()
    {
        return m_maxZL;
    }

    /** Returns the world meters per DIP for a given zoom level. */
    public static float getMetersPerDIP(float zoomLevel)
    {
        double denominator = DIP_TILE_SIZE * Math.pow(2.0, zoomLevel);
        // world circumference (meters) spread over the tiles of this zoom level
        float metersPerDIP = (float) (MercatorTiles.CIRCUMFERENCE / denominator);
        return metersPerDIP;
    }

    /**
     * Returns the minimum zoom level supported.
     * 
     * @return minimum supported zoom level.
     */
    public static float getMinZoomLevel()
    {
        return m_minZL;
    }

    Plane m_ground;
    private Point3 m_lpt; // look at point
    private Point3 m_vrp; // view reference point (camera position); mutable for
    // convenience
    // right, up, view plane normal
    private Vector3 m_u, m_v, m_n;
    private float m_heading; // Ground-based device heading offset (deg)
    private float m_elevation; // elevation angle (deg); 90 = nadir
    private float m_zoomLevel;
    private float m_pixelDensity; // Pixel density scale of the display device
    // rendering matrices and image size
    private Matrix4x4 m_view;
    private Matrix4x4 m_proj;
    private Matrix4x4 m_pv;
    private int m_imageWidth, m_imageHeight;

    // camera position wrapper
    private CameraPosition m_cameraPosition;

    private ViewType m_type; // View type (2D or perspective 3D)

    @SuppressWarnings("rawtypes")
    OrthoView m_orthoView; // Orthographic view volume

    @SuppressWarnings("rawtypes")
    ViewFrustum m_frustum; // Frustum view volume

    private float m_near, m_far;

    // precomputed scalar values for view volume; these span the view plane in
    // world units
    private float m_halfW, m_halfH;
    private float m_W, m_H;
    private float m_aspect;
    private float m_fov; // vertical field of view (deg)

    // viewport transform scales and offsets for screen mapping
    float m_viewportXScale, m_viewportYScale, m_viewportZScale;
    float m_viewportXOffset, m_viewportYOffset, m_viewportZOffset;

    private float m_horizonDistance; // camera focal point --> Earth horizon
    // (meters)
    private Point2 m_screenCenter;

    // Current meters per DIP
    private float m_metersPerDIP;

    /** Default constructor. */
    public CameraNode()
    {
        init();
        m_orthoView = new OrthoView();
        m_frustum = new ViewFrustum();
        m_pixelDensity = 1.0f;
        setViewVolume(600, 800, CAMERA_FIELD_OF_VIEW, 1.0f, 1000.0f);
    }

    /**
     * Basic constructor.
     * 
     * @param pos camera position.
     * @param img_width image pixel width.
     * @param img_height image pixel height.
     * @param fov field of view.
     * 
     */
    public CameraNode(CameraPosition pos, int img_width, int img_height, float fov,
            float pixelDensity)
    {
        init();
        m_orthoView = new OrthoView();
        m_frustum = new ViewFrustum();
        m_pixelDensity = pixelDensity;
        setViewVolume(img_width, img_height, fov, 1.0f, 1000.0f);
        set(pos);
    }

    /** Constructs a ray from eyepoint through the given screen point. */
    private Ray3 constructRay(float x, float y)
    {
        // implied z = -1 at near/midle of view plane
        // apply type-independent scales and translation
        float camX, camY;
        // The screen position is mapped to [-1,1] and then scaled by the tangent half-extents,
        // which gives a direction on a unit-distance plane in front of the eye. The y axis is
        // flipped because screen y grows downward.
        camX = m_W * (2.0f * x / m_imageWidth - 1.0f);
        camY = m_H * (1.0f - 2.0f * y / m_imageHeight);

        // reconstitute ray direction from eye through the point
        Vector3 dir = new Vector3(m_n, -1);
        dir.add(m_u, camX);
        dir.add(m_v, camY);
        dir.normalize();

        return new Ray3(m_vrp, dir);
    }

    private void init()
    {
        m_nodeType = SceneNodeType.SCENE_CAMERA;
        m_lpt = new Point3(0, 0, 0);
        m_vrp = new Point3(0, 0, 1);
        m_u = new Vector3(1, 0, 0);
        m_v = new Vector3(0, 1, 0);
        m_n = new Vector3(0, 0, -1);
        m_view = new Matrix4x4();
        m_proj = new Matrix4x4();
        m_pv = new Matrix4x4();

        m_cameraPosition = new CameraPosition();

        m_screenCenter = new Point2();

        m_minZL = DEFAULT_MIN_CAMERA_ZL;
        m_maxZL = DEFAULT_MAX_CAMERA_ZL;

        m_ground = new Plane(new Point3(0, 0, 0), new Vector3(0, 0, 1));
    }

    /**
     * Computes view plane normal and view frames given the look at point, field of view, and vrp
     * (eye position) changing any of those parameters requires these to be updated.
     */
    private void lookAt()
    {
        // View plane normal
        m_n.set(m_lpt, m_vrp);
        m_n.normalize();

        // Right vector: v x n
        m_u = new Vector3(0.0f, 0.0f, 1.0f).cross(m_n);
        m_u.normalize();

        // Up vector: n x u
        m_v = m_n.cross(m_u);
    }

    /**
     * Sets the camera position parameters, computes remaining parameters, and rendering matrices.
     * 
     * @param lpt look at point.
     * @param zl zoom level.
     * @param head heading.
     * @param elev eleveation angle.
     */
    private void set(Point3 lpt, float zl, float head, float elev)
    {
        m_lpt.set(lpt.x, lpt.y, lpt.z);

        // An out-of-range zoom is ignored and the previous zoom level is kept, so the public
        // set(CameraPosition) clamps before calling this.
        if ((m_minZL <= zl) && (zl <= m_maxZL))
        {
            m_zoomLevel = zl;
        }

        // Anything above 89 degrees snaps to nadir and switches to the 2D path. An elevation below
        // CAMERA_MIN_ELEVATION leaves both type and elevation unchanged.
        if (elev > 89.0f)
        {
            m_type = ViewType.VIEW_2D;
            m_elevation = 90.0f;
        }
        else if (elev >= CAMERA_MIN_ELEVATION)
        {
            m_type = ViewType.VIEW_3D;
            m_elevation = elev;
        }

        // This wraps only a single turn. For example, -30 becomes 330 and 400 becomes 40, but -400
        // gives -40 and 800 gives 440.
        if (head < 0)
        {
            m_heading = 360.0f + head;
        }
        else if (head > 360.0f)
        {
            m_heading = head - 360.0f;
        }
        else
        {
            m_heading = head;
        }

        // Now compute meters per DIP based on current zoom level
        m_metersPerDIP = CameraNode.getMetersPerDIP(m_zoomLevel);
        // Half extents of the view plane in world meters. Dividing by the pixel density turns
        // pixels into DIPs first. For example, a 1080 px wide image at density 2.0 and zoom 10
        // (about 97.8 m/DIP) gives about 26415 m.
        m_halfW = 0.5f * m_imageWidth * m_metersPerDIP / m_pixelDensity;
        m_halfH = 0.5f * m_imageHeight * m_metersPerDIP / m_pixelDensity;

        if (m_type == ViewType.VIEW_2D)
        {
            m_near = 1;
            m_far = 200;
            // In 2D the eye sits 100 units straight above the look-at point, so the near/far range
            // of 1..200 brackets the ground plane.
            m_vrp.set(lpt.x, lpt.y, lpt.z + 100.0f);

            // heading rotation matrix - rotate in the x-y plane
            double theta = Math.toRadians(-m_heading);
            double c = Math.cos(theta);
            double s = Math.sin(theta);

            // view vectors in world space
            m_u.set((float) c, (float) s, 0.0f);
            m_v.set((float) (-s), (float) c, 0.0f);
            m_n.set(0.0f, 0.0f, 1.0f);

            // matrix to transform points and to world space to view space
            double tx = -m_vrp.x;
            double ty = -m_vrp.y;

            m_view.m11(c);
            m_view.m12(s);
            m_view.m13(0.0);
            // The translation column is the rotated negative eye position, so the eye maps to the
            // view-space origin.
            m_view.m14(c * tx + s * ty);

            m_view.m21(-s);
            m_view.m22(c);
            m_view.m23(0.0);
            m_view.m24(-s * tx + c * ty);

            m_view.m31(0.0);
            m_view.m32(0.0);
            m_view.m33(1.0);
            m_view.m34(-m_vrp.z);

            m_view.m41(0.0);
            m_view.m42(0.0);
            m_view.m43(0.0);
            m_view.m44(1.0);

            // Ortho projection; -1 for flipping z
            m_proj.m11(1.0 / m_halfW);
            m_proj.m12(0.0);
            m_proj.m13(0.0);
            m_proj.m14(0.0);

            m_proj.m21(0.0);
            m_proj.m22(1.0 / m_halfH);
            m_proj.m23(0.0);
            m_proj.m24(0.0);

            m_proj.m31(0.0);
            m_proj.m32(0.0);
            // Orthographic depth mapping for the 1..200 range. Note that m34 is not the usual
            // -(f+n)/(f-n) term.
            m_proj.m33(-2.0 / (m_far - m_near));
            m_proj.m34(-1.0 * (m_far * m_near) / (m_far - m_near));

            m_proj.m41(0.0);
            m_proj.m42(0.0);
            m_proj.m43(0.0);
            m_proj.m44(1.0);
        }
        else
        {
            // Initial, untransformed, view vector (in world space, but not to scale)
            Vector3 viewvector = new Vector3(0, 1, 0);

            // Rotate about z axis (heading), and then rotate about x axis
            // (elevation)
            Matrix4x4 r = new Matrix4x4();
            // Adding 180 puts the eye on the opposite side of the look-at point from the heading
            // direction. The modulo keeps the angle within (-360, 0].
            double negatedHeading = -1.0f * ((m_heading + 180.0f) % 360.0f);
            r.rotate((float) negatedHeading, 0, 0, 1);
            // This uses the raw elev argument rather than m_elevation, so a rejected elevation
            // under the minimum still tilts the view vector here.
            r.rotate(elev, 1, 0, 0);

            Vector3 scaledVector = r.postMultiply(viewvector);

            // Scale view vector
            float hf_texg = m_halfH / (float) Math.tan(Math.toRadians(0.5f * m_fov));
            scaledVector.scale(hf_texg);

            // Set the view reference point
            m_vrp.set(lpt.x + scaledVector.x, lpt.y + scaledVector.y, lpt.z + scaledVector.z);
            m_lpt.set(lpt.x, lpt.y, lpt.z);

            // Up vector in world space
            m_v.set(0.0f, 0.0f, 1.0f);

            // The order matters. lookAt needs the new m_vrp and m_lpt, the view matrix needs the
            // new u/v/n, update3DView needs the new frame for its rays, and the projection needs
            // the resulting near/far.
            lookAt();
            set3DViewMatrix(); // Updates the view transform
            update3DView(); // after updating the view we must update the view volume

            setPerspectiveProjectionMatrix(); // necessary when the near/far planes or FOV change
        }

        // Created post-multiplied projection and view matrix
        m_pv.set(m_proj);
        m_pv.postMultiply(m_view);
    }

    /**
     * This is the standard look-at view matrix. The rows are u, v and n, and the translation
     * column holds the dot products of each axis with -vrp.
     */
    private void set3DViewMatrix()
    {
        float tx = -m_vrp.x;
        float ty = -m_vrp.y;
        float tz = -m_vrp.z;

        m_view.m11(m_u.x);
        m_view.m12(m_u.y);
        m_view.m13(m_u.z);
        m_view.m14(m_u.x * tx + m_u.y * ty + m_u.z * tz);

        m_view.m21(m_v.x);
        m_view.m22(m_v.y);
        m_view.m23(m_v.z);
        m_view.m24(m_v.x * tx + m_v.y * ty + m_v.z * tz);

        m_view.m31(m_n.x);
        m_view.m32(m_n.y);
        m_view.m33(m_n.z);
        m_view.m34(m_n.x * tx + m_n.y * ty + m_n.z * tz);

        m_view.m41(0.0);
        m_view.m42(0.0);
        m_view.m43(0.0);
        m_view.m44(1.0);
    }

    /** Updates the view volume based on the current camera position. */
    private void update3DView()
    {
        // compute near and far clip planes (as distance from vrp, bifurcated by the view plane)
        int centerX = m_imageWidth / 2;
        Ray3 centerTopRay = constructRay(centerX, 0);
        Ray3 centerBotRay = constructRay(centerX, m_imageHeight);

        // The bottom edge ray reaches the ground only when it points downward. The hit distance
        // times cos(fov/2) converts the slant range into depth along the view axis.
        if (centerBotRay.d.z < 0)
        {
            float viewplane_z = (float) (centerBotRay.intersect(m_ground) * Math.cos(Math
                    .toRadians(m_fov * 0.5)));

            // The near plane is located halfway between the viewplane and the eyepoint
            // to avoid clipping objects that might otherwise be partially in front of it
            m_near = 0.5f * viewplane_z;
        }
        else
        {
            m_near = 1;
        }

        if (centerTopRay.d.z < 0)
        {
            m_far = (float) (centerTopRay.intersect(m_ground) * Math.cos(Math.toRadians(m_fov * 0.5)));
        }
        else
        {
            // The top edge looks above the horizon, so the far plane is left effectively unbounded
            // until the horizon clamp below.
            m_far = 10000.0f * 1000000.0f; // a really big number
        }

        // approximate distance to the horizon (meters) from the camera height
        m_horizonDistance = (float) (3570.0 * Math.sqrt(m_vrp.z));

        // set the farplane no further than the horizon
        if (m_horizonDistance < m_far)
        {
            // set the far plane to the center of screen (no corners)
            m_far = (float) (m_horizonDistance * Math.cos(Math.toRadians(m_fov * 0.5)));
        }

        // The elevation is recomputed from the actual eye geometry, so it can drift slightly from
        // the requested angle.
        m_elevation = (float) Math.toDegrees(Math.asin(m_vrp.z / m_vrp.distanceFrom(m_lpt)));
    }

    /**
     * This returns a camera position that keeps the current heading and elevation and whose zoom
     * fits every point inside the image minus margin pixels per side. Points are in world meters.
     * An empty array leaves the extents at plus or minus MAX_VALUE.
     */
    public CameraPosition bestFit(Point2[] pts, int margin, boolean trueCenter)
    {
        // Resulting camera position
        CameraPosition pos = new CameraPosition();
        pos.setElevation(m_elevation);
        pos.setHeading(m_heading);

        float leftmostDist = Float.MAX_VALUE;
        float rightmostDist = -Float.MAX_VALUE;
        float bottommostDist = Float.MAX_VALUE;
        float topmostDist = -Float.MAX_VALUE;

        float udist, vdist;
        Vector3 toPointVector = new Vector3();

        // scale the bounding box dimensions to texels at the center
        if (m_type == ViewType.VIEW_2D)
        {
            // because 2D is simpler (no up, right vector) we do the operation in-line
            for (Point2 p : pts)
            {
                toPointVector.set(p.x - m_lpt.x, p.y - m_lpt.y, 0.0f);

                // project onto view plane dimensions
                udist = toPointVector.component(m_u);
                vdist = toPointVector.component(m_v);

                if (udist < leftmostDist)
                    leftmostDist = udist;
                if (udist > rightmostDist)
                    rightmostDist = udist;
                if (vdist < bottommostDist)
                    bottommostDist = vdist;
                if (vdist > topmostDist)
                    topmostDist = vdist;
            }

        }
        else
        {
            // In 3D the up vector is flattened onto the ground and renormalized, so vertical
            // distances are measured along the ground.
            Vector3 vp_v = new Vector3(m_v.x, m_v.y, 0.0f);
            vp_v.normalize();

            for (Point2 p : pts)
            {
                // form vector from the look at point to the point
                toPointVector.set(m_lpt, new Point3(p.x, p.y, 0.0f));

                // dot with each vector
                udist = toPointVector.component(m_u);
                vdist = toPointVector.component(vp_v);

                if (udist < leftmostDist)
                    leftmostDist = udist;
                if (udist > rightmostDist)
                    rightmostDist = udist;
                if (vdist < bottommostDist)
                    bottommostDist = vdist;
                if (vdist > topmostDist)
                    topmostDist = vdist;
            }
        }

        // The trueCenter determines if we use the computed center or the geometric center
        float cenWidth, cenHeight;
        if (trueCenter)
        {
            // find the max values in x and y
            if (Math.abs(rightmostDist) > Math.abs(leftmostDist))
                cenWidth = Math.abs(rightmostDist);
            else
                cenWidth = Math.abs(leftmostDist);
            if (Math.abs(topmostDist) > Math.abs(bottommostDist))
                cenHeight = Math.abs(topmostDist);
            else
                cenHeight = Math.abs(bottommostDist);

            pos.setCenter(MercatorProjection.inverseTransform(m_lpt));
        }
        else
        {
            // Half of the bounding span, with its center shifted into world space along u and v
            // from the look-at point.
            cenWidth = ((rightmostDist - leftmostDist) * 0.5f); // width in meters
            cenHeight = ((topmostDist - bottommostDist) * 0.5f); // height in meters

            Vector3 toGeoCenter = new Vector3(); // meters
            toGeoCenter.add(m_u, leftmostDist + cenWidth);
            toGeoCenter.add(m_v, bottommostDist + cenHeight);

            pos.setCenter(MercatorProjection.inverseTransform(new Point3(m_lpt, toGeoCenter, 1.0f)));
        }

        // Account for pixel density
        float tilePixelSize = (m_pixelDensity * DIP_TILE_SIZE);

        // Find the best zoom level given the center (world circumference in meters)
        double tmp = ((m_imageWidth * 0.5f) - margin)
                * MercatorTiles.CIRCUMFERENCE / (cenWidth * tilePixelSize);

        // Compute the log2 of that value
        float zlw = (float) ((Math.log(tmp)) * INV_LOG2);

        tmp = (((m_imageHeight * 0.5f) - margin)
                * MercatorTiles.CIRCUMFERENCE / (cenHeight * tilePixelSize));

        float zlh = (float) (Math.log(tmp) * INV_LOG2);

        // Pick the min of the two
        pos.setZoom((zlw < zlh) ? zlw : zlh);

        return pos;
    }

    public void draw(SceneState ss)
    {
        // Share the camera with the rest of the draw
        ss.m_cameraNode = this;

        // Update the camera-dependent PVM matrix for fast point transformations
        ss.m_pvmMatrix.set(getPVMatrix());

        // Set world meters per DIP
        ss.m_pixelDensity = m_pixelDensity;
        // Line widths scale with meters per DIP so they stay constant in DIPs on screen.
        ss.m_lineWidthScaling = (ss.m_userLineWidthScaleFactor * m_metersPerDIP);
        ss.m_textScaling = ss.m_userTextScaleFactor * m_pixelDensity;
        ss.m_metersPerDIP = m_metersPerDIP;

        for (SceneNode child : m_children)
        {
            child.draw(ss);
        }
    }

    /**
     * Returns a point in world-space from an offset from the camera's focal point in screen space.
     * 
     * @param offset vector from camera focal point to another screen point.
     * 
     * @return point in world space representing that offset.
     */
    public Point3 getCameraCenterFromOffset(Point2 offset)
    {
        float fX;
        float fY;
        if (m_type == ViewType.VIEW_3D)
        {
            // TODO: Investigate the need for this constant .5 factor.
            fX = m_screenCenter.x - (offset.x * .5f);
            fY = m_screenCenter.y - (offset.y * .5f);
        }
        else
        {
            // The focal offset moves the look-at point opposite to the screen offset, so the focus
            // lands at the offset screen point.
            fX = m_screenCenter.x - offset.x;
            fY = m_screenCenter.y - offset.y;
        }

        return screenToWorld(fX, fY);
    }

    /**
     * Returns the current camera position.
     * 
     * @return camera position.
     */
    public CameraPosition getCameraPosition()
    {
        return m_cameraPosition;
    }

    public float getElevation()
    {
        return m_elevation;
    }

    public float getFarPlaneDistance()
    {
        return m_far;
    }

    /** Returns the vertical view frustum field of view. */
    public float getFieldOfView()
    {
        return m_fov;
    }

    /** Screen height (vertical extent) mapped into world space at the view plane. */
    public float getHalfH()
    {
        return m_halfH;
    }

    /** Screen width (horizontal extent) mapped into world space at the view plane. */
    public float getHalfW()
    {
        return m_halfW;
    }

    public float getHeading()
    {
        return m_heading;
    }

    public float getHorizonDistance()
    {
        return m_horizonDistance;
    }

    @Override
    protected String getLogTag()
    {
        return LOG_TAG;
    }

    public Point3 getLookAtPt()
    {
        return m_lpt;
    }

    public float getNearPlaneDistance()
    {
        return m_near;
    }

    /** Returns the combined projection and view matrix. */
    public Matrix4x4 getPVMatrix()
    {
        return m_pv;
    }

    /** Returns the unit-to-pixel ratio of the screen displaying this map instance. */
    public float getPixelDensity()
    {
        return m_pixelDensity;
    }

    public Point3 getPosition()
    {
        return m_vrp;
    }

    public Matrix4x4 getProjectionMatrix()
    {
        return m_proj;
    }

    /** Returns a projection mapping screen pixel coordinates to normalized device coordinates. */
    public Matrix4x4 getScreenBasedProjection()
    {
        Matrix4x4 m = new Matrix4x4();

        m.m11(2.0f / m_imageWidth);
        m.m12(0.0);
        m.m13(0.0);
        m.m14(-1.0);

        m.m21(0.0);
        m.m22(-2.0f / m_imageHeight);
        m.m23(0.0);
        m.m24(1.0);

        m.m31(0.0);
        m.m32(0.0);
        m.m33(1.0);
        m.m34(0.0);

        m.m41(0.0);
        m.m42(0.0);
        m.m43(0.0);
        m.m44(1.0);

        return m;
    }

    public float getScreenHeight()
    {
        return m_imageHeight;
    }

    public float getScreenWidth()
    {
        return m_imageWidth;
    }

    protected Matrix4x4 getUpdatedProjectionMatrix(float n, float f)
    {
        // Update the projection matrix
        float height = (float) Math.tan(Math.toRadians(m_fov * 0.5)) * n;
        float width = m_aspect * height;

        Matrix4x4 m = new Matrix4x4();

        m.m11(n / width);
        m.m12(0.0);
        m.m13(0.0);
        m.m14(0.0);

        m.m21(0.0);
        m.m22(n / height);
        m.m23(0.0);
        m.m24(0.0);

        m.m31(0.0);
        m.m32(0.0);
        m.m33(-(f + n) / (f - n));
        m.m34(-(2.0f * f * n) / (f - n));

        m.m41(0.0);
        m.m42(0.0);
        m.m43(-1.0);
        m.m44(0.0);

        return m;
    }

    /**
     * Returns the view matrix.
     * 
     * @return view matrix.
     */
    public Matrix4x4 getViewMatrix()
    {
        return m_view;
    }

    /** Returns the view plane unit normal. */
    public Vector3 getViewPlaneNormal()
    {
        return m_n;
    }

    /** Returns the view right unit vector. */
    public Vector3 getViewRight()
    {
        return m_u;

    }

    public ViewType getViewType()
    {
        return m_type;
    }

    /** Returns the view up unit vector. */
    public Vector3 getViewUp()
    {
        return m_v;
    }

    public float getZoomLevel()
    {
        return m_zoomLevel;
    }

    /**
     * Transforms a lat/lng to screen coordinates.
     * 
     * @return point on the camera's screen.
     */
    public Point2 latLngToScreen(LatLng latLng)
    {
        Point3 tmp = MercatorProjection.transform(latLng);

        Point4 p4_post = new Point4(tmp);
        // only reevaluate the w coordinate one time
        p4_post = m_pv.postMultiply(p4_post);

        // evaluate the x,y viewport scales
        Point2 latLngScaledToMap = new Point2(m_viewportXScale * (p4_post.x / p4_post.w) + m_viewportXOffset,
                m_viewportYScale * (p4_post.y / p4_post.w) + m_viewportYOffset);

        return latLngScaledToMap;
    }

    /**
     * Given a screen coordinates, returns the corresponding lat/lng.
     * 
     * @return lat/lng of the screen point.
     */
    public LatLng screenToLatLng(float x, float y)
    {
        Point3 result = screenToWorld(x, y);
        return MercatorProjection.inverseTransform(result);
    }

    /**
     * Given a screen coordinates, returns the point in world space.
     * 
     * @return world point.
     */
    public Point3 screenToWorld(float x, float y)
    {
        Point3 result;

        if (m_type == ViewType.VIEW_2D)
        {
            float camX, camY;

            // implied z = -1 at near/midle of view plane
            // apply type-independent scales and translation
            camX = m_halfW * (2.0f * x / m_imageWidth - 1.0f);
            camY = m_halfH * (1.0f - 2.0f * y / m_imageHeight);

            // reconstitute ray direction from eye through the point
            Vector3 dir = new Vector3(m_u, camX);
            dir.add(m_v, camY);

            // In 2D the point is simply the look-at point moved across the ground by the scaled
            // u/v offsets.
            result = new Point3(m_lpt);
            result.offset(dir);
        }
        else
        {
            // Construct a ray from the screen point through the camera
            Ray3 r = constructRay(x, y);

            // Point on the ground at the ground intersection distance
            result = r.intersect(r.intersect(m_ground));
        }

        return result;
    }

    /**
     * Sets the camera position. This is considered the view reference point because both the heading and the
     * elevation look at the center.
     * 
     * @param pos camera position.
     */
    public void set(CameraPosition pos)
    {
        // Basic wellformedness checks
        if (pos.getElevation() > 89.0f)
        {
            pos.setElevation(90.0f);
        }
        else if (pos.getElevation() < CAMERA_MIN_ELEVATION)
        {
            pos.setElevation(CAMERA_MIN_ELEVATION);
        }

        if (pos.getZoom() < m_minZL)
        {
            pos.setZoom(m_minZL);
        }
        else if (pos.getZoom() > m_maxZL)
        {
            pos.setZoom(m_maxZL);
        }

        // Copy the camera position
        m_cameraPosition.copy(pos);

        // Set the internal camera position already
        set(MercatorProjection.transform(pos.getCenter()), pos.getZoom(), pos.getHeading(),
                pos.getElevation());

        // Now, if there is a focal offset, need to set accordingly
        if (pos.hasFocalOffset())
        {
            set(getCameraCenterFromOffset(pos.getFocalOffset()), pos.getZoom(), pos.getHeading(),
                    pos.getElevation());
        }
    }

    /**
     * Sets view system parameters for the camera. These are not animatable.
     * 
     * @param pos camera position.
     * @param img_width image pixel width.
     * @param img_height image pixel height.
     * @param fov vertical view frustum field of view.
     * 
     */
    public void set(CameraPosition pos, int img_width, int img_height, float fov, float pixelDensity)
    {
        // Set the pixel density
        m_pixelDensity = pixelDensity;

        // Set up the view volume defaults
        setViewVolume(img_width, img_height, fov, 1.0f, 1000.0f);

        // Finally, set the camera position
        set(pos);
    }

    protected void setPerspectiveProjectionMatrix()
    {
        // Update the projection matrix
        double height = m_near * Math.tan(Math.toRadians(0.5f * m_fov));
        double width = m_aspect * height;

        // width - -width is the full width, so this reduces to near / width, matching
        // getUpdatedProjectionMatrix.
        m_proj.m11(2 * m_near / (width - -width));
        m_proj.m12(0.0);
        m_proj.m13(0.0);
        m_proj.m14(0.0);

        m_proj.m21(0.0);
        m_proj.m22(2 * m_near / (height - -height));
        m_proj.m23(0.0);
        m_proj.m24(0.0);

        m_proj.m31(0.0);
        m_proj.m32(0.0);
        m_proj.m33(-(m_far + m_near) / (m_far - m_near));
        m_proj.m34(-(2.0f * m_far * m_near) / (m_far - m_near));

        m_proj.m41(0.0);
        m_proj.m42(0.0);
        m_proj.m43(-1.0);
        m_proj.m44(0.0);
    }

    /** Sets the pixel density. */
    public void setPixelDensity(float pixelDensity)
    {
        m_pixelDensity = pixelDensity;
    }

    /**
     * Sets the allowable zoom range.
     * 
     * @param min minimum zoom level.
     * @param max maximum zoom level.
     */
    public void setValidZoomLevelRange(float min, float max)
    {
        // No ordering check is made. The fields are static, so this affects every CameraNode, and
        // every constructor resets them to the defaults.
        m_minZL = min;
        m_maxZL = max;
    }

    /**
     * The view volume parameters are not view type-specific and need to be computed when any of
     * the parameters comprising the view volume are set.
     */
    public void setViewVolume(int img_width, int img_height, float fov, float n, float f)
    {
        m_imageWidth = img_width;
        m_imageHeight = img_height;
        m_fov = fov;
        // An image height of 0 makes the aspect infinite and breaks all later projections.
        m_aspect = (float) img_width / (float) img_height;
        m_near = n;
        m_far = f;

        // m_H and m_W are tangent half-extents at unit distance, used by constructRay.
        m_H = (float) (Math.tan(Math.toRadians(0.5f * fov)));
        m_W = m_aspect * m_H;

        // Set center
        m_screenCenter.set(0.5f * m_imageWidth, 0.5f * m_imageHeight);

        // scales and offsets for viewport transform
        m_viewportXScale = img_width * 0.5f;
        // The negative scale flips NDC y up into screen y down. For example, NDC y=1 on an 800 px
        // screen maps to pixel 0.
        m_viewportYScale = -img_height * 0.5f; // flip y-axis
        m_viewportZScale = (f - n) * 0.5f;
        m_viewportXOffset = img_width * 0.5f;
        m_viewportYOffset = img_height * 0.5f;
        m_viewportZOffset = 0.5f;
    }

    /**
     * Sets the view volume type in the scene state based on the node's current view type.
     * 
     * @param ss scene state.
     */
    public void setViewVolume(SceneState ss)
    {
        if (m_type == ViewType.VIEW_2D)
        {
            m_orthoView.construct(this);
            ss.m_viewVolume = m_orthoView;
        }
        else
        {
            m_frustum.construct(this);
            ss.m_viewVolume = m_frustum;
        }
    }

    /**
     * Transforms a world point in screen coordinates.
     * 
     * @param pt x represents easting; y represents northing.
     * 
     * @return point on the map's (screen) coordinates.
     */
    public Point2 worldToScreen(Point2 pt)
    {
        // only reevaluate the w coordinate 1 time
        Point4 p4_post = m_pv.postMultiply(pt);

        // evaluate the x,y viewport scales
        Point2 result = new Point2(m_viewportXScale * (p4_post.x / p4_post.w) + m_viewportXOffset,
                m_viewportYScale * (p4_post.y / p4_post.w) + m_viewportYOffset);

        return result;
    }

    /**
     * Transforms a world point in screen coordinates (x = easting, y = northing, z = altitude).
     * 
     * @return point on the map's (screen) coordinates.
     */
    public Point2 worldToScreen(Point3 pt)
    {
        // Unlike the Point2 overload, the w divide and viewport mapping come from the Point4
        // overload.
        Point3 screenPt = worldToScreen(m_pv.postMultiply(new Point4(pt)));
        return new Point2(screenPt.x, screenPt.y);
    }

    /**
     * Given a projected point in homogeneous coordinates, transform into screen
     * coordinates (x = screen x, y = screen y, z = screen depth).
     * 
     * @return point on the map's (screen) coordinates.
     */
    public Point3 worldToScreen(Point4 pointWithW)
    {
        Point3 screenPt = pointWithW.getCartesian();

        screenPt.x = m_viewportXScale * screenPt.x + m_viewportXOffset;
        screenPt.y = m_viewportYScale * screenPt.y + m_viewportYOffset;
        screenPt.z = m_viewportZScale * screenPt.z + m_viewportZOffset;

        return screenPt;
    }
}
