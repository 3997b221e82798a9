package com.solviren.android.ace.route;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NarrativeAdapterTest {

    private static void setNightMode(boolean enabled) throws Exception {
        Method set = NightModeKeeper.class.getDeclaredMethod("setNightModeEnabled", boolean.class);
        set.setAccessible(true);
        set.invoke(NightModeKeeper.INSTANCE, enabled);
    }

    @After
    public void backToDay() throws Exception {
        setNightMode(false);
    }

    @Test
    public void aRowRecycledAfterNightModeIsSwitchedOnTakesTheNightTextColors() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NarrativeAdapter<String> adapter = new NarrativeAdapter<String>(context) {
            @Override
            protected void populate(int position, String item, NarrativeViewHolder viewHolder) {
                viewHolder.text.setText(item);
            }
        };
        adapter.addData(Arrays.asList("Turn left", "Turn right"));
        FrameLayout parent = new FrameLayout(context);

        setNightMode(false);
        View row = adapter.getView(1, null, parent);
        assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.narrativeListText)).getCurrentTextColor());

        setNightMode(true);
        View recycled = adapter.getView(1, row, parent);
        assertEquals(Color.WHITE, ((TextView) recycled.findViewById(R.id.narrativeListText)).getCurrentTextColor());
        assertEquals(context.getResources().getColor(R.color.light_grey),
                ((TextView) recycled.findViewById(R.id.narrativeDistanceText)).getCurrentTextColor());
    }
}
