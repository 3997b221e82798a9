/*
 * Gathers every click and action callback an info sheet can fire, on top of the infobar icon and
 * mode button contracts, so one implementer handles the whole sheet.
 */
package com.solviren.android.ace;

import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.ace.ui.infosheet.InfobarIconsListener;

public interface InfoSheetListener extends InfobarIconsListener, ModeButtonView.ModeButtonListener {

    void closeInfoBar();

    void showDetails();

    void nameOnClicked();

    void onViewMenuClicked();

    void onClaimButtonClicked();

    void onRequestQuoteClicked();

    void onOrderOnlineClicked();

    void showDetailsLink();

    void onChangePositionIconClicked();

    void onFeedBackClicked();

    void sponsoredActionOnClicked();

    void reservationOnClicked();

    void YelpReviewsClicked();
}
