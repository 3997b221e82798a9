/*
 * Draws an info bubble over a map point for a selected POI item and handles touches on it.
 * setParentItem records the item's point and icon size. bindAndActivate or refresh copies the
 * title and snippet and calls initializeBubble to measure the text and size the bubble. draw then
 * paints the background, a pointer wedge, the text, the gas price or star ratings and the optional
 * go button, shifted sideways to stay on screen. onTouchEvent sends taps inside the bubble to the
 * go or details listener and dismisses it on a non-drag tap outside.
 */
package com.solviren.android.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.solviren.android.model.Address;
import com.solviren.android.ui.UIUtil;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * BubbleView Overlay Class
 * Custom overlay class to display interactive Bubble View
 *
 */
public class BubbleView extends Overlay {

    /**
     * Base sizes in dips; init converts several of them to pixels with getDips and stores them in
     * the lower-case fields.
     */
    private static final float    BUBBLE_STROKE_WIDTH         = 4.0f;
    /**
     * Distance, after conversion, that the pointer may move between a down and an up outside the
     * bubble and still count as a tap.
     */
    private static final int      MOVE_THRESHOLD              = 25;
    private static final int      TEXT_MARGIN_X               = 10;
    private static final int      SIZE_TITLE_MED              = 17;
    private static final int      SIZE_DESC_MED               = 14;
    private static final int      SIZE_GAS_MED                = 9;
    private static final int      MAX_STARS                   = 5;
    private static final int      RATINGS_SPACING             = 2;
    private static final int      BUBBLE_VERTICAL_PADDING     = 5;
    private static final int      ELEMENT_PADDING             = 2;

    private static final String   LOG_TAG                     = "mq.android.maps.bubble";

    /**
     * Bubble size computed by initializeBubble; height includes the pointer area below the body.
     */
    protected int                 width; // screen pixels
    protected int                 height; // screen pixels
    /**
     * Pointer size taken from the parent item's icon: pointerWidth is the icon width and
     * pointerHeight is half the icon height.
     */
    protected int                 pointerWidth; // screen pixels
    protected int                 pointerHeight; // screen pixels

    private GeoPoint              point;
    /**
     * Drawn behind the bubble body; init sets its alpha to 191 of 255, about 75% opaque.
     */
    protected Drawable            bubbleBG;
    private Paint                 paint_title;
    private Paint                 paint_desc;
    private Paint                 paint_bubble_stroke;
    private Paint                 paint_bubble_fill;
    private Paint                 paint_gas;
    private Paint                 paint_gas_super;
    /**
     * goButton always points to either the up or the down drawable; onTouchEvent swaps it on press
     * and release.
     */
    private Drawable              goButton_Up;
    private Drawable              goButton_Down;
    private Drawable              goButton;
    private Drawable              star_full;
    private Drawable              star_half;
    private Drawable              star_none;
    private Address               address;
    private int                   bubbleStrokeColor;
    /**
     * Screen rects recomputed on each draw; onTouchEvent hit-tests against the values from the
     * last draw.
     */
    private Rect                  goButtonBounds;
    private Rect                  bubbleBounds;
    private Rect                  primaryMsgBounds;
    private Rect                  secondaryMsgBounds;
    private MapView               mapView;
    private View.OnTouchListener goButtonTouchListener;
    /**
     * Position of the last down event outside the bubble, used by pointerHasMoved to tell taps
     * from drags.
     */
    private float                 histX, histY;
    private String                itemKey;
    private boolean               dragged;

    private String  primaryMsg;
    private String  secondaryMsg;
    private boolean showGoButton;
    private int     size_title;
    private int     size_desc;
    private int     size_gas;
    private float   ratings_spacing;
    private float   bubble_stroke_width;
    private float   moveThreshold;
    private float   density;
    private int     buttonPadX;
    private int     buttonPadY;
    private int     elementPadding;
    private int     ratingMargin; // margin for stars or gas price under bubble text
    private int     bubbleVerticalPadding;
    private boolean isActive = false;
    boolean isTap = true;
    /**
     * Star bitmap rebuilt by constructRatingsWidget and drawn by paintBubble under the text.
     */
    private Bitmap ratingsWidget;
    private POIOverlayItem parentItem;
    /**
     * Size of the parent item's icon in pixels, or 40 by 40 when the item has no bounds; it sets
     * the pointer size and how far up the bubble is raised.
     */
    private int parentWidth;
    private int parentHeight;
    /*
     * map view bounds; the bubble is only drawn when it intersects them.
     */
    private Rect              bounds;
    private View.OnTouchListener detailsTouchListener;

