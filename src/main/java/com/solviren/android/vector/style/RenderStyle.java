/*
 * Holds the draw priority and visibility shared by styles, parsed from string style properties.
 */
package com.solviren.android.vector.style;

import com.solviren.android.common.model.AbstractModel;

public class RenderStyle extends AbstractModel {

    private int mDrawPriority;
    private boolean mDisplay;

    /**
     * Leaves draw priority at the int default of 0 and makes the style visible.
     */
    public RenderStyle() {
        mDisplay = true;
    }

    /**
     * Priority is drawPriority (default 0) plus addDrawPriority. For example, "5" and "-2" give 3.
     * A non-integer value makes Integer.parseInt throw NumberFormatException.
     */
    public RenderStyle(StyleProperties props) {
        if (props.containsKey("drawPriority")) {
            mDrawPriority = Integer.parseInt(props.get("drawPriority"));
        } else {
            mDrawPriority = 0;
        }

        if (props.containsKey("addDrawPriority")) {
            mDrawPriority += Integer.parseInt(props.get("addDrawPriority"));
        }

        if (props.containsKey("display")) {
            // Only the exact, case-sensitive value "none" hides the style; any other value leaves
            // it displayed.
            mDisplay = !props.get("display").equals("none");
        } else {
            mDisplay = true;
        }
    }

    public boolean getDisplay() {
        return mDisplay;
    }

    public int getDrawPriority() {
        return mDrawPriority;
    }

    public void setDrawPriority(int drawPriority) {
        mDrawPriority = drawPriority;
    }
}
