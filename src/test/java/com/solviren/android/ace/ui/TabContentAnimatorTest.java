package com.solviren.android.ace.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Switching to a tab on the right slides the old content out to the left and the new in from the
 * right; switching to a tab on the left (or the same one) slides the other way.
 */
@RunWith(RobolectricTestRunner.class)
public class TabContentAnimatorTest {

    private static final int PARENT_WIDTH = 200;

    private static float translationAt(View view, boolean atEnd) {
        Animation animation = view.getAnimation();
        animation.initialize(100, 100, PARENT_WIDTH, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(atEnd ? animation.getDuration() : 0, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void contentSlidesTowardTheOldTab() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        View third = new View(RuntimeEnvironment.getApplication());
        TabContentAnimator animator = new TabContentAnimator(first, 0);

        animator.animateNewTab(second, 1);
        assertEquals(-PARENT_WIDTH, translationAt(first, true), 0.01f);
        assertEquals(PARENT_WIDTH, translationAt(second, false), 0.01f);
        assertEquals(0, translationAt(second, true), 0.01f);

        animator.animateNewTab(third, 0);
        assertEquals(PARENT_WIDTH, translationAt(second, true), 0.01f);
        assertEquals(-PARENT_WIDTH, translationAt(third, false), 0.01f);
    }
}
