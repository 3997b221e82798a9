/*
 * Shows one string resource as a road symbol in a text view, with size and left padding read from
 * resources. The two-argument constructor sets font, size, padding and text, then colors the
 * symbol for day or night mode. The three-argument constructor records a color resource and
 * applies it, after which theme changes leave the color alone. Registration with the theme service
 * is tied to attach and detach.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.util.TypedValue;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.text.AceTextView;

public class SimpleRoadSymbol extends AceTextView implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Color resource id given at construction; 0 means the symbol follows the night-mode color.
     */
    private int mSymbolColor = 0;

    public SimpleRoadSymbol(final Context context, final int symbolId) {
        super(context);

        setTypefaceByIndex(1);

        TypedValue outValue = new TypedValue();
        this.getResources().getValue(R.dimen.narrative_list_symbol_size, outValue, true);
        // The resource is read as a plain float and passed to setTextSize, which treats it as
        // scaled pixels.
        float symbolSize = outValue.getFloat();
        setTextSize(symbolSize);
        setPadding(context.getResources().getInteger(R.integer.narrative_list_left_padding), 0, 0, 0);

        setText(context.getResources().getString(symbolId));

        applyTheme();
    }

    public SimpleRoadSymbol(final Context context, final int symbolResourceId, final int colorResourceId) {
        this(context, symbolResourceId);

        // Recorded after the delegated constructor has already applied a theme color, which
        // setTextColor below then replaces.
        mSymbolColor = colorResourceId;
        if (colorResourceId != 0) {
            setTextColor(context.getResources().getColor(colorResourceId));
        }

        // Changes nothing when a nonzero color was given, because mSymbolColor then blocks the
        // theme color.
        applyTheme();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeChangePublicationService.unregister(this);
    }

    @Override
    public void applyTheme() {
        // Only override color if no symbol color was provided during construction
        if (mSymbolColor == 0) {
            // Night mode picks one fixed color and day mode picks the other.
            setTextColor(getResources().getColor(NightModeKeeper.INSTANCE.isNightModeEnabled() ? R.color.vail : R.color.charcoal));
        }
    }

}