    /**
     * The placeholder texts are replaced on bind or refresh; bounds stays empty until
     * bindAndActivate sizes it to the map view.
     */
    public BubbleView(Context context, int goButtonID, int goButtonID_Down, int backgroundID, MapView mapView) {
        primaryMsg = "Title";
        secondaryMsg = "Description";
        init(context, goButtonID, goButtonID_Down, backgroundID);
        bounds = new Rect();
        this.mapView = mapView;
    }

    /**
     * Re-reads the title, snippet and point from the parent item and re-measures, and does nothing
     * without a parent item. The address must already be set, since initializeBubble reads it.
     */
    public void refresh() {
        if (parentItem != null) {
            primaryMsg = parentItem.mTitle;
            secondaryMsg = parentItem.mSnippet;
            point = parentItem.getPoint();
            initializeBubble();
        }
    }
    
    /**
     * Stores the new address and go button flag before re-measuring, so both affect the new
     * layout.
     */
    public void refresh(final Address a, final boolean showGoButton) {
        address = a;
        this.showGoButton = showGoButton;
        refresh();
    }

    public void init(final Context context, final int goButtonID, final int goButtonID_Down, final int backgroundID) {
        final Resources res = context.getResources();
        // Every pixel size below scales with display density; e.g. at density 1.5, SIZE_TITLE_MED
        // 17 gives 17*1.5+0.5 = 26.
        density = res.getDisplayMetrics().density;
        size_title = (int)getDips(SIZE_TITLE_MED, density);
        size_desc = (int)getDips(SIZE_DESC_MED, density);
        size_gas = (int)getDips(SIZE_GAS_MED, density);
        ratings_spacing = getDips(RATINGS_SPACING, density);
        bubble_stroke_width = getDips(BUBBLE_STROKE_WIDTH, density);
        moveThreshold = getDips(MOVE_THRESHOLD, density);
        bubbleVerticalPadding = (int)getDips(BUBBLE_VERTICAL_PADDING, density);
        elementPadding = (int)getDips(ELEMENT_PADDING, density);
        isActive = false;
        goButton_Up = context.getResources().getDrawable(goButtonID);
        goButton_Down = context.getResources().getDrawable(goButtonID_Down);
        // The button starts in the released state.
        goButton = goButton_Up;
        bubbleBG = context.getResources().getDrawable(backgroundID);
        bubbleBG.setAlpha(191);
        bubbleStrokeColor = Color.BLACK;
        goButtonBounds = new Rect();
        bubbleBounds = new Rect();
    }

    private float getDips(float px, float density) {
        // Adding 0.5 makes the callers' int casts round to nearest instead of truncating; e.g. 2
        // dips at density 1.75 is 3.5+0.5 = 4.0, cast to 4.
        return (px * density) + 0.5f;
    }

    /**
     * If this is not called, constructRatingsWidget finds the drawables unset, draws nothing and
     * returns 0.
     */
    public void initRatingsGfx(final Context context, final int noStar, final int halfStar, final int fullStar) {
        star_full = context.getResources().getDrawable(fullStar);
        star_half = context.getResources().getDrawable(halfStar);
        star_none = context.getResources().getDrawable(noStar);
    }

