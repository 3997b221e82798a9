package com.solviren.android.ace.ui.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The interstitial's confirm view ends its activity with RESULT_OK; its dismiss view and the back
 * key (decline) with RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialFragmentTest {

    private InterstitialFragment show(FragmentActivity activity) {
        InterstitialFragment fragment = InterstitialFragment.newInstance(R.layout.fragment_example_interstitial);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void confirmEndsWithOk() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InterstitialFragment fragment = show(activity);

        fragment.getView().findViewById(R.id.interstitial_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void dismissAndDeclineEndWithCanceled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InterstitialFragment fragment = show(activity);

        fragment.getView().findViewById(R.id.interstitial_dismiss).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        show(other).decline();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
