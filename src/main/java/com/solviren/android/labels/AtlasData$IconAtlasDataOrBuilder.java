/*
 * Read-only view of IconAtlasData: presence and value of the required id, plus the metrics as a
 * list, by index and as a count.
 */
package com.solviren.android.labels;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface AtlasData$IconAtlasDataOrBuilder extends MessageLiteOrBuilder {
  
  // required int32 id = 1;
  public abstract boolean hasId();
  public abstract int getId();
  
  // repeated IconMetricsData metrics = 2;
  public abstract List<AtlasData$IconMetricsData> getMetricsList();
  public abstract AtlasData$IconMetricsData getMetrics(int index);
  public abstract int getMetricsCount();
}
