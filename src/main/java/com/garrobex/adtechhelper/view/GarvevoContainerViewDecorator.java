/*
 * Adds timed behaviour to an ad container: a delayed close area, auto-hide when no touch arrived,
 * and a period of blocked touches. Each is done with the container's postDelayed and kept in a
 * Runnable field, so hide and stop can cancel it. Hiding removes the close area and overlay from
 * the stored parent, drops them and the container from the shared OverlayZOrderSorter level, stops
 * the container and notifies the controller. The consumed flag turns true when the close area is
 * clicked or auto-hide fires.
 */
package com.garrobex.adtechhelper.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.view.BaseGarvevoContainer;
import com.garvevo.mobilesdk.publisher.view.internal.DefaultCloseArea;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.manifest.CloseButton;
import com.garrobex.adtechhelper.manifest.Placement;

/**
 * This class is used by the {@link AOLInterstitialView} and {@link AOLBannerView} for the repetitive
 * auto hide mechanism.
 */
public class GarvevoContainerViewDecorator {

    AOLAdController controller;
    private boolean closeAreaAdded = false;
    private CloseButton closeButton;
    private static final SDKLogger logger = SDKLogger.getInstance(GarvevoContainerViewDecorator.class);
    DefaultCloseArea closeArea;
    ViewGroup parent;

    Runnable autoHideRunnable = null;
    Runnable touchBlockRunnable = null;
    Runnable closeAreaRunnable = null;

    BaseGarvevoContainer container;


    boolean consumed;

    int zLevel;
    View overlayView;


    /**
     * The parent is read once here, and the close area is later added to and removed from this
     * parent, whatever parent the container has by then.
     */
    public GarvevoContainerViewDecorator(final BaseGarvevoContainer container, final Placement placement) {
        this.container = container;
        this.parent = (ViewGroup) this.container.getParent();
        // interstitials are stacked above the other overlays
        this.zLevel = placement.equals(Placement.INTERSTITIAL) ? 1 : 0;
        OverlayZOrderSorter.addToLevel(this.container, zLevel);
    }


    public void disableTouchInput(final int delay) {
        // The delay is in seconds, and values below 1 do nothing; a delay of 3 posts the unblock
        // 3000 ms later.
        if (container != null && delay >= 1) {
            container.interceptTouch(true);

            touchBlockRunnable = new Runnable() {

                @Override
                public void run() {
                    container.interceptTouch(false);
                    touchBlockRunnable = null;
                }
            };

            container.postDelayed(touchBlockRunnable, delay * 1000);
        }
    }

    /**
     * This method is used to hide the garvevo container and calls it's stop method.
     */

    public void hide() {
        // Pending close-area and auto-hide callbacks are cancelled first, so neither can add the
        // close area or hide again after this call. The view removal itself is posted to run on
        // the container's message queue.
        container.removeCallbacks(closeAreaRunnable);
        container.removeCallbacks(autoHideRunnable);
        container.post(new SafeRunnable() {

            @Override
            public void safeRun() {
                if (closeArea != null){
                    parent.removeView(closeArea);
                    OverlayZOrderSorter.removeFromLevel(closeArea, zLevel);
                }

                if (overlayView != null) {
                    parent.removeView(overlayView);
                    OverlayZOrderSorter.removeFromLevel(overlayView, zLevel);
                }
                OverlayZOrderSorter.removeFromLevel(container, zLevel);
                container.setVisibility(View.GONE);
                // For both view classes, container stop reaches their stop override, which calls
                // this decorator's stop and clears the remaining touch-block callback.
                container.stop();
                if (controller != null) {
                    // The cast requires the container to implement AOLAdView, as both view classes
                    // do.
                    controller.onAdContainerDisappeared((AOLAdView) container);
                }
            }
        });
    }

    private void addCloseArea() {
        // Without a configuration nothing is built and closeAreaAdded stays false, so a later
        // setCloseButton can try again.
        if (container.getAdConfiguration() == null) {
            logger.w("The view has no configuration.");
            return;
        }

        if (!closeAreaAdded) {
            closeArea = new DefaultCloseArea(container.getContext(), container.getAdConfiguration(), true);
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);


            // The area is fifty density-independent pixels square: at density 2.0 it is 100 by 100
            // px.
            final int size = (int) (50 * metrics.density);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);

            // Any position other than RIGHT puts the button at the parent's left. Its top is
            // aligned with the container, found by the id the views set from the placement code.
            int position = closeButton.getPosition().equals(CloseButton.Position.RIGHT) ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
            params.addRule(position, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_TOP, container.getId());

            closeArea.setLayoutParams(params);
            closeArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    consumed = true;
                }
            });

            closeAreaRunnable = new Runnable() {
                @Override
                public void run() {
                    parent.addView(closeArea, params);
                    OverlayZOrderSorter.addToLevel(closeArea, zLevel);
                    closeAreaRunnable = null;
                }
            };

            // The close button delay is in seconds: 5 shows the area after 5000 ms, unless hide or
            // stop cancels it first.
            container.postDelayed(closeAreaRunnable, closeButton.getDelay() * 1000);

            closeAreaAdded = true;
        }
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setController(AOLAdController aolAdController) {
        this.controller = aolAdController;
    }

    /**
     * This is auto hide method which hides the container after given time if there is no touch
     * detected.
     */

    public void setAutoHide(long autoHideWaitingTime) {
        // Unlike the other delays, this one is in milliseconds; zero or a negative value disables
        // auto-hide.
        if (autoHideWaitingTime > 0) {
            autoHideRunnable = new Runnable() {

                @Override
                public void run() {
                    // Any recorded touch cancels the hide for good, since the runnable is not
                    // posted again.
                    if (container.getTouches() <= 0) {
                        hide();
                        autoHideRunnable = null;
                        consumed = true;
                    }
                }
            };
            container.postDelayed(autoHideRunnable, autoHideWaitingTime);
        }
    }

    public void setCloseButton(CloseButton button) {
        // A null or invisible button is ignored and any earlier one is kept; the close area is
        // built only on the first accepted call.
        if (button != null && button.isVisible()) {
            closeButton = button;
            addCloseArea();
        }
    }

    /**
     * This method removes all the runnables added to it's post(runnable, delay).
     */

    public void stop() {
        if (container != null) {
            container.removeCallbacks(touchBlockRunnable);
            container.removeCallbacks(autoHideRunnable);
            container.removeCallbacks(closeAreaRunnable);
        }

        closeAreaRunnable = null;
        touchBlockRunnable = null;
        autoHideRunnable = null;
    }

    public void setHeight(int height) {
            Log.e("TAG", "Height: " + height);
        // This writes into the existing layout params, so the container must already have them.
        if (container != null)
            container.getLayoutParams().height = height;
    }

    public void setWidth(int width) {
            Log.e("TAG", "Width: " + width);
        if (container != null)
            container.getLayoutParams().width = width;
    }
}
