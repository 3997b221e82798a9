package com.solviren.android.ace.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.solviren.android.guidance.model.Guidance.RoadSign.SignDirection;
import com.solviren.android.util.SignTypeUtil.SignType;

/**
 * Rendering settings for a route shield: text, direction text, offsets, sizes, colors and
 * boldness.
 */
public class RoadShield extends RelativeLayout {
	
	private String mText;
	private String mDirectionText;
	private int mRoadShieldDrawableInt;
	private int mTextOffset;
	private int mDirectionTextOffset;
	private int mTextSize;
	private int mDirectionTextSize;
	private int mTextColorInt;
	private int mDirectionTextColorInt;
	private boolean mTextBold;

	public RoadShield(Context context) {
		super(context);
	}

//	Builder to set up road shield attributes
	public static class Builder {

		private Context mContext;
		private String mText;
		private SignDirection mDirection;
		private SignType mSignType;
		
		/**
		 * Constructor builder for road shield base on attributes 
		 * 
		 * @param 	context   Context to run in
		 * @param 	signType
		 */
		public Builder(Context context, SignType signType) {
			mContext = context;
			mSignType = signType;
		}
		
		/**
		 * Set direction of the road shield
		 * 
		 * @param 	direction
		 * @return 	Builder
		 */			
		public Builder direction(SignDirection direction) {
			mDirection = direction;
			return this;
		}
		
		/**
		 * Set text value of the road shield
		 * 
		 * @param 	text name
		 * @return 	Builder
		 */		
		public Builder text(String text) {
			mText = text;
			return this;
		}
		

		public RoadShield build() {
			return null;
		}
	}
}
