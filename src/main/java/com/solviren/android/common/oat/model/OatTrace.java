/*
 * Holds one batch of tracking locations together with the identifiers sent with it. The builder
 * fixes the package name, version code, campaign id, device name and SDK version when the trace is
 * built. Device id, id type, session id, transaction id and mode are set later through setters and
 * stay mutable. Locations build up through the add overloads until clear empties the list, and a
 * plain Android Location is first turned into a TrackingLocation stamped with this trace's version
 * code and SDK version.
 */
package com.solviren.android.common.oat.model;

import android.location.Location;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class OatTrace {

    public enum Mode {
        ACTIVITY_IN_FOREGROUND,
        ROUTING,
        NO_ACTIVITY
    }

    /**
     * Same as calling the Builder constructor, which passes the package name to
     * ParamUtil.validateParamNotBlank before storing it.
     */
    public static Builder builder(String appPackageName, int appVersionCode) {
        return new Builder(appPackageName, appVersionCode);
    }

    private final String mCampaignId;

    private final String mAppPackageName;

    private final int mAppVersionCode;

    private String mDeviceId;

    private String mDeviceIdType;

    private final String mDeviceName;

    private String mGeoCampaignSessionId;

    /**
     * The list is owned by this object and is only changed through add and clear; the Collection
     * overload uses addAll, so a null collection throws NullPointerException.
     */
    private final List<TrackingLocation> mLocations = new ArrayList<>();

    private final int mSdkVersion;

    private String mTransactionId;

    /**
     * A new trace starts in NO_ACTIVITY until setMode is called.
     */
    private Mode mMode = Mode.NO_ACTIVITY;

    /**
     * Copies only the five builder fields, so device id, id type, session id and transaction id
     * start as null.
     */
    OatTrace(Builder builder) {
        mCampaignId = builder.mCampaignId;
        mAppPackageName = builder.mAppPackageName;
        mAppVersionCode = builder.mAppVersionCode;
        mDeviceName = builder.mDeviceName;
        mSdkVersion = builder.mSdkVersion;
    }

    /**
     * Only this overload checks for null: a null Location is logged as a warning and dropped, and
     * the list is left unchanged.
     */
    public void add(Location location) {
        if(location == null) {
            L.w("Attempted to add a null location.");
            return;
        }
        add(new TrackingLocation(location, mAppVersionCode, mSdkVersion));
    }

    public void add(TrackingLocation location) {
        mLocations.add(location);
    }

    public void add(Collection<TrackingLocation> locations) {
        mLocations.addAll(locations);
    }

    public void clear() {
        mLocations.clear();
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceIdType() {
        return mDeviceIdType;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getGeoCampaignSessionId() {
        return mGeoCampaignSessionId;
    }

    /**
     * Returns a read-only view of the live list rather than a copy, so later add or clear calls
     * show through a view already handed out.
     */
    public List<TrackingLocation> getLocations() {
        return Collections.unmodifiableList(mLocations);
    }

    public Mode getMode() {
        return mMode;
    }

    public int getSdkVersion() {
        return mSdkVersion;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public boolean isEmpty() {
        return mLocations.isEmpty();
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceIdType(String deviceIdType) {
        mDeviceIdType = deviceIdType;
    }

    public void setGeoCampaignSessionId(String geoCampaignSessionId) {
        mGeoCampaignSessionId = geoCampaignSessionId;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public static class Builder {

        final String mAppPackageName;

        final int mAppVersionCode;

        String mCampaignId;

        String mDeviceName;

        /**
         * Left at 0, and campaign id and device name left null, when the matching builder methods
         * are not called before build.
         */
        int mSdkVersion;

        public Builder(String appPackageName, int appVersionCode) {
            ParamUtil.validateParamNotBlank(appPackageName);
            mAppPackageName = appPackageName;
            mAppVersionCode = appVersionCode;
        }

        public OatTrace build() {
            return new OatTrace(this);
        }

        public Builder campaignId(String campaignId) {
            mCampaignId = campaignId;
            return this;
        }

        public Builder deviceName(String deviceName) {
            mDeviceName = deviceName;
            return this;
        }

        public Builder sdkVersion(int sdkVersion) {
            mSdkVersion = sdkVersion;
            return this;
        }
    }
}
