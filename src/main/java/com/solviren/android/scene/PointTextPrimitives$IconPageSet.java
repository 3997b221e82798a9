/*
 * Groups the icon primitives that use one texture page, keyed by pageID in the owner's icon map.
 */
package com.solviren.android.scene;

class PointTextPrimitives$IconPageSet
  extends PointTextPrimitives$PrimitiveSet
{
  final PointTextPrimitives owner;
  public int pageID;
  
  public PointTextPrimitives$IconPageSet(PointTextPrimitives primitives, int pageID)
  {
    super(primitives);
    this.owner = primitives;
    this.pageID = pageID;
  }
}
