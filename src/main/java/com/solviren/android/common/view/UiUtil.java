package com.solviren.android.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Collection of UI helper functions kept in one place.
 */
public class UiUtil {

    /**
     * Adds the specified text to a marker drawable with no offset.
     *
     * @param markerDrawable - the marker drawable used as the background for the string.
     * @param paint          - used to draw the string
     * @param markerText     - the text for the marker
     * @param context        - to get the resources
     */
    public static Drawable addStringToMarker(Context context, Drawable markerDrawable, String markerText, Paint paint) {
        return addStringToMarker(context, markerDrawable, markerText, paint, 0, 0);
    }

    /**
     * Special function used for search results list rendering. It computes item bounds used for
     * touch detection, parameters are supposed to be passed in screen pixels
     *
     * @param itemLocation item location in screen pixels stored in <code>Point</code> structure
     * @param itemWidth    item width stored in screen pixels
     * @param ItemHeight   item height stored in screen pixels
     * @return bounds in screen pixels passed in a <code>Rect</code>
     */
    public static Rect calculateItemBounds(Point itemLocation, int itemWidth, int ItemHeight) {
        final int baseX = itemLocation.x;
        final int baseY = itemLocation.y;
        // The item is centred horizontally on its location and sits above it, as for a pin
        // anchored at its bottom centre. For example, location (100,200) with size 40x30 gives
        // left 80, top 170, right 120, bottom 200.
        final int offsetX = -(itemWidth >> 1);
        final int offsetY = -ItemHeight;

        int top = baseY + offsetY;
        int left = baseX + offsetX;
        int right = left + itemWidth;
        int bottom = top + ItemHeight;
        return new Rect(left, top, right, bottom);
    }

    /**
     * Adds the specified text to a marker drawable at the appropriate x and y offsets. Returns a
     * new drawable.
     *
     * @param markerDrawable - the marker drawable used as the background for the string.
     * @param paint          - used to draw the string
     * @param markerText     - the text for the marker
     * @param xOffset        - how much to offset the string (positive values moves it to the right,
     *                       negative values move it to the left)
     * @param yOffset        - how much to offset the string (positive values moves it down,
     *                       negative values move it up)
     */
    public static Drawable addStringToMarker(Context context, Drawable markerDrawable, String markerText, Paint paint,
                                             float xOffset, float yOffset) {
        int width = markerDrawable.getIntrinsicWidth();
        int height = markerDrawable.getIntrinsicHeight();
        // The bitmap takes the drawable's intrinsic size, so the drawable must report a positive
        // intrinsic width and height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        markerDrawable.setBounds(new Rect(0, 0, width, height));
        markerDrawable.draw(canvas);

        Rect bounds = new Rect();
        paint.getTextBounds(markerText, 0, markerText.length(), bounds);
        // The x position is the horizontal centre; it only centres the text when the paint is
        // centre-aligned. Adding the text height and halving places the baseline so that the text
        // is roughly centred vertically.
        canvas.drawText(markerText, width / 2f + xOffset, (height + bounds.height()) / 2f + yOffset, paint);

        // Create a new drawable
        Drawable newDrawable = new BitmapDrawable(context.getResources(), bitmap);
        UiUtil.updateBoundsToIntrinsicDimensions(newDrawable);
        return newDrawable;
    }

    public static void callNumber(Activity activity, String phoneNumber) {
        Uri uri = Uri.parse("tel:" + phoneNumber);
        PackageUtil.openAppToViewUriInSameTask(activity, uri);
    }

    /**
     * Checks to see if an input has a latlng in it, and if it does, then it makes an address for it
     * and returns it, otherwise it returns null.
     */
    public static Address checkForLatLngInput(String input) {
        if (input == null || input == "") {
            return null;
        }
        if (input.contains(",")) {
            // An optional "loc:" prefix is removed, and exactly one comma must remain. Input such
            // as "loc:40.1,-75.2(Home)" gives lat 40.1, lng -75.2 and the name "Home".
            String[] latLng = (input.startsWith("loc:") ? input.replace("loc:", "") : input).split(",");
            String name = null;
            if (2 == latLng.length) {
                Float lat;
                Float lng;
                try {
                    lat = Float.parseFloat(latLng[0].trim());
                    // strip off any potential name before parsing
                    if (latLng[1].contains("(") && latLng[1].contains(")")) {
                        // The name is the text between the first "(" and the first ")" after the
                        // comma. The longitude is taken from the text before "(".
                        name = latLng[1].substring(latLng[1].indexOf("(") + 1, latLng[1].indexOf(")"));
                        latLng[1] = latLng[1].substring(0, latLng[1].indexOf("("));
                    }
                    lng = Float.parseFloat(latLng[1].trim());
                } catch (Exception e) {
                    return null;
                }
                // The bounds are exclusive, so the poles (±90) and the antimeridian (±180) are
                // rejected.
                if (lat == null || lat >= 90 || lat <= -90 || lng == null || lng <= -180 || lng >= 180) {
                    return null;
                }
                Address a = AddressUtil.makeAddressFromLatLng(new LatLng(lat, lng));
                if (name != null) {
                    AddressUtil.setAddressName(a, name);
                }
                return a;
            }
        }
        return null;

    }

