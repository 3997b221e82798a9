/*
 * EditText that always draws in the app's regular font and lets a caller intercept keys before the
 * input method handles them. Both setTypeface overloads ignore their arguments and end up applying
 * the FontProvider regular font.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.text.FontProvider;

public class ACEEditText extends EditText {

    private OnKeyPreImeListener mOnKeyPreImeListener;

    public ACEEditText(Context context) {
        super(context);
    }

    public ACEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACEEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnKeyPreImeListener getOnKeyPreImeListener() {
        return mOnKeyPreImeListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener gets the first chance at the key; if it is absent or returns false, the
        // event goes to dispatchKeyEvent, and true is returned whenever either one handles it.
        return ((mOnKeyPreImeListener != null && mOnKeyPreImeListener.onKeyPreIme(keyCode, event))
                || super.dispatchKeyEvent(event));
    }

    public void setOnKeyPreIme(OnKeyPreImeListener onKeyPreImeListener) {
        mOnKeyPreImeListener = onKeyPreImeListener;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        App app = (App) getContext().getApplicationContext();
        // The passed typeface is overwritten, so neither inflation nor calling code can change the
        // font.
        typeface = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        super.setTypeface(typeface);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        setTypeface(null);  // ignore parameters and use the app's regular font
    }
}
