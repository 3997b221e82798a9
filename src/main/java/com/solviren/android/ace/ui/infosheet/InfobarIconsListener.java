/*
 * Callbacks for the share, phone, website, favorite and remove buttons.
 */
package com.solviren.android.ace.ui.infosheet;

public interface InfobarIconsListener {

    void shareOnClicked();

    void phoneOnClicked();

    void websiteOnClicked();

    void favoriteOnClicked();

    void removeOnClicked();
}
