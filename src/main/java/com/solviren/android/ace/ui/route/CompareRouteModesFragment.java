/*
 * Shows the comparison of route means for one route. newInstance stores the route and survey as
 * JSON strings in the arguments bundle, and the departure time as a Serializable. onCreateView
 * reads them back to build a CompareRouteModesPresenter and CompareRouteModesView. The arguments
 * bundle is the shared state: updateSurveyAndDepartureTime and onSurveyFailed rewrite its survey
 * entry, and the extract methods parse it again on each call. View events and each resume after
 * the first are passed to the host's CompareRouteModesFragmentCallbacks, and every call is guarded
 * by a null check on the callbacks.
 */
package com.solviren.android.ace.ui.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.ui.SlidingAnimationFragment;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import org.joda.time.DateTime;

public class CompareRouteModesFragment extends SlidingAnimationFragment<CompareRouteModesFragmentCallbacks> {
    private final static String ARG_ROUTE = "CompareRouteModesFragment.Route";
    private final static String ARG_SURVEY_RESULTS = "CompareRouteModesFragment.Paths";
    private final static String ARG_DEPARTURE_TIME = "CompareRouteModesFragment.DepartureTime";
    /**
     * The last survey stored before a failed request, so a recreated fragment can still build its
     * presenter.
     */
    private final static String ARG_LAST_SURVEY_RESULTS = "CompareRouteModesFragment.LastPaths";
    private final static String ARG_FIRST_RESUME = "CompareRouteModesFragment.FirstResume";

    /**
     * Assigned only in onCreateView, so the public update, failure and getter methods throw
     * NullPointerException if called before the view is created.
     */
    CompareRouteModesView mCompareRouteModesView;
    /**
     * Starts true so that the first onResume after creation only clears the flag, and a later
     * resume triggers a refresh.
     */
    private boolean mIsFirstResume = true;

    public CompareRouteModesFragment() {
        // Required empty public constructor
    }

    public static CompareRouteModesFragment newInstance(Route route, DateTime departureTime,
                                                        SurveyResult surveyResult) {
        ParamUtil.validateParamsNotNull(route, departureTime, surveyResult);
        CompareRouteModesFragment fragment = new CompareRouteModesFragment();
        Bundle args = buildArgsBundle(route, departureTime, surveyResult);
        fragment.setArguments(args);
        return fragment;
    }

    private static Bundle buildArgsBundle(Route route, DateTime departureTime,
                                          SurveyResult surveyResult) {

        Bundle bundle = new Bundle();
        // The route and survey are stored as JSON strings, which extractRouteFromArguments and
        // extractSurveyResultFromArguments parse back; the DateTime goes in through Serializable.
        bundle.putString(ARG_ROUTE, GsonMarshaller.getInstance().marshal(route));
        bundle.putSerializable(ARG_DEPARTURE_TIME, departureTime);
        bundle.putString(ARG_SURVEY_RESULTS, GsonMarshaller.getInstance().marshal(surveyResult));
        return bundle;
    }

    @Override
    protected void onEntryAnimationComplete() {
        // nop
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Route host = extractRouteFromArguments();
        SurveyResult surveyResult = extractSurveyResultFromArguments();
        // A null survey means onSurveyFailed cleared the entry before the fragment was recreated.
        // The presenter constructor needs a survey, so the copy kept under the last-survey key is
        // used, and the view is then emptied to keep showing the failed state.
        boolean surveyFailed = surveyResult == null;
        if (surveyFailed) {
            surveyResult = GsonUnmarshaller.create(SurveyResult.class)
                                           .unmarshal(getArguments().getString(ARG_LAST_SURVEY_RESULTS));
        }
        // The route origin is passed on so the presenter can set the weather location in takeView.
        CompareRouteModesPresenter presenter = new CompareRouteModesPresenter(host.getOrigin(), surveyResult);
        mCompareRouteModesView = new CompareRouteModesView(getActivity(), presenter, createViewCallbacks());
        if (surveyFailed) {
            mCompareRouteModesView.clearResults();
        }
        mCompareRouteModesView.setDestinationText(AddressDisplayUtil.forResources(getResources()).getPrimaryString
                (host.getDestination()),
                                                  AddressDisplayUtil.getSecondaryString(host.getDestination()));
        // This is always the time given to newInstance, because later updates change the time only
        // in the view and never in the arguments.
        DateTime origDepartureTime = (DateTime) getArguments().getSerializable(ARG_DEPARTURE_TIME);
        mCompareRouteModesView.setDepartureTime(origDepartureTime);
        mCompareRouteModesView.setClickable(true);
        setAnimationTargetView(mCompareRouteModesView);

        establishContainerHeight(mCompareRouteModesView, container);

        // The flag is restored only from saved state and defaults to true when absent, so a
        // recreated fragment does not treat its next resume as the first.
        if (savedInstanceState != null) {
            mIsFirstResume = savedInstanceState.getBoolean(ARG_FIRST_RESUME, true);
        }
        return mCompareRouteModesView;
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyCallbackIfSubsequentResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment keeps counting resumes instead of skipping the next
        // refresh.
        outState.putBoolean(ARG_FIRST_RESUME, mIsFirstResume);
    }

