/*
 * Runs one search at a time, from request to outcome. start() clears earlier state, shows a
 * cancellable searching dialog and asks the SearchPerformer for results. Callbacks pass through
 * two swappable strategies held in fields. The first is a response handler that forwards them only
 * while a request is live. The second is an action manager that either acts on them at once or,
 * while notifications are disabled, stores the latest one for replay. Acting on a success hands it
 * to the caller's SearchSequenceHandler, while acting on a failure shows a cancel/retry prompt
 * whose retry reruns the same SearchInfo.
 */
package com.solviren.android.ace.search;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchPerformer;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Manages a sequence of events from request to completion.
 */
public class SearchSequence {

    /**
     * Current immediate or deferred strategy. makeQuiet and makeNonQuiet replace it outright, so
     * each new deferred manager starts with an empty cache.
     */
    private ActionManager mSearchActionManager;

    private String mCancelRetryDialogTag;

    private final DialogHelper mDialogHelper;

    private SearchPerformer mSearchPerformer;

    /**
     * Request reused by the retry prompt, so confirming it reruns exactly what start() received.
     */
    private SearchInfo mSearchInfo;

    /**
     * Read when a callback arrives rather than captured per request, so switching it to inactive
     * drops any later success or error from the performer.
     */
    private ResponseHandler mSearchResponseHandler;

    private SearchSequenceHandler mSearchSequenceHandler;

    private String mSearchingDialogTag;

    /**
     * Caller's receiver for outcomes. onCancel covers the searching dialog's cancel and both
     * cancel and dismiss on the retry prompt.
     */
    public interface SearchSequenceHandler {

        void onCancel();

        void onSearchResultsFound(SearchResponse searchResponse);

    }

    public SearchSequence(final DialogHelper dialogHelper, final SearchPerformer.ConfigProvider searchPerformerConfigProvider) {
        this(dialogHelper, new SearchPerformer(searchPerformerConfigProvider));
    }

    /**
     * Starts inactive and non-quiet, so no callback is forwarded until runSearch, and the first
     * forwarded one is handled immediately.
     */
    public SearchSequence(final DialogHelper dialogHelper, final SearchPerformer searchPerformer) {
        ParamUtil.validateParamsNotNull(dialogHelper, searchPerformer);
        mDialogHelper = dialogHelper;
        mSearchPerformer = searchPerformer;

        makeInactive();
        makeNonQuiet();
    }

    /**
     * Goes inactive before cancelling so nothing the performer still delivers reaches the action
     * manager.
     */
    private void cancelSearch() {
        makeInactive();
        mSearchPerformer.cancelSearchRequest();
    }

    private void dismissSearchCancelRetryPrompt() {
        if (mCancelRetryDialogTag != null) {
            mDialogHelper.dismissDialog(mCancelRetryDialogTag);
            mCancelRetryDialogTag = null;
        }
    }

    private void dismissSearchingDialog() {
        if (mSearchingDialogTag != null) {
            mDialogHelper.dismissDialog(mSearchingDialogTag);
            mSearchingDialogTag = null;
        }
    }

    /**
     * Allows the sequence to send notifications when a search request completes.
     */
    private void makeActive() {
        mSearchResponseHandler = new ActiveSearchResponseHandler();
    }

    /**
     * Prevents the sequence from sending notifications when a search request completes.
     */
    private void makeInactive() {
        mSearchResponseHandler = new InactiveSearchResponseHandler();
    }

    /**
     * Allows the sequence to handle search completion events immediately.
     */
    private void makeNonQuiet() {
        mSearchActionManager = new ImmediateHandlingActionManager();
    }

    /**
     * Inhibits the sequence from handling search completion events. Events are cached and may be
     * re-issued via the {@link #enableNotifications()} method.
     */
    private void makeQuiet() {
        mSearchActionManager = new DeferredHandlingActionManager();
    }

    /**
     * Run the current search request immediately.
     */
    private void runSearch() {
        showSearchingDialog();
        makeActive();
        // Cancels any earlier request so a retry or restart does not leave two running. The active
        // handler is already installed, so the new request's callbacks get forwarded.
        mSearchPerformer.cancelSearchRequest();
        mSearchPerformer.makeSearchRequest(mSearchInfo, new SearchPerformer.SearchCallbacks() {
            @Override
            public void onSuccess(SearchResponse response) {
                mSearchResponseHandler.onSearchResultsFound(response);
            }

            @Override
            public void onError(RequestErrorInfo error) {
                // The failure is reported even when the sequence is inactive, before the current
                // handler decides whether to act on it.
                ServiceErrorPublishingUtil.reportError(AceEventAction.SEARCH_FAIL, error);
                mSearchResponseHandler.onSearchResultsFail(error);
            }
        });
    }

    private void showSearchCancelRetryPrompt(final RequestErrorInfo error) {
        // Offline errors get the no-connection wording; every other failure gets the generic
        // search-failed wording.
        if (error.isOfflineError()) {
            showSearchCancelRetryPrompt(R.string.no_connection_title, R.string.no_internet_try_again);
        } else {
            showSearchCancelRetryPrompt(R.string.df_failed_title, R.string.df_search_failed_text);
        }
    }

