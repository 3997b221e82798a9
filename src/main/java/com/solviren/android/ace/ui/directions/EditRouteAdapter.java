/*
 * Backs a drag-and-drop list of route locations, with one editable row per Address. getView
 * inflates or recycles a row, caches its child views in an EditRouteHolder, and forwards text,
 * focus, click and editor-action events to the listeners the host registers through the setters.
 * Each forwarding callback skips a listener that is unset. Rows are lettered by position. Deleting
 * goes through a confirmation dialog that calls onRemove, which also notifies the remove listener
 * and publishes a tracking event. Drops are applied only within the list bounds, and slideCancel
 * animates a row's cancel view in or out.
 */
package com.solviren.android.ace.ui.directions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solviren.android.ace.FragmentInitializedListener;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.dragndrop.DragNDropAdapter;
import com.solviren.android.ace.dragndrop.RemoveListener;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.common.tracking.EventData.ParamValue;
import com.solviren.android.ace.tracking.AceTrackingEvent.Builder;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.ACEEditText;
import com.solviren.android.ace.ui.ACESymbolButton;
import com.solviren.android.ace.ui.AceConfirmationDialog;
import com.solviren.android.ace.ui.AceLayeredTextView;
import com.solviren.android.ace.ui.AceTextView;
import com.solviren.android.ace.ui.PopupListener;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.UIUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditRouteAdapter extends DragNDropAdapter<Address> {
    private static final String LOG_TAG = "mq.ace.editrouteadapter";
    Context context;
    private App app;
    private int viewId;
    /**
     * Holds the list passed to the constructor, the same list that is also handed to the
     * superclass.
     */
    private List<Address> mLocations;
    View.OnClickListener mCancelBtnOnClickListener;
    OnAddressClickListener mOnTextClickListener;
    OnAddressEditorActionListener mSubmitListener;
    PopupListener popupListener;
    TextWatcher mTextChangedListener;
    private RemoveListener<Integer> mRemoveListener;
    /**
     * Position the delete dialog's confirm action removes; the field is read when the confirm
     * button is tapped, not when the dialog is built.
     */
    int delete_position;
    View.OnFocusChangeListener textFocusChangeListener;
    /**
     * Localized current-location label, compared case-insensitively in the row's text watcher.
     */
    String currentLocationString;

    public EditRouteAdapter(Context context, int textViewResID, List<Address> objects) {
        super(context, objects);
        this.context = context;
        this.viewId = textViewResID;
        app = (App) context.getApplicationContext();
        mLocations = objects;
        currentLocationString = app.getResources().getString(R.string.current_location);
    }

    final void showDeleteDialog() {
        // The context must be an Activity, because the dialog needs its fragment manager; any
        // other context makes this cast throw ClassCastException.
        Activity c = (Activity) context;
        final AceConfirmationDialog dialog = AceConfirmationDialog.newInstance(
                context.getResources().getString(R.string.confirm_delete),
                context.getResources().getString(R.string.do_you_want_to),
                context.getResources().getString(R.string.cancel));
        // The confirm text, the action and the popup listener are set only in the initialized
        // callback, once the dialog fragment reports that it is ready.
        dialog.setInitializedListener(new FragmentInitializedListener() {

            public void initialized() {
                dialog.setConfirmTextAndAction(context.getResources().getString(R.string.delete), new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismisses first, then removes the entry whose index is in
                        // delete_position at the moment of the tap.
                        EditRouteAdapter.this.onRemove(delete_position);
                    }
                });
                dialog.setPopupListener(popupListener);
            }
        });

        dialog.show(c.getFragmentManager(), "DELETE_DIALOG");
    }

    public void applyThemeToLocationEntry(View v) {
        // Color the delete and cancel texts of a newly created location entry with the theme color.
        int primaryThemeColor = ThemeKeeper.INSTANCE.getActiveTheme()
                .getColor(AceColor.PRIMARY_THEME_COLOR);
        // Both views are cast to TextView, so the entry layout must provide the delete and cancel
        // ids as text views.
        TextView addressText = (TextView) v.findViewById(R.id.delete);
        addressText.setTextColor(primaryThemeColor);
        TextView addressText2 = (TextView) v.findViewById(R.id.cancel);
        addressText2.setTextColor(primaryThemeColor);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View v;

        delete_position = position;
        // (Re)use existing views, if any; otherwise instantiate a new one
        final EditRouteHolder holder;
        // Listeners added in this branch are attached once per inflated row and reach the data
        // through holder, so they act on whatever address is bound later; listeners that capture
        // position are set again below on every bind.
        if (convertView == null) {
            v = mInflater.inflate(viewId, parent, false);

            applyThemeToLocationEntry(v);

            // instantiate and populate a new holder
            holder = new EditRouteHolder();
            holder.clearButton = (ACESymbolButton) v.findViewById(R.id.remove_text_btn);
            holder.deleteButton = v.findViewById(R.id.delete);
            holder.addressText = (ACEEditText) v.findViewById(R.id.location_text);
            holder.icon = (AceLayeredTextView) v.findViewById(R.id.icon);
            holder.grip = (AceTextView) v.findViewById(R.id.grip);
            View closeBtn = v.findViewById(R.id.cancel);

            closeBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCancelBtnOnClickListener != null) {
                                mCancelBtnOnClickListener.onClick(view);
                            }
                        }
                    }
            );
            // Wraps the external TextWatcher so the row can add its own behaviour in onTextChanged
            // before forwarding.
            holder.addressText.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                    if (mTextChangedListener != null)
                        mTextChangedListener.afterTextChanged(s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (mTextChangedListener != null)
                        mTextChangedListener.beforeTextChanged(s, start, count, after);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the row holds the current-location label and an edit deletes characters
                    // without inserting any (count 0), leaving the label minus its last character,
                    // the whole field is cleared. For a label of N characters, one backspace at
                    // its end leaves N-1 characters and wipes the field.
                    if (holder.address.getPrimaryString().equalsIgnoreCase(currentLocationString)) {
                        if (count == 0 &&
                                s.toString().equalsIgnoreCase(currentLocationString.substring(0, (currentLocationString.length() - 1)))
                                ) {
                            // This watcher is detached while clearing, so setText(null) neither
                            // re-enters this method nor reaches the external watcher.
                            holder.addressText.removeTextChangedListener(this);
                            holder.addressText.setText(null);
                            holder.addressText.addTextChangedListener(this);
                        }
                    }
                    // The clear button shows only while the field is focused and non-empty;
                    // otherwise it is GONE.
                    if (s.length() > 0 && holder.addressText.hasFocus()) {
                        holder.clearButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.clearButton.setVisibility(View.GONE);
                    }
                    if (mTextChangedListener != null)
                        mTextChangedListener.onTextChanged(s, start, before, count);
                }
            });
            holder.clearButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    holder.addressText.setText("");
                }
            });

            holder.addressText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && holder.addressText.getText().length() > 0) {
                        holder.clearButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.clearButton.setVisibility(View.GONE);
                    }
                    // Losing focus makes the field non-focusable and hides the keyboard. Only a
                    // tap on the text while a text-click listener is registered makes it focusable
                    // again.
                    if (!hasFocus) {
                        // When we lose focus, force a change to non-editable
                        holder.addressText.setFocusable(false);
                        holder.addressText.setFocusableInTouchMode(false);
                        UIUtil.hideKbd(holder.addressText);
                    }
                    if (textFocusChangeListener != null) textFocusChangeListener.onFocusChange(v, hasFocus);
                }
            });

            // Associate our holder with the view for later lookup.
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (EditRouteHolder) v.getTag();
        }
        // Set again on every bind so the callback reports this row's current position, not the one
        // from when the view was inflated.
        holder.addressText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mOnTextClickListener != null) {
                    mOnTextClickListener.onClick(v, position);
                    holder.addressText.setFocusable(true);
                    holder.addressText.setFocusableInTouchMode(true);
                }
            }
        });
        holder.addressText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // IME_NULL is the action reported for Enter. A key event is handled only on
                // key-down, so a press and release submit once, and a null event is accepted.
                if (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The typed text replaces the stored input only when it differs, and reset
                    // clears the address's earlier state first; identical text leaves the address
                    // untouched.
                    if (holder.address.getUserInput() == null || !holder.address.getUserInput().equals(holder.addressText.getText().toString())) {
                        holder.address.reset(); // Reset previous input before storing the new one
                        holder.address.setUserInput(holder.addressText.getText().toString());
                    }
                    if (mSubmitListener != null) {
                        return mSubmitListener.onEditorAction(textView, actionId, event, position);
                    }
                }
                // Returning false lets the default editor handling run when no submit listener
                // consumed the action.
                return false;
            }
        });

        // The address must be bound before setText, because setText fires onTextChanged, which
        // reads holder.address.
        holder.address = getItem(position);
        holder.addressText.setText(holder.address.getHomeWorkPrimaryString());


        // Delete is wired only while more than two entries exist; otherwise any listener a
        // recycled view kept from a longer list is cleared.
        if (getCount() > 2) {
            holder.deleteButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delete_position = position;
                            showDeleteDialog();
                        }
                    }
            );
        } else {
            holder.deleteButton.setOnClickListener(null);
        }
        // Row letters follow position: position 0 shows A and position 2 shows C.
        holder.icon.getForeground_2().setText(String.valueOf((char) ('A' + position)));

        return v;
    }

    @Override
    public void onDrop(int from, int to) {
        // The drop is applied only when both indices fall within the content. With 3 entries, a
        // drop to index 3 is ignored and the list is not refreshed.
        if (from <= mContent.size() - 1 && to <= mContent.size() - 1) {
            super.onDrop(from, to);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the entry, notifies the remove listener and publishes a tracking event
     * for the deleted location.
     */
    @Override
    public void onRemove(final Integer which) {
        super.onRemove(which);
        mLocations.remove(which);
        notifyDataSetChanged();

        if (mRemoveListener != null) {
            mRemoveListener.onRemove(which);
        }

        Map<AceEventParam, ParamValue> customData = new HashMap<AceEventParam, ParamValue>();
        // Tracking uses a 1-based waypoint index, so removing position 0 reports 1.
        customData.put(AceEventParam.WAYPOINT_INDEX, CustomValue.fromInt(which + 1));
        EventPublicationService.publish(new Builder(AceEventAction.DF_EDIT_DELETE_LOCATION)
                .data(customData));
    }

    /**
     * Reports taps on an entry's text together with that entry's position.
     */
    public interface OnAddressClickListener {
        void onClick(View v, int position);
    }

    /**
     * Receives an entry's editor actions with its position; its return value becomes the row's
     * editor-action result.
     */
    public interface OnAddressEditorActionListener {
        boolean onEditorAction(TextView textView, int actionId, KeyEvent event, int position);
    }

    public void setCancelBtnOnClickListener(View.OnClickListener cancelBtnOnClickListener) {
        mCancelBtnOnClickListener = cancelBtnOnClickListener;
    }

    public void setOnTextClickListener(OnAddressClickListener listener) {
        mOnTextClickListener = listener;
    }

    public void setPopupListener(PopupListener listener) {
        popupListener = listener;
    }

    public void setRemoveListener(RemoveListener<Integer> listener) {
        mRemoveListener = listener;
    }

    public void setSubmitListener(OnAddressEditorActionListener listener) {
        mSubmitListener = listener;
    }

    public void setTextChangedListener(TextWatcher listener) {
        mTextChangedListener = listener;
    }

    public void setTextFocusChangeListener(View.OnFocusChangeListener textFocusChangeListener) {
        this.textFocusChangeListener = textFocusChangeListener;
    }

    /**
     * Animate the cancel/discard sub-view of our edit-route entry.
     *
     * @param entryView our location edit entry
     * @param isVisible a boolean indicating whether the "cancel" button in the entry should be visible or not
     * @return the hide animator, or null when the button is being shown.
     */
    public ObjectAnimator slideCancel(View entryView, final boolean isVisible) {
        final View view = entryView.findViewById(R.id.cancel);
        ObjectAnimator slideInLeft = null;
        if (isVisible) {
            // INVISIBLE keeps the view in layout so it gets a width, whereas GONE would leave it
            // at zero.
            view.setVisibility(View.INVISIBLE); // Ensure we are capable of obtaining the view's width
            // Posting defers the animation until after the pending layout pass, when getWidth
            // returns the measured width; the view is made visible right after the animator
            // starts.
            view.post(new Runnable() {
                @Override
                public void run() {
                    UIUtil.newSlideRightAnimator(view, isVisible, view.getWidth(), 0).start();
                    view.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Hiding builds the animator from the view's width at call time and starts it
            // immediately.
            slideInLeft = UIUtil.newSlideRightAnimator(view, isVisible, view.getWidth(), 0);
            slideInLeft.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // The listener removes itself, then sets GONE so the hidden button no longer
                    // takes space in the row.
                    animator.removeListener(this);
                    view.setVisibility(View.GONE);
                    super.onAnimationEnd(animator);
                }
            });
            slideInLeft.start();
        }
        // Null when showing, because that animator is only created later inside the posted
        // runnable.
        return slideInLeft;
    }
}
