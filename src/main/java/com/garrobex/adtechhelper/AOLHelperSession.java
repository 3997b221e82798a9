/*
 * Keeps one lazily created instance that counts started and stopped screens and tells every
 * registered callback when the first start happens. It also reports the end of the session ten
 * seconds after the count drops back to zero. A new start within those ten seconds cancels the
 * pending timer, so neither an end nor a new start is reported.
 */
package com.garrobex.adtechhelper;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

public class AOLHelperSession {
	
	HashSet<AOLHelperSessionCallback> callbacks = new HashSet<AOLHelperSession.AOLHelperSessionCallback>();
	
	static int activeCount = 0;
	Timer timer;
	
	private static AOLHelperSession instance;

	private AOLHelperSession() {
		
	}
	
	public static AOLHelperSession getInstance() {
		if (instance == null) {
			instance = new AOLHelperSession();
		}
		
		return instance;
	}
	
	public synchronized void onStart() {
		
		// Requiring timer == null excludes the case where a stop is still pending, so a quick
		// restart continues the old session instead of starting another one.
		if (activeCount == 0 && timer == null) {
			for (AOLHelperSessionCallback callback : callbacks) {
				callback.onSessionStarted();
			}
		}
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		activeCount++;
		
	}
	
	public synchronized void onStop() {
		
		activeCount--;
		
		if (activeCount == 0) {
			if (timer != null) {
				timer.cancel();
			}
			
			// wait 10 seconds before we stop the session
			
			timer = new Timer();
			timer.schedule(new TimerTask() {				
				@Override
				public void run() {
					if (activeCount == 0) {
						for (AOLHelperSessionCallback callback : callbacks) {
							callback.onSessionEnded();
						}
						
						timer = null;
					}
				}
			}, 10000);
			
		}
		
	}
	
	public interface AOLHelperSessionCallback {
		void onSessionStarted();
		void onSessionEnded();
	}
	
}
