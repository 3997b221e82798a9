/*
 * Turns a route location status into the matching user prompt. Unnavigable addresses get a plain
 * message dialog that lists them and offers no way to continue. Non-exact addresses get a confirm
 * dialog whose confirm button calls LocationValidationListener.onLocationsValidated. A status with
 * no problem calls the listener at once. Both dialogs share one title and append each problem
 * address, on its own line, after a message whose plural form depends on the address count.
 */
package com.solviren.android.ace.route;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressDisplayUtil;

import java.util.Collection;

/**
 * Drives UI logic confirming or preventing route creation, based on location status.
 */
public class PreRouteAlertHelper {

    private final Resources mResources;
    private final DialogHelper mDialogHelper;

    public PreRouteAlertHelper(Resources resources, DialogHelper dialogHelper) {
        mResources = resources;
        mDialogHelper = dialogHelper;
    }

    /**
     * Each address is preceded by two newlines, so addresses A and B yield "\n\nA\n\nB", which
     * also separates the list from the message it is appended to.
     */
    private String addressesAsStringList(Collection<Address> addresses) {
        final StringBuilder problemLabels = new StringBuilder();

        for (Address address : addresses) {
            problemLabels.append("\n\n");
            problemLabels.append(AddressDisplayUtil.getAddressAsSingleLine(address));
        }

        return problemLabels.toString();
    }

    /**
     * Dismissing or cancelling does nothing, so the listener is called only on confirm and route
     * creation does not go on otherwise.
     */
    private void showNonExactAlert(Collection<Address> nonExactAddresses, final LocationValidationListener listener) {
        // the user has to confirm the dialog before the locations count as validated
        mDialogHelper.cancelConfirmDialog(
                mResources.getString(R.string.geodiff_title),
                mResources.getQuantityString(R.plurals.geodiff_dir, nonExactAddresses.size()) + addressesAsStringList(nonExactAddresses))
                .confirmText(R.string.continue_msg)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserConfirm() {
                        listener.onLocationsValidated();
                    }

                    @Override
                    public void onUserDismiss() {}

                    @Override
                    public void onUserCancel() {}
                });
    }

    private void showNonNavigableAlert(Collection<Address> nonNavigableAddresses) {
        mDialogHelper.messageDialog(
                mResources.getString(R.string.geodiff_title),
                mResources.getQuantityString(R.plurals.geodiff_non_navigable, nonNavigableAddresses.size()) + addressesAsStringList(nonNavigableAddresses))
                .show();
    }

    public void showPreRouteLocationAlert(RouteLocationValidator.RouteLocationStatus locationStatus,
                                          LocationValidationListener validationListener) {
        // Any other problem type shows nothing and never calls the listener.
        switch (locationStatus.problemType()) {
            case UNNAVIGABLE:
                showNonNavigableAlert(locationStatus.problemAddresses());
                break;
            case NON_EXACT:
                showNonExactAlert(locationStatus.problemAddresses(), validationListener);
                break;
            case NONE:
                validationListener.onLocationsValidated();
                break;
            default:
                break;
        }
    }

    /**
     * Listener that notifies caller when route locations are successfully validated and route
     * creation should proceed forward.
     */
    public interface LocationValidationListener {
        public void onLocationsValidated();
    }
}
