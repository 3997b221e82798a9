package com.solviren.android.labels;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.OBB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.scene.CameraNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Specialized form of collidable that allows collision detection with point representations of
 * labels as well as rectangular ones. It holds a world position and a list of screen boxes that
 * are placed relative to that position.
 */
public class PointCollidable extends Collidable {

  /** The world coordinates of the point at which this collidable is located.  Multiple collisions
   * are based on this coordinate and the list of screen boxes. */
  private Point2 m_worldPosition;

  /** A key used to ensure only one instance of this label is displayed. Needed for repeatable labels. */
  private int m_uniqueKey;

  /** The scale factor last applied to the screen boxes. */
  private float m_scaleFactor;

  /** The list of OBB2s in screen coordinates. */
  private List<OBB2> m_screenBoxes;

  /** The list of offsets from the position that place each screen box. */
  private List<Vector2> m_screenOffsets;

  /** The offset of this collidable's outer bounds center. */
  private Vector2 m_centerOffset;

  /** Create a pointCollidable object. */
  public PointCollidable(int id, int priority, float repeatProximity) {
    this(id, priority, repeatProximity, new Point2());
  }

  /**
   * Create a pointCollidable with a specified position in the world.
   *
   * @param id The collision id that can be referenced by other collidables.
   * @param priority The priority of this collidable.
   * @param repeatProximity The repeat proximity of this collidable.
   * @param worldPosition The position of the collidable in world coordinates.
   */
  public PointCollidable(int id, int priority, float repeatProximity, Point2 worldPosition) {
    super(id, priority, repeatProximity);
    m_worldPosition = worldPosition;
    m_uniqueKey = 0;
    m_scaleFactor = 1.0f;
    m_screenBoxes = new ArrayList<OBB2>();
    m_screenOffsets = new ArrayList<Vector2>();
  }

  /**
   * Copy construct a pointCollidable from an existing pointCollidable. Used by the collision builder
   * to create a point collidable for each individual position.
   *
   * @param pCld the collidable to be copied
   */
  public PointCollidable(PointCollidable pCld) {
    super(pCld.m_id, pCld.m_priority, pCld.m_repeatProximity);
    m_uniqueKey = pCld.m_uniqueKey;
    m_scaleFactor = pCld.m_scaleFactor;

    // Bounds, center and position are copied so moving the copy does not move the source; center
    // offset must be non-null, so the source needs at least one box.
    m_outerBounds = new AABB2(pCld.m_outerBounds);
    m_center = new Point2(pCld.m_center);
    m_centerOffset = new Vector2(pCld.m_centerOffset);
    m_worldPosition = new Point2(pCld.m_worldPosition);
    m_screenBoxes = new ArrayList<OBB2>(pCld.m_screenBoxes.size());

    // Copy the OBB2s
    for (OBB2 b : pCld.m_screenBoxes) {
      m_screenBoxes.add(new OBB2(b.getOuterAABB()));
    }

    m_screenOffsets = new ArrayList<Vector2>(pCld.m_screenOffsets.size());

    // Copy the offsets
    for (Vector2 v : pCld.m_screenOffsets) {
      // Offsets are shared too; they are read but never changed here.
      m_screenOffsets.add(v);
    }
  }

  /**
   * Add a rectangular box surrounding the desired area around the point
   *
   * @param aabb The new two dimensional axis aligned bounding box to be added
   */
  public void addScreenBox(AABB2 aabb) {
    OBB2 box = new OBB2(aabb);
    m_screenBoxes.add(box);
    // The box center is kept as an offset from the world position, so boxes are given relative to
    // the point.
    Vector2 offset = box.m_center.asVector();
    m_screenOffsets.add(offset);

    if (m_outerBounds == null) {
      // The first AABB becomes the outer bounds object itself and is later merged, moved and
      // scaled in place, so callers should not reuse it.
      m_outerBounds = aabb;
      m_center = box.m_center;
    } else {
      m_outerBounds.merge(aabb);
      m_center = m_outerBounds.getCenter();
    }

    // Stored so updateCamera can place the outer bounds center relative to the projected point.
    m_centerOffset = m_center.asVector();
  }

  /**
   * Add a rectangular box surround the desired area around the point. Label is repeatable is the keys match.
   *
   * @param aabb the two-dimensional axis aligned bounding box to be added
   * @param key the key identifying an instance of this label so it can repeat
   */
  public void addScreenBox(AABB2 aabb, int key) {
    addScreenBox(aabb);
    // The key is set after the box, and a later call with another key replaces it for the whole
    // collidable.
    m_uniqueKey = key;
  }

  @Override
  public boolean doesCollide(Collidable cld) {
    if (checkRepeat(cld)) return true;

    // Check the outer bounds of this collidable first
    if (!cld.boundsIntersect(m_outerBounds)) {
      return false;
    }

    // go through the list of oriented bounding boxes and see if they intersect with the second collidable
    for (OBB2 b : m_screenBoxes) {
      if (cld.intersect(b)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the list of OBB2 screen collision boxes.
   */
  public List<OBB2> getBoxes() {
    return m_screenBoxes;
  }

  /**
   * Check to make sure there is at least one OBB around this collidable.
   */
  public boolean hasBoxes() {
    return m_screenBoxes.size() > 0;
  }

  @Override
  public boolean hasKey(int key) {
    return m_uniqueKey == key;
  }

  @Override
  public boolean intersect(OBB2 test) {
    // Go through the list of OBBs and stop at the first one that overlaps
    for (OBB2 b : this.m_screenBoxes) {
      if (b.overlap(test)) {
        return true;
      }
    }

    // None of the boxes overlap
    return false;
  }

  /**
   * Returns true if the other collidable has this collidable's non-zero unique key.
   */
  @Override
  public boolean isRepeat(Collidable cld) {
    return (m_uniqueKey != 0) && cld.hasKey(m_uniqueKey);
  }

  /**
   * Set the position of the label in world coordinates.
   */
  public void setWorldPosition(Point2 pos) {
    m_worldPosition = pos;
  }

  @Override
  public void updateCamera(CameraNode camera, float scaleValue, float scale) {
    Point2 pos = camera.worldToScreen(m_worldPosition);
    // Boxes are scaled by the ratio between old and new scale so repeated updates don't compound;
    // e.g. going from 1.0 to 2.0 scales by 2.
    boolean hasScaled = m_scaleFactor != scaleValue;

    float scaleDifference = 1.0f;
    if(hasScaled) {
      scaleDifference = scaleValue / m_scaleFactor;
      m_scaleFactor = scaleValue;       // remember the new scale for the next update
    }

    // Run through arrays looping once
    // to update screen positions of all boxes
    Iterator<OBB2> boxIt = m_screenBoxes.iterator();
    Iterator<Vector2> offIt = m_screenOffsets.iterator();
    // Boxes and offsets were added in pairs, so both iterators end together.
    while( boxIt.hasNext() && offIt.hasNext() ) {
      OBB2 box = boxIt.next();
      Vector2 offset = offIt.next();
      // Each box moves to the screen point plus its offset at the current scale.
      box.moveTo(new Point2(pos, offset, scaleValue));
      if(hasScaled)
        box.scale(scaleDifference);
    }

    // Only if there are outer bounds and a centroid, update them
    if(m_outerBounds == null || m_center == null) return;

    // update outer bounds
    m_center = new Point2(pos, m_centerOffset, scaleValue);
    if( hasScaled ) {
      m_outerBounds.moveAndScale(m_center, scaleDifference);       // this just scales between old and new scale value
    } else {
      m_outerBounds.moveTo(m_center);
    }
  }
}
