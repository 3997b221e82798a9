/*
 * Extends ImageView with two extra scale modes, FIT_START_CROP and FIT_END_CROP, which scale the
 * drawable to the view's width and then pin its top or bottom edge, cropping whatever overflows.
 * The chosen mode is kept in mExtendedScaleType. Platform modes go straight to ImageView, while
 * the crop modes switch ImageView to MATRIX and have every setImageMatrix call replaced by a
 * matrix computed here. Because that matrix depends on the view width and the drawable size,
 * layout, frame changes and the image setters reapply it. Measurement repeats the adjustViewBounds
 * logic using copies of the max sizes and the adjust flag that the overridden setters record.
 */
package com.solviren.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.solviren.android.common.R;

public class ScalingImageView extends ImageView {

    /**
     * Mirrors the value given to setAdjustViewBounds so that onMeasure can read it.
     */
    private boolean mAdjustViewBounds;
    /**
     * Starts as FIT_CENTER and is replaced by setScaleType, setExtendedScaleType or the scaleType
     * attribute.
     */
    private ExtendedScaleType mExtendedScaleType = ExtendedScaleType.FIT_CENTER;
    /**
     * mMaxHeight and mMaxWidth hold only what setMaxHeight and setMaxWidth recorded, and they cap
     * sizes in resolveAdjustedSize.
     */
    private int mMaxHeight;
    private int mMaxWidth;

    public ScalingImageView(Context context) {
        this(context, null);
    }

