/*
 * A ViewFlipper that shows ad bitmaps from the AdController that AdFactory returns for its
 * controller ID, and keeps two ImageViews so that a new ad can slide in over the one already
 * shown. Construction posts an attach to the controller, and pageView posts newRegisterPageView;
 * the controller then calls back onAdReady or onAdFailed, which lead through createAd to
 * setImageBitmap and then to the AnimateIn runnable. AnimateIn grows the view to the bitmap's
 * height and schedules either AnimateOut or a refresh fetch. AnimateOut collapses the view and
 * then dismisses it or moves it into a tagged content container, and RefreshOutOfContent later
 * brings it back. Every runnable runs on one static Handler shared by all instances, and
 * mManifestUpdated enables or disables the view.
 */
package com.garrobex.mobile.core.ads;

import static com.garrobex.mobile.core.ads.AdController.AdLogger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class AdView extends ViewFlipper implements AdRequest.AdRequestCallback {

	Context mContext;

	private String mControllerID;

	String mPositionID;

	/**
	 * Delay in milliseconds before the next fetch; a value of zero or less means no refresh is
	 * ever scheduled.
	 */
	int mRefreshTime;
	/**
	 * Tag of the container that a collapsed ad moves into; when null, a collapsed ad is simply
	 * dismissed.
	 */
	String mMoveToContentViewID;
	/**
	 * Milliseconds an ad stays fully shown before AnimateOut is posted; a value of zero or less
	 * switches to the refresh timer instead.
	 */
	int mDuration;

	int mPageViewStart;
	int mPageViewFrequency;

	String mPlacementID;

	private AnimateIn animateIn;
	private AnimateOut animateOut_Dismissal;
	private RefreshOutOfContent animateOutOfFlow;

	private TranslateAnimation leftSlideIn;
	private TranslateAnimation rightSlideOut;

	private AdController mAdController;

	private ImageView[] mView;
	/**
	 * Index (0 or 1) of the ImageView in mView that is currently displayed.
	 */
	private int mViewedChild = 0;
	private String mViewHREF;

	private final static int SCROLL_AMOUNT = 5;
	/**
	 * Used as the delay in milliseconds between polling runs of AnimateIn and AnimateOut, not as a
	 * count of frames per second.
	 */
	private final static int FRAMERATE = 30;
	private final static String PLACEMENT_BOTTOM = "bottom";
	/**
	 * Length in milliseconds of the slide-in and slide-out animations built in viewUpdated.
	 */
	private final static int SLIDE_DURATION = 750;

	private boolean mControllerHasEnabledView = false; // did the AdController
														// enable this view
	private boolean mMovingInFlow = false;

	private int mPageViewCount = 0;
	/**
	 * Scroll container height to restore later; it may hold a negative layout constant such as
	 * MATCH_PARENT copied from the layout params.
	 */
	private int mSavedScrollHeight;

	/**
	 * Resource ID of the scroll container looked up lazily from the grandparent view; -1 means
	 * none.
	 */
	private int mInFlowScrollID = -1;

	/**
	 * Static, so it is created by the first instance constructed and then shared by every AdView.
	 */
	private static Handler MessageHandler;

	private FrameLayout mScroll;

	/**
	 * Parent the view had before moveToContent; reverseMoveToContent puts the view back into it.
	 */
	private ViewGroup mOriginalParent;

	private OnAdCompletedListener mAdCompletedListener = null;

	private Runnable mRefreshCallback;

	AdController.ViewManifestUpdated mManifestUpdated = new AdController.ViewManifestUpdated() {

		public void viewUpdated(boolean viewEnabled) {
			AdLogger("Ads", "viewUpdated called, viewEnabled =  "
					+ viewEnabled + printViewInfo());
			// On the first enable, the view becomes visible with height 0 and AnimateIn later
			// grows it; repeated enables do nothing.
			if (viewEnabled) {
				if (!mControllerHasEnabledView) {

					setVisibility(View.VISIBLE);

					setFocusable(true);
					ViewGroup.LayoutParams viewParams = getLayoutParams();
					viewParams.height = 0;
					setLayoutParams(viewParams);

					mControllerHasEnabledView = true;

					removeAllViews();

					addView(mView[0]);
					addView(mView[1]);
					setInAnimation(null);
					setOutAnimation(null);

					setDisplayedChild(mViewedChild);

					setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							// Clicks open the ad link only when the flipper is not auto-flipping
							// and the current ad has an href; the fallback ad from onAdFailed has
							// none.
							if (!isFlipping() && mViewHREF != null) {
								Intent intent = new Intent(
										"android.intent.action.VIEW", Uri
												.parse(mViewHREF));
								getContext().startActivity(intent);

							}
						}
					});

					// Slides the incoming child in from one view width to the left, while
					// rightSlideOut pushes the old child out one width to the right.
					leftSlideIn = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, -1.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);

					rightSlideOut = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 1.0f,
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);

					leftSlideIn.setDuration(SLIDE_DURATION);
					rightSlideOut.setDuration(SLIDE_DURATION);
				}

			} else {
				// Disabling hides the view, restores the scroll container's height, resets the
				// view and cancels every pending runnable, so no later animation frame can show it
				// again.
				if (mControllerHasEnabledView) {
					AdController.AdLogger("Ads", "** AdView "
							+ printViewInfo()
							+ " was enabled by controller, but now it disabled it");
					setVisibility(View.GONE);
					stopFlipping();

					mControllerHasEnabledView = false;
					restoreScrollState();
					dismissed();
					cancelRunnables();
					setVisibility(View.GONE);

				} else {
					AdController.AdLogger("Ads", "** Controller did not enable this ad view "
							+ printViewInfo());

					mControllerHasEnabledView = false;
				}
			}

		}
	};

	public interface OnAdCompletedListener {
		public void adCompleted(boolean success);
	}

	/**
	 * Runs repeatedly on the shared Handler until the view's laid-out height reaches the bitmap's
	 * height, then schedules what follows.
	 */
	private class AnimateIn implements Runnable {

		public AnimateIn() {
		}

		public void run() {

			AdController.AdLogger("Ads", "AnimateIn running " + printViewInfo());

			if (mControllerHasEnabledView == false) {
				AdController.AdLogger("Ads",
						"AnimateIn: !mEnabled, exiting");
				return;
			}

			// If the view is not on screen, it is reset instead of waiting for a layout pass that
			// may never happen.
			boolean visible = isShown();

			if (visible == false) {
				AdController.AdLogger("Ads", "AnimateIn: !isShown, exiting");
				dismissed();
				return;
			}

			ViewGroup.LayoutParams viewParams = getLayoutParams();

			int adViewHeight = getHeight();
			int bitmapHeight = getImageBitmapHeight();

			AdController.AdLogger("Ads", "AnimateIn, adViewHeight:"
					+ adViewHeight + " bitmap height:" + bitmapHeight
					+ " duration:" + mDuration + " postedDismissal:"
					+ mPostedDismissal + " " + printViewInfo());

			// The height set in layout params only takes effect after a layout pass, so this check
			// succeeds on a later poll than the one that set the height.
			if (adViewHeight >= bitmapHeight) {

				AdController.AdLogger("Ads",
						"AnimateIn adViewHeight >= bitmapHeight, now we set the dismissal"
								+ printViewInfo());

				if (mDuration > 0) {

					// mPostedDismissal keeps later polls from posting a second AnimateOut;
					// mMovedToContent stops an ad sitting in a content container from being
					// dismissed on a timer.
					if (mMovedToContent == false && mPostedDismissal == false) {

						AdLogger("Ads", "AnimateIn Posting dismissal in "
								+ mDuration);
						mPostedDismissal = true;
						AdLogger("Ads", "Posting AnimateOut in " + mDuration);
						MessageHandler.postDelayed(animateOut_Dismissal,
								mDuration);

					}

				} else {
					setRefresh();
				}

				adDisplayed();
				return;
			}

			viewParams.height = bitmapHeight;
			setLayoutParams(viewParams);

			if ((getScroll() != null)
					&& (mPositionID.equalsIgnoreCase(PLACEMENT_BOTTOM)) == true) {

				ViewGroup.LayoutParams params = getScroll().getLayoutParams();

				int scrollHeight;

				// A negative params height is a layout constant such as MATCH_PARENT, so the
				// measured height is used and saved as the height to restore.
				if (params.height < 0) {
					scrollHeight = getScroll().getHeight();

					mSavedScrollHeight = scrollHeight;
				} else {
					scrollHeight = params.height;
				}

				int scrollChildHeight = getScroll().getChildAt(0).getHeight();

				AdLogger("ads", "scroll height is : " + scrollHeight
						+ " child height is: " + scrollChildHeight);

				if (scrollHeight <= 0) {
					scrollHeight = scrollChildHeight;
				}

				// Shrinks only while the scroll content overflows and the container is not already
				// below its saved height. Example: saved height 800, child 1200, bitmap 50 gives a
				// new height of 750; on the next poll 750 < 800, so it does not shrink again.
				if ((scrollChildHeight >= scrollHeight)
						&& (scrollHeight >= mSavedScrollHeight)) {
					AdController.AdLogger("Ads", "** reducing scroll height");
					scrollHeight -= bitmapHeight;
					params.height = scrollHeight;
					getScroll().setLayoutParams(params);

				}

			}

			MessageHandler.postDelayed(animateIn, FRAMERATE);

		}

	}

	/**
	 * Collapses the view to height 0 over successive polls, then either dismisses it or moves it
	 * into the content container.
	 */
	private class AnimateOut implements Runnable {

		public AnimateOut() {
		}

		public void run() {

			AdController.AdLogger("Ads", "AnimateOut running " + printViewInfo());

			// A pending refresh is dropped so that it cannot fetch a new ad while this one is
			// being hidden.
			MessageHandler.removeCallbacks(mRefreshCallback);

			boolean visible = isShown();

			if (visible == false) {
				AdController.AdLogger("Ads", "Not visible, exiting");
				dismissed();
				return;
			}
			ViewGroup.LayoutParams viewParams = getLayoutParams();

			boolean viewDismissed;

			if (getHeight() <= 0) {
				viewDismissed = true;
			} else {
				viewDismissed = false;

			}

			if (viewDismissed) {

				// With no target tag, a collapsed ad is simply reset.
				if (mMoveToContentViewID == null) {
					dismissed();
					return;
				} else {

					AdController.AdLogger("ads", "AnimateOut -- putting ad inflow " + printViewInfo());

					moveToContent(mMoveToContentViewID);

					// moveToContent leaves the parent unchanged when no container has the tag, so
					// an unchanged parent means the move failed and the ad is dismissed instead.
					if (mOriginalParent == null || getParent() == mOriginalParent) {
						dismissed();
						return;
					}

					mMovedToContent = true;

					// Once the ad is in the content container, RefreshOutOfContent brings it back
					// after mRefreshTime and fetches again.
					if (mRefreshTime > 0) {
						MessageHandler.postDelayed(animateOutOfFlow,
								mRefreshTime);
					}

					return;
				}

			}

			if ((getScroll() != null)
					&& (mPositionID.equalsIgnoreCase(PLACEMENT_BOTTOM)) == true) {

				int screenHeight = getScroll().getHeight();
				int scrollChildHeight = getScroll().getChildAt(0).getHeight();

				int scrollHeight = screenHeight;

				// Gives the scroll container back the height that AnimateIn took away, but only
				// while its content still overflows.
				if (scrollChildHeight >= scrollHeight) {

					if (scrollHeight < mSavedScrollHeight) {
						scrollHeight = mSavedScrollHeight;

						// restore the scroll view height
						ViewGroup.LayoutParams params = getScroll().getLayoutParams();
						params.height = scrollHeight;
						getScroll().setLayoutParams(params);

					}

				}

			}

			viewParams.height = 0;
			setLayoutParams(viewParams);

			MessageHandler.postDelayed(animateOut_Dismissal, FRAMERATE);

		}

	}

	
	/**
	 * Creates fresh runnable instances; setImageBitmap calls this only when no bitmap was present
	 * beforehand.
	 */
	private void setInOutAnimations()
	{

		animateIn = new AnimateIn();
		animateOut_Dismissal = new AnimateOut();
		animateOutOfFlow = new RefreshOutOfContent();
		
	}

	
	private void setRefresh()
	{
		if (mRefreshTime > 0) {

			AdController.AdLogger("Ads", "Setting refresh timer "
						+ " in " + mRefreshTime);
			MessageHandler.postDelayed(mRefreshCallback,
					mRefreshTime);

		}
	}
	
	
	@Override
	public void onAdReady(AdData data)
	{
		// Ads that arrive while the flipper is not on screen are dropped rather than queued.
		boolean visible = this.isShown();
		
		if (visible == false) {
			// Flipper isn't displayed right now, so we're not going to attempt
			// to create and show a new ad

			AdLogger("Ads",
					"Received Ad .. view not attached, exiting");
			return;

		}
		if (data.image != null) {

			// Resolves the scroll container on first use from the grandparent view, because the ID
			// refers to a sibling of the parent.
			if ((getScroll() == null) && (mInFlowScrollID != -1)) {
				FrameLayout mScroll = (FrameLayout) (((ViewGroup) (this
						.getParent().getParent())).findViewById(mInFlowScrollID));

				setScroll(mScroll);
			}

			boolean shown = createAd(data);
			
			// setImageBitmap only returns true, so an impression is sent for every ad that has an
			// image.
			if (shown) {
				mAdController.sendAdImpression(data);

			}

		} else {
			AdLogger("Ads",
					"Received Ad -- but the bitmap is null");
			adFailed();

		}

	}
	
	
	private boolean createAd(AdData adData)
	{
		
		int height = adData.image.getHeight();
		int width = adData.image.getWidth();
		Matrix matrix = new Matrix();
		
		WindowManager mWinMgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		mWinMgr.getDefaultDisplay().getMetrics(metrics);
		
		
		// Scales the bitmap by the display density. Example: density 2.0 turns a 320x50 image into
		// 640x100.
		matrix.postScale(metrics.density, metrics.density);
		Bitmap resizedBitmap = Bitmap.createBitmap(adData.image, 0, 0, width, height,
                matrix, true);
		
		adData.image = resizedBitmap;
		
		boolean set = setImageBitmap(adData.image, adData.href);
		
	
		return set;
	}
	
	
	@Override
	public void onAdFailed()
	{
		AdController.AdLogger("Ads", "*** Ad Request Failed *** " + printViewInfo());

		// A nonzero MissingBitmapID selects a fallback image that is shown without a link; in that
		// case no impression is sent and the listener is not told of any failure.
		if (AdController.MissingBitmapID != 0) {

			AdData data = new AdData();
			data.image = BitmapFactory.decodeResource(getResources(), AdController.MissingBitmapID);
			data.href = null;
			createAd(data);

		} else {

			adFailed();

		}

	}
	
	
	/**
	 * Returns the listener it replaces, so the caller can restore it later.
	 */
	public OnAdCompletedListener setOnDisplayedListener(
			OnAdCompletedListener listener) {
		OnAdCompletedListener prior = mAdCompletedListener;
		mAdCompletedListener = listener;

		return prior;
	}

	/**
	 * Removes an OnAdDisplayedListener attached to the AdView
	 */
	public void removeAdDisplayedListener() {
		mAdCompletedListener = null;
	}

	/**
	 * This method will send a page impression to the AdController when
	 * connected to this view.
	 */
	public void pageView() {

		pageView(mPageViewCount + 1);

	}

	/**
	 * This method will send a page impression to AOLAds when connected to this
	 * view. Use this method if you need to notify ad refresh pageviews to
	 * AOLAds.
	 */
	public void pageView(final int totalPageViews) {

		// Records the caller's total count, and the controller call is posted to the shared
		// Handler instead of being made at once.
		mPageViewCount = totalPageViews;

		Runnable r = new Runnable() {

			public void run() {

				if (mAdController == null) {
					AdController.AdLogger("Ads",
							"!! AdView created without finding a controller! " + printViewInfo());
				} else {

					if ((getScroll() == null) && (mInFlowScrollID != -1)) {
						FrameLayout mScroll = (FrameLayout) (((ViewGroup) (AdView.this
								.getParent().getParent()))
								.findViewById(mInFlowScrollID));

						setScroll(mScroll);
					}

					mAdController.newRegisterPageView();
				}

			}

		};

		AdController.AdLogger("Ads", "Posting pageview runnable " + printViewInfo());

		MessageHandler.post(r);

	}

	public int getPageViews() {
		return mPageViewCount;
	}

	/**
	 * Resets the flipper to an empty, zero-height view that stays VISIBLE, and clears both flags
	 * so that the next AnimateIn can post a dismissal again.
	 */
	void dismissed() {
		mView[0].setImageDrawable(null);
		mView[1].setImageDrawable(null);
		setInAnimation(null);
		setOutAnimation(null);
		mViewedChild = 0;

		stopFlipping();

		ViewGroup.LayoutParams viewParams = getLayoutParams();
		viewParams.height = 0;
		viewParams.width = ViewGroup.LayoutParams.FILL_PARENT;

		setLayoutParams(viewParams);
		setVisibility(View.VISIBLE);

		mMovedToContent = false;
		mPostedDismissal = false;

	}

	String printViewInfo() {
		int _hashCode = hashCode();

		return " AdView (" + _hashCode + ", " + mControllerID + ","
				+ mPositionID + ")";
	}

	boolean setImageBitmap(Bitmap bm, String href) {

		AdLogger("ads", "SetImageBitmap " + printViewInfo());

		if (bm == null) {
			AdLogger("ads", "Bitmap is Null!");
		}

		mViewHREF = href;

		// Captured before the new bitmap is set, so it records whether an ad was already showing.
		final boolean hasExistingBitmaps = hasBitmaps();

		// When the displayed child already holds an ad, the new bitmap goes into the other child,
		// and AnimateIn starts only once the slide-in ends.
		if (hasImageBitmap(mViewedChild) == true) {
			AdLogger("ads", "SetImageBitmap -- hasImageBitmap("
					+ mViewedChild + ") == true");

			mViewedChild = peekChild();
			mView[mViewedChild].setImageBitmap(bm);
			AdLogger("ads",
					"SetImageBitmap -- setImageBitmap on " + mViewedChild);

			leftSlideIn.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {

					AdLogger("ads", "SetImageBitmap " + printViewInfo() + "  -- onAnimationEnd -- mViewedChild = "
									+ mViewedChild);

					// this could happen if another function completes the
					// transition
					if (hasBitmaps() == false) {

						AdLogger("ads",
								"SetImageBitmap " + printViewInfo()
										+ "  -- onAnimationEnd but NO Bitmaps!  Someone probably flipped to use without bitmaps being ready");
						return;

					}

					if (hasExistingBitmaps) {
						AdLogger("Ads",
								"createAd: Posting AnimateIn hasExisting");
						MessageHandler.post(animateIn);

					}

					else {
						setInOutAnimations();

						MessageHandler.post(animateIn);

					}

				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
					// called once at first frame
				}

			});

			setInAnimation(leftSlideIn);
			setOutAnimation(rightSlideOut);

			setDisplayedChild(mViewedChild);

		}

		else {
			setInAnimation(null);
			setOutAnimation(null);
			AdLogger("ads", "SetImageBitmap -- hasImageBitmap("
					+ mViewedChild + ") == false");

			mView[mViewedChild].setImageBitmap(bm);

			if (hasExistingBitmaps) {
				AdLogger("Ads",
						"createAd: Posting AnimateIn hasExisting");
				MessageHandler.post(animateIn);

			}

			else {
				setInOutAnimations();

				MessageHandler.post(animateIn);

			}

			setDisplayedChild(mViewedChild);
		}

		return true;

	}

	/**
	 * Requires the displayed child to hold a drawable, because getIntrinsicHeight is called on it
	 * without a null check.
	 */
	int getImageBitmapHeight() {
		ImageView iv = mView[mViewedChild];

		Drawable d = iv.getDrawable();

		return d.getIntrinsicHeight();
	}

	boolean hasBitmaps() {
		return (hasImageBitmap(0) || hasImageBitmap(1));

	}

	boolean hasImageBitmap(int child) {
		Drawable dr = mView[child].getDrawable();

		if (dr != null)
			return true;

		return false;
	}

	public AdView(final Context context, AttributeSet attrs) {

		super(context, attrs);

		String controllerId = null;
		String positionId = null;
		int scrollID = -1;

		int count = attrs.getAttributeCount();
		// Scans the attributes from last to first, comparing names case-insensitively; scrollID is
		// read as a resource reference, defaulting to -1.
		for (int i = count - 1; i != -1; i--) {
			String name = attrs.getAttributeName(i);
			if (name.equalsIgnoreCase("controllerID")) {
				controllerId = attrs.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("positionID")) {
				positionId = attrs.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("scrollID")) {
				attrs.getAttributeValue(i);
				scrollID = attrs.getAttributeResourceValue(i, -1);

			}

		}

		if (scrollID != -1) {
			mInFlowScrollID = scrollID;
		}

		mControllerID = controllerId;
		mPositionID = positionId;

		construct(context);
	}

	protected void onAttachedToWindow() {
		AdLogger("ads", "onAttachedToWindow" + printViewInfo());
		super.onAttachedToWindow();

	}

	protected void onDetachedFromWindow() {
		AdLogger("ads", "onDetachedFromWindow" + printViewInfo());
		super.onDetachedFromWindow();

	}

	/**
	 * Returns 0 when neither child holds a bitmap, and otherwise the child that is not displayed.
	 */
	private int peekChild() {
		if (hasBitmaps() == false) {
			return 0;
		}
		return (mViewedChild == 0) ? 1 : 0;

	}

	private void initView() {

	}

	public AdView(Context context, String controllerID, String positionID) {
		super(context);
		mControllerID = controllerID;
		mPositionID = positionID;

		construct(context);
	}

	public AdView(Context context) {
		super(context);

		construct(context);
	}

	private void construct(Context context) {

		mContext = context;

		// new Handler() binds to the looper of the thread constructing the first AdView, and every
		// instance then posts there.
		if (MessageHandler == null) {
			MessageHandler = new Handler();
		}

		mView = new ImageView[2];

		mView[0] = new ImageView(mContext);
		mView[1] = new ImageView(mContext);

		mView[0].setScaleType(ImageView.ScaleType.CENTER);
		mView[1].setScaleType(ImageView.ScaleType.CENTER);

		AdController.AdLogger("Ads", "*** Init'ing view" + printViewInfo());
		mRefreshCallback = new Runnable() {

			public void run() {

				AdController.AdLogger("Ads", 
				  "Refresh timer expired -- calling asyncFetchAds");
				mAdController.asyncFetchAds(AdView.this);

			}
		};

		mAdController = AdFactory.INSTANCE
				.get(mControllerID);

		// The attach is posted, so the controller receives this view only after the constructor
		// has finished.
		Runnable attachRunnable = new Runnable() {

			public void run() {
				mAdController.attach(mContext.getPackageName(), AdView.this);

			}

		};

		MessageHandler.post(attachRunnable);

	}

	/**
	 * Removes all four of the runnables this view posts to the shared Handler.
	 */
	void cancelRunnables() {
		MessageHandler.removeCallbacks(animateIn);
		MessageHandler.removeCallbacks(animateOut_Dismissal);
		MessageHandler.removeCallbacks(mRefreshCallback);
		MessageHandler.removeCallbacks(animateOutOfFlow);
	}

	public void setScroll(FrameLayout scrollView) {
		mScroll = scrollView;
		saveScrollState();
	}

	
	void saveScrollState() {
		if (getScroll() != null) {
			// Saves the raw layout params height, which can be a negative constant;
			// restoreScrollState writes it back unchanged.
			int scrollHeight = getScroll().getLayoutParams().height;

			mSavedScrollHeight = scrollHeight;

			AdLogger("Ads", "Saving ScrollState height as "
					+ mSavedScrollHeight);

		}
	}
	
	
	void restoreScrollState() {
		// reset the scroller
		if (getScroll() != null) {
			AdController.AdLogger("Ads", "Restoring ScrollState height to "
					+ mSavedScrollHeight);

			ViewGroup.LayoutParams params = getScroll().getLayoutParams();
			params.height = mSavedScrollHeight;
			getScroll().setLayoutParams(params);

			getScroll().invalidate();
		}
	}

	
	FrameLayout getScroll() {
		return mScroll;
	}

	/**
	 * Looks up the target container by tag under the grandparent view and returns early, without
	 * moving, if none is found.
	 */
	void moveToContent(String moveToContentTag) {

		restoreScrollState();

		AdController.AdLogger("Ads", "MovingToContent " + printViewInfo());

		ViewGroup mListLayout = ((ViewGroup) getParent().getParent());
		ViewGroup mTo = (ViewGroup) mListLayout
				.findViewWithTag(moveToContentTag);

		if (mTo == null) {
			Log.v("AOL Ads", "Container for inflow ad not found.");
			return;
		}

		// The original parent is recorded only once, so repeated moves still return the view to
		// its first parent.
		if (mOriginalParent == null) {
			mOriginalParent = (ViewGroup) getParent();
		}

		if (mOriginalParent != null) {
			mOriginalParent.removeView(this);
		}

		// The target container is emptied so that it holds only this ad, which is given
		// wrap-content height.
		mTo.removeAllViews();

		ViewGroup.LayoutParams viewParams = getLayoutParams();
		viewParams.height = LayoutParams.WRAP_CONTENT;
		viewParams.width = ViewGroup.LayoutParams.FILL_PARENT;

		setLayoutParams(viewParams);

		mTo.addView(this);
		mTo.setVisibility(VISIBLE);
		AdController.AdLogger("Ads", "MovingToContent Done");
	}

	/**
	 * Needs mOriginalParent set by an earlier successful moveToContent; every child of the current
	 * container is removed, not only this view.
	 */
	void reverseMoveToContent() {

		AdLogger("Ads", "reverseMoveToContent " + printViewInfo());
		setInAnimation(null);
		setOutAnimation(null);
		restoreScrollState();

		ViewGroup newParent = (ViewGroup) getParent();

		if (newParent == null) {

			AdLogger("Ads", "Not attached");
			return;
		}

		AdLogger("Ads", "\t Removing" + printViewInfo());
		newParent.removeAllViews();
		AdLogger("Ads", "\t Removed");
		ViewGroup.LayoutParams viewParams = getLayoutParams();
		viewParams.height = 0;
		viewParams.width = ViewGroup.LayoutParams.FILL_PARENT;

		setLayoutParams(viewParams);

		mOriginalParent.addView(this);

		// Runnables are cancelled after the view is reset, so no poll already queued runs against
		// the restored view.
		dismissed();
		cancelRunnables();
		AdLogger("Ads", "reverseMoveToContent Added -- Done");

	}

	void adDisplayed() {

		if (mAdCompletedListener != null) {
			mAdCompletedListener.adCompleted(true);
		}

	}

	void adFailed() {
		if (mAdCompletedListener != null) {
			mAdCompletedListener.adCompleted(false);
		}

	}

	/**
	 * Set while the ad sits in the content container, so that AnimateIn does not post a timed
	 * dismissal.
	 */
	boolean mMovedToContent = false;
	private boolean mPostedDismissal = false;

	private class RefreshOutOfContent implements Runnable {
		public RefreshOutOfContent() {
		}

		/**
		 * Returns the ad to its original parent, then posts the refresh fetch to run immediately
		 * instead of waiting mRefreshTime.
		 */
		public void run() {

			AdController.AdLogger("Ads", "RefreshOutOfContent " + printViewInfo());
			reverseMoveToContent();

			AdController.AdLogger("Ads", "RefreshOutOfContent posting Refresh");

			MessageHandler.post(mRefreshCallback);

		}
	}

	@SuppressWarnings("unused")
	private void registerPageView() {
		AdController.AdLogger("Ads", "AdView::registerPageView");

	}

	@SuppressWarnings("unused")
	private String visibilityString(int vis) {
		if (vis == VISIBLE)
			return "VISIBLE";
		else if (vis == INVISIBLE)
			return "INVISIBLE";
		else if (vis == GONE)
			return "GONE";
		else
			return "UNKNOWN";
	}

}
