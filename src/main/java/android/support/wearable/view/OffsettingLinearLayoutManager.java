/*
 * Lays out a vertical list and, when curving is on, slides each child sideways so its left edge
 * follows a fixed curve. The curve is rebuilt in onLayoutChildren only when the height changes.
 * Layout and every scroll then re-place all attached children through offsetChildren, which also
 * reports placement to children implementing OffsetAwareView.
 */
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OffsettingLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = OffsettingLinearLayoutManager.class.getSimpleName();

    private float topBound, bottomBound;

    // location
    private float[] position = new float[2];
    /**
     * Reused output buffers for getPosTan; position is overwritten for each child and handed to
     * OffsetAwareView as is.
     */
    private float[] tangent = new float[2];

    // path
    private final Path path = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private float pathLength;

    public OffsettingLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false /*reverseLayout*/);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        int delta = super.scrollVerticallyBy(dy, recycler, state);
        // Runs after the base scroll so the offsets use the children's new tops.
        offsetChildren();
        return delta;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() != 0) {
            // lastHeight starts at 0, so the first layout with a nonzero height builds the path;
            // later layouts reuse it until the height changes.
            if (curved && lastHeight != getHeight()) {
                lastHeight = getHeight();

                // construct custom perspective path
                path.reset();
                // The curve starts above the view and ends below it, mirrored around half the
                // height, and bulges left to 0.13 of the width at mid-height.
                path.moveTo(getWidth()*.5f, -0.048f*getHeight());

                path.lineTo(getWidth()*.34f, 0.075f*getHeight());
                path.cubicTo(getWidth()*.22f, 0.17f*getHeight(), getWidth()*.13f, .32f*getHeight(), getWidth()*.13f, getHeight()/2);
                path.cubicTo(getWidth()*.13f, 0.68f*getHeight(), getWidth()*.22f, .83f*getHeight(), getWidth()*.34f, 0.925f*getHeight());

                path.lineTo(getWidth()/2, 1.048f*getHeight());
                pathMeasure.setPath(path, false);
                pathLength = pathMeasure.getLength();
            }
            offsetChildren();
        }
    }

    private void offsetChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            offsetChild(getChildAt(i));
        }
    }

    /**
     * Offsets the child horizontally along the curved path when curving is enabled,
     * then passes the offset to children that implement {@link OffsetAwareView}.
     */
    protected void offsetChild(View child) {
        if (curved) {
            float minY = -(float) child.getHeight() / 2;
            float maxY = getHeight() + (float) child.getHeight() / 2;

            float currentY = (float) child.getHeight() / 2 + (float) child.getTop();
            // Maps the child's center from fully above the view (minY) to fully below it (maxY)
            // onto 0..1. Example: height 320, child 80 tall with top 120 gives center 160 and
            // ratio (40+160)/400 = 0.5, the path's midpoint at x = 0.13 × width.
            float ratio = (Math.abs(minY) + currentY) / (maxY - minY);

            pathMeasure.getPosTan(pathLength * ratio, position, tangent);
            // A point within 0.001 of topBound or bottomBound, inside the child's range, switches
            // to a linear offset from the child's center y.
            boolean topLock = (Math.abs(position[1] - topBound) < 0.001f) && (minY < position[1]);
            boolean bottomLock = (Math.abs(position[1] - bottomBound) < 0.001f) && (maxY > position[1]);

            if (topLock || bottomLock) {
                position[1] = currentY;
                position[0] = Math.abs(currentY) * horizontalFactor;
            }
            int childWidth = child.getWidth();
            child.setLeft((int)position[0]);
            // Only the horizontal placement changes; right is set from the saved width so the
            // child keeps its size.
            child.setRight(childWidth + child.getLeft());
        }
        // Runs even when curving is off, and position then holds whatever the last curved call
        // left in it.
        if (child instanceof OffsetAwareView) {
            ((OffsetAwareView) child).applyOffset(child.getX() / getWidth(), child.getY() / getHeight(), position);
        }
    }

    private float horizontalFactor;
    private boolean curved;
    private int lastHeight;

    /**
     * Children implementing this get their x and y divided by the layout's width and height.
     */
    public interface OffsetAwareView {
        void applyOffset(float xRatio, float yRatio, float[] circleMeasure);
    }
}
