/*
 * Keeps overlay views in numbered levels, held in one static list shared by every caller, and
 * restacks them so higher levels are drawn above lower ones. Each add or remove calls bringToFront
 * on every listed view, level 0 first. The views of the highest level, and within a level the
 * latest added, therefore finish on top of their parent.
 */
package com.garrobex.adtechhelper.view;

import android.view.View;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.ArrayList;
import java.util.LinkedList;

public class OverlayZOrderSorter {

    private static final SDKLogger logger = SDKLogger.getInstance(OverlayZOrderSorter.class);
    private static LinkedList<ArrayList<View>> levels = new LinkedList<ArrayList<View>>();

    public static void addToLevel(View view, int level){
        logger.d("adding view: "+view.getClass().getSimpleName()+" to level: "+level);
        // Adding to level 2 when only level 0 exists first creates empty levels 1 and 2, so
        // get(level) succeeds.
        if (levels.size() <= level) {
            ensureLevels(level);
        }

        levels.get(level).add(view);
        // A view whose window goes away, e.g. with its destroyed activity, leaves its level, so the
        // static list neither keeps it nor brings it forward again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                levels.get(level).remove(v);
            }
        });
        redraw();
    }

    private static void ensureLevels(int level) {
        for (int i = levels.size(); i <= level; i++) {
            ArrayList<View> list = new ArrayList<View>();
            levels.add(i, list);
        }
    }

    private static void redraw(){
        logger.d("redraw called");
        for (ArrayList<View> currentLevelViews : levels) {
            for (View view : currentLevelViews) {
                view.bringToFront();
                logger.d("bringing to front: "+view.getClass().getSimpleName());
            }
        }
    }

    public static void removeFromLevel(View view, int level){
        logger.d("removing view: "+view.getClass().getSimpleName()+" from level: "+level);
        ArrayList<View> list = levels.get(level);
        if (list != null) {
            // Removal is by equals; a view not in the list leaves it unchanged, but the restack
            // still runs.
            list.remove(view);
            redraw();
        }
    }
}
