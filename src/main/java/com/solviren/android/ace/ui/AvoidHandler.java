/*
 * Callback contract for passing a chosen RouteType to its implementer.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.model.RouteType;

public interface AvoidHandler {
	public void setRouteType(RouteType option);
} //End AvoidHandler
