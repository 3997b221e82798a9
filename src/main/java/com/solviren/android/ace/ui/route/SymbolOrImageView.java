package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

/**
 * A view that displays either a {@link AceTextView} containing a symbol as its default view or
 * a {@link NotifyingNetworkImageView} on top of it that displays the image at a given
 * Uri if one is provided.
 */
public class SymbolOrImageView extends FrameLayout implements ThemeChangePublicationService.ThemeChangeListener {

    protected AceTextView mSymbolHolder;

    protected NotifyingNetworkImageView mImageHolder;

    /**
     * Every instance builds its own loader, but all of them share the app-wide request queue and
     * image cache.
     */
    private final ImageLoader mImageLoader = new ImageLoader(NetworkHelper.requestQueue(),
            ImageCacheHelper.getImageCache());

    private int mSymbolColor;

    private boolean mHasSymbolColor;

    public SymbolOrImageView(Context context) {
        this(context, null);
    }

    public SymbolOrImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbolOrImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_symbol_or_image, this, true);
        ButterKnife.bind(this);
        // The symbol is hidden only while an image is shown, so it stays visible as the fallback
        // when there is no image or it fails to load.
        mImageHolder.setImageListener(new NotifyingNetworkImageView.ImageListener(){
            @Override
            public void onDisplayImage(boolean loaded) {
                mSymbolHolder.setVisibility(loaded ? GONE : VISIBLE);
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SymbolOrImageView);
        // Index 0 is the first attribute in the SymbolOrImageView styleable; if it is unset, the
        // active theme's primary color is used, read again whenever the theme is applied.
        mSymbolColor =  a.getColor(0,
                ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR));
        mHasSymbolColor = a.hasValue(0);
        // TypedArray must be recycled after use.
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for theme updates only while attached, so detached views hold no listener
        // registration.
        ThemeChangePublicationService.register(this);
        // Applies the color right away, in case it was set while the view was detached.
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyTheme() {
        // Reapplies the color given as an attribute, or else the active theme's primary color.
        mSymbolHolder.setTextColor(mHasSymbolColor ? mSymbolColor
                : ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR));
    }

    public CharSequence getDefaultSymbol() {
        return mSymbolHolder.getText();
    }

    /**
     * Sets the symbol text to the provided string.
     *
     * @param symbol the String symbol to display
     */
    public void setDefaultSymbol(String symbol) {
        mSymbolHolder.setText(symbol);
    }

    /**
     * Sets an image URI to be displayed using the view's {@link ImageLoader}.
     */
    public void setImageUri(Uri imageUri) {
        // A null Uri is passed on as a null URL, which clears any image.
        String uriString = (imageUri != null) ? imageUri.toString() : null;
        mImageHolder.setImageUrl(uriString, mImageLoader);
    }
}
