package com.solviren.android.ace.ui.onboarding;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each button of the onboarding screen tells the splash's listener only of its own click.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingViewTest {

    @Test
    public void eachButtonReportsItsOwnClick() {
        OnboardingView view = new OnboardingView(RuntimeEnvironment.getApplication());
        final List<String> clicks = new ArrayList<>();
        view.setClickListener(new OnboardingView.ClickListener() {
            @Override
            public void onContinueClick() {
                clicks.add("continue");
            }

            @Override
            public void onGoAdsFreeClick() {
                clicks.add("adsFree");
            }
        });
        List<Button> buttons = buttonsOf(view);

        buttons.get(1).performClick();
        buttons.get(0).performClick();

        assertEquals(2, buttons.size());
        assertEquals("[adsFree, continue]", clicks.toString());
    }

    @Test
    public void clicksWithoutAListenerAreIgnored() {
        OnboardingView view = new OnboardingView(RuntimeEnvironment.getApplication());
        for (Button button : buttonsOf(view)) {
            button.performClick();
        }
    }

    private static List<Button> buttonsOf(ViewGroup group) {
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                buttons.add((Button) child);
            }
        }
        return buttons;
    }
}
