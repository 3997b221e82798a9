package com.solviren.android.ace.search;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates tracking events internally driven by the contents of the results list. This
 * entails making sure that the {@link #mLastTrackedResultsInfo} always reflects what
 * the user has seen (including orientation changes).
 */
public class ResultsListTrackingEventGenerator {

    private final AceEventData.ResultsListType mResultsListType;

    /**
     * Information about the last SearchResults set that was shown to the user.
     */
    private List<ResultInfo> mLastTrackedResultsInfo;

    /**
     * Information about the last SearchResults set that was generated. May not have
     * yet been shown to the user.
     */
    private List<ResultInfo> mLastRecordedResultsInfo;

    /**
     * True if the results list is currently "open" (it has been shown to the user at
     * some point and then not closed.)
     */
    private boolean mResultsListOpen;

    /**
     * True if the results list is currently visible to the user (i.e. is it possible
     * right now to select an address from the list that is showing?)
     * Must be false if {@link #mResultsListOpen} is false.
     */
    private boolean mResultsListVisible;

    /**
     * Cache whether they just clicked view more. If they did, we want to record this
     * as a view more event and not as a generalized results list updated event.
     */
    private boolean mWasViewMoreJustClicked;

    public ResultsListTrackingEventGenerator(AceEventData.ResultsListType resultsListType) {
        mResultsListType = resultsListType;
        mLastTrackedResultsInfo = new ArrayList<ResultInfo>();
        mLastRecordedResultsInfo = new ArrayList<ResultInfo>();
    }

    private TrackingEvent.Builder createBasicBuilder(AceEventAction eventAction) {
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(eventAction).data(AceEventData.AceEventParam.RESULT_LIST_TYPE, mResultsListType);
        return eventBuilder;
    }

    /**
     * Lists are equivalent only if every group holds the same addresses in the same order.
     */
    private boolean equivalent(List<ResultInfo> resultsInfoList1, List<ResultInfo> resultsInfoList2) {
        // Different group counts mean different lists even if the addresses overlap; with two
        // empty lists the method returns true.
        if (resultsInfoList1.size() != resultsInfoList2.size()) {
            return false;
        }
        for (int i = 0; i < resultsInfoList1.size(); i++) {
            ResultInfo resultsInfo1 = resultsInfoList1.get(i);
            ResultInfo resultsInfo2 = resultsInfoList2.get(i);
            if (!resultsInfo1.results().getAddresses().equals(resultsInfo2.results().getAddresses())) {
                return false;
            }
        }
        return true;
    }

    private void generateResultsListShownEvent(List<ResultInfo> list, boolean wasOrientationChange) {
        TrackingEvent.Builder builder = createBasicBuilder(AceEventAction.RESULT_LIST_SHOWN)
                .extraData(AceEventData.AceExtraData.RESULTS_LIST_ALL_INFO, list)
                .data(AceEventData.AceEventParam.IS_FROM_ORIENTATION_CHANGE, EventData.BooleanValue.from(wasOrientationChange));
        // If several search groups exist, each one overwrites the count, so only the last group's
        // size is reported.
        for (ResultInfo resultInfo : list) {
            if (resultInfo instanceof ResultInfo.SearchResultInfo) {
                builder.data(AceEventData.AceEventParam.SEARCH_NUMBER_OF_RESULTS, resultInfo.results().getAddresses().size());
            }
        }
        EventPublicationService.publish(builder.build());
    }

    private void generateResultsListUpdatedEventIfNeeded(List<ResultInfo> list) {
        // An event is published only when some group's addresses differ in content or order; an
        // identical refresh, such as a rotation, is not reported.
        if (!equivalent(mLastTrackedResultsInfo, list)) {
            EventPublicationService.publish(createBasicBuilder(AceEventAction.RESULT_LIST_UPDATED)
                    .extraData(AceEventData.AceExtraData.RESULTS_LIST_ALL_PREVIOUSLY_DISPLAYED_INFO, mLastTrackedResultsInfo)
                    .extraData(AceEventData.AceExtraData.RESULTS_LIST_ALL_INFO, list)
                    .build());
        }
    }

    private void generateViewMoreEvent(List<ResultInfo> list) {
        // Both lists need a search group; if either lacks one, no view-more event is published.
        ResultInfo.SearchResultInfo previousSearchInfo = getSearchResultInfo(mLastTrackedResultsInfo);
        ResultInfo.SearchResultInfo newSearchInfo = getSearchResultInfo(list);
        if (previousSearchInfo != null && newSearchInfo != null) {
            EventPublicationService.publish(createBasicBuilder(AceEventAction.RESULT_LIST_VIEW_MORE)
                    .extraData(AceEventData.AceExtraData.RESULTS_LIST_PREVIOUSLY_DISPLAYED_INFO, previousSearchInfo)
                    .extraData(AceEventData.AceExtraData.RESULTS_LIST_INFO, newSearchInfo)
                    .build());
        }
    }

    private ResultInfo getCorrespondingResultInfo(Address address, List<ResultInfo> list) {
        for (ResultInfo resultInfo : list) {
            if (resultInfo.mResults.getAddresses().contains(address)) {
                return resultInfo;
            }
        }
        return null;
    }

    private ResultInfo.SearchResultInfo getSearchResultInfo(List<ResultInfo> resultsList) {
        for (ResultInfo result : resultsList) {
            if (result instanceof ResultInfo.SearchResultInfo) {
                return (ResultInfo.SearchResultInfo) result;
            }
        }
        return null;
    }

    /* Check states to make sure we are in a consistent state. Any state mismatches are
     * logged as errors and the event is ignored.
     */

    private boolean stateOkForListInteraction() {
        boolean stateOk = mResultsListOpen && mResultsListVisible;
        if (!stateOk) {
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "result list interaction recorded but list not open and visible. ignoring event."));
        }
        return stateOk;
    }

    private boolean stateOkForListVisibilityChange() {
        if (!mResultsListOpen) {
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "Hid results list but no list open. Ignoring event."));
            return false;
        }
        return true;
    }

    private boolean stateOkForResultsListChange() {
        if (!mResultsListOpen) {
            ErrorConditionLogger.logException(new ErrorLoggingException(
                    "results list updated but never opened. ignoring event."));
            return false;
        }
        // A hidden list is not an error here: updates and closes while hidden are ignored without
        // logging.
        if (!mResultsListVisible) {
            return false;
        }
        return true;
    }

    public void handleItemSelected(Address address) {
        if (stateOkForListInteraction()) {
            // Looks only in the results already shown, so selecting an address that was recorded
            // but never displayed is logged and ignored.
            ResultInfo foundInfo = getCorrespondingResultInfo(address, mLastTrackedResultsInfo);
            if (foundInfo != null) {
                TrackingEvent.Builder builder = createBasicBuilder(AceEventAction.RESULT_LIST_ENTRY_SELECTED)
                        .extraData(AceEventData.AceExtraData.RESULTS_LIST_INFO, foundInfo);
                AceTrackingEventBuilderUtils.addAddress(builder, address);
                EventPublicationService.publish(builder.build());
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException(
                        "selected an address that was not one of the results. Ignoring event."));
            }
        }
    }

    public void handleResultsListClosed() {
        if (stateOkForResultsListChange()) {
            EventPublicationService.publish(createBasicBuilder(AceEventAction.RESULT_LIST_CANCEL).build());
            // Both lists are reset to empty so that the next open compares against nothing and
            // does not match stale results.
            mLastRecordedResultsInfo = new ArrayList<ResultInfo>();
            mLastTrackedResultsInfo = new ArrayList<ResultInfo>();
            mResultsListOpen = false;
            mResultsListVisible = false;
        }
    }

    public void handleResultsListHidden() {
        if (!stateOkForListVisibilityChange()) {
            return;
        }
        // Hiding twice changes nothing, and hiding publishes no event.
        if (mResultsListVisible) {
            mResultsListVisible = false;
        }
    }

    public void handleResultsListOpened(List<ResultInfo> resultsInfoList) {
        // Opens as visible and not from an orientation change.
        handleResultsListOpened(resultsInfoList, true, false);
    }

    public void handleResultsListUncovered() {
        if (!stateOkForListVisibilityChange()) {
            return;
        }
        // The shown event fires only on a hidden-to-visible transition, so repeated uncover calls
        // do not report the list twice.
        if (!mResultsListVisible) {
            mResultsListVisible = true;
            // Sets the tracked list only after the shown event is published, because that event
            // carries the results the user now sees; later update events compare against them.
            generateResultsListShownEvent(mLastRecordedResultsInfo, false);
            mLastTrackedResultsInfo = mLastRecordedResultsInfo;
        }
    }

    public void handleResultsListUpdated(List<ResultInfo> resultsInfo) {
        // Recorded before the state check so the latest results are kept even while hidden; a
        // later uncover then reports what was generated meanwhile.
        mLastRecordedResultsInfo = resultsInfo;
        if (!stateOkForResultsListChange()) {
            return;
        }
        // The flag is consumed by the first visible update after the click, so that update counts
        // as a view-more event and not as a general update.
        if (mWasViewMoreJustClicked) {
            mWasViewMoreJustClicked = false;
            generateViewMoreEvent(resultsInfo);
        } else {
            generateResultsListUpdatedEventIfNeeded(resultsInfo);
        }
        // The tracked list advances even when no update event was published, so the next
        // comparison is always against what is on screen.
        mLastTrackedResultsInfo = resultsInfo;
    }

    /**
     * Only marks the click; the event itself is published on the next visible list update.
     */
    public void handleShowMoreResultsClicked() {
        if (stateOkForListInteraction()) {
            mWasViewMoreJustClicked = true;
        }
    }

    public void handleResultsListOpened(List<ResultInfo> resultsInfoList, boolean isVisible, boolean isFromOrientationChange) {
        // Opening never fails the state checks; it resets open and visible no matter the previous
        // state.
        mResultsListOpen = true;
        mResultsListVisible = isVisible;
        mLastRecordedResultsInfo = resultsInfoList;
        // An open that starts hidden publishes nothing; the shown event waits for
        // handleResultsListUncovered.
        if (isVisible) {
            generateResultsListShownEvent(resultsInfoList, isFromOrientationChange);
            mLastTrackedResultsInfo = resultsInfoList;
        }
    }
}
