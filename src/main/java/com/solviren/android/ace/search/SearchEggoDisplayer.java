package com.solviren.android.ace.search;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;

/**
 * Displays eggos related to search
 */
public class SearchEggoDisplayer {

    /**
     * Every eggo is shown with this one tag, so hideEggo removes whichever search eggo is showing.
     */
    private static final String SEARCH_EGGO_TAG = "Search_Eggo_Tag";

    private final Eggo mEggo;

    private final Resources mResources;

    private final SearchEggoResponseHandler mEggoHandler;

    public SearchEggoDisplayer(Resources resources, Eggo eggo, SearchEggoResponseHandler eggoHandler) {
        mResources = resources;
        mEggo = eggo;
        mEggoHandler = eggoHandler;
    }

    /**
     * Returns the reference to the instance of {@link com.solviren.android.ace.search.SearchEggoDisplayer.SearchEggoResponseHandler}
     */
    private SearchEggoResponseHandler getEggoHandler() {
        return mEggoHandler;
    }

    /**
     * Formats a quantity string resource with the given number.
     * @param numAddresses the number inserted into the message and used to pick the plural form.
     * @param message the plurals resource id.
     * @return the formatted message.
     */
    private String numberEnhancedMessage(int numAddresses, int message) {
        Resources resources = mResources;
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For 3, the "other" form is chosen and 3 is put into the text.
        String colloquialLocationsString = resources.getQuantityString(message, numAddresses, numAddresses);
        return colloquialLocationsString;
    }

    /**
     * Hides the search eggo.
     */
    public void hideEggo() {
        mEggo.hideEggo(SEARCH_EGGO_TAG);
    }

    /**
     * Displays eggo for ambiguous results and handles clicks on View button
     * @param numAddresses number of addresses found
     */
    public void showAmbiguousResultsEggo(int numAddresses) {
        // The View click calls the handler passed to the constructor; that handler must not be
        // null when the button is pressed.
        mEggo.showEggo(new EggoOptions.Builder(numberEnhancedMessage(numAddresses, R.plurals.ambig_msg))
                .actionButtonLabel(R.string.view)
                .actionButtonListener(new Eggo.ActionButtonClickListener() {
                    @Override
                    public void onActionButtonClicked() {
                        getEggoHandler().onAmbiguousResultsClick();
                    }
                }).tag(SEARCH_EGGO_TAG).build());
    }

    /**
     * Displays eggo for error results.
     * @param hasNetworkError whether is a network error or not.
     */
    public void showErrorEggo(boolean hasNetworkError) {
        // A network error replaces the general error message; the other case shows the generic
        // message.
        int messageId=R.string.oops_error;
        if (hasNetworkError){
            messageId=R.string.oops_network;
        }
        // Error and no-results eggos have no action button, so they produce no handler callbacks.
        mEggo.showEggo(new EggoOptions.Builder(mResources.getString(messageId))
                .tag(SEARCH_EGGO_TAG)
                .build());
    }

    /**
     * Displays the geodiff eggo and handles clicks on the Edit button.
     */
    public void showGeodiffResultEggo() {
        mEggo.showEggo(new EggoOptions.Builder(mResources.getString(R.string.geodiff_msg))
                .actionButtonLabel(R.string.edit)
                .actionButtonListener(new Eggo.ActionButtonClickListener() {
                    @Override
                    public void onActionButtonClicked() {
                        getEggoHandler().onGeodiffEggoClick();
                    }
                }).tag(SEARCH_EGGO_TAG).build());
    }

    /**
     * Displays eggo for nearest results and handles clicks on Show More button
     * @param numAddresses number of addresses found
     */
    public void showNearestResultsEggo(int numAddresses) {
        // The nearest and top results eggos both send clicks to onShowMoreEggoClick, so the
        // handler cannot tell them apart.
        mEggo.showEggo(new EggoOptions.Builder(numberEnhancedMessage(numAddresses, R.plurals.nearest_results_message))
                .actionButtonLabel(R.string.show_more)
                .actionButtonListener(new Eggo.ActionButtonClickListener() {
                    @Override
                    public void onActionButtonClicked() {
                    getEggoHandler().onShowMoreEggoClick();
                    }
                }).tag(SEARCH_EGGO_TAG).build());
    }

    /**
     * Displays eggo for no results found.
     */
    public void showNoResultsEggo() {
        mEggo.showEggo(new EggoOptions.Builder(mResources.getString(R.string.no_results_found))
                .tag(SEARCH_EGGO_TAG)
                .build());
    }

    /**
     * Displays eggo for top results and handles clicks on Show More button
     * @param numAddresses number of addresses found
     */
    public void showTopResultsEggo(int numAddresses) {
        mEggo.showEggo(new EggoOptions.Builder(numberEnhancedMessage(numAddresses, R.plurals.top_results_message))
                .actionButtonLabel(R.string.show_more)
                .actionButtonListener(new Eggo.ActionButtonClickListener() {
                    @Override
                    public void onActionButtonClicked() {
                        getEggoHandler().onShowMoreEggoClick();
                    }
                }).tag(SEARCH_EGGO_TAG).build());
    }

    /**
     * Handle eggos clicks.
     */
    public interface SearchEggoResponseHandler {

        /**
         * Handles when user click the View button for ambiguous results
         */
        void onAmbiguousResultsClick();

        /**
         * Handles when user click the Edit button for geodiff results.
         */
        void onGeodiffEggoClick();

        /**
         * Handles when the user clicks show more button
         */
        void onShowMoreEggoClick();
    }
}
