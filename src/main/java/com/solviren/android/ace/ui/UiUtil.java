/*
 * Static helpers for views: margin edits, dp, px and sp conversions, keyboard show and hide, slide
 * animators, text drawn into bitmap drawables, and intents for calling, browsing and email. One
 * parser turns "lat,lng" text with an optional "loc:" prefix and a parenthesised title into an
 * Address. The margin helpers share setMargins and need MarginLayoutParams; addStringToMarker
 * finishes with updateBoundsToIntrinsicDimensions. No method keeps state between calls.
 */
package com.solviren.android.ace.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

public class UiUtil {

    /**
     * Adds a dp amount, converted with dpToPixels, to the current top margin and keeps the other
     * three margins; needs a non-null view with margin layout params, as checked through
     * ParamUtil.
     */
    public static void addToTopMargin(View view, int use_dps) {
        ParamUtil.validateParamsNotNull(view);
        ParamUtil.validateParamTrue(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        setMargins(view,
                marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin + dpToPixels(view.getContext(), use_dps),
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
    }

    /**
     * Places an item so its bottom edge sits on the point and it is centred horizontally, e.g.
     * point (100, 200), width 40, height 30 gives (80, 170, 120, 200); for an odd width the shift
     * rounds the half down.
     */
    public static Rect calculateItemBounds(Point point, int width, int height) {
        int x = point.x;
        int y = point.y;
        int halfWidth = (width >> 1);
        x -= halfWidth;
        y -= height;
        return new Rect(x, y, x + width, y + height);
    }

    public static void callNumber(Activity fromActivity, String phoneNumber){
        // Builds a tel: URI from the raw number with no encoding or validation.
        Uri number = Uri.parse("tel:" + phoneNumber);
        PackageUtil.openAppToViewUriInSameTask(fromActivity, number);
    }

    /**
     * Check the input to see if it fits a Lat/Lng pattern.  If so, returns
     * the address object with the lat/lng and, if present, a title.
     * @param input the String input
     * @return null if unable to create the address from the input, and the address if it was.
     */
    public static Address checkForLatLngInput(String input) {
        if (input == null || input == "" || ! input.contains(",")) {
            return null;
        }

        if (input.startsWith("loc:")) {
            input = input.replace("loc:", "");
        }

        String[] split =input.split(",");
        // Exactly one comma is required; e.g. "1,2,3" splits into three parts and is rejected.
        if ( 2 != split.length) {
            return null;
        }

        Float lat = null;
        Float lng = null;

        String title = null;
        try {
            lat = Float.parseFloat(split[0].trim());
            // A title in parentheses after the longitude is pulled out and cut off before parsing,
            // e.g. "loc:12.5, -45.25 (Home)" yields lat 12.5, lng -45.25 and title "Home".
            if (split[1].contains("(") && split[1].contains(")") ) {
                title = split[1].substring(split[1].indexOf("(") + 1, split[1].indexOf(")") );
                split[1] = split[1].substring(0, split[1].indexOf("(") );
            }
            lng = Float.parseFloat(split[1].trim());
        } catch (Exception e) {
            // Any parse failure, including a non-number or a closing parenthesis before the
            // opening one, makes the whole input invalid.
            return null;
        }

        // Both bounds are exclusive, so latitude 90 or -90 and longitude 180 or -180 are rejected.
        if (lat == null || lat >= 90 || lat <= -90) {
            return null;
        }

        if (lng == null || lng <= -180 || lng >= 180) {
            return null;
        }

        Address addy = AddressUtil.makeAddressFromLatLng(new LatLng(lat, lng));
        if ( title != null ) {
            AddressUtil.setAddressName(addy, title);
        }
        return addy;
    }

    public static int convertCelsiusToFahrenheit(int celsius) {
        // Rounds half up from the double result, e.g. 37 gives 98.6 and returns 99, while -40
        // returns -40.
        return (int) Math.round((celsius * 1.8) + 32);
    }


    public static int dpToPixels(Context context, float dps) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest, e.g. 10 dp at density
        // 2.625 is 26.25 and becomes 26, while 1 dp is 2.625 and becomes 3.
        return (int) (dps * scale + 0.5f);
    }

    public static void dumpFragmentBackStack(FragmentManager fragmentManager) {
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry frame = fragmentManager.getBackStackEntryAt(i);
            StringBuilder sb = new StringBuilder();
            sb.append("id: ").append(frame.getId()).append("; ")
                    .append("name: ").append(frame.getName()).append("; ")
                    .append("crumb: ").append((Object) frame.getBreadCrumbTitle());
        }
    }

