/*
 * Groups the primitives of one text page that share one FontOptions value, so they can be drawn
 * with a single set of uniforms.
 */
package com.solviren.android.scene;

import com.solviren.android.labels.FontOptions;

class PointTextPrimitives$FontOptionSet
  extends PointTextPrimitives$PrimitiveSet
{
  final PointTextPrimitives owner;
  public FontOptions options;
  
  public PointTextPrimitives$FontOptionSet(PointTextPrimitives primitives, FontOptions options)
  {
    super(primitives);
    this.owner = primitives;
    this.options = options;
  }
}
