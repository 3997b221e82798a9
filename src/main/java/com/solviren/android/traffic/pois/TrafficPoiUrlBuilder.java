package com.solviren.android.traffic.pois;

import android.net.Uri;

import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.traffic.config.ConfigProvider;

/**
 * Builds the basics of a search url for traffic POIs.
 * <p/>
 * Generated search urls should conform to the format: <br/> {@code http://baseurl/?key=ApKey&...&boundingBox=***}
 */
public abstract class TrafficPoiUrlBuilder {

    protected ConfigProvider mConfigProvider;
    protected BoundingBox mBoundingBox;

    public TrafficPoiUrlBuilder(ConfigProvider configProvider, BoundingBox boundingBox) {
        ParamUtil.validateParamsNotNull(configProvider, boundingBox);

        mConfigProvider = configProvider;
        mBoundingBox = boundingBox;
    }

    /**
     * For a builder that is given its bounding box per request, through {@link #getUri(BoundingBox)}.
     */
    public TrafficPoiUrlBuilder(ConfigProvider configProvider) {
        ParamUtil.validateParamNotNull(configProvider);
        mConfigProvider = configProvider;
    }

    /**
     * Produces "upperLat,upperLon,lowerLat,lowerLon", e.g. "40.1,-75.2,39.9,-74.8", upper-left
     * corner first.
     */
    private String formatBoundingBox() {
        String boundingBox = mBoundingBox.getUpperLeft().getLatitude()
                + "," + mBoundingBox.getUpperLeft().getLongitude();
        boundingBox = boundingBox + "," + mBoundingBox.getLowerRight().getLatitude()
                + "," + mBoundingBox.getLowerRight().getLongitude();
        return boundingBox;
    }

    /**
     * Build a url string from the implementing subclasses best practice.
     *
     * @return returns the built url or null if either the base url, key, or bounding box are null
     */
    public String buildUriString() {
        try {
            // The bounding box is always appended last, after whatever parameters the subclass put
            // in buildUri.
            return buildUri().buildUpon().appendQueryParameter("boundingBox", formatBoundingBox()).build().toString();
        } catch (NullPointerException ex) {
            HockeyAppLogger.logException(new HockeyAppLoggingException("Error accessing config values from traffic url builder"));
            return null;
        }
    }

    /**
     * The url for the given bounding box, which replaces the one this builder held.
     */
    public Uri getUri(BoundingBox boundingBox) {
        ParamUtil.validateParamNotNull(boundingBox);
        mBoundingBox = boundingBox;
        return Uri.parse(buildUriString());
    }

    /**
     * Should return the base url with endpoint path and fixed parameters, but without the bounding
     * box.
     */
    protected abstract Uri buildUri();
}
