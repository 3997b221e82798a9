package com.garrobex.mobile.core.ads;

import java.util.HashMap;

/**
 * AdFactory is an enumerated class which
 * 1.) is a singleton
 * 2.) enforces that there is only one instance of it per JVM per App, and
 * 3.) provides a factory method that hands out controllers for various sections of the
 * application
 */

public enum AdFactory {
	INSTANCE;

	private static HashMap<String, AdController> AdControllers = null;

	/**
	 * Returns one controller per ID, built on the first request, so every view with the same ID
	 * shares its manifest state and page-view count.
	 */
	public AdController get(String controllerID) {
		if (AdControllers == null) {
			AdControllers = new HashMap<String, AdController>();
		}
		AdController controller = AdControllers.get(controllerID);
		if (controller == null) {
			controller = new AdController(controllerID);
			AdControllers.put(controllerID, controller);
		}
		return controller;
	}

	/**
	 * removes stale views from every controller
	 */
	public void cleanup() {
		if (AdControllers == null) {
			return;
		}
		for (AdController controller : AdControllers.values()) {
			controller.removeStaleViews();
		}
	}

	/**
	 * cleans up all controllers and discards the controller map
	 */
	public void reset() {
		// The map is cleaned before being discarded; later get calls build fresh controllers.
		cleanup();
		if (AdControllers != null) {
			AdControllers.clear();
		}
		AdControllers = null;
	}
}