    public static Drawable addStringToMarker(Context context, Drawable drawable, String str, Paint p) {
        // Same as the full overload with the text at zero offset.
        return addStringToMarker(context, drawable, str, p, 0.0f, 0.0f );
    }

    /**
     * Creates and returns a new drawable which is the concatenation of the passed in drawable and
     * the passed in string.
     * <p>
     * The passed in drawable will be the background and will be drawn first and the string will be
     * drawing on top.
     * <p>
     *
     * @param context  the context, needed in obtaining the resources for creating the new drawable.
     * @param drawable the background drawable.
     * @param str      the text to draw on top of the drawable.
     * @param p        the paint used to draw the text.
     * @param x_offset horizontal offset added to the text position.
     * @param y_offset vertical offset added to the text position.
     * @return a new Drawable which represents the concatenation of drawable and str.
     */
    public static Drawable addStringToMarker(Context context, Drawable drawable, String str, Paint p, float x_offset, float y_offset ) {

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // The drawable must report a positive intrinsic width and height, since createBitmap
        // rejects zero or negative sizes.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        final Rect bitmapBounds = new Rect(0, 0, width, height);
        drawable.setBounds(bitmapBounds);
        drawable.draw(canvas);

        final Rect textBounds = new Rect();
        final int textLength = str.length();
        p.getTextBounds(str, 0, textLength, textBounds);

        // x is the horizontal middle, so the text is centred only when the paint's alignment is
        // CENTER.
        float x = x_offset + (float) width / 2 ;
        // The baseline sits half the text height below the vertical middle, e.g. height 48 and
        // text height 12 give y 30 before the offset.
        float y = y_offset + (float) (height + textBounds.height()) / 2 ;
        canvas.drawText(str, x, y, p);

        Resources resources = context.getResources();
        Drawable combinedDrawable = new BitmapDrawable(resources, bitmap);
        updateBoundsToIntrinsicDimensions(combinedDrawable);
        return combinedDrawable;
    }



    public static Drawable convertStringToDrawable(Context context, String text, Paint p, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect bitmapBounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bitmapBounds);

        // The text size is scaled so the measured text width matches the bitmap width, e.g. width
        // 100 and a measured 50 double the size; the passed Paint is changed in place, both
        // alignment and size.
        float scale = (float) width / (float) bitmapBounds.width();
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(p.getTextSize() * scale);
        p.getTextBounds(text, 0, text.length(), bitmapBounds);

        // Integer division on both coordinates centres the text box horizontally and puts the
        // baseline half the text height below the middle.
        canvas.drawText(text, (bitmap.getWidth() - bitmapBounds.width()) / 2, (bitmap.getHeight() + bitmapBounds.height()) / 2, p);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void hideKeyboard(View from) {
        if (from != null) {
            // Focusability is saved so it can be restored once the keyboard is hidden.
            boolean wasFocusable = from.isFocusable();
            boolean wasFocusableInTouchMode = from.isFocusableInTouchMode();
            View parent = (View) from.getParent();
            if (parent != null) {
                // Focus moves to the parent and the view is made unfocusable so it cannot take
                // focus back while the keyboard is dismissed; both flags are restored afterwards.
                parent.requestFocus();
            }
            from.clearFocus();
            from.setFocusable(false);
            from.setFocusableInTouchMode(false);
            InputMethodManager imm = (InputMethodManager) from.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(from.getWindowToken(), 0);
            from.setFocusable(wasFocusable);
            from.setFocusableInTouchMode(wasFocusableInTouchMode);
        }
    }

