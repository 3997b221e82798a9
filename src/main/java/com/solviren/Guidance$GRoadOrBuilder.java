package com.solviren;

/**
 * Implemented by Guidance$GRoad. Each has method separates a field that was set from one holding
 * its default, which the matching getter cannot do.
 */
public interface Guidance$GRoadOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
  
  // optional string name = 1;
  /**
   * <code>optional string name = 1;</code>
   */
  boolean hasName();
  /**
   * <code>optional string name = 1;</code>
   */
  java.lang.String getName();
  
  // optional string stdName = 2;
  /**
   * <code>optional string stdName = 2;</code>
   */
  boolean hasStdName();
  /**
   * <code>optional string stdName = 2;</code>
   */
  java.lang.String getStdName();
  
  // optional RoadSign sign = 3;
  /**
   * <code>optional RoadSign sign = 3;</code>
   */
  boolean hasSign();
  /**
   * <code>optional RoadSign sign = 3;</code>
   */
  Guidance$RoadSign getSign();
}
