/*
 * Fakes connectivity changes for a NetworkMonitorService. After init, a Timer thread rolls
 * connected or disconnected every 20 seconds, starting after 5. When the roll differs from the
 * inherited status, it posts a runnable to the Handler. That runnable builds a connectivity-action
 * Intent and passes it straight to onReceive, as if the system had broadcast it. The constructor
 * passes its context only to super, so mContext stays null until setContext is called.
 */
package com.solviren.android.common.network.mock;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.network.NetworkMonitorService;
import com.solviren.android.commoncore.network.NetworkStatus;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MockNetworkMonitorService extends NetworkMonitorService {
	Context mContext;
	
	Random mRandom;
	
	NetworkStatus mMockStatus = NetworkStatus.UNKNOWN;

	float mFailurePercentage = 0.5F;
	
	private int mDelay = 5000;
	private int mPeriod = 20000;

	/**
	 * The Handler is created at construction, so it binds to the constructing thread's Looper;
	 * posting to it moves each signal off the Timer thread onto that thread.
	 */
	final Handler mHandler = new Handler();
	
	final Runnable signalNetworkChange = new Runnable() {
		
		@Override
		public void run() {
			L.d("MockNetworkMonitorService.signalNetworkChange(): " + mMockStatus);
			Intent intent = new Intent( ConnectivityManager.CONNECTIVITY_ACTION );
			// EXTRA_NO_CONNECTIVITY is false only for CONNECTED; any other mock status, UNKNOWN
			// included, reports no connectivity.
			if( mMockStatus == NetworkStatus.CONNECTED ) {
				intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			}
			else {
				intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
			}
			// Passes mContext, which holds whatever setContext last stored, or null if setContext
			// was never called.
			onReceive(mContext, intent);
		}
	};
	
	public MockNetworkMonitorService(Context context) {
		super(context);
	}
	
	public int getDelay() {
		return mDelay;
	}

	public float getFailurePercentage() {
		return mFailurePercentage;
	}
	
	public int getPeriod() {
		return mPeriod;
	}

	@Override
	public void init() {
		L.d("MockNetworkService created.");
		
		super.init();
		
		mRandom = new Random();
		Timer statusUpdateTimer = new Timer();
		// Randomly pick a mock status and signal a change when it differs from the current one
		statusUpdateTimer.scheduleAtFixedRate(
							new TimerTask() {
					    	  	@Override
					    	  	public void run() {
					    	  		float f = mRandom.nextFloat();
					    	  		L.d("MockNetworkMonitorService.timer(): " + f);
					    	  		
					    	  		// With the default rate of 0.5, a roll of 0.3 gives
					    	  		// DISCONNECTED and a roll of 0.7 gives CONNECTED.
					    	  		if (f < mFailurePercentage) {
					    	  			mMockStatus = NetworkStatus.DISCONNECTED;
					    	  		} else {
					    	  			mMockStatus = NetworkStatus.CONNECTED;
					    	  		}
					    	  		
					    	  		L.d("MockStatus: " + mMockStatus + "," + status);
					    			
					    			// A signal is posted only when the roll differs from the
					    			// parent's current status, so a roll that matches the current
					    			// state sends nothing.
					    			if (mMockStatus != status) {
						    			mHandler.post(signalNetworkChange);
					    			}
					    		}
					    	}, 5000L, 20000L);
	}
	
	public void setContext(Context context) {
		this.mContext = context;
	}

	public void setDelay(int delay) {
		this.mDelay = delay;
	}

	public void setFailurePercentage(float failurePercentage) {
		this.mFailurePercentage = failurePercentage;
	}
	
	public void setPeriod(int period) {
		this.mPeriod = period;
	}

}
