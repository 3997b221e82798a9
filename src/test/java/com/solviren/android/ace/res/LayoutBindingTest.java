package com.solviren.android.ace.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.YelpRatingBarLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen's layout from the built apk inflates through its view-binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void yelpRatingBarInflatesWithEveryStarItsBindingLooksUp() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        YelpRatingBarLayoutBinding binding = YelpRatingBarLayoutBinding.inflate(LayoutInflater.from(context));

        LinearLayout root = binding.getRoot();
        assertEquals(5, root.getChildCount());
        assertSame(binding.star0, root.findViewById(R.id.star0));
        assertSame(binding.star4, root.findViewById(R.id.star4));
    }
}
