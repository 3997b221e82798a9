/*
 * Stores, looks up and removes address favorites through the RfcClient singleton, and drives the
 * dialogs that let a user save an address as Home, Work or a named favorite. showAddFavoriteDialog
 * leads either straight to addFavorite or, for a named favorite, through showNameFavoriteDialog,
 * whose Cancel button reopens the type picker. showRemoveFavoriteDialog leads to removeFavorite
 * after confirmation. Each add or remove sets the Address's favorite type, publishes a tracking
 * event whose favorite-type value is mapped from a Category or Address.FavoriteType, and updates
 * the database. The single optional OnFavoritesChangedListener is notified after each change made
 * through the dialogs, but not by direct calls to addFavorite.
 */
package com.solviren.android.ace.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A centralized class that holds methods to add/remove favorites.
 */
public class FavoritesManager implements FavoritesAddressSync {

    /**
     * Single-slot callback kept in mOnFavoritesChangedListener; only notifyListener calls it,
     * after a dialog-driven addition or removal has been written.
     */
    public static interface OnFavoritesChangedListener {
        /**
         * Invoked any time the favorites database has changed (i.e. when addition or removal occurs)
         */
        public void onFavoritesChanged();
    }

    /**
     * Used for string and layout resources, the inflater service and as the argument to
     * RfcClient.getInstance on every database call.
     */
    private final Context mContext;
    /**
     * May be null; replaced by setOnFavoritesChangedListener and cleared by
     * removeOnFavoritesChangedListener.
     */
    private OnFavoritesChangedListener mOnFavoritesChangedListener;

    /**
     * Rejects a null context through ParamUtil, so mContext is never null afterwards.
     */
    public FavoritesManager(Context context) {
        ParamUtil.validateParamsNotNull(context);
        mContext = context;
    }

    /**
     * Searches the favorites store by name and returns the stored model's address, or null when
     * findFavish finds no match.
     */
    @Override
    public Address lookupAddressFavorite(String name) {
        SearchDbModel model = RfcClient.getInstance(mContext).findFavish(name);
        if (model != null) {
            return model.getAddress();
        }
        return null;
    }

    /**
     * Maps the stored Category to the address favorite type; both a missing model and any category
     * other than Home, Work or Fav give NONE.
     */
    @Override
    public Address.FavoriteType lookupAddressFavoriteType(Address addr) {
        SearchDbModel model = RfcClient.getInstance(mContext).findFavish(addr);
        if (model != null) {
            switch (model.getCategory()) {
                case Home:
                    return Address.FavoriteType.HOME;

                case Work:
                    return Address.FavoriteType.WORK;

                case Fav:
                    return Address.FavoriteType.FAVORITE;

                default:
                    return Address.FavoriteType.NONE;

            }
        }

        return Address.FavoriteType.NONE;
    }

    /**
     * Shows the favorite dialog fragment
     *
     * @param addr                   the address to add the address to favorite list
     * @param originatingInfosheet   the infosheet that the favorite was added from (if any)
     * @param activity               the activity that owns the FragmentManager
     */
    public void showAddFavoriteDialog(final Address addr, final InfosheetDisplayable originatingInfosheet, final FragmentActivity activity) {
        // Only addr and activity are required; originatingInfosheet may be null.
        ParamUtil.validateParamsNotNull(addr, activity);
        // Entries are shown in the order favorite, home, work.
        List<String> items = new ArrayList<String>();
        final String favorite = mContext.getString(R.string.fav_favorite);
        final String home = mContext.getString(R.string.fav_home);
        final String work = mContext.getString(R.string.fav_work);
        items.add(favorite);
        items.add(home);
        items.add(work);

        DialogHelper.forActivity(activity)
                .listDialog(mContext.getString(R.string.add_fav_header))
                .entries(items)
                .show(new DialogHelper.ListDialogListener() {
                    @Override
                    public void onEntrySelected(int which, String str) {
                        // The choice is matched by its label rather than by the index, so the
                        // branches stay correct if the entry order changes; if two labels were
                        // equal the first matching branch would win.
                        if (favorite.equals(str)) {
                            showNameFavoriteDialog(addr, originatingInfosheet, activity);
                        } else if (home.equals(str)) {
                            // Home and Work pass a fixed name, so addFavorite stores that name
                            // instead of deriving one from the address.
                            addFavorite(addr, Category.Home, Address.FavoriteType.HOME, "Home", originatingInfosheet);
                            notifyListener();
                        } else if (work.equals(str)) {
                            addFavorite(addr, Category.Work, Address.FavoriteType.WORK, "Work", originatingInfosheet);
                            notifyListener();
                        }
                    }

                    // Dismissing the list without a choice saves nothing and does not notify.
                    @Override
                    public void onUserDismiss() {
                    }
                });
    }

