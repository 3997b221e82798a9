/*
 * Read-only view of a guidance result message, implemented by the message and its builder. Each
 * singular field comes as a has/get pair. The four repeated fields (roads, locations, nodes,
 * links) each come as a list, an indexed getter and a count.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface Guidance$GuidanceResultOrBuilder extends MessageLiteOrBuilder
{
  /**
   * Each has method reports whether its field was set, which the paired getter alone cannot show
   * when the value equals the default.
   */
  public abstract boolean hasRouteSelection();

  public abstract Guidance$RouteSelection getRouteSelection();

  /**
   * getRoad(index) and getRoadCount() read this same sequence, so indices are expected in 0 to
   * getRoadCount() - 1; locations, nodes and links follow the same pattern.
   */
  public abstract List<Guidance$GRoad> getRoadList();

  public abstract Guidance$GRoad getRoad(int index);

  public abstract int getRoadCount();

  public abstract List<Routelocation$RouteLocation> getLocationList();

  public abstract Routelocation$RouteLocation getLocation(int index);

  public abstract int getLocationCount();

  public abstract boolean hasSummary();

  public abstract Guidance$Summary getSummary();

  public abstract boolean hasOptions();

  public abstract Extrouteoptions$ExtRouteOptions getOptions();

  public abstract boolean hasConditionsAhead();

  public abstract Conditionsahead$ConditionsAhead getConditionsAhead();

  public abstract List<Guidance$GNode> getNodeList();

  public abstract Guidance$GNode getNode(int index);

  public abstract int getNodeCount();

  public abstract List<Guidance$GLink> getLinkList();

  public abstract Guidance$GLink getLink(int index);

  public abstract int getLinkCount();

  public abstract boolean hasSessionId();

  public abstract String getSessionId();

  public abstract boolean hasRouteLinkCount();

  public abstract int getRouteLinkCount();

  public abstract boolean hasResultInfo();

  public abstract Resultinfo$ResultInfo getResultInfo();

  public abstract boolean hasShape();

  public abstract String getShape();

  public abstract boolean hasGeneralizedShape();

  public abstract String getGeneralizedShape();
}
