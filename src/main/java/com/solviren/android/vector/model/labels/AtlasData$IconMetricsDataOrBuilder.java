/*
 * Declares the read accessors that the icon metrics message and its builder share: presence checks
 * and getters, with the name available as a String or as raw bytes.
 */
package com.solviren.android.vector.model.labels;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AtlasData$IconMetricsDataOrBuilder extends MessageLiteOrBuilder {

  boolean hasX();
  int getX();

  boolean hasY();
  int getY();

  boolean hasW();
  int getW();

  boolean hasH();
  int getH();

  boolean hasName();
  String getName();
  ByteString
      getNameBytes();
}
