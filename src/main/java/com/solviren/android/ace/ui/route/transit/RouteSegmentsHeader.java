/*
 * Header showing a route's cost, duration and ETA in three text views that are bound once
 * inflation finishes and filled by updateViews.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solviren.android.ace.R;

public class RouteSegmentsHeader extends RelativeLayout {

    public TextView costTextView;

    public TextView timeDurationTextView;

    public TextView timeEtaTextView;

    public RouteSegmentsHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views exist only once the XML
        // children are inflated; the fields stay null until then.
        ButterKnife.bind(this);
    }

    public void updateViews(String cost, String duration, String eta) {
        costTextView.setText(cost);
        // the duration may contain HTML markup
        if (duration != null) {
            timeDurationTextView.setText(Html.fromHtml(duration));
        }
        // The eta is inserted into the eta_with_time string resource and the result is parsed as
        // HTML, like the duration.
        String etaTime = getResources().getString(R.string.eta_with_time, eta);
        timeEtaTextView.setText(Html.fromHtml(etaTime));
    }
}
