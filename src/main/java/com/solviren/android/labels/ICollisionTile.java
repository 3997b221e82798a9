package com.solviren.android.labels;

import com.solviren.android.scene.ViewVolume;

import java.util.List;

/**
 * An interface defining the contract for a tile of collidable objects in a label manager
 */
public interface ICollisionTile {
  /**
   * Returns a list of Collidables given a view volume describing the boundaries to be included
   *
   * @param viewVolume A ViewVolume bounding the query space
   * @return List of Collidables within the query space
   */
  public List<Collidable> getCollidables(final ViewVolume viewVolume);
}