    /**
     * Shows the favorite dialog fragment where the user can name the address favoriteAddress they are favoriting.
     *
     * @param addr                   the address to add the address to favorite list
     * @param originatingInfosheet   the infosheet that the favorite was added from (if any)
     * @param activity               the activity that owns the FragmentManager
     */
    private void showNameFavoriteDialog(final Address addr, final InfosheetDisplayable originatingInfosheet, final FragmentActivity activity) {
        // Inflated with no parent because the view becomes the dialog's content.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nameFavoriteLayout = inflater.inflate(R.layout.name_favorite_layout, null);

        // The casts require the layout to declare these views as AceEditText and AceTextView;
        // other types throw ClassCastException here.
        final EditText textEntry = (AceEditText) nameFavoriteLayout.findViewById(R.id.nf_text_edit);
        final TextView clearImage = (AceTextView) nameFavoriteLayout.findViewById(R.id.nf_clear_button);
        DialogHelper dialogHelper = DialogHelper.forActivity(activity);

        // The tag returned by show identifies this dialog, so the text watcher below can enable or
        // disable its positive button later.
        final String tag = dialogHelper.customDialog(R.string.name_fav_header, nameFavoriteLayout)
                .withDialogButton(DialogInterface.BUTTON_POSITIVE, R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The name is read from the field when OK is pressed, so it is whatever
                        // text is there at that moment.
                        addFavorite(addr, Category.Fav, Address.FavoriteType.FAVORITE, textEntry.getText().toString(), originatingInfosheet);
                        notifyListener();
                    }
                }).withDialogButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Cancel returns to the type picker instead of ending the flow.
                        showAddFavoriteDialog(addr, originatingInfosheet, activity);
                    }
                }).show(new DialogHelper.CustomDialogListener() {

                    @Override
                    public void onUserDismiss() {
                    }
                });

        // Registered before the prefill at setText below, so the prefill itself fires
        // onTextChanged and sets the OK button and clear button to match: enabled and visible for
        // non-empty text, disabled and hidden for empty text.
        textEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    dialogHelper.enableDialogInterfaceButton(tag, DialogInterface.BUTTON_POSITIVE);
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    dialogHelper.disableDialogInterfaceButton(tag, DialogInterface.BUTTON_POSITIVE);
                    clearImage.setVisibility(View.GONE);
                }
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { }
        });

        AddressDisplayUtil adu = AddressDisplayUtil.forResources(mContext.getResources());
        // Prefills the field with the address's primary text; selectAll makes the first keystroke
        // replace it.
        textEntry.setText(adu.getPrimaryStringInfoOnlyFormat(addr));
        textEntry.selectAll();

        clearImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptying the field triggers the watcher, which disables OK; the next line hides
                // the clear button as well.
                textEntry.setText("");
                clearImage.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Sets the type on addr first, publishes FAVORITE_ADDED (adding the infosheet source only when
     * one is given), then replaces the stored row. A null name lets SearchDbModel derive the label
     * through AddressDisplayUtil, otherwise the given name is used. Callers must notify the
     * listener themselves.
     */
    public void addFavorite(Address addr, Category cat, Address.FavoriteType favType, String name, InfosheetDisplayable originatingInfosheet) {
        addr.setFavoriteType(favType);
        Map<TrackingEvent.EventParam, EventData.ParamValue> props = getFavoriteTypeProperties(cat);
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.FAVORITE_ADDED).data(props);
        if (originatingInfosheet != null) {
            AceTrackingEventBuilderUtils.addInfosheetSource(eventBuilder, originatingInfosheet);
        }
        EventPublicationService.publish(eventBuilder.build());

        if (name == null) {
            AddressDisplayUtil adu = AddressDisplayUtil.forResources(mContext.getResources());
            RfcClient.getInstance(mContext).replace(SearchDbModel.of(cat, adu, addr));
        } else {
            RfcClient.getInstance(mContext).replace(SearchDbModel.of(cat, name, addr));
        }
    }

    /**
     * Shows the remove favorite dialog fragment which asks for removal confirmation
     *
     * @param addr                   the address to remove
     * @param originatingInfosheet   the infosheet that the favorite was removed from (if any)
     * @param activity               the hosting activity
     */
    public void showRemoveFavoriteDialog(final Address addr, final InfosheetDisplayable originatingInfosheet, final FragmentActivity activity) {
        // The dialog title follows the address's current favorite type; NONE or any other value
        // falls back to the generic confirm header.
        int title;
        switch (addr.getFavoriteType()) {
            case FAVORITE:
                title = R.string.rem_fav_header;
                break;
            case HOME:
                title = R.string.rem_home_header;
                break;
            case WORK:
                title = R.string.rem_work_header;
                break;
            default:
                title = R.string.confirm_header;
                break;
        }

        DialogHelper dh = DialogHelper.forActivity(activity);
        dh.cancelConfirmDialog(title, R.string.cannot_undo_text).show(
                new DialogHelper.ConfirmationDialogListener() {

                    @Override
                    public void onUserConfirm() {
                        // The database change comes before the notification, so the listener sees
                        // the removal already applied.
                        removeFavorite(addr, originatingInfosheet);
                        notifyListener();
                    }

                    @Override
                    public void onUserCancel() {
                    }

                    @Override
                    public void onUserDismiss() {
                    }
                });
    }

    /**
     * typeOfFavorite and positiveButtonText are string resource ids. The message is the
     * single-line address in double quotes, a space, the "saved as" text, a space and the type
     * text. With a null listener the dialog is shown without callbacks.
     */
    public void showNewFavoriteNotification(Address address, int typeOfFavorite, FragmentActivity activity, int positiveButtonText,
            DialogHelper.MessageDialogListener listener) {
        DialogHelper dh = DialogHelper.forActivity(activity);
        String messageBegin = mContext.getResources().getString(R.string.add_fav_saved_as);
        String messageEnd = mContext.getResources().getString(typeOfFavorite);
        String message = '"' + AddressDisplayUtil.getAddressAsSingleLine(address) + '"' + ' ' + messageBegin + ' ' + messageEnd;
        DialogHelper.MessageDialogBuilder builder = dh.messageDialog(null, message);
        builder.confirmText(positiveButtonText);
        if (listener != null) {
            builder.show(listener);
        } else {
            builder.show();
        }
    }

    /**
     * Gives an empty map for any Category other than Fav, Home or Work, so that event carries no
     * favorite-type parameter.
     */
    private Map<TrackingEvent.EventParam, EventData.ParamValue> getFavoriteTypeProperties(Category cat) {
        Map<TrackingEvent.EventParam, EventData.ParamValue> props = new HashMap<TrackingEvent.EventParam, EventData.ParamValue>();
        switch (cat) {
            case Fav:
                props.put(AceEventData.AceEventParam.FAVORITE_TYPE, AceEventData.FavoriteType.NAMED);
                break;
            case Home:
                props.put(AceEventData.AceEventParam.FAVORITE_TYPE, AceEventData.FavoriteType.HOME);
                break;
            case Work:
                props.put(AceEventData.AceEventParam.FAVORITE_TYPE, AceEventData.FavoriteType.WORK);
                break;
            default:
                break;
        }
        return props;
    }

    /**
     * Does nothing when no listener is registered.
     */
    private void notifyListener() {
        if (mOnFavoritesChangedListener != null) {
            mOnFavoritesChangedListener.onFavoritesChanged();
        }
    }

    /**
     * Removes the given address from the favorites DB.
     *
     * @param addr the address to remove
     * @param originatingInfosheet the infosheet that the favorite was removed from (if any)
     */
    private void removeFavorite(final Address addr, InfosheetDisplayable originatingInfosheet) {

        // The tracking properties are taken before the next line resets the type to NONE; in the
        // other order the NONE case would yield an empty map.
        Map<TrackingEvent.EventParam, EventData.ParamValue> props = getFavoriteTypeProperties(addr.getFavoriteType());
        addr.setFavoriteType(Address.FavoriteType.NONE);
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.FAVORITE_REMOVED).data(props);
        AceTrackingEventBuilderUtils.addInfosheetSource(eventBuilder, originatingInfosheet);
        EventPublicationService.publish(eventBuilder);
        // The stored favorite is deleted only after the event has been handed to the publication
        // service.
        RfcClient.getInstance(mContext).remove(addr);
    }

    /**
     * Returns a map of of the {@link AceEventData.FavoriteType} associated with a {@link Address.FavoriteType} with the
     * corresponding {@link EventData.ParamValue}
     *
     * @param addrType the given address type
     * @return the map of the favorite type param with the param value
     */
    private Map<TrackingEvent.EventParam, EventData.ParamValue> getFavoriteTypeProperties(Address.FavoriteType addrType) {
        // Same mapping as the Category overload; NONE and any other value give an empty map.
        Map<TrackingEvent.EventParam, EventData.ParamValue> props = new HashMap<TrackingEvent.EventParam, EventData.ParamValue>();
        switch (addrType) {
            case FAVORITE:
                props.put(AceEventData.AceEventParam.FAVORITE_TYPE, AceEventData.FavoriteType.NAMED);
                break;
            case HOME:
                props.put(AceEventData.AceEventParam.FAVORITE_TYPE, AceEventData.FavoriteType.HOME);
                break;
            case WORK:
                props.put(AceEventData.AceEventParam.FAVORITE_TYPE, AceEventData.FavoriteType.WORK);
                break;
            default:
                break;
        }
        return props;
    }


    /**
     * After this, dialog-driven changes still write to the database but call no listener.
     */
    public void removeOnFavoritesChangedListener() {
        mOnFavoritesChangedListener = null;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnFavoritesChangedListener(OnFavoritesChangedListener onFavoritesChangedListener) {
        mOnFavoritesChangedListener = onFavoritesChangedListener;
    }

}
