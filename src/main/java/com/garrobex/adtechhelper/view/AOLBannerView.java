package com.garrobex.adtechhelper.view;

import android.content.Context;

import com.garvevo.mobilesdk.publisher.view.GarvevoBannerView;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.manifest.CloseButton;
import com.garrobex.adtechhelper.manifest.Placement;

/**
 * This class extends {@link com.garvevo.mobilesdk.publisher.view.GarvevoBannerView} and implements
 * {@link AOLAdView}
 */
public class AOLBannerView extends GarvevoBannerView implements AOLAdView {

    private GarvevoContainerViewDecorator decorator;
    private int placementType;
    private Placement placement;


    /**
     * The view id is taken from the placement code, and the decorator uses it to align the close
     * area to the top of this view.
     */
    public AOLBannerView(final Context context, final Placement placement, final int placementType) {
        super(context);
        setId(placement.getCode());
        this.placementType = placementType;
        this.placement = placement;
    }


    /**
     * Created lazily on first use so the decorator sees the parent the view has by then; the
     * decorator caches that parent, so the view should be attached before any decorated call is
     * made.
     */
    private GarvevoContainerViewDecorator getDecorator() {
        if (decorator == null)
            decorator = new GarvevoContainerViewDecorator(this, placement);
        return decorator;
    }

    @Override
    public boolean isConsumed() {
        return getDecorator().isConsumed();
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
        getDecorator().setCloseButton(button);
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
        // Stops the SDK container first, then cancels the decorator's pending delayed tasks.
        super.stop();
        getDecorator().stop();
    }

    /**
     * This method returns the type of placement for given banner.
     */

    public int getBannerPlacemetType() {
        return placementType;
    }

    /**
     * The decorator writes the given value into the existing layout params, so layout params must
     * already be set.
     */
    public void setWidth(int width) {
        getDecorator().setWidth(width);
    }

    public void setHeight(int height) {
        getDecorator().setHeight(height);
    }
}
