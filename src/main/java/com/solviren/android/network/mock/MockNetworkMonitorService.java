/*
 * Simulates connectivity changes for testing: after init, a Timer fires first after delay ms and
 * then every period ms. Each run draws a random number and sets mockStatus to DISCONNECTED when
 * the number is below failurePercentage, otherwise to CONNECTED. When that differs from the
 * inherited status, signalNetworkChange is posted to the handler, which builds a
 * connectivity-change intent and passes it to the inherited onReceive. Call the setters before
 * init, since delay and period are read only when the timer is scheduled.
 */
package com.solviren.android.network.mock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.solviren.android.network.NetworkMonitorService;
import com.solviren.android.network.NetworkSimulationStrategy;
import com.solviren.android.network.NetworkStatus;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Provides a mock NetworkMonitorService, that can be used during testing or debugging.
 * It simulates connectivity changes at an interval and percentage determined by the settings.
 */
public class MockNetworkMonitorService extends NetworkMonitorService {
	private static final String LOG_TAG = "mq.android.network.mock";
	private NetworkStatus mockStatus = NetworkStatus.UNKNOWN;
	private float failurePercentage = 0.5f;
	private int delay = 5000;			/* Time before first random simulation is initiated */
	private int period = 20000;			/* Time between random simulations */
	private NetworkSimulationStrategy strategy;
	private Random random;
	/**
	 * Created with the object, so it posts to the looper of the thread that constructs this
	 * service, moving change signalling off the Timer thread.
	 */
	private Handler handler = new Handler();
	private Context application;
	
	public MockNetworkMonitorService(Context context) {
		super(context);
	}
	
	/**
	 * Sets a simulation strategy helper object.
	 * 
	 * See also {@link NetworkSimulationStrategy}.
	 */
	@Override
	public void setStrategy(NetworkSimulationStrategy strategy) {
		this.strategy = strategy;
	}
	
	@Override
	public void init() {
		Log.d(LOG_TAG, "MockNetworkService created.");
		super.init();
		
		random = new Random();

		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// nextFloat lies in [0, 1), so with failurePercentage 0.5 a draw of 0.3 gives
				// DISCONNECTED and 0.7 gives CONNECTED; 0 never disconnects and 1 always does.
				float num = random.nextFloat();
				Log.d(LOG_TAG, "MockNetworkMonitorService.timer(): " + num);
				if (num < failurePercentage) {
					mockStatus = NetworkStatus.DISCONNECTED;
				} else {
					mockStatus = NetworkStatus.CONNECTED;
				}
				Log.d(LOG_TAG, "MockStatus: " + mockStatus + "," + status);
				if (mockStatus != status) {
					handler.post(signalNetworkChange);
				}
				
			}
		}, delay, period);
	}
	
	private Runnable signalNetworkChange = new Runnable() {
		@Override
		public void run() {
			Log.d(LOG_TAG, "MockNetworkMonitorService.signalNetworkChange(): " + mockStatus);
			Intent intent = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
			if (mockStatus == NetworkStatus.CONNECTED) {
				// noConnectivity is false only for CONNECTED; UNKNOWN cannot reach here, because
				// the timer sets mockStatus before posting.
				intent.putExtra("noConnectivity", false);
			} else {
				intent.putExtra("noConnectivity", true);
			}
			MockNetworkMonitorService.this.onReceive(application, intent);
		}
	};
	
	public void setApplication(Context applictation) {
		this.application = applictation;
	}
	
    public float getFailurePercentage() {
		return failurePercentage;
	}
	public void setFailurePercentage(float failurePercentage) {
		this.failurePercentage = failurePercentage;
	}
	public int getDelay() {
		return delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
}
