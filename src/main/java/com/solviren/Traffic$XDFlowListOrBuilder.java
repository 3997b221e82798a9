/*
 * Read-only view of a flow list: one element by index, the count, or the whole list.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface Traffic$XDFlowListOrBuilder extends MessageLiteOrBuilder
{
  public abstract Traffic$XDFlow getXdFlow(int index);

  public abstract int getXdFlowCount();

  public abstract List<Traffic$XDFlow> getXdFlowList();
}
