/*
 * Renders one LayersBarItem as a square tile and toggles its selection on click. updateForItem
 * binds an item and picks icon mode or symbol mode (glyph plus label), depending on whether the
 * item supplies a bitmap. The selection flag lives on the item, so a recycled button shows
 * whatever state its new item holds. Every state change goes through updateColorsAndCloseIcon,
 * which recolors the tile; select and deselect then notify the optional LayersButtonCallbacks.
 * updateForItem must be called before the first click.
 */
package com.solviren.android.ace.layers.bar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;

/**
 * A button in the layers belt that displays a LayersBarItem.
 */
public class LayersBarButton extends FrameLayout {
    public LayersBarButton(Context context) {
        this(context, null);
    }

    public LayersBarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayersBarButton(Context context, AttributeSet attrs, int defStyle) {
        // Layout size and background are set first, then the child views are looked up, then the
        // click listener is attached.
        super(context);
        initializeLayoutAttributes(attrs);
        inflateChildren();
        registerClickListener();
    }

    public void deselect() {
        // The item is updated before the visuals because updateColorsAndCloseIcon reads isSelected
        // from it.
        mBarItem.setSelectedState(false);
        updateColorsAndCloseIcon(mBarItem);
        if (null != mLayersButtonCallbacks) {
            mLayersButtonCallbacks.onLayerButtonDeselected(mBarItem);
        }
    }

    public void select() {
        mBarItem.setSelectedState(true);
        updateColorsAndCloseIcon(mBarItem);
        if (null != mLayersButtonCallbacks) {
            mLayersButtonCallbacks.onLayerButtonSelected(mBarItem);
        }
    }

    public void updateForItem(final LayersBarItem barItem) {
        mBarItem = barItem;
        // reset colors on old values so that they are not kept for new Layers after recycling
        getBackground().setColorFilter(null);
        mSymbol.setBackground(null);

        // Mode is decided on every bind, so a recycled button can switch modes and must set the
        // visibility of all three views each time.
        if (!mBarItem.hasIconModeInfo()) {
            mSymbol.setText(mBarItem.getSymbolModeInfo().getSymbol(getResources()));
            mLabel.setText(mBarItem.getSymbolModeInfo().getLabel(getResources()));
            mLabel.setVisibility(VISIBLE);
            mSymbol.setVisibility(VISIBLE);
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setImageDrawable(new BitmapDrawable(getResources(), mBarItem.getIconModeInfo().getIcon()));
            mLabel.setVisibility(GONE);
            mSymbol.setVisibility(GONE);
            mIcon.setVisibility(VISIBLE);
        }
        // Applies colors for the item's current state, so an item bound as already selected
        // appears selected without a click.
        updateColorsAndCloseIcon(mBarItem);
    }

    /**
     * Null until the first updateForItem; the click listener, select and deselect all dereference
     * it.
     */
    protected LayersBarItem mBarItem;
    protected AceTextView mSymbol;
    protected AceAutoScaleTextView mLabel;
    protected ImageView mIcon;
    protected AceTextView mCloseIcon;

    /**
     * Optional; select and deselect skip the notification while it is null.
     */
    private LayersBarButton.LayersButtonCallbacks mLayersButtonCallbacks;

    /**
     * Interface for callbacks from a LayersBarButton.
     */
    public interface LayersButtonCallbacks {
        void onLayerButtonDeselected(LayersBarItem barItem);

        void onLayerButtonSelected(LayersBarItem barItem);
    }

    /**
     * Register client code as the callback for layer button events.
     */
    public void setLayersButtonCallbacks(LayersButtonCallbacks LayersButtonCallbacks) {
        mLayersButtonCallbacks = LayersButtonCallbacks;
    }

    private void inflateChildren() {
        LayoutInflater.from(getContext()).inflate(R.layout.layer_belt_button, this);
        mSymbol = (AceTextView) findViewById(R.id.symbol);
        mLabel = (AceAutoScaleTextView) findViewById(R.id.label);
        mIcon = (ImageView) findViewById(R.id.icon);
        mCloseIcon = (AceTextView) findViewById(R.id.layer_hide_icon);
    }