    /**
     * Creates fresh paints at the base sizes. Because initializeBubble calls this first, any
     * shrinking that scaleToFit applied for an earlier text is undone.
     */
    private void initPaints() {
        paint_title = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint_title.setTypeface(tf);
        paint_title.setTextAlign(Align.LEFT);
        paint_title.setTextSize(size_title);
        paint_title.setColor(Color.WHITE);

        paint_desc = new Paint(Paint.ANTI_ALIAS_FLAG);
        tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        paint_desc.setTypeface(tf);
        paint_desc.setTextAlign(Align.LEFT);
        paint_desc.setColor(Color.rgb(230, 230, 230));
        paint_desc.setTextSize(size_desc);

        paint_gas = new Paint(Paint.ANTI_ALIAS_FLAG);
        tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint_gas.setTypeface(tf);
        paint_gas.setTextAlign(Align.LEFT);
        paint_gas.setTextSize(size_desc);
        paint_gas.setColor(Color.WHITE);

        paint_gas_super = new Paint(Paint.ANTI_ALIAS_FLAG);
        tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint_gas_super.setTypeface(tf);
        paint_gas_super.setTextAlign(Align.LEFT);
        paint_gas_super.setTextSize(size_gas);
        paint_gas_super.setColor(Color.WHITE);

        paint_bubble_stroke = new Paint(Paint.DITHER_FLAG);
        paint_bubble_stroke.setStyle(Style.STROKE);
        paint_bubble_stroke.setColor(Color.BLACK);
        paint_bubble_stroke.setStrokeCap(Cap.BUTT);
        paint_bubble_stroke.setStrokeWidth(0);
        paint_bubble_stroke.setAlpha(191);

        paint_bubble_fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_bubble_fill.setStyle(Style.FILL);
        paint_bubble_fill.setColor(Color.parseColor("#454545"));
        paint_bubble_fill.setAlpha(191);
    }

    // measure text, calculate bubble size
    private void initializeBubble() {
        // Paints are rebuilt here so each measurement starts at full text size.
        initPaints();

        final int screenWidth = bounds.width();
        // Integer division comes first: a 480 px wide map gives 9 * 48 = 432, and a 475 px one
        // gives 9 * 47 = 423. bounds has width 0 until bindAndActivate sets it.
        final int maxWidth = 9 * (screenWidth / 10); // cap bubble width at 90% of screen width

        // measure text element widths
        primaryMsgBounds = new Rect();
        secondaryMsgBounds = new Rect();
        paint_title.getTextBounds(primaryMsg, 0, primaryMsg.length(), primaryMsgBounds);
        paint_desc.getTextBounds(secondaryMsg, 0, secondaryMsg.length(), secondaryMsgBounds);

        // inflate bounds by padded bubble values
        width = 20; // bg padding
        // With the 40 px default icon, the pointer is 20 px high and 40 px wide.
        pointerHeight = parentHeight/2;
        pointerWidth = parentWidth;
        ratingMargin = 0;
        width += buttonPadX*2; // left & right padding around go button

        if (showGoButton) {
            width += goButton.getIntrinsicWidth();
        }

        // Gas price wins over stars; ratingMargin reserves room under the text for whichever is
        // shown. The address must be non-null here.
        if (address.hasGasPriceData()) {
            ratingMargin = size_gas;
        } else if (addressHasRatings(address)) {
            // Returns 0 when the star drawables are missing, so no space is reserved.
            ratingMargin = constructRatingsWidget(address.data.getStarRating());
        }

        // resize text elements that are too long to fit in the bubble
        final int primaryTextWidth = primaryMsgBounds.width();
        final int secondaryTextWidth = secondaryMsgBounds.width();
        int maxTextWidth = 0;
        // Only text wider than the space left is shrunk; e.g. maxWidth 432 and width 70 leave 362
        // px for the title.
        if (maxWidth < (width + primaryTextWidth)) {
            maxTextWidth = maxWidth - width;
            scaleToFit(primaryMsg, paint_title, maxTextWidth);
            // Re-measures with the shrunk paint so the bubble width uses the new text width.
            paint_title.getTextBounds(primaryMsg, 0, primaryMsg.length(), primaryMsgBounds);
            maxTextWidth = maxWidth - width;
        }

        if (maxWidth < width + secondaryTextWidth) {
            maxTextWidth = maxWidth - width;
            scaleToFit(secondaryMsg, paint_desc, maxTextWidth);
            paint_desc.getTextBounds(secondaryMsg, 0, secondaryMsg.length(), secondaryMsgBounds);
            maxTextWidth = maxWidth - width;
        }

        // bubble height
        int h = goButton.getIntrinsicHeight(); // go button icon
        int h2 = 0;  // pointer image height
        int h3 = 0;  // ratings widget / gas price text

        h2 = pointerHeight;
        h3 = ratingMargin;
        
        // Minimum height for the go button: its height, a raw padding, the pointer and the top and
        // bottom padding.
        final int mh = h + ELEMENT_PADDING + h2 + bubbleVerticalPadding*2; // min bubble height to accommodate go button

        // Text heights are reset to the font's ascent plus descent, so line height does not depend
        // on which glyphs the string contains; the measured top is kept.
        primaryMsgBounds.set(primaryMsgBounds.left, primaryMsgBounds.top, primaryMsgBounds.right, primaryMsgBounds.top
                + (int)(-paint_title.ascent() + paint_title.descent()));

        secondaryMsgBounds.set(secondaryMsgBounds.left, secondaryMsgBounds.top, secondaryMsgBounds.right,
                secondaryMsgBounds.top + (int)(-paint_desc.ascent() + paint_desc.descent()));

        // The wider of the two lines sets the text width added to the bubble.
        width += primaryMsgBounds.width() > secondaryMsgBounds.width() ? primaryMsgBounds.width() : secondaryMsgBounds.width();
        h = primaryMsgBounds.height() + secondaryMsgBounds.height() + h2 + ELEMENT_PADDING + h3;

        h += bubbleVerticalPadding*2;

        // E.g. a 48 px button, 20 px pointer and 8 px padding give mh = 48+2+20+16 = 86; lines of
        // 30 and 24 px with no rating give h = 30+24+20+2+0+16 = 92, so height is 92.
        height = mh > h ? mh : h;
        buttonPadX = TEXT_MARGIN_X;
        // Vertical centre of the body above the pointer; drawGoButton centres the button on it.
        buttonPadY = (height - pointerHeight) / 2;
    }

