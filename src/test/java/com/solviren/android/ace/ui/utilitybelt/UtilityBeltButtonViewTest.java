package com.solviren.android.ace.ui.utilitybelt;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityBeltButtonViewTest {

    @Test
    public void anActivatedButtonKeepsItsActivatedColorsWhenTheThemeIsReapplied() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UtilityBeltButtonView button = new UtilityBeltButtonView(activity);
        activity.setContentView(button);
        button.activate();
        assertEquals(button.getHighlightSecondaryColor(), button.mLabelTextView.getCurrentTextColor());

        button.applyTheme();

        assertEquals(button.getHighlightSecondaryColor(), button.mLabelTextView.getCurrentTextColor());
    }
}
