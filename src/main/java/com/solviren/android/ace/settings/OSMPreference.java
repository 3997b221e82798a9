/*
 * Map provider list preference that asks for confirmation before switching to OSM. The change
 * listener rejects unchanged values, and rejects an attempt to pick OSM while it shows a linked
 * message dialog. Choosing Continue updates the map provider in the app configuration. It then
 * re-runs the listener with ask cleared so OSM is accepted, stores the value and restores ask.
 * Other changes update the summary and are accepted.
 */
package com.solviren.android.ace.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.R;
import com.solviren.android.maps.ACEMapProvider;

public class OSMPreference extends NameValueListPreference {

    /**
     * True except inside the Continue handler; while true, choosing OSM opens the dialog instead
     * of being accepted.
     */
    private boolean ask = true;

    /**
     * Kept for building the dialog and for reaching the App instance from click handlers.
     */
    private Context context;

    public OSMPreference(Context context) {
        super(context);
        init(context);
    }

    public OSMPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public boolean onPreferenceChange (Preference preference, Object newValue) {
                boolean handled = false;
                // Returning false leaves the stored value unchanged, both when nothing changed and
                // while the confirmation dialog is pending.
                if (!getValue().equals(newValue)) { // only if the value has changed
                    if ("OSM".equals((String)newValue) && ask) {
                        showOSMMessage();
                    }
                    else {
                       setSummary(getEntries()[value()]);
                       handled = true;
                    }
                }
                return handled;
            }
        });
    }

    protected void showOSMMessage() {
        TextView message = new TextView(context);
        message.setPadding(5, 5, 5, 5);
        SpannableString question = new SpannableString(context.getText(R.string.osm_msg_settings_confirmation));
        // Linkify turns web addresses in the message into spans, and LinkMovementMethod makes
        // those spans clickable.
        Linkify.addLinks(question, Linkify.WEB_URLS);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(question);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(message);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getResources().getString(R.string.continue_msg), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                IAceConfiguration config = ((App)context.getApplicationContext()).getConfig();
                config.setMapProvider(ACEMapProvider.OSM);
                ask = false;
                // callChangeListener only runs the listener and returns its verdict; the value
                // is stored only when the listener accepts it.
                if (callChangeListener("OSM")) {
                    setValue("OSM");
                }
                ask = true;
            }
        });
        // Cancel only dismisses the dialog; the earlier rejection keeps the previous provider.
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
        AlertDialog ad = builder.create();
        ad.setTitle(getTitle());
        ad.show();

    }
}