    public ScalingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super, so the custom attribute, when present, replaces the scale type set
        // during construction.
        processAttrs(attrs, defStyle);
    }

    /**
     * For platform modes the matrix is returned untouched. For crop modes it is reset to a uniform
     * scale that makes the drawable's intrinsic width fill getWidth(), anchored at the origin. For
     * example, a 150x100 drawable in a 300x150 view gets scale 2 and becomes 200 tall. Without a
     * drawable, or with zero intrinsic width, the input comes back unchanged, which avoids a
     * division by zero.
     */
    private Matrix getImageMatrixForExtendedScaleType(Matrix imageMatrix, ExtendedScaleType extendedScaleType) {
        if (mExtendedScaleType.isExtendedScaleType()) {
            if (getDrawable() == null) {
                return imageMatrix;
            }
            if (getDrawable().getIntrinsicWidth() == 0) {
                return imageMatrix;
            }

            float scale = (float) getWidth() / (float) getDrawable().getIntrinsicWidth();
            imageMatrix.setScale(scale, scale, 0.0F, 0.0F);

            switch (extendedScaleType) {
            case FIT_END_CROP:
                // Shifts the drawable up by the overflow so its bottom meets the view's bottom.
                // With the numbers above the shift is 150 - 200 = -50, which hides the top 50
                // pixels. FIT_START_CROP takes the default branch, keeping the top edge at 0 and
                // losing the overflow at the bottom.
                imageMatrix.postTranslate(0, getHeight() - (getDrawable().getIntrinsicHeight() * scale));
                break;
            default:
                break;
            }
        }
        return imageMatrix;
    }

    /**
     * Integer.MIN_VALUE marks an absent attribute and yields null. An unknown number also yields
     * null, because the SparseArray lookup finds nothing.
     */
    private ExtendedScaleType obtainExtendedScaleTypeAttr(TypedArray a) {
        int attr = a.getInt(R.styleable.ScalingImageView_scaleType, Integer.MIN_VALUE);
        if (attr == Integer.MIN_VALUE) {
            return null;
        }
        return ExtendedScaleType.of(attr);
    }

    private TypedArray obtainStyledAttributes(AttributeSet attrs, int defStyle) {
        return getContext().obtainStyledAttributes(attrs, R.styleable.ScalingImageView, defStyle, 0);
    }

    private void processAttrs(AttributeSet attrs, int defStyle) {
        TypedArray a = obtainStyledAttributes(attrs, defStyle);
        ExtendedScaleType extendedScaleType = obtainExtendedScaleTypeAttr(a);
        a.recycle();
        // Null means there was no attribute or no match, so the current mode stays in place.
        if (extendedScaleType != null) {
            setExtendedScaleType(extendedScaleType);
        }
    }

    /**
     * Clamps a wanted size to the max and to the parent's measure spec. With desired 500 and max
     * 400, UNSPECIFIED gives 400 and AT_MOST 300 gives 300. EXACTLY 350 gives 350 regardless of
     * the max, and any other mode keeps 500.
     */
    private int resolveAdjustedSize(int desiredSize, int maxSize, int measureSpec) {
        int result = desiredSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
        default:
            break;
        case View.MeasureSpec.UNSPECIFIED:
            result = Math.min(result, maxSize);
            break;
        case View.MeasureSpec.AT_MOST:
            result = Math.min(Math.min(result, specSize), maxSize);
            break;
        case View.MeasureSpec.EXACTLY:
            result = specSize;
            break;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes the crop matrix once the final width and height are in place.
        setImageMatrix(getImageMatrix());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // No content, use default
        } else {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

            int intrinsicWidth = getDrawable().getIntrinsicWidth();
            // A drawable without an intrinsic size reports 0 or less. Using 1 instead keeps the
            // aspect-ratio division and the desired sizes defined.
            intrinsicWidth = (intrinsicWidth > 0) ? intrinsicWidth : 1;

            int intrinsicHeight = getDrawable().getIntrinsicHeight();
            intrinsicHeight = (intrinsicHeight > 0) ? intrinsicHeight : 1;

            boolean adjustWidth = false;
            boolean adjustHeight = false;
            float imageAspectRatio = 0.0f;

            // Only dimensions not fixed by an EXACTLY spec may change. Otherwise imageAspectRatio
            // stays 0, which later disables the ratio step.
            if (mAdjustViewBounds) {
                adjustWidth = widthMode != View.MeasureSpec.EXACTLY;
                adjustHeight = heightMode != View.MeasureSpec.EXACTLY;

                imageAspectRatio = (float) intrinsicWidth / (float) intrinsicHeight;
            }

            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();

            int measuredWidth = 0;
            int measuredHeight = 0;

            // With no adjustable side, the desired size is the content plus padding, raised to the
            // suggested minimum and resolved by the platform against each spec.
            if (!adjustWidth && !adjustHeight) {
                int desiredWidth = intrinsicWidth + paddingLeft + paddingRight;
                desiredWidth = Math.max(desiredWidth, getSuggestedMinimumWidth());
                int desiredHeight = intrinsicHeight + paddingTop + paddingBottom;
                desiredHeight = Math.max(desiredHeight, getSuggestedMinimumHeight());

                measuredWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0);
                measuredHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);
            } else {
                // At least one side is adjustable. Each side is first clamped by
                // resolveAdjustedSize, and then one side may shrink to match the drawable's ratio.
                int desiredWidth = intrinsicWidth + paddingLeft + paddingRight;
                desiredWidth = resolveAdjustedSize(desiredWidth, mMaxWidth, widthMeasureSpec);
                int desiredHeight = intrinsicHeight + paddingTop + paddingBottom;
                desiredHeight = resolveAdjustedSize(desiredHeight, mMaxHeight, heightMeasureSpec);

                measuredWidth = desiredWidth;
                measuredHeight = desiredHeight;

                // Example with no padding and a max height of at least 100: a 200x100 drawable
                // (ratio 2), width EXACTLY 100 and height AT_MOST 500 start at 100x100. The width
                // step is skipped, newHeight = ceil(100 / 2) = 50 fits, and the result is 100x50.
                if (imageAspectRatio != 0.0f) {
                    float viewAspectRatio = (float) (measuredWidth - paddingLeft - paddingRight) /
                            (float) (measuredHeight - paddingTop - paddingBottom);

                    final float diffAspectRatio = Math.abs(viewAspectRatio - imageAspectRatio);

                    // The tiny threshold ignores float rounding when the two ratios already agree.
                    if (diffAspectRatio > 0.0000001) {
                        boolean done = false;

                        // try adjusting width to be proportional to height
                        if (adjustWidth) {
                            int newWidth =
                                    (int) Math.ceil((float) (measuredHeight - paddingTop - paddingBottom) * imageAspectRatio +
                                            paddingLeft + paddingRight);

                            // No need for checking to be less than mMaxWidth
                            // since ratio is maintained
                            if (!adjustHeight) {
                                newWidth = resolveAdjustedSize(newWidth, mMaxWidth, widthMeasureSpec);
                            }
                            // A new size is taken only if it is no larger than the current one, so
                            // this step can shrink a side but never grow it. Once the width
                            // changes, the height step is skipped.
                            if (newWidth <= measuredWidth) {
                                measuredWidth = newWidth;
                                done = true;
                            }
                        }

                        //try adjusting height to be proportional to width
                        if (!done && adjustHeight) {
                            int newHeight =
                                    (int) Math.ceil((float) (measuredWidth - paddingLeft - paddingRight) / imageAspectRatio +
                                            (paddingTop) + paddingBottom);

                            // No need for checking to be less than mMaxHeight since ratio is maintained
                            if (!adjustWidth) {
                                newHeight = resolveAdjustedSize(newHeight, mMaxHeight, heightMeasureSpec);
                            }
                            if (newHeight <= measuredHeight) {
                                measuredHeight = newHeight;
                            }
                        }
                    }
                }
            }

            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        super.setAdjustViewBounds(adjustViewBounds);
        // Stores a copy for onMeasure, since the flag is passed to ImageView but read here from
        // this field.
        this.mAdjustViewBounds = adjustViewBounds;
    }

    /**
     * Null is rejected. Platform modes are forwarded as themselves. The crop modes have no
     * platform counterpart, so they set MATRIX and ImageView draws with the matrix from
     * setImageMatrix.
     */
    public void setExtendedScaleType(ExtendedScaleType scaleType) {
        if (scaleType == null) {
            throw new IllegalArgumentException();
        }
        mExtendedScaleType = scaleType;
        super.setScaleType(mExtendedScaleType.toScaleType() != null ? mExtendedScaleType.toScaleType() :
                ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Applies the matrix before super.setFrame changes the bounds; onLayout applies it again
        // afterwards.
        setImageMatrix(getImageMatrix());
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable changes the intrinsic size the crop matrix is built from, so the matrix
        // is rebuilt.
        setImageMatrix(getImageMatrix());
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        // Every matrix, including one passed in by a caller, goes through
        // getImageMatrixForExtendedScaleType, so in crop modes an outside matrix is replaced by
        // the computed one. While mExtendedScaleType is null, as it can be while the ImageView
        // constructor runs before field initializers, nothing reaches ImageView.
        if (mExtendedScaleType != null) {
            matrix = getImageMatrixForExtendedScaleType(matrix, mExtendedScaleType);
            super.setImageMatrix(matrix);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setImageMatrix(getImageMatrix());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setImageMatrix(getImageMatrix());
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
        this.mMaxHeight = maxHeight;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        super.setMaxWidth(maxWidth);
        this.mMaxWidth = maxWidth;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Maps a platform mode to its enum twin before forwarding it, so calling this always
        // leaves any crop mode.
        mExtendedScaleType = ExtendedScaleType.of(scaleType);
        super.setScaleType(scaleType);
    }

    /**
     * Each constant carries the integer used by the scaleType attribute and its platform
     * ScaleType. That ScaleType is null for the two crop modes, and the null is what
     * isExtendedScaleType tests.
     */
    public enum ExtendedScaleType {
        MATRIX(0, ScaleType.MATRIX),
        FIT_XY(1, ScaleType.FIT_XY),
        FIT_START(2, ScaleType.FIT_START),
        FIT_CENTER(3, ScaleType.FIT_CENTER),
        FIT_END(4, ScaleType.FIT_END),
        CENTER(5, ScaleType.CENTER),
        CENTER_CROP(6, ScaleType.CENTER_CROP),
        CENTER_INSIDE(7, ScaleType.CENTER_INSIDE),
        FIT_START_CROP(8, null),
        FIT_END_CROP(9, null);

        /**
         * Filled once in the static block from values(), mapping attribute integers to constants
         * for of(int).
         */
        private static final SparseArray<ExtendedScaleType> ATTR_MAP = new SparseArray<ExtendedScaleType>();

        static {
            ExtendedScaleType[] extendedScaleTypes = values();
            for (ExtendedScaleType extendedScaleType : extendedScaleTypes) {
                ATTR_MAP.put(extendedScaleType.getAttr(), extendedScaleType);
            }
        }

        private final int mAttr;
        private final ScaleType mScaleType;

        private ExtendedScaleType(int attr, ScaleType scaleType) {
            mAttr = attr;
            mScaleType = scaleType;
        }

        public static ExtendedScaleType of(int attr) {
            return ATTR_MAP.get(attr);
        }

        /**
         * Only the eight listed platform values are accepted and any other value throws
         * IllegalArgumentException. A null argument fails in the switch with NullPointerException.
         */
        public static ExtendedScaleType of(ScaleType scaleType) {
            switch (scaleType) {
            case FIT_CENTER:
                return ExtendedScaleType.FIT_CENTER;
            case FIT_END:
                return ExtendedScaleType.FIT_END;
            case FIT_START:
                return ExtendedScaleType.FIT_START;
            case FIT_XY:
                return ExtendedScaleType.FIT_XY;
            case CENTER:
                return ExtendedScaleType.CENTER;
            case CENTER_CROP:
                return ExtendedScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ExtendedScaleType.CENTER_INSIDE;
            case MATRIX:
                return ExtendedScaleType.MATRIX;
            default:
                throw new IllegalArgumentException();
            }
        }

        public int getAttr() {
            return mAttr;
        }

        public boolean isExtendedScaleType() {
            return !isScaleType();
        }

        public boolean isScaleType() {
            return toScaleType() != null;
        }

        public ScaleType toScaleType() {
            return mScaleType;
        }
    }
}
