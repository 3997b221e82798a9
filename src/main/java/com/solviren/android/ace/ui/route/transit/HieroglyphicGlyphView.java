/*
 * Inflates the view_glyph layout into itself and has Butter Knife fill its icon and label fields,
 * then shows a vehicle symbol and a route name passed to setLabeledGlyph. While attached to a
 * window it listens for theme changes and recolors the icon with the active theme's primary color.
 * getName and getSymbol read the displayed text back out.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.AceUiUtil;
import com.solviren.android.guidance.model.Common;

/**
 * A little complex widget that displays on the header of each leg block to indicate the what
 * type of travel mode a leg is representing.  This is composed of a vector-font glyph (bus, train, etc.) and
 * an arbitrary string name (TriMet, MAX Line, etc.)
 */
public class HieroglyphicGlyphView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    protected AceTextView mGlyphIcon;

    protected TextView mGlyphLabel;

    public HieroglyphicGlyphView(Context context) {
        this(context, null);
    }

    public HieroglyphicGlyphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HieroglyphicGlyphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before ButterKnife.bind, since the binder looks the child views up
        // by id and throws if they are not yet present.
        LayoutInflater.from(getContext()).inflate(R.layout.view_glyph, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // applyTheme runs right after registering, so the icon takes the current theme even when
        // no change event arrives while the view is attached.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops theme changes from reaching this view once it is off the
        // window; onAttachedToWindow registers it again.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyTheme() {
        int primaryTextColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
        mGlyphIcon.setTextColor(primaryTextColor);
    }

    public void setLabeledGlyph(Common.VehicleType vehicleType, String name) {
        mGlyphIcon.setText(AceUiUtil.getMarkerSymbolId(vehicleType));
        mGlyphIcon.setVisibility(VISIBLE);
        mGlyphLabel.setText(name);
        mGlyphLabel.setVisibility(VISIBLE);
    }

    public String getName() {
        return mGlyphLabel.getText().toString();
    }

    public String getSymbol() {
        return mGlyphIcon.getText().toString();
    }
}
