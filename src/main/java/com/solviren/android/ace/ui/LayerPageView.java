/*
 * A linear layout that inflates a layer page and keeps its layers bar, found by id in the inflated
 * tree. The background is set to one of two colors, depending on whether night mode is on, when
 * the view is attached and whenever a theme change arrives while it stays attached.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewLayerBinding;
import com.solviren.android.ace.layers.bar.LayersBar;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;

public class LayerPageView extends LinearLayout
        implements ThemeChangePublicationService.ThemeChangeListener {

    protected LayersBar mLayersBar;

    public LayerPageView(Context context) {
        this(context, null);
    }

    public LayerPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding attaches its layout to this view, then the layers bar is looked up by id
        // inside that layout; a layout without that id would leave the field null.
        mLayersBar = ViewLayerBinding.inflate(LayoutInflater.from(context),
                                              this,
                                              true)
                                     .getRoot()
                                     .findViewById(R.id.layers_recycler);
    }

    @Override
    public void applyTheme() {
        // The night-mode flag is read fresh on each call, so every theme change repaints the
        // background to match.
        setBackgroundColor(getResources()
                .getColor(NightModeKeeper.INSTANCE.isNightModeEnabled()
                          ? R.color.scheme_darker_grey
                          : R.color.vail));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister() on detach; applyTheme() runs right after, so
        // the color is correct even if night mode changed while detached.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }
}