    /**
     * Pre-renders the star rating to a bitmap.
     * @param rating star rating
     * @return height of the rendered widget, or 0 if the star drawables are not set
     */
    private int constructRatingsWidget(final double rating) {
        int h = 0;
        if (star_full != null && star_half != null && star_none != null) {
            // Each star slot is its width plus a 2 px gap; e.g. 20 px stars give a 110 px wide
            // bitmap.
            int w = (star_full.getIntrinsicWidth()+2) * MAX_STARS;
            h = star_full.getIntrinsicHeight();
            ratingsWidget = Bitmap.createBitmap(w, star_full.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(ratingsWidget);
            Rect bounds = new Rect(0, 0, star_half.getIntrinsicWidth(), star_half.getIntrinsicHeight());
            for (int i=0; i<MAX_STARS; i++) {
                // How much of star i the rating covers: for 3.5, stars 0 to 2 get 3.5, 2.5 and 1.5
                // and are full, star 3 gets 0.5 and is half, and star 4 gets -0.5 and is empty.
                double bucket = rating - i;
                Drawable d;
                if (bucket > 0) {
                    if (bucket < 1) {
                        d = star_half;
                    } else {
                        d = star_full;
                    }
                } else {
                    d = star_none;
                }
                d.setBounds(bounds);
                d.draw(c);
                // Moves one slot to the right; the next rect's size follows the drawable just
                // drawn.
                int left = bounds.left + d.getIntrinsicWidth()+2;
                bounds.set(left, 0, (left+d.getIntrinsicWidth()), d.getIntrinsicHeight());
            }
        } else {
            Log.d(this.getClass().getName(), "ratings drawables uninitialized");
        }
        return h;
    }

    /**
     * Shrinks the paint by 1px per step until the text fits or the size reaches 1px. The paint itself is changed, and the
     * loop always shrinks at least once, even when the text already fits.
     */
    private void scaleToFit(final String msg, final Paint p, final int width) {
        Rect bounds = new Rect();
        do {
            p.setTextSize(p.getTextSize() - 1.0f);
            p.getTextBounds(msg, 0, msg.length(), bounds);
        } while (bounds.width() > width && p.getTextSize() > 1.0f);
    }

    public boolean isActive() {
        return isActive;
    }

    public void bindAndActivate(final Address a, final boolean showGoButton) {
        this.isActive = true;
        // Bounds are sized to the map view before initializeBubble, so the 90% width cap uses the
        // map's current width.
        bounds.set(0, 0, mapView.getWidth(), mapView.getHeight());
        this.showGoButton = showGoButton;
        address = a;
        // The bubble is measured and added to the map's overlays only when both an address and a
        // parent item are present.
        if (address != null && parentItem != null) {

            // Uses the item's getters here, while refresh reads its fields directly.
            primaryMsg = parentItem.getTitle();
            secondaryMsg = parentItem.getSnippet();

            initializeBubble();
            mapView.getOverlays().add(this);
            
        }

    }

    protected void paintBubble(final Canvas canvas) {

        // Projected frame for the point at the bubble's size; only its top and left are used
        // below.
        Rect itemBounds = UIUtil.calculateItemBounds(point, mapView.getProjection(), width, height);

        // bubble top and left padded in relation to icon frame
        final int top = itemBounds.top;
        final int left = itemBounds.left;

        // calculate exact on-screen bubble frame dimensions
        final int pivotOffset = calculateHorizontalShift(left, mapView.getWidth());
        // Raised by the icon height and shifted sideways by pivotOffset; the same rect is the hit
        // area for touches.
        bubbleBounds.set(left + pivotOffset, top - parentHeight, left + width + pivotOffset, top + height - parentHeight);

        // bounds holds the map size from the last bindAndActivate, not the current size.
        if (Rect.intersects(bounds, bubbleBounds)) {
            drawBubble(canvas, left, top, pivotOffset);
            drawLabel(canvas, ratingMargin, pivotOffset);
            if (address.hasGasPriceData()) {
                drawGasPriceData(canvas, address);
            } else if (addressHasRatings(address)) {
                // Stars sit at the bottom of the body, inset by stroke width and spacing,
                // ratingMargin above where the pointer area starts.
                canvas.drawBitmap(ratingsWidget, bubbleBounds.left + bubble_stroke_width + ratings_spacing, 
                    bubbleBounds.bottom - pointerHeight - bubble_stroke_width - ratingMargin, null);
            }
    
            if (showGoButton) {
                drawGoButton(canvas, pivotOffset);
            }
        }
    }

    private boolean addressHasRatings(final Address addr) {
        return addr.data != null && addr.data.averageRating >= 0;
    }

    /**
     * Returns how far to move the bubble so it stays on screen, capped at half its width less the
     * pointer width. E.g. width 200 and pointerWidth 40: xPos -30 gives 30, and -90 gives 90
     * capped to 60; at screenW 480, xPos 350 overflows by 70 and gives -60.
     */
    protected int calculateHorizontalShift(final int xPos, final int screenW) {
        final int halfwidth = width / 2;
        if (xPos < 0) {
            int offset = xPos * -1;
            if (offset > halfwidth - pointerWidth) {
                offset = halfwidth - pointerWidth;
            }
            return offset;
        } else if (xPos + width > screenW) {
            int offset = screenW - xPos - width;
            if (offset < -(halfwidth - pointerWidth)) {
                offset = -(halfwidth - pointerWidth);
            }
            return offset;
        }
        return 0;
    }

    /*
     * @param pivotOffset bubble-centering offset
     */
    private void drawBubble(final Canvas canvas, final int left, final int top,
                            final int pivotOffset) {
        // The background covers only the body, ending one pixel below where the pointer area
        // starts.
        Rect bg = new Rect(bubbleBounds.left, bubbleBounds.top, bubbleBounds.right, bubbleBounds.bottom - pointerHeight + 1);
        bubbleBG.setBounds(bg);
        bubbleBG.draw(canvas);

        drawPointer(canvas);
    }

    private void drawPointer(final Canvas canvas) {
        RectF position = new RectF();
        // Saved so that restore undoes the clip below and it does not affect later drawing.
        canvas.save();
        
        // The rect is twice the icon's height; the wedge's apex is at its centre.
        Rect pointerBounds = UIUtil.calculateItemBounds(point, mapView.getProjection(), parentWidth, parentHeight*2);
                
        // Clipping off the top quarter flattens the upper edge of the wedge.
        Rect clip = new Rect(pointerBounds.left, pointerBounds.top + (pointerBounds.height()/4), pointerBounds.right, pointerBounds.bottom);
        canvas.clipRect(clip);
        position.set(pointerBounds);
        // Android measures arc angles clockwise from three o'clock, so 225 to 315 degrees spans
        // the top of the oval; with the centre included it fills a wedge narrowing down to the
        // centre.
        drawFilledArc(canvas, position, 225f, 90f, true);
        canvas.restore();
    }
    
    private void drawFilledArc(final Canvas canvas, final RectF bounds, final float startAngle, final float sweepAngle, final boolean useCenter) {
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint_bubble_fill);
    }

