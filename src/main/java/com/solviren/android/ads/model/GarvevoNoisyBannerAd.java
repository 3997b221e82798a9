/*
 * Holds one ad that pairs a banner with an audio track. It is built from a GarvevoAdConfig via of
 * or directly through Builder, and construction rejects a blank mpId or an unparseable audio URL.
 * Calls are meant to run prepare, then present, then stop. prepare creates the banner view from
 * the presenter's context and configures it with the mpId. present loads the banner, hands it to
 * the presenter with a listener that sends a view-tracking request, and starts audio playback.
 * stop tears the banner down. The view is transient, so present relies on prepare having run after
 * construction or deserialisation.
 */
package com.solviren.android.ads.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvevo.mobilesdk.publisher.configuration.GenericAdConfiguration;
import com.garvevo.mobilesdk.publisher.view.GarvevoBannerView;
import com.solviren.android.ads.model.config.AdProvider;
import com.solviren.android.ads.model.config.GarvevoAdConfig;
import com.solviren.android.ads.presenter.AdDisplayListener;
import com.solviren.android.ads.presenter.AdPresenter;
import com.solviren.android.ads.tracking.GarvevoTrackingRequest;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.common.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays an Garvevo banner together with an audio track. The banner view is transient and is rebuilt
 * by prepare, so it is not restored after deserialisation.
 */
public class GarvevoNoisyBannerAd implements Ad {

    private static final long serialVersionUID = 1L;

    private String mMpId;
    private float mDuration;
    private int mWindowSeconds;
    private int mDelaySeconds;
    private URL mAudioUrl;
    /**
     * A null value means no view-tracking request is sent when the banner is displayed.
     */
    URL mViewUrl;

    /**
     * Null until prepare runs, and cleared again by stop.
     */
    private transient GarvevoBannerView mBannerView;

    /**
     * The audio URL is turned back into a string and reparsed by the constructor. A null audio URL
     * from the config throws NullPointerException here.
     */
    public static GarvevoNoisyBannerAd of(GarvevoAdConfig config) {
        return new Builder(config.getAudioMpId())
                .audioUrl(config.getAudioUrl().toString())
                .duration(config.getDurationSeconds())
                .windowSeconds(config.getWindowSeconds())
                .delaySeconds(config.getDelaySeconds())
                .viewUrl(config.getViewUrl())
                .build();
    }

    private GarvevoNoisyBannerAd(Builder builder) {
        try {
            mMpId = builder.mMpId;
            mDuration = builder.mDuration;
            mWindowSeconds = builder.mWindowSeconds;
            mDelaySeconds = builder.mDelaySeconds;
            // A blank audio URL leaves mAudioUrl null instead of failing, and that null is later
            // passed to presenter.play.
            if (StringUtils.isNotBlank(builder.mAudioUrl)) {
                mAudioUrl = new URL(builder.mAudioUrl);
            }
            mViewUrl = builder.mViewUrl;

            // Checked after the fields are copied. The mpId is the one value createAdConfiguration
            // sends to the banner, so a blank mpId is refused.
            if (StringUtils.isBlank(mMpId)) {
                throw new IllegalArgumentException("mpId cannot be null.");
            }
        } catch (MalformedURLException e) {
            // Converts the checked URL error into the same unchecked type as the mpId check, so
            // callers handle a single exception type for bad input.
            throw new IllegalArgumentException("Unable to parse URL: " + builder.mAudioUrl, e);
        }
    }

    @Override
    public void prepare(final AdPresenter presenter) {
        final Context context = presenter.getContext();
        // A fresh view is created on every prepare, and it replaces any earlier reference.
        mBannerView = new GarvevoBannerView(context);
        mBannerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // render the banner with a software layer
        mBannerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        GenericAdConfiguration adConfiguration = createAdConfiguration();
        mBannerView.setAdConfiguration(adConfiguration);
    }

    @Override
    public void present(AdPresenter presenter) {
        // load runs before the view is handed to the presenter.
        mBannerView.load();
        presenter.display(mBannerView, new AdDisplayListener() {
            @Override public void onAdDisplayed() {
                // The tracking request is queued each time onAdDisplayed fires, and only when a
                // view URL was supplied.
                if (mViewUrl != null) {
                    NetworkHelper.requestQueue().a(new GarvevoTrackingRequest(mViewUrl.toString()));
                }
            }
            @Override public void onAdDisplayFailed(String reason) {
                L.w(reason);
            }
        });
        // Audio starts as soon as display is requested, without waiting for onAdDisplayed.
        presenter.play(mAudioUrl);
    }

    @Override
    public AdProvider getProvider() {
        return AdProvider.GARVEVO;
    }

    @Override
    public void stop() {
        removeBanner();
    }

    public String getMpId() {
        return mMpId;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public int getWindowSeconds() {
        return mWindowSeconds;
    }

    @Override
    public int getDelaySeconds() {
        return mDelaySeconds;
    }

    public URL getAudioUrl() {
        return mAudioUrl;
    }

    private GenericAdConfiguration createAdConfiguration() {
        // The app name, domain and http schema are fixed. The mpId is the only per-ad setting.
        GenericAdConfiguration genericAdConfiguration = new GenericAdConfiguration("Mapquest Android");
        genericAdConfiguration.setDomain("mads.at.atwola.com");
        genericAdConfiguration.setSchema("http");
        genericAdConfiguration.setMpID(mMpId);
        return genericAdConfiguration;
    }

    private void removeBanner() {
        // The null check lets stop run repeatedly or before prepare without error. After stop,
        // present needs a new prepare.
        if (mBannerView != null) {
            mBannerView.stop();
            mBannerView = null;
        }
    }

    /**
     * Only mpId is required up front. Omitted values stay 0 or null, and validation is left to
     * build through the ad's constructor.
     */
    public static class Builder {

        private final String mMpId;
        private float mDuration;
        private String mAudioUrl;
        private int mWindowSeconds;
        private int mDelaySeconds;
        private URL mViewUrl;

        public Builder(String mpId) {
            mMpId = mpId;
        }

        public Builder duration(float duration) {
            mDuration = duration;
            return this;
        }

        public Builder audioUrl(String audioUrl) {
            mAudioUrl = audioUrl;
            return this;
        }

        public Builder windowSeconds(int windowSeconds) {
            mWindowSeconds = windowSeconds;
            return this;
        }

        public Builder delaySeconds(int delaySeconds) {
            mDelaySeconds = delaySeconds;
            return this;
        }

        public Builder viewUrl(URL viewUrl) {
            mViewUrl = viewUrl;
            return this;
        }

        public GarvevoNoisyBannerAd build() {
            return new GarvevoNoisyBannerAd(this);
        }

    }

}
