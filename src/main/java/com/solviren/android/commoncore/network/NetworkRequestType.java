/*
 * Request categories for tagging a NetworkRequest; BACKGROUND is its default.
 */
package com.solviren.android.commoncore.network;

public enum NetworkRequestType {

	BACKGROUND,
	MODAL;
}
