package com.solviren.android.ace.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragLayoutTest {

    private DragLayout mLayout;
    private final TextView[] mStops = new TextView[3];
    private View mStoppedView;
    private int mStoppedY = -1;
    private int mDragEvents;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mLayout = new DragLayout(activity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mStops.length; i++) {
            mStops[i] = new TextView(activity);
            mStops[i].setText("stop " + i);
            mStops[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
            mLayout.addView(mStops[i]);
        }
        activity.setContentView(mLayout);
        mLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        mLayout.layout(0, 0, 480, 300);
        mLayout.setDragListener(new DragListener() {
            @Override
            public void onDrag(int x, int y, View view) {
                mDragEvents++;
            }

            @Override
            public void onStartDrag(int x, int y, View view) {
            }

            @Override
            public void onStopDrag(int x, int y, View view) {
                mStoppedView = view;
                mStoppedY = y;
            }
        });
    }

    private boolean touch(int action, int y) {
        return mLayout.callOnTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void movesWithoutALongPressDoNotDrag() {
        touch(MotionEvent.ACTION_DOWN, 50);
        assertFalse(touch(MotionEvent.ACTION_MOVE, 250));
        assertFalse(touch(MotionEvent.ACTION_UP, 250));
        assertEquals(0, mDragEvents);
        assertSame(mStops[0], mLayout.getChildAt(0));
    }

    @Test
    public void positionsAboveTheListGoFirstAndBelowItNowhere() {
        assertEquals(0, mLayout.getChildPositionAtY(-20));
        assertEquals(1, mLayout.getChildPositionAtY(150));
        assertEquals(-1, mLayout.getChildPositionAtY(301));
    }
}
