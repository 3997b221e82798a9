/*
 * Shows a list of rideshare options for a route and hands the chosen option to an outside app or
 * web page. newInstance packs the title, options, route, sort order and departure time into the
 * arguments bundle. onCreateView unpacks them into a RideshareComparisonView, whose clicks come
 * back through the Callbacks methods. Choosing an option records a launch time, and onResume uses
 * it to offer a reentry dialog if the user returns more than 30 seconds later. Navigation events
 * go to the host through RideshareComparisonFragmentCallbacks, usually with a route decoded again
 * from the arguments.
 */
package com.solviren.android.ace.ui.route.rideshare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.R;
import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.linking.UberRequestCarLinker;
import com.solviren.android.ace.route.survey.model.RideshareOption;
import com.solviren.android.ace.ui.dialog.AppConditionalInteractionDialog;
import com.solviren.android.ace.ui.route.RouteSortOrder;
import com.solviren.android.common.util.CurrentLocationHelper;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.TypedGsonUnmarshaller;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.presenter.fragment.AbstractFragment;
import com.solviren.android.common.store.Store;
import com.solviren.android.common.store.StoreService;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.joda.time.DateTime;

public class RideshareComparisonFragment extends AbstractFragment<RideshareComparisonFragmentCallbacks> implements RideshareComparisonView.Callbacks {

    /**
     * Argument keys. Each value is written by buildArgumentsBundle and read back by one extract
     * method, so a key changed in one place must change in both.
     */
    private static final String HEADER_TITLE_ARGUMENT_KEY = "header_title";

    private static final String OPTIONS_ARGUMENT_KEY = "options";

    private static final String ROUTE_SERIALIZED_ARGUMENT_KEY = "route_serialized_string";

    private static final String OPTIONS_SORT_ORDER_ARGUMENT_KEY = "options_sort_order";

    private static final String DEPARTURE_TIME_ARGUMENT_KEY = "departure_time";

    /**
     * Fragment manager tags for the two dialogs this fragment can show.
     */
    private static final String UBER_REENTRY_DIALOG_TAG = "RideShareReentryDialog";

    private static final String UBER_NOT_INSTALLED_DIALOG_TAG = "RideshareNotInstalledDialog";

    private RideshareComparisonView mView;

    /**
     * Departure time passed to the host on navigation callbacks. It starts from the arguments and
     * can be replaced by updateViewAndDepartureTime.
     */
    private DateTime mDepartureTime;

    /**
     * Options decoded in onCreateView. The reentry dialog takes its image from the first element.
     */
    private Collection<RideshareOption> mRideshareOptions;

    /**
     * Route decoded once in onCreateView and handed to the host from the dialog buttons. The other
     * callbacks decode the route again from the arguments instead.
     */
    Route mRoute;

    private AppConditionalInteractionDialog.DialogListener mUberNotInstalledDialogListener;
    private AppConditionalInteractionDialog.DialogListener mLaunchedUberDialogListener;

    /**
     * The dialog currently shown, or null. Each button handler and onPause dismisses and clears
     * its own dialog.
     */
    AppConditionalInteractionDialog mUberNotInstalledDialog;
    AppConditionalInteractionDialog mLaunchedUberDialog;

    /**
     * Time the last outside app or URL was opened, or null. It is set by saveUberLaunchTime and
     * used up by the next onResume.
     */
    private DateTime mUberAppDepartureTime;

    /**
     * The four checked values must be non-null. fragmentTitle is not checked and may be stored as
     * null.
     */
    public static RideshareComparisonFragment newInstance(String fragmentTitle, Collection<RideshareOption> rideshareOptions, Route route, RouteSortOrder sortOrder, DateTime createTime) {
        // Check for required params
        ParamUtil.validateParamsNotNull(route, rideshareOptions, sortOrder, createTime);

        final RideshareComparisonFragment instance = new RideshareComparisonFragment();
        instance.setArguments(buildArgumentsBundle(fragmentTitle, rideshareOptions, route, sortOrder, createTime));
        return instance;
    }

