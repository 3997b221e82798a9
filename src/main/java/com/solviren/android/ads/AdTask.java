/*
 * Fetches one ad for an AdConfig as a background NetworkRequest and shows its HTML in a WebView,
 * fading the view in and out. The constructor loads the animations and sets the initial
 * visibility. networkCall builds the URL from AdConfig.toString, downloads the response and parses
 * it with MadMenParser into the ad field. onSuccess and onNetworkError then either load that HTML
 * or hide the view. onSuccess reads the ad field stored by networkCall, not its result argument,
 * so networkCall must have run first.
 */
package com.solviren.android.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import com.solviren.android.network.NetworkRequest;
import com.solviren.android.network.NetworkRequestType;
import com.solviren.android.common.util.HttpUtil;

public class AdTask extends NetworkRequest {
	
	private static final String LOG_TAG = "mq.gas.gassearch";
	private WebView view;
	private AdConfig adconfig;
	private Context context;
	private MadMenAd ad;
	private Animation animateIn;
	private Animation animateOut;
	
	public AdTask(WebView view, AdConfig adconfig, Context context) {
		super();
		this.type = NetworkRequestType.BACKGROUND;
		this.view = view;
		this.adconfig = adconfig;
		this.context = context;
		// The fade-out is always prepared, because hide can be called on any failure. When it
		// ends, the view is set to GONE and takes no layout space.
		animateOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
		animateOut.reset();
		animateOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}
					
		});
		
		// With animateIn, the view's visibility is left as it was until show runs the fade-in,
		// which makes it VISIBLE at the end. Without animateIn, the view is shown at once.
		if(adconfig.animateIn) {
			animateIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			animateIn.reset();
			animateIn.setAnimationListener(new Animation.AnimationListener() {
		        @Override
		        public void onAnimationEnd(Animation animation) {
		        	view.setVisibility(View.VISIBLE);
		        }
	
		        @Override
		        public void onAnimationRepeat(Animation animation) {
		        }
	
		        @Override
		        public void onAnimationStart(Animation animation) {
		        }
			});
		}
		else {
			view.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * returns immediately if animateIn not set
	 */
	public void show() {
		if(adconfig.animateIn) {
			view.startAnimation(animateIn);
		}
	}

	public void hide() {
		view.startAnimation(animateOut);		
	}
	

	@Override
	protected Object networkCall() {
		String req = adconfig.toString();
		
		try {
			Log.d(LOG_TAG, "Calling madmen: " + req);
			String response = HttpUtil.runRequest( req );
			Log.d(LOG_TAG, "Response from madmen: " + response); 
			MadMenParser parser = new MadMenParser();
			parser.parseJSON(response);
			// If the request or the parse throws, ad keeps its earlier value, which is null for a
			// new task. Callers then see null.
			ad = parser.getResult();
			
		} catch ( Exception e ) {
			Log.e(LOG_TAG, "unable to parse madmen result:" + e.getMessage());
			e.printStackTrace();
		}
		
		return ad;
	}
	
	@Override
	public void onNetworkError() {
		Log.d(LOG_TAG, "Madmen network errors");
		hide();
	}

	@Override
	public void onSuccess(Object result) {
		Log.d(LOG_TAG, "Madmen onSuccess: " + ad);
		// A response with no ad, for example after an "errors" array, or an ad without HTML, fades
		// the view out instead of loading anything.
		if(ad == null || ad.html == null) {
			hide();
		}
		else {
			StringBuilder extras = new StringBuilder();
			// Prepends a style block that clears margin and padding on every element before the ad
			// HTML.
			extras.append("<style>* {margin:0;padding:0'}</style>");
			extras.append(ad.html);
			view.loadData(extras.toString(), "text/html", "UTF-8");
		}
		
	}
	
	
	@Override
	public NetworkRequestType getType() {
		return this.type;
	}
	
	@Override
	public AdTask clone() {
		// Builds a new task from the same view, config and context, so it reloads the animations,
		// reapplies the initial visibility and starts with no ad.
		AdTask clone = new AdTask(view, adconfig, context);
		return clone;
	}
}
