package com.solviren.android.maps;

import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Model class that wraps the data need to animate the camera and retrieve the
 * proper {@code CameraUpdate} that can be applied to the mapbox surface.
 */
public class TrackingCameraMovement {

    /**
     * Builder class used to construct a {@code TrackingCameraMovement} object.
     */
    public static class Builder {

        private com.mapbox.mapboxsdk.camera.CameraPosition.Builder mCameraPositionBuilder;

        /**
         * Null means perspective was never set, and the tilt is then left as it is.
         */
        private Boolean mInPerspective;

        public Builder() {
            mCameraPositionBuilder = new com.mapbox.mapboxsdk.camera.CameraPosition.Builder();
        }

        public Builder bearing(float bearing) {
            mCameraPositionBuilder.bearing(bearing);
            return this;
        }

        public TrackingCameraMovement build() {
            // The camera position builder is handed over rather than copied, so the built object
            // shares it with this builder.
            return new TrackingCameraMovement(mCameraPositionBuilder, mInPerspective);
        }

        public Builder latLng(LatLng latLng) {
            mCameraPositionBuilder.target(MapUtils.toMapBoxLatLng(latLng));
            return this;
        }

        public Builder northUp() {
            // A bearing of zero points the camera north.
            mCameraPositionBuilder.bearing(0.0d);
            return this;
        }

        public Builder perspective(boolean inPerspective) {
            mInPerspective = inPerspective;
            return this;
        }

        public Builder zoom(float zoom) {
            mCameraPositionBuilder.zoom(zoom);
            return this;
        }
    }


    private final com.mapbox.mapboxsdk.camera.CameraPosition.Builder mCameraPositionBuilder;

    private final Boolean mInPerspective;

    /**
     * Retrieve an instance of {@code CameraUpdate} that can be applied to the
     * MapBox surface.
     *
     * @param tilt The 'perspective' tilt.  This value will only be taken into
     * account when the {@code TrackingCameraMovement} is configured to be in
     * 'perspective mode'.
     */
    CameraUpdate getCameraUpdate(float tilt) {
        // Changes the shared builder, so the last tilt applied stays on it for later calls.
        if (mInPerspective != null) {
            // In perspective the given tilt is used, otherwise the tilt is forced to zero.
            mCameraPositionBuilder.tilt(mInPerspective ? tilt : 0.0d);
        }
        return CameraUpdateFactory.newCameraPosition(mCameraPositionBuilder.build());
    }

    private TrackingCameraMovement(com.mapbox.mapboxsdk.camera.CameraPosition.Builder builder,
                                   Boolean inPerspective) {
        ParamUtil.validateParamsNotNull(builder);
        mCameraPositionBuilder = builder;
        mInPerspective = inPerspective;
    }

}
