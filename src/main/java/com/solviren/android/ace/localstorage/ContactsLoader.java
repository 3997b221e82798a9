/*
 * Loads device contacts that have a postal address and shows them through a CursorAdapter whose
 * rows are bound as Contact-category SearchDbModel items. The constructor builds the adapter with
 * no cursor and starts the loader only once contacts permission is available; otherwise it may ask
 * the user first. onCreateLoader defines the query, onLoadFinished hands the cursor to the adapter
 * and onLoaderReset takes it away, so the adapter only shows the loader's current cursor.
 */
package com.solviren.android.ace.localstorage;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.ui.AbstractBaseViewHolder;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.rfca.RfcaListItemHolder;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.commoncore.PermissionChecker;
import com.solviren.android.common.util.ApiUtil;

/**
 * Contacts loader. Will perform asynchronous load of contacts having addresses.
 * Contacts data is converted into {@link SearchDbModel}.
 */
public class ContactsLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 0xC0FFEE;
    /**
     * Rows whose formatted address is empty or missing are excluded, since NULL <> '' is not true
     * in SQL, so each row has an address to show.
     */
    private static final String SELECTION = ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS + " <> ''";
    private static final Uri URI = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI;
    /**
     * Must keep DISPLAY_NAME and FORMATTED_ADDRESS, because getItem looks them up by name, and the
     * _id column that CursorAdapter requires.
     */
    private static final String[] PROJECTION = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
    };

    private static final String ORDER = ContactsContract.Contacts.DISPLAY_NAME + " collate nocase";
    private final FragmentActivity mActivity;

    private CursorAdapter mAdapter;

    public ContactsLoader(FragmentActivity pActivity) {
        super();
        mActivity = pActivity;

        // Starts with no cursor; rows appear only after onLoadFinished swaps one in.
        mAdapter = new CursorAdapter(mActivity, null, 0) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                AbstractBaseViewHolder.bindView(ContactsLoader.getItem(cursor), view);
            }

            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return RfcaListItemHolder.newView(parent);
            }
        };

        // Before Android 6 the permission is granted at install time, so the loader starts at
        // once.
        if (!ApiUtil.hasMarshmallow() || PermissionChecker.forContext(pActivity).hasContactsPermission()) {
            mActivity.getLoaderManager().initLoader(LOADER_ID, null, this);
        } else {
            // Without permission, the explanation dialog is offered only on the first open; the
            // flag is cleared before showing, so after a cancel or dismiss the dialog does not
            // return and the list stays empty.
            if (App.app.getConfig().isFirstRfcFragmentOpen()) {
                App.app.getConfig().setFirstRfcFragmentOpen(false);

                DialogHelper.forActivity(pActivity).cancelConfirmDialog(R.string.contacts_permission_dialog_title, R.string.contacts_permission_dialog_text)
                        .confirmText(R.string.contacts_permission_dialog_positive_button)
                        .cancelText(R.string.contacts_permission_dialog_negative_button)
                        .show(new DialogHelper.ConfirmationDialogListener() {
                            @Override
                            public void onUserConfirm() {
                                PermissionUtil.forActivity(mActivity).checkContactsPermission(new PermissionUtil.PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        mActivity.getLoaderManager().initLoader(LOADER_ID, null, ContactsLoader.this);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                            }

                            @Override
                            public void onUserCancel() {
                            }

                            @Override
                            public void onUserDismiss() {

                            }
                        });
            }
        }

    }

    /**
     * Reads the row at the cursor's current position, so the caller must position it first, as
     * CursorAdapter does before bindView.
     */
    public static SearchDbModel getItem(Cursor pCursor) {
        return SearchDbModel.of(Category.Contact,
                pCursor.getString(pCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)),
                pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)));
    }


    public void onContactsPermissionGranted(Activity pActivity) {
        // Lets a caller start loading after permission is granted elsewhere; initLoader with an id
        // that is already in use keeps the existing loader instead of creating a second one.
        pActivity.getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    // - LoaderCallbacks<Cursor>
    @Override
    public Loader<Cursor> onCreateLoader(int pId, Bundle pBundle) {
        new StringBuilder().append("onCreateLoader(): id ").append(pId);
        return new CursorLoader(mActivity, URI, PROJECTION, SELECTION, null, ORDER);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> pLoader) {
        // The adapter must let go of the cursor here because the loader is about to close it.
        mAdapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> pLoader, Cursor pData) {
        new StringBuilder().append("onLoadFinished(): getCount() ").append(pData == null ? 0 : pData.getCount());

        // swapCursor leaves the previous cursor open, since the loader owns it and closes it.
        mAdapter.swapCursor(pData);
    }
    // + LoaderCallbacks<Cursor>

    public CursorAdapter getAdapter() {
        return mAdapter;
    }


}
