package com.solviren.android.ace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The confirm dialog tells its listener of a back-key dismissal only while it is cancelable, and
 * keeps the tag it is registered under.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private ConfirmDialog showDialog(boolean cancelable, AtomicInteger dismissals) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setOnUserDismissListener(dismissals::incrementAndGet);
        dialog.setTag("dialog-1");
        dialog.setTitle("title");
        dialog.setMessage("message");
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    @Test
    public void backOnACancelableDialogDismissesItAndTellsTheListener() {
        AtomicInteger dismissals = new AtomicInteger();
        ConfirmDialog dialog = showDialog(true, dismissals);

        dialog.onBackPressed();

        assertEquals(1, dismissals.get());
        assertFalse(dialog.isShowing());
        assertEquals("dialog-1", dialog.getTag());
    }

    @Test
    public void backOnANonCancelableDialogKeepsItAndTellsNoOne() {
        AtomicInteger dismissals = new AtomicInteger();
        ConfirmDialog dialog = showDialog(false, dismissals);

        dialog.onBackPressed();

        assertEquals(0, dismissals.get());
        assertTrue(dialog.isShowing());
    }
}
