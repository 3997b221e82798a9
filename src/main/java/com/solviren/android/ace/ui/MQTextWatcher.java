/*
 * Keeps an autocomplete field and its accessory icon in step with the field's text. After each
 * edit, afterTextChanged runs onChange, which restyles the text and swaps the icon; the other two
 * callbacks do nothing.
 */
package com.solviren.android.ace.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

public class MQTextWatcher implements TextWatcher {

    ImageView textInputAccessoryView = null;
    AutoCompleteTextView textView = null;
    Drawable addressBookDrawable = null;
    Drawable clearTextDrawable = null;


    public MQTextWatcher(AutoCompleteTextView textView, ImageView textInputAccessoryView , Drawable addressBookDrawable, Drawable  clearTextDrawable) {
        this.textInputAccessoryView = textInputAccessoryView;
        this.textView = textView;
        this.addressBookDrawable = addressBookDrawable;
        this.clearTextDrawable = clearTextDrawable;

    }

    public void afterTextChanged(Editable s) {
        onChange();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Public, so a caller can also run it once to set the initial look. The text "Current
     * Location", in any letter case, is drawn bold blue; anything else is drawn plain black.
     */
    public void onChange() {
        String theText = this.textView.getText().toString();
        if("Current Location".equalsIgnoreCase(theText)) {
            this.textView.setTextColor(Color.BLUE);
            this.textView.setTypeface(Typeface.DEFAULT_BOLD);

        } else {
            this.textView.setTextColor(Color.BLACK);
            this.textView.setTypeface(Typeface.DEFAULT);
        }

        // An empty field shows the address-book icon and any text shows the clear icon; for
        // example, typing one letter switches to the clear icon.
        if("".equals(theText)) {
            this.textInputAccessoryView.setImageDrawable(this.addressBookDrawable);

        } else {
            this.textInputAccessoryView.setImageDrawable(this.clearTextDrawable);
        }
    }
}