    private static Bundle buildArgumentsBundle(String fragmentTitle, Collection<RideshareOption> rideshareOptions, Route route, RouteSortOrder sortOrder, DateTime createTime) {
        final Bundle arguments = new Bundle();
        arguments.putString(HEADER_TITLE_ARGUMENT_KEY, fragmentTitle);
        // Options and route are stored as JSON strings and the sort order as its code, so the
        // fragment can be rebuilt from its arguments alone. The time is stored as a Serializable.
        arguments.putString(OPTIONS_ARGUMENT_KEY, serializeRideshareOptions(rideshareOptions));
        arguments.putString(ROUTE_SERIALIZED_ARGUMENT_KEY, GsonMarshaller.getInstance().marshal(route));
        arguments.putString(OPTIONS_SORT_ORDER_ARGUMENT_KEY, sortOrder.getCode());
        arguments.putSerializable(DEPARTURE_TIME_ARGUMENT_KEY, createTime);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built in code rather than inflated, and the layout params make it fill its
        // parent.
        mView = new RideshareComparisonView(getActivity());
        mView.setCallbacks(this);
        mView.setLayoutParams(buildLayoutParams());
        // The sort order must be set before updateView, because setOptions sorts by whatever order
        // the view holds at that moment.
        RouteSortOrder sortOrder = extractRouteSortOrderFromArguments();
        mView.setSortOrder(sortOrder);

        mDepartureTime = extractDepartureTimeFromArguments();
        mRideshareOptions = extractRideshareOptionsFromArguments();
        // mRoute must be decoded before updateView, which reads its destination.
        mRoute = extractRouteFromArguments();
        updateView(extractTitleFromArguments(), mRideshareOptions, mRoute.getDestination());
        return mView;
    }

    /**
     * Refreshes the title, list and destination and replaces the departure time used by later
     * navigation callbacks. All four values must be non-null. mRoute and mRideshareOptions keep
     * the values read in onCreateView.
     */
    public void updateViewAndDepartureTime(String toolbarTitle, Collection<RideshareOption> rideshareOptions, Address destination, DateTime departureTime) {
        ParamUtil.validateParamsNotNull(toolbarTitle, rideshareOptions, destination, departureTime);
        updateView(toolbarTitle, rideshareOptions, destination);
        mDepartureTime = departureTime;
    }

