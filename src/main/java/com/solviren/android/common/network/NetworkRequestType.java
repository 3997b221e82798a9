/*
 * Request kinds; NetworkRequest uses BACKGROUND unless setType chooses MODAL.
 */
package com.solviren.android.common.network;

public enum NetworkRequestType {
	BACKGROUND,
	MODAL;
}
