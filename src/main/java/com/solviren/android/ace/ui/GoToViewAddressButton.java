/*
 * Row view showing a symbol, a primary label and a secondary line for one SearchDbModel, and
 * forwarding single clicks to a Callbacks object. Clicks pass through OnSingleClickListener to
 * whatever callbacks initialize installed, or to a no-op default. It has two display modes: the
 * one-argument updateAddress, used for favourites, hides the primary label and shows the model's
 * display name; the three-argument form, used for home and work, shows a label and a one-line
 * address, or an add prompt. It registers with ThemeChangePublicationService while attached to a
 * window.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewGoToAddressButtonBinding;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.OnSingleClickListener;
import com.solviren.android.common.util.DeprecationUtil;

public class GoToViewAddressButton extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    public interface Callbacks {
        void onClick(GoToViewAddressButton button);
    }

    /**
     * Never null: setCallbacks swaps a null argument for a new no-op instance.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();

    protected TextView mPrimaryTextView;
    protected TextView mSecondaryTextView;
    /**
     * Model from the last update; read through getModel by the presenter's favourite callback to
     * decide where to navigate.
     */
    private SearchDbModel mSearchDbModel;
    protected TextView mSymbolView;

    public GoToViewAddressButton(final Context context) {
        this(context, null);
    }

    public GoToViewAddressButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoToViewAddressButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final ViewGoToAddressButtonBinding binding = ViewGoToAddressButtonBinding.inflate(LayoutInflater.from(context), this);
        mSymbolView = binding.symbol;
        mPrimaryTextView = binding.primaryText;
        mSecondaryTextView = binding.secondaryText;

        // Lays out the symbol, primary and secondary views from the inflated binding in a single
        // row.
        setOrientation(LinearLayout.HORIZONTAL);
        setBackground(DeprecationUtil.getDrawable(getContext(), R.drawable.ripple_dark));

        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(final View view) {
                // Reads mCallbacks at click time, so callbacks installed later by initialize take
                // effect without replacing the listener.
                mCallbacks.onClick(GoToViewAddressButton.this);
            }
        });
    }

    @Override
    public void applyTheme() {
    }

    public SearchDbModel getModel() {
        return mSearchDbModel;
    }

    private String getString(final int resId) {
        return getContext().getString(resId);
    }


    private void setCallbacks(final Callbacks callbacks) {
        // A null argument falls back to a fresh no-op instance.
        mCallbacks = callbacks != null ? callbacks : new DefaultCallbacks();
    }

    private void setSymbol(final CharSequence sym) {
        mSymbolView.setText(sym);
    }

    private void setSymbol(final int resId) {
        setSymbol(getString(resId));
    }

    /**
     * Sets the symbol text from a string resource and installs the click callbacks; the address
     * text is set separately by updateAddress.
     */
    public void initialize(final int symbolResId, final Callbacks callbacks) {
        setSymbol(symbolResId);
        setCallbacks(callbacks);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registers first and then applies the theme at once, so the view starts in the current
        // theme.
        ThemeChangePublicationService.register(this);
        applyTheme();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters on detach so the listener is not kept once the view leaves the window.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The primary label is always hidden in this mode. A null model hides the symbol, empties the
     * text and disables clicks; otherwise the symbol and the model's display name are shown and
     * the row is clickable.
     */
    public void updateAddress(SearchDbModel searchDbModel) {
        mSearchDbModel = searchDbModel;
        mPrimaryTextView.setVisibility(View.GONE);
        mSecondaryTextView.setVisibility(View.VISIBLE);

        if (mSearchDbModel == null) {
            mSymbolView.setVisibility(View.GONE);
            mSecondaryTextView.setText("");
            setClickable(false);
        } else {
            mSymbolView.setVisibility(View.VISIBLE);
            mSecondaryTextView.setText(searchDbModel.getDisplayName());
            setClickable(true);
        }
    }

    /**
     * A null model shows the no-address prompt and hides the address line but leaves
     * mSearchDbModel as it was; clickability and symbol visibility are not touched in either
     * branch.
     */
    public void updateAddress(SearchDbModel searchDbModel, int primaryTextId, int noAddressTextId) {
        if (searchDbModel != null) {
            mSearchDbModel = searchDbModel;
            // With a model, the primary label is the given string and the secondary line is the
            // model's address on a single line.
            mPrimaryTextView.setText(getString(primaryTextId));
            mSecondaryTextView.setVisibility(View.VISIBLE);
            mSecondaryTextView.setText(AddressDisplayUtil.getAddressAsSingleLine(searchDbModel.getAddress()));
        } else {
            mPrimaryTextView.setText(getString(noAddressTextId));
            mSecondaryTextView.setVisibility(View.GONE);
        }
    }

    private static class DefaultCallbacks implements Callbacks {

        @Override
        public void onClick(GoToViewAddressButton button) {
        }
    }
}
