/*
 * Simulates a flaky network. A Timer thread re-rolls the status every 30 seconds, with the first
 * roll 10 seconds after construction. getStatus returns whatever the latest roll produced.
 */
package com.solviren.android.common.network;

import com.solviren.android.commoncore.log.L;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RandomTimeDurationFailureStrategy implements NetworkSimulationStrategy {

	private final static float DEFAULT_FAILURE_PERCENTAGE = .5F;
	Float mFailurePercentage;
	NetworkStatus mStatus;
	
	final Random mRandom;
	
	public RandomTimeDurationFailureStrategy() {
		// The field has no initializer, so it is always null at this point and the 0.5 default
		// applies; setFailurePercentage can change it afterwards.
		if (mFailurePercentage == null) {
			mFailurePercentage = DEFAULT_FAILURE_PERCENTAGE;
		}
		mRandom = new Random();
		Timer statusUpdateTimer = new Timer();
		statusUpdateTimer.scheduleAtFixedRate(new TimerTask() {
									    	  	@Override
									    	  	public void run() {
									    	  		// nextFloat is uniform in [0,1), so a rate of 0.5
									    	  		// disconnects on about half the rolls, 0 never
									    	  		// disconnects and 1 always does.
									    	  		if (mRandom.nextFloat() < mFailurePercentage) {
									    	  			L.d("RandomTimeDuration status == DISCONNECTED");
									    	  			mStatus = NetworkStatus.DISCONNECTED;
									    	  		} else {
									    	  			L.d("RandomTimeDuration status == CONNECTED");
									    	  			mStatus = NetworkStatus.CONNECTED;
									    	  		}
									     		}
									    	  }, 10000, 30000);
	}
	
	@Override
	public NetworkStatus getStatus() {
		// Returns null until the first timer tick, 10 seconds after construction.
		return mStatus;
	}

	public void setFailurePercentage(Float failurePercentage) {
		this.mFailurePercentage = failurePercentage;
	}
}
