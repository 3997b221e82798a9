/*
 * Describes one textured quad: its corner offsets dx/dy, its texture range s/t, the world
 * positions it is repeated at, and the collision ID of its first position.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.Point2;

class PointTextPrimitives$Primitive
{
  public float dx1;
  public float dx2;
  public float dy1;
  public float dy2;
  public int pageID;
  public Point2[] positions;
  public float s1;
  public float s2;
  public int startCollisionID;
  public float t1;
  public float t2;
  final PointTextPrimitives owner;
  
  PointTextPrimitives$Primitive(PointTextPrimitives primitives)
  {
    this.owner = primitives;
  }
}
