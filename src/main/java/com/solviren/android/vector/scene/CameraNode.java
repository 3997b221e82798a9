/*
 * Keeps a map camera that turns a camera position (center, zoom, heading, elevation) into view,
 * projection and combined matrices, and converts points between latitude/longitude, world and
 * screen coordinates. Public set(CameraPosition) clamps the request and calls the private set,
 * which projects the center, computes meters per DIP and the half view extents, then builds either
 * an orthographic top-down view (elevation above 89) or a tilted perspective view. The 3D path
 * must run lookAt, set3DViewMatrix, update3DView and setPerspectiveProjectionMatrix in that order,
 * since each reads fields the previous one writes. setViewVolume(int,...) must run before set,
 * because set reads the image size, field of view and pixel density it stores.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.CameraPosition;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geo.MercatorTiles;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Plane;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Point4;
import com.solviren.android.vector.geometry.Ray3;
import com.solviren.android.vector.geometry.Vector3;

public class CameraNode extends SceneNode {
    public static final float CAMERA_FIELD_OF_VIEW = 60.0f;
    public static final float CAMERA_MIN_ELEVATION = 30.0f;

    public static final float DEFAULT_MAX_CAMERA_ZL = 18.0f;
    public static final float DEFAULT_MIN_CAMERA_ZL = 3.0f;

    public static final float DIP_TILE_SIZE = 400.0f;
    /**
     * Multiplying a natural log by this gives a base-2 log, which determineZoomLevel uses.
     */
    public static final float INV_LOG2 = (float) (1.0d / Math.log(2.0d));
    /**
     * Static, so every CameraNode shares the zoom range; init and setValidZoomLevelRange write it,
     * and each new CameraNode resets it to the defaults.
     */
    private static float mMaxZoomLevel;
    private static float mMinZoomLevel;
    private float mAspect;
    private CameraPosition mCameraPosition;
    private float mElevation;
    private float mFar;
    private float mFov;
    private Plane mGround;
    /**
     * mW and mH are the half width and half height of the image plane at unit distance (tan of
     * half the field of view), used by constructRay.
     */
    private float mH;
    /**
     * mHalfW and mHalfH are half the visible ground extent in meters at the current zoom.
     */
    private float mHalfH;
    private float mHalfW;
    private float mHeading;
    private float mHorizonDistance;
    private int mImageHeight;
    private int mImageWidth;
    private Point3 mLookatPoint;
    private float mMetersPerDip;
    private float mNear;
    /**
     * Camera's backward axis: constructRay aims along -mNormal, so mNormal points from the look-at
     * point toward the eye.
     */
    private Vector3 mNormal;
    private Matrix4x4 mProjection;
    private Matrix4x4 mPv;
    private Point2 mScreenCenter;
    private ViewType mType;
    private Vector3 mU;
    private Vector3 mV;
    private Matrix4x4 mView;
    private Point3 mViewReferencePoint;
    private float mViewportXOffset;
    private float mViewportYOffset;
    private float mViewportZOffset;
    private float mW;
    private float mZoomLevel;
    float mViewportXScale;
    float mViewportYScale;
    private OrthoView mOrthoView;
    private ViewFrustum mFrustum;
    private float mViewportZScale;
    private float mPixelDensity;

    public enum ViewType {
        VIEW_2D,
        VIEW_3D
    }

    /**
     * Sets a 600x800 view volume but applies no camera position, so the view, projection and
     * combined matrices and mType are not computed until set is called.
     */
    public CameraNode() {
        init();

        mOrthoView = new OrthoView();
        mFrustum = new ViewFrustum();
        mPixelDensity = 1f;
        setViewVolume(600, 800, CAMERA_FIELD_OF_VIEW, 1f, 1000f);
    }

    public CameraNode(CameraPosition cameraPosition, int screenWidth, int screenHeight, float fieldOfView, float pixelDensity) {
        init();
        mOrthoView = new OrthoView();
        mFrustum = new ViewFrustum();
        mPixelDensity = pixelDensity;
        setViewVolume(screenWidth, screenHeight, fieldOfView, 1f, 1000f);
        set(cameraPosition);
    }

    /**
     * Builds a ray from the eye through pixel (x, y). Pixel x maps to u from -mW at the left edge
     * to +mW at the right, and y maps to v from +mH at the top to -mH at the bottom; for example
     * the screen center gives u = v = 0, a ray straight along -mNormal.
     */
    private Ray3 constructRay(float x, float y) {
        float u = this.mW * ((2.0f * x / mImageWidth) - 1.0f);
        float v = this.mH * (1.0f - (2.0f * y / mImageHeight));
        Vector3 rayDirection = new Vector3(this.mNormal, -1.0f);
        rayDirection.add(this.mU, u);
        rayDirection.add(this.mV, v);
        rayDirection.normalize();
        return new Ray3(this.mViewReferencePoint, rayDirection);
    }

    private float determineLargestAbsoluteValue(float value1, float value2) {
        float absoluteValue1 = Math.abs(value1);
        float absoluteValue2 = Math.abs(value2);
        return absoluteValue1 > absoluteValue2 ? absoluteValue1 : absoluteValue2;
    }

    /**
     * Solves for the zoom at which `units` meters fit in half the screen minus padding: meters per
     * pixel at zoom z is C/(tileSize*2^z), where C is MercatorTiles.CIRCUMFERENCE, so 2^z = (dim/2
     * - padding)*C/(units*tileSize), and z is the log2 of that ratio.
     */
    private float determineZoomLevel(float units, int screenDimension, int padding, float tileSize) {
        return (float) (Math.log((screenDimension * 0.5f - padding) * MercatorTiles.CIRCUMFERENCE / (units * tileSize))
                * INV_LOG2);
    }

    public static float getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    public static float getMetersPerDIP(float zoomLevel) {
        // Earth's circumference in meters spread over the tiles at this zoom level
        return (float) (MercatorTiles.CIRCUMFERENCE / (((double) DIP_TILE_SIZE) * Math.pow(2.0d, (double) zoomLevel)));
    }

    public static float getMinZoomLevel() {
        return mMinZoomLevel;
    }

    private void init() {
        mNodeType = SceneNodeType.SCENE_CAMERA;
        mLookatPoint = new Point3(0.0f, 0.0f, 0.0f);
        mViewReferencePoint = new Point3(0.0f, 0.0f, 1.0f);
        mU = new Vector3(1.0f, 0.0f, 0.0f);
        mV = new Vector3(0.0f, 1.0f, 0.0f);
        mNormal = new Vector3(0.0f, 0.0f, -1.0f);
        mView = new Matrix4x4();
        mProjection = new Matrix4x4();
        mPv = new Matrix4x4();
        mCameraPosition = new CameraPosition();
        mScreenCenter = new Point2();
        mMinZoomLevel = DEFAULT_MIN_CAMERA_ZL;
        mMaxZoomLevel = DEFAULT_MAX_CAMERA_ZL;
        // Ground plane z = 0 that 3D rays are intersected with.
        mGround = new Plane(new Point3(0.0f, 0.0f, 0.0f), new Vector3(0.0f, 0.0f, 1.0f));
    }

    /**
     * Builds an orthonormal basis from mNormal: mU = z cross N is horizontal, and mV = N cross U
     * is the tilted up vector. The 3D branch only runs when elevation is at most 89, which keeps N
     * off the z axis and the cross product non-zero.
     */
    private void lookAt() {
        mNormal.set(mLookatPoint, mViewReferencePoint);
        mNormal.normalize();
        mU = new Vector3(0, 0, 1).cross(mNormal);
        mU.normalize();
        mV = mNormal.cross(mU);
    }

    private void set(Point3 center, float zoomLevel, float heading, float elevation) {

        mLookatPoint.set(center.x, center.y, center.z);


        // An out-of-range zoom is ignored and the previous mZoomLevel stays; public
        // set(CameraPosition) clamps first, so this only drops values there at the range edges.
        if (mMinZoomLevel <= zoomLevel && zoomLevel <= mMaxZoomLevel) {
            mZoomLevel = zoomLevel;
        }

        // Elevation below CAMERA_MIN_ELEVATION changes neither mType nor mElevation; the previous
        // view type is kept.
        if (elevation > 89.0f) {
            mType = ViewType.VIEW_2D;
            mElevation = 90.0f;
        } else if (elevation >= CAMERA_MIN_ELEVATION) {
            mType = ViewType.VIEW_3D;
            mElevation = elevation;
        }


        // Wraps heading once into 0..360: -30 becomes 330, 370 becomes 10; values beyond one turn
        // stay outside the range.
        if (heading < 0.0f) {
            mHeading = 360.0f + heading;
        } else if (heading > 360.0f) {
            mHeading = heading - 360.0f;
        } else {
            mHeading = heading;
        }


        mMetersPerDip = getMetersPerDIP(mZoomLevel);
        // Divides by pixel density to express the half extent of the pixel image in meters.
        mHalfW = (((float) mImageWidth) * 0.5f) * mMetersPerDip / mPixelDensity;
        mHalfH = (((float) mImageHeight) * 0.5f) * mMetersPerDip / mPixelDensity;
        if (mType == ViewType.VIEW_2D) {
            mNear = 1f;
            mFar = 200f;

            // Eye sits 100 units straight above the center, between the near (1) and far (200)
            // distances.
            mViewReferencePoint.set(center.x, center.y, center.z + 100);
            // Negated heading: heading 90 gives mU = (0,-1,0) and mV = (1,0,0), so the map turns
            // opposite to the camera heading.
            double radians = Math.toRadians(-mHeading);
            double cosAngle = Math.cos(radians);
            double sinAngle = Math.sin(radians);
            mU.set((float) cosAngle, (float) sinAngle, 0);
            mV.set((float) (-sinAngle), (float) cosAngle, 0);
            mNormal.set(0, 0, 1);
            double d_arg = (double) (-mViewReferencePoint.x);
            double d_arg2 = (double) (-mViewReferencePoint.y);
            mView.m11(cosAngle);
            mView.m12(sinAngle);
            mView.m13(0.0);
            // Translation column is the rotation applied to -eye, so the eye moves to the view
            // origin.
            mView.m14(((cosAngle * d_arg) + (sinAngle * d_arg2)));
            mView.m21(-sinAngle);
            mView.m22(cosAngle);
            mView.m23(0.0);
            mView.m24(((d_arg * (-sinAngle)) + (d_arg2 * cosAngle)));
            mView.m31(0.0);
            mView.m32(0.0);
            mView.m33(1.0);
            mView.m34((double) (-mViewReferencePoint.z));
            mView.m41(0.0);
            mView.m42(0.0);
            mView.m43(0.0);
            mView.m44(1.0);
            // Orthographic scale: a ground point mHalfW meters right of the center lands at clip x
            // = 1, and likewise mHalfH for y.
            mProjection.m11(1.0 / ((double) mHalfW));
            mProjection.m12(0.0);
            mProjection.m13(0.0);
            mProjection.m14(0.0);
            mProjection.m21(0.0);
            mProjection.m22(1.0 / ((double) mHalfH));
            mProjection.m23(0.0);
            mProjection.m24(0.0);
            mProjection.m31(0.0);
            mProjection.m32(0.0);
            mProjection.m33((-2.0d) / ((double) (mFar - mNear)));
            mProjection.m34((-1.0d) * ((double) (mFar * mNear)) / ((double) (mFar - mNear)));
            mProjection.m41(0.0);
            mProjection.m42(0.0);
            mProjection.m43(0.0);
            mProjection.m44(1.0);
        } else {
            Vector3 tempYUp = new Vector3(0.0f, 1.0f, 0.0f);
            Matrix4x4 tempRotation = new Matrix4x4();
            // The offset direction starts as +y and is turned about z by the heading plus 180 so
            // the eye sits behind the center, then tilted about x by the elevation.
            tempRotation.rotate(-1.0f * ((mHeading + 180.0f) % 360.0f), 0.0d, 0.0d, 1.0d);
            tempRotation.rotate(elevation, 1.0d, 0.0d, 0.0d);
            Vector3 viewReferencePtOffset = tempRotation.postMultiply(tempYUp);
            // Scales to distance halfH / tan(fov/2), at which the vertical field of view spans
            // exactly mHalfH meters above and below the center; with fov 60 the distance is about
            // 1.732 * mHalfH.
            viewReferencePtOffset.scale(mHalfH / ((float) Math.tan(Math.toRadians(((double) mFov) * 0.5d))));
            mViewReferencePoint.set(center.x + viewReferencePtOffset.x, center.y + viewReferencePtOffset.y, center.z +
                    viewReferencePtOffset.z);

            mLookatPoint.set(center.x, center.y, center.z);

            // Overwritten by lookAt below, which derives mV from mNormal and mU.
            mV.set(0.0f, 0.0f, 1.0f);

            lookAt();
            set3DViewMatrix();
            update3DView();
            setPerspectiveProjectionMatrix();
        }

        // Combined matrix is projection times view, so a world point is first moved into camera
        // space, then projected.
        mPv.set(mProjection);
        mPv.postMultiply(mView);
    }

    private void set3DViewMatrix() {
        // Each translation entry is one basis axis dotted with -eye, the eye's position expressed
        // in that axis.
        float temp_x = -mViewReferencePoint.x;
        float temp_y = -mViewReferencePoint.y;
        float temp_z = -mViewReferencePoint.z;
        mView.m11(mU.x);
        mView.m12(mU.y);
        mView.m13(mU.z);
        mView.m14(((mU.x * temp_x) + (mU.y * temp_y) + (mU.z * temp_z)));
        mView.m21(mV.x);
        mView.m22(mV.y);
        mView.m23(mV.z);
        mView.m24(((mV.x * temp_x) + (mV.y * temp_y) + (mV.z * temp_z)));
        mView.m31(mNormal.x);
        mView.m32(mNormal.y);
        mView.m33(mNormal.z);
        mView.m34(((mNormal.x * temp_x) + (mNormal.y * temp_y) + (mNormal.z * temp_z)));
        mView.m41(0.0);
        mView.m42(0.0);
        mView.m43(0.0);
        mView.m44(1.0);
    }

    /**
     * Fits near and far planes to the ground actually visible: rays through the top and bottom
     * middle of the screen are cast at z = 0, and their distances are multiplied by cos(fov/2) to
     * turn a slant distance along an edge ray into a distance along the view axis (0.866 for fov
     * 60).
     */
    private void update3DView() {
        Ray3 topRay = constructRay((mImageWidth / 2), 0.0f);
        Ray3 bottomRay = constructRay((mImageWidth / 2), (float) mImageHeight);
        // A bottom ray pointing down hits the ground; near is half that axial distance so the
        // closest visible ground stays in front of the near plane.
        if (bottomRay.mDirection.z < 0.0f) {
            mNear = 0.5f * ((float) (bottomRay.intersect(mGround) * Math.cos(Math.toRadians(0.5d *
                    ((double) mFov)))));
        } else {
            mNear = 1.0f;
        }
        // A top ray at or above the horizon never hits the ground, so far starts huge and is then
        // capped by the horizon distance.
        if (topRay.mDirection.z < 0.0f) {
            mFar = (float) (topRay.intersect(mGround) * Math.cos(Math.toRadians(0.5d * ((double) mFov))));
        } else {
            mFar = 1.0E10f;
        }
        // approximate distance to the horizon for the camera height
        mHorizonDistance = (float) (3570.0d * Math.sqrt((double) mViewReferencePoint.z));
        // With an eye 100 m high the horizon is 35700 m away; far never extends past the horizon.
        if (mHorizonDistance < mFar) {
            mFar = (float) (mHorizonDistance * Math.cos(Math.toRadians(0.5d * ((double) mFov))));
        }
        // Recomputes elevation from the actual eye height and eye-to-target distance.
        mElevation = (float) Math.toDegrees(Math.asin(((double) mViewReferencePoint.z) / ((double)
                mViewReferencePoint.distanceFrom(mLookatPoint))));
    }

    /**
     * Finds a camera position that shows every coordinate with the current heading and elevation.
     * Each point is expressed relative to the look-at point along mU and along the ground
     * projection of mV, and the extents on both axes give the needed half span.
     */
    public CameraPosition bestFit(Point2[] coordinates, int padding, boolean centerAtLookAtPt) {
        CameraPosition cameraPosition = new CameraPosition();
        cameraPosition.setElevation(mElevation);
        cameraPosition.setHeading(mHeading);
        float smallestU = Float.MAX_VALUE;
        float largestU = -3.4028235E38f;
        float smallestV = Float.MAX_VALUE;
        float largestV = -3.4028235E38f;
        float u;
        float v;
        Vector3 temp = new Vector3();
        if (mType == ViewType.VIEW_2D) {
            for (Point2 coordinate : coordinates) {
                temp.set(coordinate.x - mLookatPoint.x, coordinate.y - mLookatPoint.y, 0.0f);
                u = temp.component(mU);
                v = temp.component(mV);
                if (u < smallestU) {
                    smallestU = u;
                }
                if (u > largestU) {
                    largestU = u;
                }
                if (v < smallestV) {
                    smallestV = v;
                }
                if (v > largestV) {
                    largestV = v;
                }
            }
        } else {
            // In 3D mV is tilted; dropping its z and normalizing gives the on-ground forward axis.
            Vector3 verticalAxis = new Vector3(mV.x, mV.y, 0.0f);
            verticalAxis.normalize();
            for (Point2 coordinate : coordinates) {
                temp.set(mLookatPoint, new Point3(coordinate.x, coordinate.y, 0.0f));
                u = temp.component(mU);
                v = temp.component(verticalAxis);
                if (u < smallestU) {
                    smallestU = u;
                }
                if (u > largestU) {
                    largestU = u;
                }
                if (v < smallestV) {
                    smallestV = v;
                }
                if (v > largestV) {
                    largestV = v;
                }
            }
        }

        float zoomLevelU;
        float zoomLevelV;
        // Keeping the center means the half span must reach the farthest point on either side, so
        // the largest absolute extent is used.
        if (centerAtLookAtPt) {
            zoomLevelU = determineLargestAbsoluteValue(smallestU, largestU);
            zoomLevelV = determineLargestAbsoluteValue(smallestV, largestV);
            cameraPosition.setCenter(MercatorProjection.inverseTransform(mLookatPoint));
        } else {
            // Otherwise the center moves to the middle of the extents and the half span is half
            // the range; for example u from -20 to 60 gives a half span of 40 and a center shifted
            // 20 along mU.
            zoomLevelU = (largestU - smallestU) * 0.5f;
            zoomLevelV = (largestV - smallestV) * 0.5f;
            temp = new Vector3();
            temp.add(mU, smallestU + zoomLevelU);
            Vector3 groundV = new Vector3(mV.x, mV.y, 0.0f);
            groundV.normalize();
            temp.add(groundV, smallestV + zoomLevelV);
            cameraPosition.setCenter(MercatorProjection.inverseTransform(new Point3(mLookatPoint, temp, 1)));
        }
        // Screen sizes are in pixels, so the DIP tile size is scaled by density.
        float tileSize = DIP_TILE_SIZE * mPixelDensity;
        float zoomLevelX = determineZoomLevel(zoomLevelU, mImageWidth, padding, tileSize);
        float zoomLevelY = determineZoomLevel(zoomLevelV, mImageHeight, padding, tileSize);
        // The smaller zoom is chosen so that both axes fit; a single point gives zero span and an
        // infinite zoom, which set(CameraPosition) clamps to the maximum.
        cameraPosition.setZoom(zoomLevelX < zoomLevelY ? zoomLevelX : zoomLevelY);

        return cameraPosition;
    }

    @Override
    public void draw(SceneState sceneState) {
        sceneState.mCameraNode = this;
        sceneState.mPvmMatrix.set(getPVMatrix());
        sceneState.mPixelDensity = mPixelDensity;
        // Line widths are scaled in meters per DIP so a width stays constant on screen as zoom
        // changes.
        sceneState.mLineWidthScaling = sceneState.mUserLineWidthScaleFactor * mMetersPerDip;
        sceneState.mTextScaling = sceneState.mUserTextScaleFactor * mPixelDensity;
        sceneState.mMetersPerDip = mMetersPerDip;


        for (SceneNode child : mChildren) {
            child.draw(sceneState);
        }
    }

    /**
     * Finds the world point under the screen center shifted by -offset; in 3D the offset is halved
     * before the shift.
     */
    public Point3 getCameraCenterFromOffset(Point2 pOffset) {
        final Point2 point;
        if (mType == ViewType.VIEW_3D) {
            point = new Point2(mScreenCenter.x - (pOffset.x * 0.5f), mScreenCenter.y - (pOffset.y * 0.5f));
        } else {
            point = new Point2(mScreenCenter.x - pOffset.x, mScreenCenter.y - pOffset.y);
        }
        return screenToWorld(point.x, point.y);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public float getElevation() {
        return mElevation;
    }

    public float getFarPlaneDistance() {
        return mFar;
    }

    public float getFieldOfView() {
        return mFov;
    }

    public float getHalfH() {
        return mHalfH;
    }

    public float getHalfW() {
        return mHalfW;
    }

    public float getHeading() {
        return mHeading;
    }

    public float getHorizonDistance() {
        return mHorizonDistance;
    }

    public Point3 getLookAtPt() {
        return mLookatPoint;
    }

    public float getNearPlaneDistance() {
        return mNear;
    }

    public Matrix4x4 getPVMatrix() {
        return mPv;
    }

    public float getPixelDensity() {
        return mPixelDensity;
    }

    public Point3 getPosition() {
        return mViewReferencePoint;
    }

    public Matrix4x4 getProjectionMatrix() {
        return mProjection;
    }

    /**
     * Maps pixel coordinates with a top-left origin to clip space: x = 0 gives -1 and x = width
     * gives 1; y = 0 gives 1 and y = height gives -1.
     */
    public Matrix4x4 getScreenBasedProjection() {
        Matrix4x4 screenBasedProjection = new Matrix4x4();
        screenBasedProjection.m11(2.0f / ((float) mImageWidth));
        screenBasedProjection.m12(0.0d);
        screenBasedProjection.m13(0.0d);
        screenBasedProjection.m14(-1.0d);
        screenBasedProjection.m21(0.0d);
        screenBasedProjection.m22((-2.0f) / ((float) mImageHeight));
        screenBasedProjection.m23(0.0d);
        screenBasedProjection.m24(1.0d);
        screenBasedProjection.m31(0.0d);
        screenBasedProjection.m32(0.0d);
        screenBasedProjection.m33(1.0d);
        screenBasedProjection.m34(0.0d);
        screenBasedProjection.m41(0.0d);
        screenBasedProjection.m42(0.0d);
        screenBasedProjection.m43(0.0d);
        screenBasedProjection.m44(1.0d);
        return screenBasedProjection;
    }

    public float getScreenHeight() {
        return (float) mImageHeight;
    }

    public float getScreenWidth() {
        return (float) mImageWidth;
    }

    /**
     * Builds a perspective matrix for the given near and far distances without changing
     * mProjection; nearDistance / newHalfW equals 1 / (tan(fov/2) * aspect), independent of near.
     */
    protected Matrix4x4 getUpdatedProjectionMatrix(float nearDistance, float farDistance) {
        float newHalfH = (((float) Math.tan(Math.toRadians(0.5d * ((double) mFov)))) * nearDistance);
        float newHalfW = newHalfH * mAspect;
        Matrix4x4 newProjectionMatrix = new Matrix4x4();
        newProjectionMatrix.m11((double) (nearDistance / newHalfW));
        newProjectionMatrix.m12(0.0d);
        newProjectionMatrix.m13(0.0d);
        newProjectionMatrix.m14(0.0d);
        newProjectionMatrix.m21(0.0d);
        newProjectionMatrix.m22((double) (nearDistance / newHalfH));
        newProjectionMatrix.m23(0.0d);
        newProjectionMatrix.m24(0.0d);
        newProjectionMatrix.m31(0.0d);
        newProjectionMatrix.m32(0.0d);
        newProjectionMatrix.m33((double) ((-(farDistance + nearDistance)) / (farDistance - nearDistance)));
        newProjectionMatrix.m34((double) (-(2.0f * farDistance * nearDistance) / (farDistance - nearDistance)));
        newProjectionMatrix.m41(0.0d);
        newProjectionMatrix.m42(0.0d);
        newProjectionMatrix.m43(-1.0d);
        newProjectionMatrix.m44(0.0d);
        return newProjectionMatrix;
    }

    public Matrix4x4 getViewMatrix() {
        return mView;
    }

    public Vector3 getViewPlaneNormal() {
        return mNormal;
    }

    public Vector3 getViewRight() {
        return mU;
    }

    public ViewType getViewType() {
        return mType;
    }

    public Vector3 getViewUp() {
        return mV;
    }

    public float getZoomLevel() {
        return mZoomLevel;
    }

    /**
     * Applies the Mercator transform, the combined matrix, the divide by w and the viewport
     * mapping: clip (0,0) lands at the screen center and clip y = 1 lands at row 0, because the y
     * scale is negative.
     */
    public Point2 latLngToScreen(LatLng pCoord) {
        Point3 pt = MercatorProjection.transform(pCoord);
        Point4 hgPt = mPv.postMultiply(new Point4(pt));
        return new Point2(((mViewportXScale * (hgPt.x / hgPt.w)) + mViewportXOffset),
                          ((mViewportYScale * (hgPt.y / hgPt.w)) + mViewportYOffset));
    }

    public LatLng screenToLatLng(float screenX, float screenY) {
        return MercatorProjection.inverseTransform(screenToWorld(screenX, screenY));
    }

    /**
     * The 2D case needs no ray: the pixel maps linearly to a meters offset along mU and mV from
     * the look-at point, so the screen center returns the look-at point itself.
     */
    public Point3 screenToWorld(float screenX, float screenY) {
        if (mType == ViewType.VIEW_2D) {
            float u = mHalfW * ((2.0f * screenX / mImageWidth) - 1.0f);
            float v = mHalfH * (1.0f - (2.0f * screenY / mImageHeight));
            Vector3 worldOffset = new Vector3(mU, u);
            worldOffset.add(mV, v);
            Point3 worldPoint = new Point3(mLookatPoint);
            worldPoint.offset(worldOffset);
            return worldPoint;
        }
        Ray3 ray = constructRay(screenX, screenY);

        // The inner call gives the distance along the ray to the ground, and the outer call turns
        // that distance into the point.
        return ray.intersect(ray.intersect(mGround));
    }

    /**
     * Clamps elevation and zoom, writing them back into the caller's object, then builds the view.
     */
    public void set(CameraPosition cameraPosition) {

        if (cameraPosition.getElevation() > 89f) {
            cameraPosition.setElevation(90f);
        } else if (cameraPosition.getElevation() < CAMERA_MIN_ELEVATION) {
            cameraPosition.setElevation(CAMERA_MIN_ELEVATION);
        }

        if (cameraPosition.getZoom() < mMinZoomLevel) {
            cameraPosition.setZoom(mMinZoomLevel);
        } else if (cameraPosition.getZoom() > mMaxZoomLevel) {
            cameraPosition.setZoom(mMaxZoomLevel);
        }

        mCameraPosition.copy(cameraPosition);
        set(MercatorProjection.transform(cameraPosition.getCenter()), cameraPosition.getZoom(),
            cameraPosition.getHeading(), cameraPosition.getElevation());
        // With a focal offset the camera is built twice: first to find which world point lies
        // under the shifted screen position, then again centered on that point. mCameraPosition
        // keeps the requested, unshifted center.
        if (cameraPosition.hasFocalOffset()) {
            set(getCameraCenterFromOffset(cameraPosition.getFocalOffset()), cameraPosition.getZoom(),
                cameraPosition.getHeading(), cameraPosition.getElevation());
        }

    }

    /**
     * Pixel density and view volume are stored first because set(CameraPosition) reads them.
     */
    public void set(CameraPosition cameraPosition, int screenWidth, int screenHeight, float fieldOfView, float pixelDensity) {

        mPixelDensity = pixelDensity;
        setViewVolume(screenWidth, screenHeight, fieldOfView, 1f, 1000f);
        set(cameraPosition);
    }

    protected void setPerspectiveProjectionMatrix() {
        // Half extents of the near plane; m11 and m22 reduce to 1/(tan(fov/2)*aspect) and
        // 1/tan(fov/2).
        double halfH = mNear * Math.tan(Math.toRadians((0.5 * mFov)));
        double halfW = mAspect * halfH;
        mProjection.m11(mNear / halfW);
        mProjection.m12(0.0);
        mProjection.m13(0.0);
        mProjection.m14(0.0);
        mProjection.m21(0.0);
        mProjection.m22(mNear / halfH);
        mProjection.m23(0.0);
        mProjection.m24(0.0);
        mProjection.m31(0.0);
        mProjection.m32(0.0);
        mProjection.m33((-(mFar + mNear)) / (mFar - mNear));
        mProjection.m34(-(2.0f * mFar * mNear) / (mFar - mNear));
        mProjection.m41(0.0);
        mProjection.m42(0.0);
        mProjection.m43(-1.0);
        mProjection.m44(0.0);
    }

    public void setPixelDensity(float pixelDensity) {
        mPixelDensity = pixelDensity;
    }

    /**
     * Changes the static range, so it affects every CameraNode.
     */
    public void setValidZoomLevelRange(float minZoomLevel, float maxZoomLevel) {
        mMinZoomLevel = minZoomLevel;
        mMaxZoomLevel = maxZoomLevel;
    }

    public void setViewVolume(int screenWidth, int screenHeight, float fieldOfViewLY, float near, float far) {
        mImageWidth = screenWidth;
        mImageHeight = screenHeight;
        mFov = fieldOfViewLY;
        mAspect = ((float) screenWidth) / ((float) screenHeight);
        mNear = near;
        mFar = far;
        // Half height at unit distance; with fov 60 this is about 0.577, and mW is that times the
        // aspect ratio.
        mH = (float) Math.tan(Math.toRadians(0.5d * ((double) fieldOfViewLY)));
        mW = mAspect * mH;
        mScreenCenter.set(((float) mImageWidth) * 0.5f, ((float) mImageHeight) * 0.5f);
        mViewportXScale = ((float) screenWidth) * 0.5f;
        // Negative scale flips y so clip +1 maps to screen row 0.
        mViewportYScale = -((float) screenHeight) * 0.5f;
        // The depth mapping uses the near and far passed here, not the values set later computes.
        mViewportZScale = (far - near) * 0.5f;
        mViewportXOffset = ((float) screenWidth) * 0.5f;
        mViewportYOffset = ((float) screenHeight) * 0.5f;
        mViewportZOffset = 0.5f;
    }

    /**
     * Must follow set, since the view volume is built from this camera's current fields.
     */
    public void setViewVolume(SceneState sceneState) {
        if (mType == ViewType.VIEW_2D) {
            mOrthoView.construct(this);
            sceneState.mViewVolume = mOrthoView;
        } else {
            mFrustum.construct(this);
            sceneState.mViewVolume = mFrustum;
        }
    }

    /**
     * Performs the divide by w and the viewport mapping inline; depth is dropped.
     */
    public Point2 worldToScreen(Point2 pt) {
        Point4 hgPt = mPv.postMultiply(pt);
        return new Point2(((mViewportXScale * (hgPt.x / hgPt.w)) + mViewportXOffset),
                          ((mViewportYScale * (hgPt.y / hgPt.w)) + mViewportYOffset));
    }

    public Point2 worldToScreen(Point3 pt) {
        // Projects to homogeneous coordinates and reuses the Point4 overload, keeping only x and
        // y.
        Point3 screenPt = worldToScreen(mPv.postMultiply(new Point4(pt)));
        return new Point2(screenPt.x, screenPt.y);
    }

    /**
     * Converts to Cartesian coordinates, then applies the viewport scale and offset on all three
     * axes.
     */
    public Point3 worldToScreen(Point4 hgPt) {
        Point3 screenPt = hgPt.getCartesian();
        screenPt.x = (mViewportXScale * screenPt.x) + mViewportXOffset;
        screenPt.y = (mViewportYScale * screenPt.y) + mViewportYOffset;
        screenPt.z = (mViewportZScale * screenPt.z) + mViewportZOffset;
        return screenPt;
    }
}
