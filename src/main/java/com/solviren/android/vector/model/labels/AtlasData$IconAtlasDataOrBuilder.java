/*
 * Declares the read accessors that the icon atlas message and its builder share: presence checks
 * and getters for each single field, plus list, indexed and count access for metrics.
 */
package com.solviren.android.vector.model.labels;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface AtlasData$IconAtlasDataOrBuilder extends MessageLiteOrBuilder {

  boolean hasId();
  int getId();

  List<AtlasData$IconMetricsData> getMetricsList();
  AtlasData$IconMetricsData getMetrics(int index);
  int getMetricsCount();

  boolean hasImage();
  ByteString getImage();

  boolean hasDpi();
  float getDpi();

  boolean hasDataType();
  AtlasData$IconAtlasData$raw_data_type getDataType();

  boolean hasH();
  int getH();

  boolean hasW();
  int getW();
}