    private void drawLabel(final Canvas canvas, int ratingMargin, final int pivotOffset) {
        // Starts at the body's vertical centre, moves up by half the two lines' combined height,
        // then down by the negative title ascent to the title baseline. Both lines are then raised
        // by ratingMargin to leave room for stars or price.
        float y = bubbleBounds.top + (height - pointerHeight)/2;
        y -= (primaryMsgBounds.height() + secondaryMsgBounds.height()) / 2f;
        y -= paint_title.ascent();
        canvas.drawText(primaryMsg, bubbleBounds.left + TEXT_MARGIN_X, y-ratingMargin+elementPadding, paint_title);
        // The description baseline sits one title text size below the title baseline.
        y += paint_title.getTextSize();
        canvas.drawText(secondaryMsg, bubbleBounds.left + TEXT_MARGIN_X, y-ratingMargin+elementPadding, paint_desc);
    }

    private void drawGoButton(final Canvas canvas, final int pivotoffset) {

        int w = goButton.getIntrinsicWidth();
        int h = goButton.getIntrinsicHeight();

        // The right edge is inset by buttonPadX and widened by elementPadding, and the button is
        // centred on buttonPadY; these bounds are also the button's hit area in onTouchEvent.
        goButtonBounds.set(bubbleBounds.right - w - buttonPadX, bubbleBounds.top + buttonPadY - h/2, bubbleBounds.right-buttonPadX+elementPadding, bubbleBounds.top + buttonPadY + h/2);
        goButton.setBounds(goButtonBounds);
        goButton.draw(canvas);
    }