    public static boolean isUiThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void launchWebsite(Activity fromActivity, String url){
        if (fromActivity != null && StringUtils.isNotEmpty(url)) {
            final String modifiedUrl = !url.startsWith("http") ? ("http://" + url) : url;
            Uri website = Uri.parse(modifiedUrl);
            PackageUtil.openAppToViewUriInSameTask(fromActivity, website);
        }
    }

    public static ObjectAnimator newSlideBottomAnimator(View view, boolean open, int height, int duration){
        // A duration of 0 falls back to the platform's medium animation time; opening animates
        // from the offset to 0 and closing from 0 to the offset.
        duration = duration == 0 ? view.getResources().getInteger(android.R.integer.config_mediumAnimTime) : duration;
        return ObjectAnimator.ofFloat(view, "translationY", open?height:0, open?0:height).setDuration(duration);
    }

    public static ObjectAnimator newSlideLeftAnimator(View view, boolean open, int height, int duration){
        duration = duration == 0 ? view.getResources().getInteger(android.R.integer.config_mediumAnimTime) : duration;
        // Slides along x with a negative offset, so the view moves in from or out to the left by
        // the height argument's value.
        return ObjectAnimator.ofFloat(view, "translationX", open?-height:0, open?0:-height).setDuration(duration);
    }

    public static ObjectAnimator newSlideRightAnimator(View view, boolean open, int width, int duration){
        duration = duration == 0 ? view.getResources().getInteger(android.R.integer.config_mediumAnimTime) : duration;
        // Positive x offset, so the view moves in from or out to the right.
        return ObjectAnimator.ofFloat(view, "translationX", open?width:0, open?0:width).setDuration(duration);
    }

    public static ObjectAnimator newSlideTopAnimator(View view, boolean open, int height, int duration){
        duration = duration == 0 ? view.getResources().getInteger(android.R.integer.config_mediumAnimTime) : duration;
        // Negative y offset, so the view enters from or leaves toward the top.
        return ObjectAnimator.ofFloat(view, "translationY", open?-height:0, open?0:-height).setDuration(duration);
    }

    public static int pixelsToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dpToPixels with the same round-half-up step, e.g. 42 px at density 2.625
        // gives 16 dp.
        return (int) ((px / scale) + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        // Divides by scaledDensity, which includes the user's font scale, and returns the
        // unrounded value.
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (px / scaledDensity);
    }

    public static void sendEmail(Activity fromActivity, String emailAddress, String subject, String message){
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("plain/text");
        // An empty string leaves that field out of the intent; the chooser then lets the user pick
        // the target app.
        if(!"".equals(emailAddress)) {
            i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
        }
        if(!"".equals(subject)) {
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }
        if(!"".equals(message)) {
            i.putExtra(android.content.Intent.EXTRA_TEXT, message);
        }
        fromActivity.startActivity(Intent.createChooser(i, "Send Email:"));
    }

    public static void setBackgroundColorFilter(View view, int color) {
        // SRC_IN keeps the background's alpha shape and replaces its colours with the given
        // colour; the view must have a background.
        view.getBackground().setColorFilter(
                new PorterDuffColorFilter(
                        color
                        , PorterDuff.Mode.SRC_IN
                )
        );
    }

    public static void setLeftMargin(View view, int left_margin) {
        ParamUtil.validateParamsNotNull(view);
        ParamUtil.validateParamTrue(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Keeps the top, right and bottom margins and replaces only the left one, given in pixels.
        setMargins(view,
                left_margin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ParamUtil.validateParamsNotNull(view);
        ParamUtil.validateParamTrue(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Sets the text of an EditText so that the cursor ends up after the
     * last character.
     */
    public static void setTextWithCursorAtEnd(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        editText.setText("");
        editText.append(text);
    }


    public static float sp2px(Context context, float sp) {
        // Uses the display metrics' scaled density, so the result follows the font-size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static void showKeyboard(View to) {
        if (to != null) {
            // Focus is requested first because the input method is shown for the focused view;
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            to.requestFocus();
            InputMethodManager imm = (InputMethodManager) to.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(to, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void updateBoundsToIntrinsicDimensions(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
