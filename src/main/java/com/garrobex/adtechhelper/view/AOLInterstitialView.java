/*
 * Interstitial ad view whose id, decorator and z-level always come from the interstitial
 * placement, so its container sits on overlay level 1 above banners. Auto-hide, touch blocking,
 * hiding and stopping are forwarded to one decorator created on first use. Hiding ends with the
 * decorator calling this view's stop, which runs the base stop and then clears the decorator's
 * pending callbacks.
 */
package com.garrobex.adtechhelper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garvevo.mobilesdk.publisher.view.GarvevoInterstitialView;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.manifest.CloseButton;
import com.garrobex.adtechhelper.manifest.Placement;

/**
 * This class extends {@link com.garvevo.mobilesdk.publisher.view.GarvevoInterstitialView} and
 * implements {@link AOLAdView}
 */
public class AOLInterstitialView extends GarvevoInterstitialView implements AOLAdView {
    private GarvevoContainerViewDecorator decorator;

    public AOLInterstitialView(final Context context) {
        super(context);
        setId(Placement.INTERSTITIAL.getCode());
    }

    public AOLInterstitialView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setId(Placement.INTERSTITIAL.getCode());
    }

    public AOLInterstitialView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setId(Placement.INTERSTITIAL.getCode());
    }

    /**
     * The decorator is created lazily rather than in a constructor, because building it reads the
     * container's parent and registers the container with the z-order sorter. The first call after
     * the view is attached therefore fixes that parent.
     */
    private GarvevoContainerViewDecorator getDecorator() {
        if (decorator == null)
            decorator = new GarvevoContainerViewDecorator(this, Placement.INTERSTITIAL);
        return decorator;
    }

    @Override
    public boolean isConsumed() {
        return getDecorator().isConsumed();
    }

    public Placement getPlacement() {
        return Placement.INTERSTITIAL;
    }

    public void setAOLAdController(AOLAdController aolAdController) {
        getDecorator().setController(aolAdController);
    }

    @Override
    public void setAutoHide(long delay) {
        getDecorator().setAutoHide(delay);
    }

    @Override
    public void setCloseButton(CloseButton button) {
    }

    @Override
    public void disableTouchInput(final int delay) {
        getDecorator().disableTouchInput(delay);
    }

    /**
     * This method is used to hide the garvevo container and calls it's stop method.
     */

    @Override
    public void hide() {
        getDecorator().hide();
    }


    /**
     * This method removes all the runnables added to it's post(runnable, delay).
     */

    @Override
    public void stop() {
        // The base stop runs first, then the decorator cancels its delayed touch, auto-hide and
        // close-area callbacks.
        super.stop();
        getDecorator().stop();
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }
}
