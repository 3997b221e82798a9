/*
 * A dialog that calls an OnUserDismissListener when the user dismisses it by the back key or by a
 * touch that the base dialog handles. It keeps its own copy of the cancelable flag so that
 * onBackPressed can check it.
 */
package com.solviren.android.ace.ui.dialog;

import android.content.Context;
import android.view.MotionEvent;

class ConfirmDialog extends TaggedDialog {

    private boolean mCancelable = true;
    private OnUserDismissListener mOnUserDismissListener;

    ConfirmDialog(Context context) {
        super(context);
        super.setCancelable(true);
    }

    @Override
    public void onBackPressed() {
        // The listener fires on back only when the dialog is cancelable. The back press is still
        // forwarded to the superclass either way.
        if(mCancelable && mOnUserDismissListener != null) {
            mOnUserDismissListener.onDismiss();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // The listener fires only when the superclass reports the touch as handled, which the
        // platform Dialog does when a touch outside cancels it.
        if(handled && mOnUserDismissListener != null) {
            mOnUserDismissListener.onDismiss();
        }
        return handled;
    }

    public void setCancelable(boolean cancelable) {
        // The field is kept in step with the superclass flag, so back-press notification follows
        // the same rule.
        mCancelable = cancelable;
        super.setCancelable(cancelable);
    }

    void setOnUserDismissListener(OnUserDismissListener listener) {
        mOnUserDismissListener = listener;
    }

    interface OnUserDismissListener {
        void onDismiss();
    }
}
