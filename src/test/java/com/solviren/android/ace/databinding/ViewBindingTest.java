package com.solviren.android.ace.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solviren.android.ace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A binding class inflates its layout and finds its views by id; a root without a required view
 * fails with that view's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void inflateBindsTheLayoutsViews() {
        FrameLayout parent = new FrameLayout(mContext);
        SplashViewBinding binding = SplashViewBinding.inflate(LayoutInflater.from(mContext), parent, true);

        assertNotNull(binding.splashLogo);
        assertEquals(R.id.splash_logo, binding.splashLogo.getId());
        assertSame(binding.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void bindWithoutARequiredViewNamesIt() {
        try {
            SplashViewBinding.bind(new FrameLayout(mContext));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/splash_logo"));
        }
    }
}
