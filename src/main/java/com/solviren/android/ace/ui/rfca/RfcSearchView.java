/*
 * Builds a search bar from a view binding with an icon, an edit field capped at 101 characters, a
 * clear button and a cancel button. Each text change is trimmed, stored in mText, toggles the
 * clear button and is forwarded to the callbacks, as are the cancel button and an editor search
 * action on non-blank text. The icon follows SymbolInfo: it is hidden when null, drawn as a search
 * glyph in search mode, or shown as a route start, end or lettered marker. Theme-change
 * registration happens on construction and is undone on detach, and when the entry animation
 * completes, the cursor moves to the end and the cancel button slides in.
 */
package com.solviren.android.ace.ui.rfca;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewRfcSearchViewBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.PasteTrackingOnTextContextMenuListener;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * The search bar view that shows up when the Rfc is in its "search" mode.
 */
@SuppressWarnings("PMD.MethodNamingConventions")
public class RfcSearchView extends LinearLayout implements TextWatcher, ThemeChangePublicationService.ThemeChangeListener,
                                        TextView.OnEditorActionListener {

    /**
     * Must be non-null; the constructor validates it, and onTextChanged and onEditorAction call it
     * without a check.
     */
    private RfcSearchViewCallbacks mListener;
    protected ImageView mTextEntryIcon;
    protected AceEditText mTextEdit;
    protected TextView mClearButton;
    protected TextView mCancelButton;
    /**
     * Trimmed copy of the field's text, read by the clear-button toggle and the keyboard search
     * check.
     */
    private String mText;

    public RfcSearchView(Context ctx, RfcSearchViewCallbacks listener, RfcFragment.SymbolInfo symbolInfo,
            String text, String textPromptHint, int background) {
        // Inflation and resources use the application context, not the one passed in.
        super(ctx.getApplicationContext());

        // text must be non-null because it becomes mText, whose length and content are read later.
        ParamUtil.validateParamsNotNull(listener, text);
        mListener = listener;

        ViewRfcSearchViewBinding binding = ViewRfcSearchViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        mTextEntryIcon = binding.rfcTextEntryIcon;
        mTextEdit = binding.textEntry;
        mClearButton = binding.clearButton;
        mCancelButton = binding.cancelButton;
        mClearButton.setOnClickListener(v -> onClearClick());
        mCancelButton.setOnClickListener(v -> onCancelClick());
        setUpTextEntryIcon(symbolInfo);
        // The watcher is attached only after this setText, so the initial text does not reach
        // onTextChanged or the callbacks, and mText holds the text as given, untrimmed.
        mText = text;
        // The length filter truncates typed, pasted and programmatically set text to 101
        // characters.
        mTextEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(101)});
        mTextEdit.setText(mText);
        if (textPromptHint != null) {
            mTextEdit.setHint(textPromptHint);
        }
        mTextEdit.addTextChangedListener(this);
        mTextEdit.setOnEditorActionListener(this);
        mTextEdit.setOnTextContextMenuListener(new PasteTrackingOnTextContextMenuListener(getContext()));

        binding.getRoot().setBackgroundColor(background);

        // Paired with the unregister call in onDetachedFromWindow.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    public void afterTextChanged(Editable s) {
        //nothing
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing
    }

    private static void showCancelAfterSlide(RfcSearchView rfcSearchView) {
        rfcSearchView.showCancel();
    }

    private void setSearchIcon(){

        ThemeKeeper.INSTANCE.getActiveTheme();

        // The search symbol glyph from the symbol font is painted in the mq_green color into a
        // square drawable whose side is the primary symbol size.
        int iconDim = (int)getResources().getDimension(R.dimen.symbol_size_primary);
        int iconColor = getResources().getColor(R.color.mq_green);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.search_icon_text_size));
        paint.setColor(iconColor);

        Drawable d = UiUtil.convertStringToDrawable(getContext(),
                                                    getContext().getString(com.solviren.android.common.R.string.sym_search),
                                                    paint, iconDim, iconDim);

        mTextEntryIcon.setImageDrawable(d);
    }

    private void setSymbolIcon(RfcFragment.SymbolInfo symbolInfo){

        // First and last stops take precedence; any other stop gets a lettered marker derived from
        // mSymbolPosition.
        if (symbolInfo.isFirstStop()) {
            mTextEntryIcon.setImageDrawable(MarkerUtil.createRouteStartDrawable(getContext()));
        } else if(symbolInfo.isLastStop()) {
            mTextEntryIcon.setImageDrawable(MarkerUtil.createRouteEndDrawable(getContext()));
        } else {

            mTextEntryIcon.setImageDrawable(MarkerUtil.createLetteredPoiIcon(getContext(), true,
                    MarkerUtil.getLetterString(symbolInfo.mSymbolPosition), false));
        }
    }

    private void setUpTextEntryIcon(RfcFragment.SymbolInfo symbolInfo) {

        // GONE removes the icon from layout, not just from view.
        if(symbolInfo == null) {
            mTextEntryIcon.setVisibility(View.GONE);
        } else {

            if (symbolInfo.isSearch()){
               setSearchIcon();
            } else {
               setSymbolIcon(symbolInfo);
            }
        }
    }

    private void showCancel() {
        mCancelButton.setVisibility(View.VISIBLE);
        mTextEdit.requestFocus();
        UiUtil.showKeyboard(mTextEdit);
    }

    private void slideCancelIn() {
        // INVISIBLE keeps the button in layout so it gets a measured width; posting waits for that
        // layout so getWidth reflects it when the slide runs from that offset to 0.
        mCancelButton.setVisibility(View.INVISIBLE);
        mCancelButton.post(new Runnable() {
            @Override
            public void run() {
                UiUtil.newSlideRightAnimator(mCancelButton, true, mCancelButton.getWidth(), 0).start();
                // Runs right after the animator starts, not when it ends; it makes the button
                // visible, focuses the field and opens the keyboard.
                showCancelAfterSlide(RfcSearchView.this);
            }
        });
    }

    private void updateClearButton() {
        // Tests the trimmed text, so whitespace-only input hides the clear button.
        if (mText.length() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
        } else {
            mClearButton.setVisibility(View.GONE);
        }
    }

    protected void onCancelClick() {
        // The keyboard is hidden before the listener is told, and a null listener is skipped.
        UiUtil.hideKeyboard(mTextEdit);
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    protected void onClearClick() {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SEARCH_FORM_CLEARED));
        // Clearing the editable fires onTextChanged, so mText becomes empty, the clear button
        // hides and the listener receives an empty string.
        mTextEdit.getText().clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeChangePublicationService.unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // IME_NULL covers the enter key, where an event is supplied; keyPressed then requires
        // ACTION_DOWN so one press searches once instead of on both down and up. Soft-keyboard
        // actions pass a null event.
        boolean searchPressed = ( actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH);
        boolean keyPressed    = (event == null || event.getAction() == KeyEvent.ACTION_DOWN);

        if (searchPressed && keyPressed && StringUtils.isNotBlank(mText)) {
            mListener.onKeyboardSearchPressed();
        }
        // Returning false leaves the action unconsumed, so the field's default editor handling
        // still runs.
        return false;
    }

    protected void onEntryAnimationComplete() {
        // Puts the cursor after the last character.
        mTextEdit.setSelection(mTextEdit.getText().length());
        slideCancelIn();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed before storing and forwarding, e.g. "  cafe " reaches the listener as "cafe".
        mText = s.toString().trim();
        updateClearButton();
        mListener.onTextChanged(mText);
    }

    public void setText(String text) {
        // Unlike setTextWithoutEvent, this goes through the watcher, so the listener is notified.
        mTextEdit.setText(text);
        // The selection uses the length after filtering, so text over 101 characters keeps the
        // selection at the end of what was kept.
        mTextEdit.setSelection(mTextEdit.getText().length());
    }

    /**
     * Sets the text without firing a change event.
     * @param text to be set.
     */
    protected void setTextWithoutEvent(String text) {
        // Removing the watcher keeps this setText silent, so mText and the clear button are
        // updated by hand below since onTextChanged does not run.
        mTextEdit.removeTextChangedListener(this);
        mTextEdit.setText(text);
        mTextEdit.addTextChangedListener(this);
        mText = text.trim();
        updateClearButton();
    }
}