    private void drawGasPriceData(final Canvas canvas, final Address address) {
        // The amount's string form loses its last character before formatting; e.g. 3.459 becomes
        // 3.45 and is shown as $3.45 in US currency format.
        String p = String.valueOf(address.getLowGasPrice().amount);
        p = p.substring(0, p.length()-1);
        double price = Double.parseDouble(p);
        Locale loc = new Locale("en", "US");
        final String priceString = NumberFormat.getCurrencyInstance(loc).format(price);
        Rect priceBounds = new Rect();
        paint_gas.getTextBounds(priceString, 0, priceString.length(), priceBounds);
        // The price baseline sits at the bottom of the body just above the pointer; the smaller
        // glyph after it is drawn 2 px to its right and 5 px higher.
        canvas.drawText(priceString, bubbleBounds.left + TEXT_MARGIN_X, bubbleBounds.bottom - pointerHeight - bubble_stroke_width, paint_gas);
        canvas.drawText("9", bubbleBounds.left + TEXT_MARGIN_X + priceBounds.width() + 2, bubbleBounds.bottom - pointerHeight - bubble_stroke_width - 5f, paint_gas_super);
    }

    @Override
    public void destroy() {
    }
    
    public void setDetailsTouchListener(OnTouchListener listener) {
        detailsTouchListener = listener;
    }

