package com.solviren.android.ace.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragNDropListViewTest {

    /** Stops of a route, one row of 100 px each. */
    private static class StopsAdapter extends DragNDropAdapter<String> {

        private final Context mContext;

        StopsAdapter(Context context, List<String> stops) {
            super(context, stops);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = new TextView(mContext);
            row.setText(getItem(position));
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
            return row;
        }
    }

    private final List<String> mStops = new ArrayList<>(Arrays.asList("Home", "Coffee", "Work"));
    private DragNDropListView mList;
    private StopsAdapter mAdapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new DragNDropListView(activity);
        mAdapter = new StopsAdapter(activity, mStops);
        mList.setAdapter(mAdapter);
        // as the directions form does: a drop reorders the adapter's stops
        mList.setDropListener(new DropListener() {
            @Override
            public void onDrop(int from, int to) {
                mAdapter.onDrop(from, to);
                mAdapter.notifyDataSetChanged();
            }
        });
        activity.setContentView(mList);
        layOut();
    }

    private void layOut() {
        mList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 480, 300);
    }

    private void touch(int action, int y) {
        mList.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    private String row(int index) {
        return ((TextView) mList.getChildViewAt(index)).getText().toString();
    }

    @Test
    public void aStopDraggedToTheEndBecomesTheLastStop() {
        assertEquals(3, mList.getChildViewCount());
        assertEquals("Home", row(0));

        touch(MotionEvent.ACTION_DOWN, 50);
        assertTrue(mList.getChildViewAt(0).performLongClick());
        touch(MotionEvent.ACTION_MOVE, 250);
        touch(MotionEvent.ACTION_UP, 250);

        assertEquals(Arrays.asList("Coffee", "Work", "Home"), mStops);
        assertEquals(3, mList.getChildViewCount());
        assertEquals("Coffee", row(0));
        assertEquals("Work", row(1));
        assertEquals("Home", row(2));
    }

    @Test
    public void aRemovedStopLeavesTheList() {
        mAdapter.onRemove(1);
        mAdapter.notifyDataSetChanged();

        assertEquals(Arrays.asList("Home", "Work"), mStops);
        assertEquals(2, mList.getChildViewCount());
        assertEquals("Work", row(1));
    }
}
