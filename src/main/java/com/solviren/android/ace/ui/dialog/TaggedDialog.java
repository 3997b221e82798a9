package com.solviren.android.ace.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.amulyakhare.textdrawable.TextDrawable;
import com.solviren.android.common.text.FontProvider;

/**
 * An AlertDialog that carries the tag under which DialogHelper keeps it.
 */
class TaggedDialog extends AlertDialog {

    private static final int ICON_SIZE_DP = 32;

    private String mTag;

    TaggedDialog(Context context) {
        super(context);
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * Shows a glyph of the symbol font as the dialog's icon; an empty symbol shows none.
     */
    public void setIcon(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            setIcon((android.graphics.drawable.Drawable) null);
            return;
        }
        int size = (int) (ICON_SIZE_DP * getContext().getResources().getDisplayMetrics().density);
        setIcon(TextDrawable.builder()
                .beginConfig()
                .width(size)
                .height(size)
                .useFont(FontProvider.get().getFont(FontProvider.FontType.SYMBOL))
                .fontSize(size)
                .textColor(Color.BLACK)
                .endConfig()
                .buildRound(symbol, Color.TRANSPARENT));
    }
}
