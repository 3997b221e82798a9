package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells an {@link OnTextContextMenuListener} which text context menu item
 * (cut, copy, paste ...) was chosen, before the item is carried out.
 */
public class AceEditText extends AppCompatEditText {

    private OnTextContextMenuListener mOnTextContextMenuListener;

    public AceEditText(Context context) {
        super(context);
    }

    public AceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTextContextMenuListener(OnTextContextMenuListener onTextContextMenuListener) {
        mOnTextContextMenuListener = onTextContextMenuListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (mOnTextContextMenuListener != null) {
            mOnTextContextMenuListener.onContextMenuItem(id);
        }
        return super.onTextContextMenuItem(id);
    }
}
