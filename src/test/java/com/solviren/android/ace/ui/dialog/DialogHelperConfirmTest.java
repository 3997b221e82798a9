package com.solviren.android.ace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The delete confirmation (as the search screen asks it): confirm reaches onConfirm, the cancel
 * button and a back-key dismissal reach onCancel.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperConfirmTest {

    private AlertDialog showDeleteDialog(final List<String> calls) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String tag = DialogHelper.forActivity(activity)
                .cancelConfirmDialog(R.string.search_list_delete_cancel_delete_button, R.string.search_list_delete_cancel_cancel_button)
                .symbol(R.string.symbol_delete).confirmText(R.string.search_list_delete_confirm)
                .show(new DialogHelper.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void onCancel() {
                        calls.add("cancel");
                    }
                });
        assertNotNull(tag);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmAndCancelButtonsReachTheirCallbacks() {
        List<String> calls = new ArrayList<>();
        showDeleteDialog(calls).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        showDeleteDialog(calls).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[confirm, cancel]", calls.toString());
    }

    @Test
    public void backKeyDismissalCountsAsCancel() {
        List<String> calls = new ArrayList<>();
        showDeleteDialog(calls).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[cancel]", calls.toString());
    }
}
