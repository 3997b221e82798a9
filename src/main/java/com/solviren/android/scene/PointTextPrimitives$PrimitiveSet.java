/*
 * Holds primitives until the owner writes them out; start and count then give the set's index
 * range, in index units, for one draw call.
 */
package com.solviren.android.scene;

import java.util.ArrayList;
import java.util.List;

class PointTextPrimitives$PrimitiveSet
{
  public int count;
  public int start;
  public List<PointTextPrimitives$Primitive> primitives;
  final PointTextPrimitives owner;
  
  public PointTextPrimitives$PrimitiveSet(PointTextPrimitives primitives)
  {
    this.owner = primitives;
    this.start = 0;
    this.count = 0;
    this.primitives = new ArrayList<PointTextPrimitives$Primitive>();
  }
}