    public static int convertCelsiusToFahrenheit(int celsius) {
        // For example, 21°C gives 69.8, which rounds to 70°F.
        return (int) Math.round(1.8 * celsius + 32);
    }

    /**
     * This function converts a string to a drawable. This isn't the best function to use, but it
     * should be useful for tests.
     *
     * @param resource  to convert
     * @param textPaint to use on the drawable
     * @param width     the start width of the drawable
     * @param height    the start height of the drawable
     */
    public static Drawable convertStringToDrawable(Context context, String resource, Paint textPaint, int width,
                                                   int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Calculate the bounds of this string
        Rect bounds = new Rect();
        textPaint.getTextBounds(resource, 0, resource.length(), bounds);

        // Scale the text size appropriately
        float ratio = ((float) width) / bounds.width();
        float textSize = textPaint.getTextSize() * ratio;
        // Setting this paint changes the caller's text size and alignment.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);

        // Now get the new bounds
        textPaint.getTextBounds(resource, 0, resource.length(), bounds);

        // Left alignment is needed for this offset to centre the text horizontally. The baseline
        // is placed below the centre by half the text height.
        int xOffset = (bitmap.getWidth() - bounds.width()) / 2;
        int yOffset = (bitmap.getHeight() + bounds.height()) / 2;

        canvas.drawText(resource, xOffset, yOffset, textPaint);

        BitmapDrawable result = new BitmapDrawable(context.getResources(), bitmap);
        return result;
    }

    /**
     * Converts DP to pixels for use in screen graphics
     */
    public static int dpToPixels(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 10dp at density 1.5 gives 15.5, which becomes 15.
        int result = (int) (dp * scale + 0.5f);
        return result;
    }

    /**
     * <p>
     * Builds a description of each entry of the fragment back stack, from top to bottom.
     * </p>
     *
     * @param fm Fragment Manager whose back stack will be walked.
     */
    public static void dumpFragmentBackStack(FragmentManager fm) {
        int backStackSize = fm.getBackStackEntryCount();
        for (int i = backStackSize - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            String snapshotString =
                    "id: " + entry.getId() + "; name: " + entry.getName() + "; crumb: " + entry.getBreadCrumbTitle();
        }
    }

