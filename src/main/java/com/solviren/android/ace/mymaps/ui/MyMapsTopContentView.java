/*
 * Header view that inflates its layout into itself and routes the toolbar back and close buttons
 * and the list/map switch to a Callbacks listener. The public methods fill or hide the title,
 * notes, author line, last-updated date and switch area. mShowingList holds the mode the view
 * reports. It is set by showListToggleButtonInMode and flipped on each switch tap, apart from the
 * switch's checked state, which setListToggleButtonChecked sets. setCallbacks must run before the
 * switch is tapped, because the toggle handler calls the listener without a null check.
 */
package com.solviren.android.ace.mymaps.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.MyMapsTopContentBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Header view for displaying information about a My Map. It includes the back and close toolbar buttons,
 * the title and notes of the map, a switch for toggling between list and map view and two TextViews that indicate date and author.
 */
public class MyMapsTopContentView extends LinearLayout {
    private SwitchCompat                mMyMapsListToggleButton;
    private LinearLayout                mSwitchLayoutView;
    private TextView                    mTitle;
    private TextView                    mNotes;
    private TextView                    mAuthor;
    private TextView                    mLastUpdatedDate;
    private LinearLayout                mAuthorAndDateLayout;
    private boolean                     mShowingList;
    /**
     * May be null for the back and close handlers, which check it first.
     */
    private Callbacks                   mCallbacks;

    public interface Callbacks {
        void onToolbarBackClicked();

        void onToolbarCloseClicked();

        void onViewTypeButtonToggled(boolean myMapItemsAreShowing);
    }

    public MyMapsTopContentView(Context context) {
        this(context, null);
    }


    public MyMapsTopContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMapsTopContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent with attach set to true adds the inflated layout as children
        // of this LinearLayout.
        MyMapsTopContentBinding binding = MyMapsTopContentBinding.inflate(LayoutInflater.from(context), this, true);
        mMyMapsListToggleButton = binding.myMapsListToggle;
        mSwitchLayoutView = binding.myMapsSwitchLayout;
        mTitle = binding.myMapsTitle;
        mNotes = binding.myMapsNotes;
        mAuthor = binding.myMapsAuthor;
        mLastUpdatedDate = binding.myMapsLastUpdatedDate;
        mAuthorAndDateLayout = binding.myMapsShareDetails;

        View header = binding.mainHeader;
        View backButton = header.findViewById(R.id.toolbar_back_button);
        backButton.setOnClickListener(view -> MyMapsTopContentView.this.handleToolbarBackArrowClicked());

        View closeButton = header.findViewById(R.id.toolbar_close_button);
        closeButton.setOnClickListener(view -> MyMapsTopContentView.this.handleToolbarCloseButtonClicked());

        mMyMapsListToggleButton.setOnClickListener(view -> MyMapsTopContentView.this.handleMyMapsListToggle());

        // Set the default list toggle state to checked
        mMyMapsListToggleButton.setChecked(true);
    }

    /**
     * Reports the mode held before the tap, then flips it: if mShowingList is true, the listener
     * receives true and the field becomes false.
     */
    private void handleMyMapsListToggle() {
        mCallbacks.onViewTypeButtonToggled(mShowingList);
        // Switch the mode
        mShowingList = !mShowingList;
    }

    private void handleToolbarBackArrowClicked() {
        if (mCallbacks != null) {
            mCallbacks.onToolbarBackClicked();
        }
    }

    private void handleToolbarCloseButtonClicked() {
        if (mCallbacks != null) {
            mCallbacks.onToolbarCloseClicked();
        }
    }

    /**
     * Clearing the texts as well as hiding the layout keeps stale author or date text from
     * reappearing when showAuthorAndDateLayout is called later.
     */
    public void clearAuthorAndDateLayout() {
        mAuthor.setText(null);
        mLastUpdatedDate.setText(null);
        mAuthorAndDateLayout.setVisibility(GONE);
    }

    public void hideListToggleButton() {
        mSwitchLayoutView.setVisibility(View.GONE);
    }

    public void hideNotes() {
        mNotes.setVisibility(GONE);
    }

    public boolean isShowingMyMapAsList() {
        return mShowingList;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Changes only the switch's checked state; mShowingList keeps its value.
     */
    public void setListToggleButtonChecked(boolean isChecked) {
        mMyMapsListToggleButton.setChecked(isChecked);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Prefixes the author with the resource text and a space.
     */
    public void showAuthor(String authorTitle) {
        mAuthor.setText(getResources().getString(R.string.my_maps_built_by_text) + " " + authorTitle);
    }

    public void showAuthorAndDateLayout() {
        mAuthorAndDateLayout.setVisibility(VISIBLE);

    }

    public void showLastUpdatedDate(Date
                                            lastUpdated) {
        // The pattern gives the month and day without leading zeros and a two-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d/yy");
        String date = simpleDateFormat.format(lastUpdated);
        mLastUpdatedDate.setText(getResources().getString(R.string.my_maps_last_updated_date_text) + " " + date);
    }

    /**
     * Sets the reported mode without touching the switch's checked state, then shows the switch
     * area.
     */
    public void showListToggleButtonInMode(boolean showingMapList) {
        mShowingList = showingMapList;
        mSwitchLayoutView.setVisibility(View.VISIBLE);
    }

    public void showNotes(String notes) {
        mNotes.setText(notes);
        mNotes.setVisibility(View.VISIBLE);
    }
}
