package com.solviren.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.Projection;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.common.util.GeoUtil;

/**
 * Static helper methods that are used throughout the application
 */
public class UIUtil {

    /**
     * Helper method that replaces text in an EditText field and leaves the cursor at the end of the string
     *
     * @param editText   {@link android.widget.EditText} where the text will be set
     * @param setterText {@link String} that needs to be set to the EditText
     */
    public static void setTextWithCursorAtEnd(EditText editText, String setterText) {
        // A null field is skipped silently. Clearing first and then appending leaves the cursor
        // after the last character, which a plain setText would not guarantee.
        if (editText != null) {
            editText.setText("");
            editText.append(setterText);
        }
    }

    /**
     * Helper method that calculates an item's bounds on the screen, centered horizontally on the point
     * and extending upwards from it
     *
     * @param geoPoint       Item's {@link GeoPoint}
     * @param projection     {@link Projection}
     * @param drawableWidth  width of the item
     * @param drawableHeight height of the item
     */
    public static Rect calculateItemBounds(GeoPoint geoPoint, Projection projection, int drawableWidth, int drawableHeight) {
        // Passing null asks the projection for a new Point rather than reusing one.
        Point pt = projection.toPixels(geoPoint, null);
        final int posx = pt.x;
        final int posy = pt.y;
        // Half the width, rounded down. For example, width 25 gives 12, so the left edge sits 12
        // px left of the point.
        int hsw = drawableWidth >> 1;
        // The bottom edge lies on the point, so the item is drawn above it, as for a pin anchored
        // at its tip.
        final int top = posy - drawableHeight;
        final int left = posx - hsw;
        final int width = drawableWidth;
        final int height = drawableHeight;

        Rect itemBounds = new Rect(left, top, left + width, top + height);

        return itemBounds;
    }

    /**
     * Helper method to launch intent for opening website
     *
     * @param currentActivity {@link android.app.Activity}
     * @param url             {@link String} of the place's website
     */
    public static void launchWebsite(Activity currentActivity, String url) {
        Intent intent;

        String web;
        if (url.startsWith("http")) {
            web = url;
        } else {
            web = "http://" + url;
        }
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        currentActivity.startActivity(intent);
    }

    /**
     * Helper method that starts new intent to make a phone call
     *
     * @param currentActivity {@link android.app.Activity}
     * @param phone           {@link String} of the place's phone number
     */
    public static void callNumber(Activity currentActivity, String phone) {
        Intent intent;
        // A "tel:" URI with ACTION_VIEW opens the dialer with the number filled in and does not
        // place the call.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        currentActivity.startActivity(intent);
    }


    /**
     * Helper method that opens a chooser to send an email
     *
     * @param currentActivity {@link android.app.Activity} that will be used to launch the intent
     * @param to              {@link String} that the email will be sent to
     * @param subject         {@link String} that will be pre-populated into the subject line
     * @param body            {@link String} that will be pre-populated into the body
     */
    public static void sendEmail(Activity currentActivity, String to, String subject, String body) {
        String[] tolist;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // Empty strings leave the extra out entirely. A null argument is not equal to "" and is
        // therefore still put.
        if (!"".equals(to)) {
            // EXTRA_EMAIL expects an array of addresses, even for a single recipient.
            tolist = new String[1];
            tolist[0] = to;
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, tolist);
        }
        if (!"".equals(subject)) {
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }
        if (!"".equals(body)) {
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        }
        currentActivity.startActivity(Intent.createChooser(emailIntent, "Send Email:"));
    }

    /**
     * Helper method that will validate and create an address item based on a lat,lng formatted string
     *
     * @param input The user input
     * @return a postal Address item with geocode point set, or null if the input is not a valid lat,lng
     */
    public static Address checkForLatLngInput(String input) {

        Address currAddressData = null;
        // This compares references, so only the interned "" literal is caught. A non-interned
        // empty string still fails the contains(",") check.
        if (input != null && input != "" && input.contains(",")) {
            // remove the loc: prefix if present
            if (input.startsWith("loc:")) {
                input = input.replace("loc:", "");
            }

            // Only the first comma separates latitude from longitude, so a name in parentheses may
            // contain a comma, such as "(Marble Falls, TX)".
            String[] latLongs = input.split(",", 2);
            Double latitude = null;
            Double logitude = null;
            String name = null;
            if (2 == latLongs.length) {
                try {
                    latitude = Double.parseDouble(latLongs[0].trim());
                    // CHECK TO SEE IF THERE IS A LOCATION NAME such as "30.23778, -97.699069 (Marble Falls, TX)"
                    if (latLongs[1].contains("(") && latLongs[1].contains(")")) {
                        // The name is the text between the first "(" and the first ")". If ")"
                        // comes before "(", substring throws and the whole input is rejected.
                        name = latLongs[1].substring(latLongs[1].indexOf("(") + 1, latLongs[1].indexOf(")"));
                        // The parenthesised part is dropped so the remainder parses as the
                        // longitude.
                        latLongs[1] = latLongs[1].substring(0, latLongs[1].indexOf("("));
                    }
                    logitude = Double.parseDouble(latLongs[1].trim());
                } catch (Exception e) {
                    // Any parse failure means the input is not a lat,lng and null is returned.
                    return currAddressData;
                }
                // The bounds are exclusive, so exact poles (±90) and the antimeridian (±180) are
                // rejected.
                if (latitude != null && latitude < 90 && latitude > -90
                        && logitude != null && logitude > -180 && logitude < 180) {
                    currAddressData = new Address();
                    AddressData addressData = new AddressData();
                    if (name != null) {
                        addressData.name = name;
                    } else {
                        // With no name given, the label is the parsed numbers, such as "30.23778,
                        // -97.699069".
                        addressData.name = latitude + ", " + logitude;
                    }
                    currAddressData.data = addressData;
                    currAddressData.geoPoint = new GeoPoint(GeoUtil.to1E6(latitude), GeoUtil.to1E6(logitude));
                    // The accuracy is reported as ZIP level, not as an exact point.
                    currAddressData.geoQuality = Address.GeoQuality.ZIP;

                }

            }
        }

        return currAddressData;
    }

    public static boolean isUIThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
