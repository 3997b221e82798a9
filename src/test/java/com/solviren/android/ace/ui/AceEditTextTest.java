package com.solviren.android.ace.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The text field tells its context-menu listener which item was chosen and still carries it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AceEditTextTest {

    @Test
    public void aChosenMenuItemIsReportedAndCarriedOut() {
        AceEditText editText = new AceEditText(RuntimeEnvironment.getApplication());
        editText.setText("coffee");
        final List<Integer> items = new ArrayList<>();
        editText.setOnTextContextMenuListener(items::add);

        editText.onTextContextMenuItem(android.R.id.selectAll);

        assertEquals(1, items.size());
        assertEquals(android.R.id.selectAll, (int) items.get(0));
        assertEquals(0, editText.getSelectionStart());
        assertEquals(6, editText.getSelectionEnd());
    }
}
