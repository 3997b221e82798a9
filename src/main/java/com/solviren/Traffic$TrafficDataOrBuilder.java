/*
 * Read-only view of traffic data: for each of the incident, camera and XD flow lists, a has method
 * and a getter; Traffic$TrafficData implements it.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface Traffic$TrafficDataOrBuilder extends MessageLiteOrBuilder
{
  public abstract boolean hasIncidentList();

  public abstract Traffic$IncidentList getIncidentList();

  public abstract boolean hasCameraList();

  public abstract Traffic$CameraList getCameraList();

  public abstract boolean hasXdFlowList();

  public abstract Traffic$XDFlowList getXdFlowList();
}
