package com.solviren.android.ace.ui;

import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Convenience class for performing common operations on {@link View}s.
 */
public class ViewUtil {

	private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

	/**
	 * Helper to provide caller safety when attrs is null.
	 */
	public static int getAttributeIntValue(AttributeSet attrs, String name, int defaultValue) {
		if (attrs != null) {
			return attrs.getAttributeIntValue(ANDROID_NAMESPACE, name, defaultValue);
		}
		return defaultValue;
	}

	/**
	 * Helper to provide caller safety when attrs is null.
	 */
	public static int getAttributeResourceValue(AttributeSet attrs, String name, int defaultValue) {
		if (attrs != null) {
			return attrs.getAttributeResourceValue(ANDROID_NAMESPACE, name, defaultValue);
		}
		return defaultValue;
	}

	public static int getDimensionPixelOffset(View view, int id) {
		return view.getResources().getDimensionPixelOffset(id);
	}

	public static int getDimensionPixelSize(View view, int id) {
		return view.getResources().getDimensionPixelSize(id);
	}

	public static Rect getPadding(View view) {
		Rect rect = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
		return rect;
	}

	/**
	 * Sets a view's background resource, preserving the views padding
	 */
	public static void setBackgroundResource(View view, int id) {
		// Setting a background can replace the view's padding with the drawable's own padding, so
		// the padding is captured first and restored afterwards.
		Rect padding = getPadding(view);
		view.setBackgroundResource(id);
		view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
	}

	public static void setBottomMargin(View view, int bottomMargin) {
		// This assumes the parent is a FrameLayout; any other parent's params cause a
		// ClassCastException. No layout is requested, so the change shows only on the next layout
		// pass.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.bottomMargin = bottomMargin;
	}

	public static void setGravity(FrameLayout view, int gravity) {
		view.setForegroundGravity(gravity);
		// Sets both the gravity of the frame's own foreground and this frame's gravity within its
		// FrameLayout parent.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.gravity = gravity;
	}

	public static void setHeight(View view, int height) {
		// This updates the height on the existing params, so margins, weight and gravity are kept.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = height;
		view.setLayoutParams(params);
	}

	public static void setLayoutGravity(FrameLayout view, int gravity) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.gravity = gravity;
	}

	public static void setPadding(View view, int padding) {
		view.setPadding(padding, padding, padding, padding);
	}

	public static void setPaddingBottom(View view, int bottomPadding) {
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
	}

	public static void setPaddingLeft(View view, int leftPadding) {
		view.setPadding(leftPadding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
	}

	public static void setPaddingRight(View view, int rightPadding) {
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), rightPadding, view.getPaddingBottom());
	}

	public static void setPaddingTop(View view, int topPadding) {
		view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
	}

	public static void setTopMargin(View view, int topMargin) {
		// As with the bottom margin, the parent must be a FrameLayout and no layout is requested.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.topMargin = topMargin;
	}

	public static void setWidth(View view, int width) {
		// This updates the width on the existing params; every other layout setting is kept.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		view.setLayoutParams(params);
	}

	public static void setWidthAndHeight(View view, int width, int height) {
		// Both dimensions are replaced on the existing params; new LinearLayout params are used
		// only when the view has none yet.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new LinearLayout.LayoutParams(width, height);
		} else {
			params.width = width;
			params.height = height;
		}
		view.setLayoutParams(params);
	}

	private ViewUtil() {

	}
}