    /**
     * Updates the fragment with the given new surveyResult and departure time.
     *
     * @param surveyResult the new survey result
     * @param dateTime     the new departure time used to request the survey
     */
    public void updateSurveyAndDepartureTime(SurveyResult surveyResult, DateTime dateTime) {
        ParamUtil.validateParamsNotNull(surveyResult, dateTime);
        mCompareRouteModesView.updateSurvey(surveyResult);
        mCompareRouteModesView.setDepartureTime(dateTime);
        // The new survey is written back so that later extract calls and a recreated fragment see
        // it; the departure time is kept only in the view.
        getArguments().putString(ARG_SURVEY_RESULTS, GsonMarshaller.getInstance().marshal(surveyResult));
    }

    /**
     * Called when a survey request fails.
     */
    public void onSurveyFailed() {
        // The previous survey JSON is copied only when one exists. After two failures in a row,
        // the second finds null here and the saved copy is left untouched.
        String lastSurvey = getArguments().getString(ARG_SURVEY_RESULTS);
        if (lastSurvey != null) {
            getArguments().putString(ARG_LAST_SURVEY_RESULTS, lastSurvey);
        }
        // Nulling the entry is how onCreateView detects the failed state on recreation, and how
        // the feedback handler ends up sending a null transaction identifier.
        getArguments().putString(ARG_SURVEY_RESULTS, null);
        mCompareRouteModesView.clearResults();
    }

    public Route getLastRoute() {
        return extractRouteFromArguments();
    }

    public DateTime getLastRequestTime() {
        // The header's departure time reflects the latest updateSurveyAndDepartureTime call,
        // unlike the time stored in the arguments.
        DateTime result = mCompareRouteModesView.getComparisonViewHeader().getBentoBox().getDepartureTime();
        return result;
    }

    /**
     * On the first resume only the flag is cleared. Each later resume, such as returning from
     * another screen, asks the host to refresh with the stored route and the time shown in the
     * header. If the callbacks are null on a later resume, the else branch just sets the
     * already-false flag.
     */
    private void notifyCallbackIfSubsequentResume() {
        if (!mIsFirstResume && getCallbacks() != null) {
            getCallbacks().onCompareRouteModesRefresh(extractRouteFromArguments(),
                                                      mCompareRouteModesView.getComparisonViewHeader()
                                                                            .getBentoBox()
                                                                            .getDepartureTime());
        }
        else {
            mIsFirstResume = false;
        }
    }

    /**
     * Each handler reads the route, the survey and the header's departure time at click time, so
     * it passes the values from the most recent update rather than those at creation.
     */
    private CompareRouteModesView.Callbacks createViewCallbacks() {

        return new CompareRouteModesView.Callbacks() {

            @Override
            public void onCloseClicked() {
                if (getCallbacks() != null) {
                    getCallbacks().onCompareRouteModesFragmentClose();
                }
            }

            @Override
            public void onMeansClicked(RouteMeans means, RouteSortOrder routeSortOrder) {
                if (getCallbacks() != null) {
                    getCallbacks().onMeansSelected(extractRouteFromArguments(),
                                                   means,
                                                   routeSortOrder,
                                                   mCompareRouteModesView.getComparisonViewHeader()
                                                                         .getBentoBox()
                                                                         .getDepartureTime(),
                                                   extractSurveyResultFromArguments());
                }
            }

            @Override
            public void onDepartureTimeChanged(DateTime newDepartureTime) {
                if (getCallbacks() != null) {
                    getCallbacks().onCompareRouteModesDepartureTimeChanged(extractRouteFromArguments(),
                                                                           newDepartureTime);
                }
            }

            @Override
            public void onDestinationChangeRequested() {
                if (getCallbacks() != null) {
                    getCallbacks().onCompareDestinationChangeRequested(extractRouteFromArguments(),
                                                                       mCompareRouteModesView.getComparisonViewHeader()
                                                                                             .getBentoBox()
                                                                                             .getDepartureTime());
                }
            }

            @Override
            public void onCompareFeedbackClicked() {
                if (getCallbacks() != null) {
                    // The survey is null after onSurveyFailed, so the host then receives a null
                    // transaction identifier.
                    SurveyResult surveyResult = extractSurveyResultFromArguments();
                    getCallbacks().onCompareFeedbackClicked(extractRouteFromArguments(),
                                                            mCompareRouteModesView.getComparisonViewHeader()
                                                                                  .getBentoBox()
                                                                                  .getDepartureTime(),
                                                            surveyResult != null ? surveyResult
                                                                    .getSurveyTransactionIdentifier() : null);
                }
            }

            @Override
            public void onBackClicked() {
                if (getCallbacks() != null) {
                    getCallbacks().onCompareRouteModesFragmentBack();
                }
            }
        };
    }

    final SurveyResult extractSurveyResultFromArguments() {
        // The JSON is parsed again on every call, so after an update or a failure the result
        // matches the current arguments entry.
        return GsonUnmarshaller.create(SurveyResult.class).unmarshal(getArguments().getString(ARG_SURVEY_RESULTS));
    }

    final Route extractRouteFromArguments() {
        String json = getArguments().getString(CompareRouteModesFragment.ARG_ROUTE);
        // A plain Gson with a TypeToken parses the route, and each call builds a new Route object
        // from the stored JSON.
        Gson gson = new Gson();
        Route route = gson.fromJson(json, new TypeToken<Route>() {
        }.getType());
        return route;
    }
}