    private void initializeLayoutAttributes(AttributeSet attrs) {
        // Square tile: both dimensions use layer_button_width, with horizontal margins only.
        MarginLayoutParams params =
                new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.layer_button_width),
                        getResources().getDimensionPixelSize(R.dimen.layer_button_width));

        final int margin = getResources().getDimensionPixelSize(R.dimen.layer_button_margin);
        params.setMargins(margin, 0, margin, 0);
        setLayoutParams(params);
        setBackground(
                ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_rectangle_slightly_vail, null));
    }

    private void registerClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on the item's stored flag, not on view state, so the selection survives
                // recycling.
                if (mBarItem.isSelected()) {
                    deselect();
                } else {
                    select();
                }
            }
        });
    }

    private void updateColorsAndCloseIcon(final LayersBarItem barItem) {
        if (barItem.hasIconModeInfo()) {
            updateColorsAndCloseIcon(barItem.getIconModeInfo(), barItem.isSelected());
        } else {
            updateColorsAndCloseIcon(barItem.getSymbolModeInfo(), barItem.isSelected());
        }
    }

    private void updateColorsAndCloseIcon(LayersBarItem.SymbolModeDisplayInfo symbolModeDisplayInfo, boolean selected) {

        if (selected) {
            updateSelectedColorsAndCloseIcon(symbolModeDisplayInfo);
        } else {
            updateUnselectedColorsAndCloseIcon(symbolModeDisplayInfo);
        }

        // Unselected text colors are fixed resources; only the selected colors come from the
        // display info.
        final int unselectedLabelTextColor = getResources().getColor(R.color.readable_on_light_background);
        final int unselectedSymbolTextColor = getResources().getColor(R.color.charcoal);

        mSymbol.setTextColor(selected ? symbolModeDisplayInfo.getSelectedSymbolColor(getResources())
            : unselectedSymbolTextColor);
        mLabel.setTextColor(selected ? symbolModeDisplayInfo.getSelectedLabelColor(getResources())
            : unselectedLabelTextColor);
    }

    private void updateColorsAndCloseIcon(LayersBarItem.IconModeDisplayInfo iconModeDisplayInfo, boolean selected) {

        // Icon mode only recolors the icon background; label and symbol colors are left untouched
        // and the close icon stays hidden in both states.
        mIcon.setBackgroundColor(selected ? iconModeDisplayInfo.getSelectedIconBackgroundColor(getResources())
            : iconModeDisplayInfo.getUnselectedIconBackgroundColor(getResources()));

        mCloseIcon.setVisibility(GONE);
    }

    private void updateSelectedColorsAndCloseIcon(LayersBarItem.SymbolModeDisplayInfo symbolModeDisplayInfo) {
        final int selectedSymbolBackgroundColor =
                symbolModeDisplayInfo.getSelectedSymbolBackgroundColor(getResources());

        // BackgroundColoringType picks which drawable carries the selected color;
        // updateUnselectedColorsAndCloseIcon clears the same one.
        switch (symbolModeDisplayInfo.getBackgroundColoringType()) {
            case FULL_BACKGROUND:
                // color the entire button
                final PorterDuffColorFilter filter =
                        new PorterDuffColorFilter(selectedSymbolBackgroundColor, PorterDuff.Mode.SRC_IN);
                // SRC_IN keeps the background drawable's shape and alpha but replaces its color,
                // which tints the whole rounded tile.
                getBackground().setColorFilter(filter);
                break;
            case BEHIND_ICON:
                // create a round info panel behind the details to make them more readable
                final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{selectedSymbolBackgroundColor, selectedSymbolBackgroundColor});
                background.setCornerRadius(R.dimen.layer_button_radius);
                // Two equal gradient stops give a solid fill behind the symbol.
                mSymbol.setBackground(background);
                break;
            default:
                // all coloring types are handled above
                break;
        }

        // Shown for both coloring types once selected; the unselected path hides it again.
        mCloseIcon.setVisibility(VISIBLE);
    }

    private void updateUnselectedColorsAndCloseIcon(LayersBarItem.SymbolModeDisplayInfo symbolModeDisplayInfo) {
        switch (symbolModeDisplayInfo.getBackgroundColoringType()) {
            case FULL_BACKGROUND:
                // Clears only what the matching selected path set; updateForItem also clears both
                // on rebind.
                getBackground().setColorFilter(null);
                break;
            case BEHIND_ICON:
                mSymbol.setBackground(null);
                break;
        }
        mCloseIcon.setVisibility(GONE);
    }
}