    public void setGoButtonTouchListener(OnTouchListener listener) {
        goButtonTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        boolean touched = false;
        if (isActive()) {
            final int tX = (int)event.getX();
            final int tY = (int)event.getY();
            // A zero-size rect at the touch point; RectF.intersects counts it only when it lies
            // strictly inside the other rect's edges.
            RectF touchBounds = new RectF(tX, tY, tX, tY);
            if (RectF.intersects(touchBounds, new RectF(bubbleBounds))) {
                // inside the bubble
                if (showGoButton && RectF.intersects(touchBounds, new RectF(goButtonBounds))) {
                    // inside the "go" button
                    Rect drawableBounds = goButton.copyBounds();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            goButton = goButton_Down;
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            goButton = goButton_Up;
                            Log.d(LOG_TAG, "Go button clicked");
                            // if the go button has been clicked, call the listener
                            if (goButtonTouchListener != null) {
                                Log.d(LOG_TAG, "Calling go button touch listener");
                                // The listener receives a null view, so it must not rely on its
                                // first argument; the bubble then dismisses itself.
                                goButtonTouchListener.onTouch(null, event);
                                dismiss();
                            }
                            break;
                    }
                    goButton.setBounds(drawableBounds);
                } else {
                    // outside "go" but inside bubble
                    if (detailsTouchListener != null) {
                        // Only a release inside the bubble but outside the go button calls the
                        // details listener.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                if (detailsTouchListener != null) {
                                    Log.d(LOG_TAG, "Details clicked, calling details touch listener");
                                    detailsTouchListener.onTouch(null, event);
                                }
                                break;
                        }
                    }
                }
                touched = true;
            } else {
                Log.d(this.getClass().getName(), "event intercepted outside bubble");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Records the down position. The release later counts as a tap only if no
                        // move went past moveThreshold and the release is within it too.
                        histX = event.getX();
                        histY = event.getY();
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        if (!dragged && !pointerHasMoved(event)) {
                            Log.d(this.getClass().getName(), "dismissing bubble");
                            dismiss();
                            touched = true;
                        } else {
                            Log.d(this.getClass().getName(), "drag detected");
                        }
                        break;
                    default:
                        // Any other action, such as a move, marks a drag once the pointer passes
                        // moveThreshold; dragged stays set until the next down.
                        if (pointerHasMoved(event)) {
                            dragged = true;
                        }
                        break;
                }
            }
        }
        return touched;
    }

    /**
     * @return true if the pointer moved beyond the threshold since the last down event
     */
    private boolean pointerHasMoved(final MotionEvent event) {
        // Movement past the threshold on either axis counts; e.g. with a threshold of 38, a move
        // of 40 px right and 0 down is a drag.
        return Math.abs(histX - event.getX()) > moveThreshold || Math.abs(histY - event.getY()) > moveThreshold;
    }

    public void dismiss() {
        // Removes the overlay keyed by the POI_USER_CREATED name as well as this bubble. It clears
        // the parent's selected state, drops the parent and invalidates so the map redraws.
        mapView.removeOverlayByKey(OverlayIndex.POI_USER_CREATED.name());
        isActive = false;
        if (parentItem != null) {
            parentItem.setSelected(false);
        }
        parentItem = null;
        mapView.getOverlays().remove(this);
        mapView.invalidate();
    }

    public void setParentItem(final POIOverlayItem item) {
        parentItem = item;
        // A null item only clears parentItem; the sizes, point and key from the previous item
        // stay.
        if (item != null) {
            if (item.getBounds() != null) {
                parentWidth = item.getBounds().width();
                parentHeight = item.getBounds().height();
            } else {
                parentWidth = 40;
                parentHeight = 40;
            }
            point = item.getPoint();
            itemKey = item.getOverlayKey();
        }
    }
    
    public POIOverlayItem getParentItem() {
        return parentItem;
    }

    public void setAddress(Address mAddress) {
        this.address = mAddress;
    }

    public Address getAddress() {
        return address;
    }

    @Override
    public void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        if (isActive()) {
            paintBubble(canvas);
        }
    }
    
    /**
     * Key of the parent item from setParentItem, or null before one is set.
     */
    public String getOverlayKey() {
        return itemKey;
    }

    public void setBubbleBG(Drawable bubbleBG) {
        this.bubbleBG = bubbleBG;
    }

    public void setBubbleStrokeColor(int bubbleStrokeColor) {
        this.bubbleStrokeColor = bubbleStrokeColor;
    }
    
}
