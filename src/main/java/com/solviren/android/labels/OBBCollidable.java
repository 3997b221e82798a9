package com.solviren.android.labels;

import com.solviren.android.geometry.OBB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.geometry.Vector3;
import com.solviren.android.scene.CameraNode;

public class OBBCollidable extends Collidable{
  // Unique key used to ensure only one collidable with this key is drawn
  private int m_uniqueKey;

  // An oriented bounding box that in world coordinates
  private OBB2 m_worldBox;

  // The same bounding box in screen coordinates
  private OBB2 m_screenBox;

  // Constructor builds an empty world OBB
  public OBBCollidable(int id, int priority, float repeatProximity, int uniqueKey) {
    this(id, priority, repeatProximity, uniqueKey, new OBB2());
  }

  // Constructor explicitly sets the oriented bounding box in world coordinates.
  public OBBCollidable(int id, int priority, float repeatProximity, int uniqueKey, OBB2 worldBox) {
    super(id, priority, repeatProximity);
    this.m_uniqueKey = uniqueKey;
    this.m_worldBox = worldBox;
    this.m_screenBox = new OBB2();
  }

  // Returns true or false depending on whether it overlaps or not
  @Override
  public boolean doesCollide(Collidable cld) {
    // A repeat of this key counts as a collision even when the boxes are apart; the cheap
    // outer-bounds test runs before the exact OBB test.
    return checkRepeat(cld) || (cld.boundsIntersect(m_outerBounds) && cld.intersect(m_screenBox));
  }

  // Returns the underlying OBB2 object (in screen coordinates)
  public OBB2 getScreenBox() {
    return m_screenBox;
  }

  // Returns the unique key of the collidable
  public int getUniqueKey() {
    return m_uniqueKey;
  }

  // Returns the underlying OBB2 object (in world coordinates)
  public OBB2 getWorldBox() {
    return m_worldBox;
  }

  // Return true or false depending on whether it has a certain key or not
  @Override
  public boolean hasKey(int key) {
    return m_uniqueKey == key;
  }

  // Returns true if the OBB intersects this collidable
  @Override
  public boolean intersect(OBB2 obb) {
    return m_screenBox.overlap(obb);
  }

  // Returns true or false depending on whether the keys are valid and the same
  @Override
  public boolean isRepeat(Collidable cld) {
    // A key of zero means no key, so it never counts as a repeat.
    return (m_uniqueKey != 0) && cld.hasKey(m_uniqueKey);
  }

  // Called to set the oriented bounding box
  public void setWorldBox(OBB2 obb) {
    m_worldBox = obb;
  }

  // Called to update the boxes in screen coordinates
  @Override
  public void updateCamera(CameraNode camera, float deviceScale, float scale) {
    Vector3 viewVector = camera.getViewPlaneNormal();

    // Memory for the x and y axis
    Vector3 x = new Vector3(m_worldBox.m_basis0);
    Vector3 y = new Vector3(m_worldBox.m_basis1);

    // If the camera is looking behind the OBB, flip the vector
    if(x.dot(viewVector) <= 0.0f) x.scale(-1.0f);
    if(y.dot(viewVector) <= 0.0f) y.scale(-1.0f);

    // Get the center of the box, in screen coordinates
    m_screenBox.m_center = camera.worldToScreen(m_worldBox.m_center);

    // Transform the x axis into screen coordinates as well
    Point2 pt = new Point2(m_worldBox.m_center);
    pt.offset(x, m_worldBox.m_extent0);
    Point2 sx = camera.worldToScreen(pt);
    // The screen axis follows the projected x axis, and the second axis is set perpendicular to
    // it, so the screen box stays rectangular.
    m_screenBox.m_basis0 = new Vector2(m_screenBox.m_center, sx, true);
    m_screenBox.m_basis1 = new Vector2(-m_screenBox.m_basis0.y, m_screenBox.m_basis0.x);

    // Offset along the y axis too and measure the corner in screen coordinates
    pt.offset(y, m_worldBox.m_extent1);
    Point2 sy = camera.worldToScreen(pt);
    Vector2 offset = new Vector2(m_screenBox.m_center, sy);

    // Setting the extents of the screen OBB
    final float fudgeFactor = 0.9f;  // This factor reduces the actual OBB extents
    // Projecting the corner onto each screen axis gives the half extents; e.g. a projection of 10
    // with scale 1 gives 9 after the 0.9 factor.
    m_screenBox.m_extent0 = Math.abs(offset.dot(m_screenBox.m_basis0)) * scale * fudgeFactor;
    m_screenBox.m_extent1 = Math.abs(offset.dot(m_screenBox.m_basis1)) * scale * fudgeFactor;

    // Update the outer bounds and centroid of the collidable
    Point2 pos = m_screenBox.m_center;
    // Outer bounds are rebuilt from the new screen box so the quick bounds test in doesCollide
    // matches it.
    m_outerBounds = m_screenBox.getOuterAABB();
    m_center = pos;
  }

}
