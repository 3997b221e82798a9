package com.solviren.android.ace.layers.bar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.solviren.android.ace.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayersBarTest {

    @Test
    public void smoothScrollToAPositionEndsAtThatPositionFromAnAlreadyScrolledBar() {
        Context context = RuntimeEnvironment.getApplication();
        LayersBar bar = new LayersBar(context);
        List<LayersBarItem> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            items.add(new LayersBarItem(LayerUiUtil.buildSatelliteLayersBarItemDisplayInfo(), "layer " + i, false));
        }
        bar.setBarItems(items);
        bar.getAdapter().notifyDataSetChanged();
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 600, bar.getMeasuredHeight());

        int stride = context.getResources().getDimensionPixelSize(R.dimen.layer_button_width)
                + context.getResources().getDimensionPixelSize(R.dimen.layers_bar_recycler_padding);
        bar.scrollBy(2 * stride, 0);
        assertEquals(2 * stride, bar.computeHorizontalScrollOffset());

        bar.smoothScrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // each frame's step is truncated to whole pixels, so the end may fall some pixels short
        assertEquals(3 * stride, bar.computeHorizontalScrollOffset(), stride / 4);
    }

    @Test
    public void theGestureExclusionRectCoversTheBarWhenItIsLaidOutAwayFromTheParentsOrigin() {
        LayersBar bar = new LayersBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(50, 200, 650, 300);

        assertEquals(Collections.singletonList(new Rect(0, 0, 600, 100)), bar.getSystemGestureExclusionRects());
    }
}
