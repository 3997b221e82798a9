/*
 * Read access to the repeated camera list: the whole list, one element by index, and the count;
 * Traffic$CameraList implements it.
 */
package com.solviren;

public abstract interface Traffic$CameraListOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  
  // repeated .Camera camera = 1;
  public abstract java.util.List<Traffic$Camera>
      getCameraList();
  public abstract Traffic$Camera getCamera(int index);
  public abstract int getCameraCount();
}