    /**
     * Tries three ways to open the option, in this order: the app referral URL, then the installed
     * app by package name, then the web referral URL. If the app referral URL opens, the package
     * name is never checked. If the option has a package name, the web URL is never tried, and a
     * missing app brings up the install dialog instead. For example, an option naming an
     * uninstalled package with no referral URLs records a launch time and shows the not-installed
     * dialog. A toast appears only when the web step fails or has no URL.
     */
    @Override
    public void onOptionSelected(RideshareOption rideshareOption) {
        UberRequestCarLinker uberLinker = new UberRequestCarLinker(
                CurrentLocationHelper.forResources(getResources()),
                AddressDisplayUtil.forResources(getResources())
        );
        // Decoded fresh from the arguments rather than taken from mRoute.
        final Route currentRoute = extractRouteFromArguments();
        // Stays false unless a URL actually opened. Its value decides which fallback branch runs
        // below.
        boolean didOpenForUrl = false;
        // Try deeplinking
        if (rideshareOption.hasAppReferralUrl()) {
            didOpenForUrl = deepLinkToAppReferralUrl(uberLinker, currentRoute, rideshareOption);
        }
        // If the app is not installed, show the "not installed" dialog
        if (didOpenForUrl) {
            saveUberLaunchTime();
        } else if (rideshareOption.hasAppPackageName()) {
            if (PackageUtil.isAppInstalled(getActivity(), rideshareOption.getAppPackageName())) {
                saveUberLaunchTime();
                PackageUtil.launchApp(getActivity(), rideshareOption.getAppPackageName());
            } else {
                saveUberLaunchTime();
                showUberNotInstalledDialog(rideshareOption);
            }
        } else {
            // If no app was opened, open a web view if possible
            if (rideshareOption.hasWebReferralUrl()) {
                didOpenForUrl = viewWebReferralUrl(uberLinker, currentRoute, rideshareOption);
            }
            if (didOpenForUrl) {
                saveUberLaunchTime();
            } else {
                // If an error occurred, show a toast.
                Toast.makeText(getActivity(), R.string.app_url_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both kinds of URL go through the same path. They differ only in which template is read from
     * the option.
     */
    private boolean deepLinkToAppReferralUrl(UberRequestCarLinker uberLinker, Route currentRoute, RideshareOption rideshareOption) {
        final String referralUrl = rideshareOption.getAppReferralUrl();
        return openAppFromReferralUrl(uberLinker, currentRoute, referralUrl);
    }

    private boolean viewWebReferralUrl(UberRequestCarLinker uberLinker, Route currentRoute, RideshareOption rideshareOption) {
        final String referralUrl = rideshareOption.getWebReferralUrl();
        return openAppFromReferralUrl(uberLinker, currentRoute, referralUrl);
    }

    /**
     * Returns true only when the linker filled the template into a URI and an activity opened it.
     * A template that cannot be built is logged and reported as not opened, so onOptionSelected
     * falls back.
     */
    private boolean openAppFromReferralUrl(UberRequestCarLinker uberLinker, Route currentRoute, String referralUrl) {
        final boolean didOpen;
        final Uri referralUri = uberLinker.buildDeepLinkingUri(currentRoute, referralUrl);
        if (referralUri == null) {
            HockeyAppLogger.logException(new HockeyAppLoggingException("Could not build uri from referral url template: " + referralUrl));
            didOpen = false;
        } else {
            didOpen = PackageUtil.openAppToViewUriInNewTask(getActivity(), referralUri);
        }
        return didOpen;
    }

    /**
     * Navigation callbacks are skipped when no host is attached, so a click after detaching does
     * nothing.
     */
    @Override
    public void onModeIconClicked() {
        if (getCallbacks() != null) {
            getCallbacks().onModeIconClicked(extractRouteFromArguments(), mDepartureTime);
        }
    }

    @Override
    public void onDestinationChangeRequested() {
        if (getCallbacks() != null) {
            getCallbacks().onRideshareDestinationChangeRequested(extractRouteFromArguments(), mDepartureTime);
        }
    }

    @Override
    public void onBackPressed() {
        if (getCallbacks() != null) {
            getCallbacks().onRideshareComparisonBackPressed(extractRouteFromArguments(), mDepartureTime);
        }
    }

    @Override
    public void onClosePressed () {
        if (getCallbacks() != null) {
            getCallbacks().onRideshareComparisonClose();
        }
    }

    /**
     * Runs the 30-second reentry check each time the fragment resumes, including the return from
     * an app opened by onOptionSelected.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUberDialogIfApplicable();
    }

    /**
     * Dismisses and clears any open dialog before pausing. A stored launch time is kept, so the
     * next onResume can still offer the reentry dialog.
     */
    @Override
    public void onPause() {
        if (mUberNotInstalledDialog != null) {
            mUberNotInstalledDialog.dismiss();
            mUberNotInstalledDialog = null;
        }
        if( mLaunchedUberDialog != null) {
            mLaunchedUberDialog.dismiss();
            mLaunchedUberDialog = null;
        }
        super.onPause();
    }

    /**
     * Same effect as the view's back button, for hosts that send the hardware back key here.
     */
    public void handleBackKeyPress() {
        if (getCallbacks() != null) {
            getCallbacks().onRideshareComparisonBackPressed(extractRouteFromArguments(), mDepartureTime);
        }
    }

    /**
     * Copies the options into an ArrayList because the view takes a List. The destination supplies
     * both text lines and the weather location.
     */
    private void updateView(String toolbarTitle, Collection<RideshareOption> rideshareOptions, Address destination){
        mView.setHeaderTitle(toolbarTitle);
        ArrayList rideshareList = new ArrayList<RideshareOption>(rideshareOptions);
        mView.setOptions(rideshareList);

        final AddressDisplayUtil mAddressDisplayUtil = AddressDisplayUtil.forResources(getResources());
        mView.setDestinationText(
                mAddressDisplayUtil.getPrimaryString(destination),
                AddressDisplayUtil.getSecondaryString(destination));
        mView.setDestinationWeather(destination.getGeoPoint());
    }

    private LinearLayout.LayoutParams buildLayoutParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private static String serializeRideshareOptions(Collection<RideshareOption> rideshareOptions) {
        return GsonMarshaller.getInstance().marshal(rideshareOptions);
    }

    private RouteSortOrder extractRouteSortOrderFromArguments() {
        return RouteSortOrder.fromCode(getArguments().getString(OPTIONS_SORT_ORDER_ARGUMENT_KEY));
    }

    private String extractTitleFromArguments() {
        return getArguments().getString(HEADER_TITLE_ARGUMENT_KEY);
    }

    private DateTime extractDepartureTimeFromArguments() {
        return (DateTime) getArguments().getSerializable(DEPARTURE_TIME_ARGUMENT_KEY);
    }

    /**
     * The TypeToken keeps the generic element type, so the JSON decodes to RideshareOption
     * objects.
     */
    private Collection<RideshareOption> extractRideshareOptionsFromArguments() {
        String serializedOptions = getArguments().getString(OPTIONS_ARGUMENT_KEY);
        TypedGsonUnmarshaller<Collection<RideshareOption>> unmarshaller =
                TypedGsonUnmarshaller.create(new TypeToken<Collection<RideshareOption>>(){}.getType());
        return unmarshaller.unmarshal(serializedOptions);
    }

    /**
     * Parses the stored JSON, so each call returns a new Route object.
     */
    private Route extractRouteFromArguments() {
        String serializedRoute = getArguments().getString(ROUTE_SERIALIZED_ARGUMENT_KEY);
        return new Gson().fromJson(serializedRoute, new TypeToken<Route>(){}.getType());
    }

    /**
     * Reentry dialog. The first button asks the host for driving directions on mRoute, and the
     * second reports done. The image comes from the first stored option, so mRideshareOptions must
     * be non-empty.
     */
    private void showUberLaunchedDialog () {

        mLaunchedUberDialogListener = new AppConditionalInteractionDialog.DialogListener() {
            @Override
            public void onFirstActionClicked(){
                mLaunchedUberDialog.dismiss();
                mLaunchedUberDialog = null;
                getCallbacks().onRideshareSelectDrivingRoute(mRoute);
            }

            @Override
            public void onSecondActionClicked(){
                mLaunchedUberDialog.dismiss();
                mLaunchedUberDialog = null;
                getCallbacks().onRideshareSelectDone();
            }
        };

        mLaunchedUberDialog = AppConditionalInteractionDialog.newInstance(getResources().getString(R.string.reentry_title_rideshare),
                getResources().getString(R.string.sym_directions),
                getResources().getString(R.string.reentry_directions_button),
                getResources().getString(R.string.reentry_done_button),
                mRideshareOptions.iterator().next().getProductImageUri(), mLaunchedUberDialogListener);
        mLaunchedUberDialog.show(getActivity().getFragmentManager(), UBER_REENTRY_DIALOG_TAG);
    }

    /**
     * Not-installed dialog. The first button opens the option's install redirect URL if it has
     * one, and otherwise the store link built from its package name. The second button falls back
     * to driving directions on mRoute.
     */
    private void showUberNotInstalledDialog(final RideshareOption rideshareOption) {
        mUberNotInstalledDialogListener = new AppConditionalInteractionDialog.DialogListener() {
            public void onFirstActionClicked() {
                mUberNotInstalledDialog.dismiss();
                mUberNotInstalledDialog = null;

                if (rideshareOption.hasInstallRedirectUrl()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rideshareOption.getInstallRedirectUrl())));
                } else {
                    Store storeService = StoreService.get(RideshareComparisonFragment.this.getActivity());
                    Uri storeUri = storeService.uriFor(rideshareOption.getAppPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                }
            }

            @Override
            public void onSecondActionClicked() {
                    mUberNotInstalledDialog.dismiss();
                    mUberNotInstalledDialog = null;
                    getCallbacks().onRideshareSelectDrivingRoute(mRoute);
                }
        };

        mUberNotInstalledDialog = AppConditionalInteractionDialog.newInstance(
                getResources().getString(R.string.not_installed_title),
                getResources().getString(R.string.sym_blank),
                getResources().getString(R.string.not_installed_download_button),
                getResources().getString(R.string.not_installed_directions_button),
                rideshareOption.getProductImageUri(),
                mUberNotInstalledDialogListener);

        mUberNotInstalledDialog.show(getActivity().getFragmentManager(), UBER_NOT_INSTALLED_DIALOG_TAG);
    }

    /**
     * Overwrites any earlier value, so only the most recent launch counts.
     */
    private void saveUberLaunchTime() {
        mUberAppDepartureTime = DateTime.now();
    }

    /**
     * Shows the reentry dialog only if more than 30 seconds have passed since the launch, then
     * clears the time either way so it fires at most once. For example, with a launch at t and a
     * resume at t+45s, t+30s is before now and the dialog shows. A resume at t+10s shows nothing
     * and the launch is forgotten.
     */
    private void showUberDialogIfApplicable() {
        if (mUberAppDepartureTime != null) {
            DateTime nowDelayed = mUberAppDepartureTime.plusSeconds(30);
            if(nowDelayed.isBeforeNow()) {
                showUberLaunchedDialog();
            }
            mUberAppDepartureTime = null;
        }
    }
}
