/*
 * Empty marker interface that declares no methods.
 */
package com.solviren.android.common.event;

public interface BusEvent {}