    private void showSearchingDialog() {
        // Dismisses any previous searching dialog first, since only one tag is tracked.
        dismissSearchingDialog();
        mSearchingDialogTag = mDialogHelper.loadingDialog(R.string.searching_dialog_message)
                .show(new LoadingDialog.CancelListener() {
                    @Override
                    public void onCanceled() {
                        // Cancels before notifying so a result racing with the user's cancel is
                        // dropped rather than delivered after onCancel.
                        cancelSearch();
                        mSearchSequenceHandler.onCancel();
                    }
                });
    }

    /**
     * Leaves quiet mode as it is. A deferred manager loses only its stored outcome, so a later
     * enableNotifications replays nothing.
     */
    public void clear() {
        cancelSearch();
        mSearchActionManager.handleClear();
        dismissSearchingDialog();
        dismissSearchCancelRetryPrompt();
    }

    public void disableNotifications() {
        mSearchActionManager.handleEnterQuietMode();
    }

    public void enableNotifications() {
        mSearchActionManager.handleExitQuietMode();
    }

    public void start(final SearchInfo searchInfo, final SearchSequenceHandler searchSequenceHandler) {
        clear();
        mSearchInfo = searchInfo;
        mSearchSequenceHandler = searchSequenceHandler;
        // Forces immediate handling so a new search is reported even if notifications were
        // disabled before it started.
        makeNonQuiet();
        runSearch();
    }

    private void showSearchCancelRetryPrompt(final int titleId, final int bodyId) {
        mCancelRetryDialogTag = mDialogHelper.cancelRetryDialog(titleId, bodyId)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserConfirm() {
                        runSearch();
                    }

                    @Override
                    public void onUserCancel() {
                        mSearchSequenceHandler.onCancel();

                    }

                    @Override
                    public void onUserDismiss() {
                        mSearchSequenceHandler.onCancel();
                    }
                });
    }

    /**
     * Strategy for acting on forwarded outcomes and mode changes. The two implementations swap
     * each other in through makeQuiet and makeNonQuiet.
     */
    private interface ActionManager {

        void handleClear();

        void handleEnterQuietMode();

        void handleExitQuietMode();

        void handleSearchCompleted(final SearchResponse searchResponse);

        void handleSearchFailed(final RequestErrorInfo requestErrorInfo);

    }

    private class ActiveSearchResponseHandler implements ResponseHandler {

        @Override
        public void onSearchResultsFail(final RequestErrorInfo requestErrorInfo) {
            mSearchActionManager.handleSearchFailed(requestErrorInfo);
        }

        @Override
        public void onSearchResultsFound(final SearchResponse searchResponse) {
            mSearchActionManager.handleSearchCompleted(searchResponse);
        }

    }

    /**
     * Holds outcomes while notifications are disabled. Each new success or failure overwrites the
     * earlier one of the same kind.
     */
    private class DeferredHandlingActionManager implements ActionManager {

        private RequestErrorInfo mStoredNetworkError;

        private SearchResponse mStoredSearchResponse;

        @Override
        public void handleClear() {
            mStoredSearchResponse = null;
            mStoredNetworkError = null;
        }

        @Override
        public void handleEnterQuietMode() {
            // already in quiet mode, NOOP
        }

        @Override
        public void handleExitQuietMode() {
            // Switches to immediate handling first so the replay below reaches the new manager;
            // replaying before the switch would only store the value again.
            makeNonQuiet();

            // re-issue cached events
            if (mStoredSearchResponse != null) {
                mSearchActionManager.handleSearchCompleted(mStoredSearchResponse);
            } else if (mStoredNetworkError != null) {
                mSearchActionManager.handleSearchFailed(mStoredNetworkError);
            }
        }

        @Override
        public void handleSearchCompleted(final SearchResponse searchResponse) {
            mStoredSearchResponse = searchResponse;
        }

        @Override
        public void handleSearchFailed(final RequestErrorInfo requestErrorInfo) {
            mStoredNetworkError = requestErrorInfo;
        }

    }

    /**
     * Acts on outcomes straight away. The searching dialog stays up and the handler stays active
     * until one of these handlers runs.
     */
    private class ImmediateHandlingActionManager implements ActionManager {

        @Override
        public void handleClear() {
            // NOOP
        }

        @Override
        public void handleEnterQuietMode() {
            makeQuiet();
        }

        @Override
        public void handleExitQuietMode() {
            // already in non-quiet mode, NOOP
        }

        @Override
        public void handleSearchCompleted(final SearchResponse searchResponse) {
            dismissSearchingDialog();
            // Going inactive before notifying means any further callback from the same request is
            // ignored.
            makeInactive();
            mSearchSequenceHandler.onSearchResultsFound(searchResponse);
        }

        @Override
        public void handleSearchFailed(final RequestErrorInfo requestErrorInfo) {
            dismissSearchingDialog();
            makeInactive();
            showSearchCancelRetryPrompt(requestErrorInfo);
        }

    }

    /**
     * Swallows performer callbacks while no search is live: before the first run, after
     * completion, and after cancel or clear.
     */
    private class InactiveSearchResponseHandler implements ResponseHandler {

        @Override
        public void onSearchResultsFail(final RequestErrorInfo requestErrorInfo) {
            // NOOP
        }

        @Override
        public void onSearchResultsFound(final SearchResponse searchResponse) {
            // NOOP
        }

    }

    private interface ResponseHandler {

        void onSearchResultsFail(final RequestErrorInfo requestErrorInfo);

        void onSearchResultsFound(final SearchResponse searchResponse);

    }

}