    /**
     * Convenience function for retrieving a <code>Uri</code> to locate an app resource.
     *
     * @param context a <code>Context</code> representing the application or package to use to find
     *                the foreign resource.  Most of the time, it's fine to use the instance
     *                <code>Context</code>, but if you actually need to use a resource from a
     *                different package, then pass that other package's <code>Context</code>.
     * @param id      the requested resource id.
     * @return a {@link Uri} for accessing the requested resource.
     */
    public static Uri getResourceUri(Context context, int id) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).authority(
                context.getResources().getResourcePackageName(id)).appendPath(
                context.getResources().getResourceTypeName(id)).appendPath(String.valueOf(id)).build();
    }

    /**
     * Hide the virtual keyboard.
     * <p/>
     * The focusability of the view is temporarily disabled while hiding and restored afterwards.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            // Remember the focusability so it can be restored afterwards.
            boolean isFocusable = view.isFocusable();
            boolean isFocusableInTouchMode = view.isFocusableInTouchMode();

            // Move focus away from the view before hiding the keyboard.
            View otherFocusableView = (View) view.getParent();
            if (otherFocusableView != null) {
                otherFocusableView.requestFocus();
            }

            view.clearFocus();
            // Focus is turned off while hiding so the view cannot take focus back, and then it is
            // restored to its previous state.
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);

            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            view.setFocusable(isFocusable);
            view.setFocusableInTouchMode(isFocusableInTouchMode);
        }
    }

    /**
     * @return <code>true</code> if the current thread is the main UI thread.
     */
    public static boolean isUiThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Convenience function to launch in a browser. Defaults to prefix the string passed in with 'http://'.
     */
    public static void launchWebsite(Activity activity, String url) {
        // Nothing happens when the activity is null.
        if (activity != null && StringUtils.isNotBlank(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            Uri uri = Uri.parse(url);
            PackageUtil.openAppToViewUriInSameTask(activity, uri);
        }
    }

    public static ObjectAnimator newSlideBottomAnimator(View view, boolean inwards, int pixels, int durationMs) {
        // A duration of 0 means the platform's medium animation time. The same rule applies to all
        // four slide animators.
        if (durationMs == 0) {
            durationMs = view.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        }
        // Inwards, the view goes from an offset of pixels to 0; outwards, it goes from 0 to
        // pixels. Positive translationY is downward, which is off the bottom edge.
        return ObjectAnimator.ofFloat(view, "translationY", inwards ? pixels : 0, !inwards ? pixels : 0).setDuration(
                durationMs);
    }

    public static ObjectAnimator newSlideLeftAnimator(View view, boolean inwards, int pixels, int durationMs) {
        if (durationMs == 0) {
            durationMs = view.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        }
        // The offset is negative so the view enters from, or leaves toward, the left.
        return ObjectAnimator.ofFloat(view, "translationX", inwards ? -pixels : 0, !inwards ? -pixels : 0).setDuration(
                durationMs);
    }

    public static ObjectAnimator newSlideRightAnimator(View view, boolean inwards, int pixels, int durationMs) {
        if (durationMs == 0) {
            durationMs = view.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        }
        return ObjectAnimator.ofFloat(view, "translationX", inwards ? pixels : 0, !inwards ? pixels : 0).setDuration(
                durationMs);
    }

    public static ObjectAnimator newSlideTopAnimator(View view, boolean inwards, int pixels, int durationMs) {
        if (durationMs == 0) {
            durationMs = view.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        }
        // The offset is negative so the view enters from, or leaves toward, the top.
        return ObjectAnimator.ofFloat(view, "translationY", inwards ? -pixels : 0, !inwards ? -pixels : 0).setDuration(
                durationMs);
    }

    public static float px2sp(Context context, float px) {
        // Dividing by scaledDensity also reflects the user's font scale, unlike a dp conversion.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static void sendEmail(Activity activity, String emailAddy, String subject, String body) {
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("plain/text");
        // Empty strings are left out of the intent, but a null value still passes this check and
        // is added.
        if (!"".equals(emailAddy)) {
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddy});
        }
        if (!"".equals(subject)) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!"".equals(body)) {
            send.putExtra(Intent.EXTRA_TEXT, body);
        }
        activity.startActivity(Intent.createChooser(send, "Send Email:"));
    }

    public static void setBackgroundColorFilter(View view, int color) {
        // SRC_IN tints the background's opaque pixels with the color while keeping its alpha
        // shape. The view must have a background.
        view.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Method for setting just the left margin, as there is no such convenience method already
     * included in the API.
     *
     * @param view       the view for which left margin need to be changed.
     * @param leftMargin the new left margin that need to be set.
     */
    public static void setLeftMargin(View view, int leftMargin) {
        ParamUtil.validateParamsNotNull(view);
        // The layout params must already be MarginLayoutParams; otherwise validation fails before
        // any cast.
        ParamUtil.validateParamTrue(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        setMargins(view, leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
    }

    /**
     * Method for setting the margins for a particular view.
     *
     * @param view   the view which has its margins changed
     * @param left   the left margin.
     * @param top    the top margin
     * @param right  the right margin.
     * @param bottom the bottom margin
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ParamUtil.validateParamsNotNull(view);
        ParamUtil.validateParamTrue(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(left, top, right, bottom);
        // Setting the params again triggers a new layout so the changed margins take effect.
        view.setLayoutParams(p);
    }

    public static void setTextWithCursorAtEnd(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        // Clearing and then appending leaves the cursor after the new text, unlike a single
        // setText call.
        editText.setText("");
        editText.append(text);
    }

    /**
     * Show the virtual keyboard for the given view after requesting focus for it.
     */
    public static void showKeyboard(View v) {
        if (v != null) {
            v.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Convert a dimension in scaled pixels (sp) to pixels.
     *
     * @param sp the dimension in scaled pixels
     * @return the dimension in pixels
     */

    public static float sp2px(Context context, float sp) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());

    }

    /**
     * This updates the drawable bounds to be the same size as the intrinsic bounds.
     *
     * @param d drawable to have its bounds updated
     */
    public static void updateBoundsToIntrinsicDimensions(final Drawable d) {
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    }
}
