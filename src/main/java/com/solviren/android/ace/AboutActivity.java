package com.solviren.android.ace;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.trace.TraceInfo;
import com.solviren.android.ui.UIUtil;

import java.util.Calendar;

/**
 * Hosts the About screen: version text, links to attributions, privacy and terms pages, a support
 * email, and a hidden developer-menu toggle.
 */
public class AboutActivity extends Activity {
    private static final String LOG_TAG = "mq.ace.about";

    private String year;
    private IAceConfiguration config;
    /**
     * One counter is shared by logo taps (threshold 20) and search/S key presses (threshold 5), so
     * a mix of both adds toward whichever threshold is checked next.
     */
    private int searchCount = 0;
    /**
     * Holds this activity so the click listeners and helpers can pass it to UIUtil without
     * qualifying it as AboutActivity.this.
     */
    private AboutActivity activity;
    LinearLayout aboutContainer;
    RelativeLayout aboutLogoContainer;
    RelativeLayout aboutHolder;
    float density;
    boolean isDualScreenDevice;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        this.activity = this;

        // Captured once when the screen is created; a screen left open over New Year keeps the old
        // year.
        year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        config = ((App) super.getApplication()).getConfig();
        // get the display density
        density = this.getResources().getDisplayMetrics().density;
        // The content view must be set before any findViewById call below, or each lookup returns
        // null.
        setContentView(R.layout.about);

        aboutContainer = (LinearLayout) findViewById(R.id.aboutContainer);
        aboutLogoContainer = (RelativeLayout) findViewById(R.id.aboutLogoContainer);
        aboutHolder = (RelativeLayout) findViewById(R.id.aboutHolder);
        // Both branches that read this flag give the same result, so it does not change the
        // layout.
        isDualScreenDevice = ViewControllerFactory.isDualScreenDevice();

