/*
 * Shows the string resource passed as drawableId as text in typeface index 1, sized from a
 * dimension read as a float and padded on the left by an integer resource. mSymbolColor decides
 * the color: 0 follows night mode, and applyTheme repeats that choice on each theme change while
 * the view is attached. A non-zero value is applied once and never replaced.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.TypedValue;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.text.AceTextView;

/**
 * A text view that displays a road symbol from a string resource, colored for the current night mode
 * unless a fixed color is given.
 */
public class SimpleRoadSymbol extends AceTextView implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Holds a color resource id, since it is passed to getColor; 0 means no fixed color.
     */
    private int mSymbolColor = 0;

    public SimpleRoadSymbol(Context context, int drawableId) {
        super(context);
        setTypefaceByIndex(1);

        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.narrative_list_symbol_size, typedValue, true);
        // setTextSize with one argument treats the value as scaled pixels, while setPadding takes
        // raw pixels, so the integer resource is used as a pixel count.
        setTextSize(typedValue.getFloat());
        setPadding(context.getResources().getInteger(R.integer.narrative_list_left_padding), 0, 0, 0);
        setText(context.getResources().getString(drawableId));
        applyTheme();
    }

    @Override
    public void applyTheme() {
        if (mSymbolColor == 0) {
            // vail is used at night and charcoal otherwise.
            int symbolColor = (NightModeKeeper.INSTANCE.isNightModeEnabled()) ? R.color.vail : R.color.charcoal;
            setTextColor(getResources().getColor(symbolColor));
        }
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

    public SimpleRoadSymbol(Context context, int drawableId, int symbolColor) {
        // The chained constructor has already applied the night-mode color, because mSymbolColor
        // was still 0 at that point. A non-zero color then overrides it, and the final applyTheme
        // does nothing; passing 0 keeps the night-mode behavior.
        this(context, drawableId);
        mSymbolColor = symbolColor;
        if (symbolColor != 0) {
            setTextColor(context.getResources().getColor(symbolColor));
        }
        applyTheme();
    }
}
