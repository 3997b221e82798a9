/*
 * Read-only view of an incident list: the whole list, its size and one element by index;
 * Traffic$IncidentList implements it.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface Traffic$IncidentListOrBuilder extends MessageLiteOrBuilder
{
  public abstract List<Traffic$Incident> getIncidentList();

  public abstract int getIncidentCount();

  public abstract Traffic$Incident getIncident(int index);
}
