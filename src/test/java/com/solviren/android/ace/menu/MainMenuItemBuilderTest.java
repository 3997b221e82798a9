package com.solviren.android.ace.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A drawer menu row: its icon, texts, visibility and click action as the menu builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainMenuItemBuilderTest {

    private Context mContext;
    private LinearLayout mMenu;
    private LinearLayout mRow;
    private AceTextView mIcon;
    private AceTextView mPrimary;
    private AceTextView mSecondary;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mMenu = new LinearLayout(mContext);
        mRow = new LinearLayout(mContext);
        mRow.setId(R.id.menu_share_loc_row);
        mIcon = textView(R.id.icon, "");
        mPrimary = textView(R.id.primary_text, "layout text");
        mSecondary = textView(R.id.secondary_text, "");
        mMenu.addView(mRow);
    }

    private AceTextView textView(int id, String text) {
        AceTextView view = new AceTextView(mContext);
        view.setId(id);
        view.setText(text);
        mRow.addView(view);
        return view;
    }

    @Test
    public void aRowShowsItsIconAndTextsAndRunsItsAction() {
        boolean[] clicked = new boolean[1];
        View row = new MainMenuItemBuilder(mMenu)
                .menuItemId(R.id.menu_share_loc_row)
                .iconText("S")
                .primaryText("Share location")
                .secondaryText("Send where you are")
                .onClickListener(v -> clicked[0] = true)
                .build();

        assertSame(mRow, row);
        assertEquals("S", mIcon.getText().toString());
        assertEquals("Share location", mPrimary.getText().toString());
        assertEquals("Send where you are", mSecondary.getText().toString());
        assertEquals(View.VISIBLE, mSecondary.getVisibility());
        assertEquals(mContext.getResources().getColor(R.color.mq_green), mIcon.getCurrentTextColor());
        row.performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void withoutSecondaryTextItsLineIsHiddenAndThePrimaryTextOfTheLayoutStays() {
        mSecondary.setVisibility(View.VISIBLE);

        new MainMenuItemBuilder(mMenu).menuItemId(R.id.menu_share_loc_row).isVisible(false).build();

        assertEquals(View.GONE, mSecondary.getVisibility());
        assertEquals("layout text", mPrimary.getText().toString());
        assertEquals(View.GONE, mRow.getVisibility());
    }
}
