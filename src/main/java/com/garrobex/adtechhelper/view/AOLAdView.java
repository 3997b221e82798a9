package com.garrobex.adtechhelper.view;

import android.content.Context;

import com.garvevo.mobilesdk.publisher.configuration.BaseAdConfiguration;
import com.garrobex.adtechhelper.manifest.CloseButton;

/**
 * This interface represents a view added by {@link AOLAdController}.
 */

public interface AOLAdView {

    /**
     * Takes one of the Android View visibility constants; AOLBannerView and AOLInterstitialView
     * get it from their Android view superclass.
     */
    void setVisibility(int i);

    /**
     * Returns <b>true</b> if the ad is consumed,
     * </br><b>false</b> otherwise.
     *
     * @return boolean result.
     */

    boolean isConsumed();

    /**
     * This method starts the auto hide timer with the given value as delay. The view will be hidden if there is no interaction
     * with it for the given duration.
     *
     * @param delay
     */

    void setAutoHide(long delay);

    /**
     * This method disables touch input for the given seconds. Input is enabled after
     * the seconds expire.
     *
     * @param seconds
     */

    void disableTouchInput(int seconds);
    /**
     * This method hides the view from the user.
     */

    void hide();

    /**
     * This method loads the view using the underlying SDKs load method.
     */

    void load();

    /**
     * The configuration must be set before a visible close button is requested, or the decorator
     * logs a warning and adds no close area.
     */
    void setAdConfiguration(BaseAdConfiguration adConfiguration);

    void setBackgroundColor(int color);

    /**
     * This method returns the current context of the activity/fragment.
     *
     * @return the context within which this view operates.
     */

    Context getContext();

    /**
     * Only the first visible button takes effect; later calls are ignored once the close area has
     * been scheduled.
     */
    void setCloseButton(CloseButton button);
}