        ImageView logo = (ImageView) findViewById(R.id.aboutLogo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tapping the logo 20 times toggles the developer menu
                searchCount++;
                // Each time the count reaches the threshold it resets to zero, so the menu flips
                // again only after another full run of taps or key presses.
                if (searchCount >= 20) {
                    config.setDevMenuEnabled(!config.isDevMenuEnabled());
                    searchCount = 0;
                }
            }
        });

        TextView info = (TextView) findViewById(R.id.info);
        info.setText("v." + TraceInfo.APP_VERSION);

        Button btn = (Button) findViewById(R.id.attributions);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchWebsite(config.getProperty("attributions.url"));
            }
        });

        btn = (Button) findViewById(R.id.privacy);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchWebsite(config.getProperty("privacy.policy.url"));
            }
        });

        btn = (Button) findViewById(R.id.terms);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchWebsite(config.getProperty("terms.and.conditions.url"));
            }
        });


        btn = (Button) findViewById(R.id.support);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailSupport();
            }
        });


        // Runs last because it sets layout params on the containers found above.
        layoutScreen();
    }


    protected void emailSupport() {
        final String email = getResources().getString(R.string.about_support_email_address);
        final String subject = getResources().getString(R.string.about_support_email_subject);
        final StringBuilder body = new StringBuilder();
        body.append(getResources().getString(R.string.about_support_email_body));
        // The blank lines leave room for the user to type above the device details.
        body.append("\n\n\n\n\n\n\n\n");
        body.append(getResources().getString(R.string.about_support_email_device_info));
        body.append("\n").append(TraceInfo.getInfo());

        UIUtil.sendEmail(this.activity, email, subject, body.toString());
    }


    /**
     *  Toggles the visibility of the attributions on the About screen
     */
    protected void toggleAttributions() {
        // The attributions button's text always tracks the panel: it reads "hide" while the text
        // and OSM panels are visible.
        if(this.findViewById(R.id.attributionsText).getVisibility() == View.GONE){
            ((TextView)this.findViewById(R.id.attributions)).setText(this.getResources().getString(R.string.about_hide_attributions));
            this.findViewById(R.id.attributionsText).setVisibility(View.VISIBLE);
            this.findViewById(R.id.attributionsOSM).setVisibility(View.VISIBLE);
        } else{
            ((TextView)this.findViewById(R.id.attributions)).setText(this.getResources().getString(R.string.about_attributions));
            this.findViewById(R.id.attributionsText).setVisibility(View.GONE);
            this.findViewById(R.id.attributionsOSM).setVisibility(View.GONE);
        }

    }

    protected void launchWebsite(String url) {
        UIUtil.launchWebsite(this.activity, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_S) {
            // pressing search (or S) 5 times toggles the developer menu
            searchCount++;
            // The key is still passed on to super, so the normal search or S behaviour runs as
            // well as the count.
            if (searchCount >= 5) {
                config.setDevMenuEnabled(!config.isDevMenuEnabled());
                searchCount = 0;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lays out the logo and the about container based on the size of the screen.
     * Wide screens show them side by side, tall screens show the logo above the about container.
     */
    @SuppressWarnings("deprecation")
    public void layoutScreen() {
        // Display.getWidth and getHeight are deprecated, hence the SuppressWarnings; they give the
        // current size, which changes with rotation.
        Display display = this.getWindowManager().getDefaultDisplay();

        // the screen real estate needs to have some minimum sizes, below which we don't do any pane resizing
        // the formula, adding .5 to the density and typecasting to an int, is so the int is rounded when converted,
        // because simply casting the float as an int will truncate it.

        int minWidthForLargeLayout = (int) (600 * density + 0.5f);

        // At or below 600 dp of width nothing is resized, and the layout from the XML is kept as
        // is.
        if (display.getWidth() > minWidthForLargeLayout) {
            // Determine screen orientation
            boolean isWiderThanTall = (display.getWidth() > display.getHeight()) ? true : false;
            Log.d(LOG_TAG, "isWiderThanTall: " + isWiderThanTall);

            boolean isVertical;
            if(this.isDualScreenDevice){
                isVertical = isWiderThanTall ? false : true;
            } else{
                isVertical = isWiderThanTall ? false : true;
            }

            // Find half dimensions for any calculations that need them
            int halfWidth = display.getWidth() / 2;
            // Half sizes come from the whole display, not the window, so a status bar or title bar
            // makes the panes a little larger than the space left for them.
            int halfHeight = display.getHeight() / 2;

            // create some layout params we'll need ...
            RelativeLayout.LayoutParams aboutLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams aboutHolderLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            
            // perform the layout tweaks
            if (isVertical) {
                // when in vertical mode, the logo and the about container are full width
                // and each take half the height
                logoLayoutParams.width = LayoutParams.MATCH_PARENT;
                logoLayoutParams.height = halfHeight;
                logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                aboutLogoContainer.setLayoutParams(logoLayoutParams);

                aboutLayoutParams.width = LayoutParams.MATCH_PARENT;
                aboutLayoutParams.height = halfHeight;
                // BELOW needs the logo container's id to exist in the same RelativeLayout; both
                // containers must stay siblings under it.
                aboutLayoutParams.addRule(RelativeLayout.BELOW, R.id.aboutLogoContainer);
                aboutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                aboutContainer.setLayoutParams(aboutLayoutParams);
                aboutHolder.setGravity(Gravity.CENTER_HORIZONTAL);
                aboutHolderLayoutParams.gravity = Gravity.CENTER;
                aboutHolder.setLayoutParams(aboutHolderLayoutParams);
            } else {
                // when in horizontal mode, the logo and the about container are full height
                // and sit side by side, each half the width
                logoLayoutParams.width = halfWidth;
                logoLayoutParams.height = LayoutParams.MATCH_PARENT;
                logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                aboutLogoContainer.setLayoutParams(logoLayoutParams);

                aboutLayoutParams.width = halfWidth;
                aboutLayoutParams.height = LayoutParams.MATCH_PARENT;
                // RIGHT_OF relies on the logo being pinned to the left with half the width, so the
                // two halves fill the screen width.
                aboutLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.aboutLogoContainer);
                aboutContainer.setLayoutParams(aboutLayoutParams);
                aboutHolderLayoutParams.gravity = Gravity.CENTER;
                aboutHolder.setGravity(Gravity.CENTER_VERTICAL);
                aboutHolder.setLayoutParams(aboutHolderLayoutParams);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // re-lay out the screen for the new configuration
        super.onConfigurationChanged(newConfig);
        // Only has effect when the manifest declares this activity handles configuration changes;
        // otherwise the activity is rebuilt and onCreate calls layoutScreen.
        layoutScreen();
    }
}
