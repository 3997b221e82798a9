package com.solviren.android.vector.labels;

import com.solviren.android.vector.scene.ViewVolume;

import java.util.List;

/**
 * An interface used by tiles that participate in collision detection.
 */
public interface ICollisionTile {

    /**
     * Returns the collidables contain within the specified view volume.
     *
     * @param viewVolume The view volume.
     * @return An list of collidables contains within the view volume.
     */
    List<Collidable> getCollidables(final ViewVolume viewVolume);
    
}
