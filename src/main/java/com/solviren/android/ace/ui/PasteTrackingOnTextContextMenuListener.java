/*
 * Handles only the paste menu id. It reads the text of the first item in the clipboard's primary
 * clip and publishes a search-term-pasted tracking event carrying that text and its length. Other
 * ids, and clips that are empty or have no text, publish nothing.
 */
package com.solviren.android.ace.ui;

import android.content.ClipboardManager;
import android.content.Context;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

/**
 * Listens for paste of text context menu item on a text view and publishes analytics event.
 */
public class PasteTrackingOnTextContextMenuListener implements OnTextContextMenuListener {

    /**
     * Used only to look up the clipboard service when a paste happens.
     */
    private Context mContext;

    public PasteTrackingOnTextContextMenuListener(Context context) {
        mContext = context;
    }

    @Override
    public void onContextMenuItem(int itemId) {
        // Every id other than paste is ignored.
        if (itemId == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Each step is guarded because there may be no clip, the clip may have no items, and
            // an item may have no text (for example an image or URI).
            if (clipboard.getPrimaryClip() != null
                    && clipboard.getPrimaryClip().getItemCount() > 0
                    && clipboard.getPrimaryClip().getItemAt(0) != null
                    && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
                // Only the first clip item is tracked, even if the clip holds more than one.
                String searchTerm = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                // The length is sent as a separate value, so pasting "pizza" publishes the term
                // "pizza" with length 5.
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SEARCH_TERM_PASTED)
                        .data(AceEventData.AceEventParam.SEARCH_TERM, searchTerm)
                        .data(AceEventData.AceEventParam.SEARCH_TERM_LENGTH, searchTerm.length()));
            }
        }
    }
}
