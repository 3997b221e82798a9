/*
 * Groups the text primitives of one glyph page by FontOptions; the LinkedHashMap keeps the options
 * in insertion order, which is the order in which they are both filled and drawn.
 */
package com.solviren.android.scene;

import com.solviren.android.labels.FontOptions;

import java.util.LinkedHashMap;
import java.util.Map;

class PointTextPrimitives$TextPageSet
{
  public int pageID;
  Map<FontOptions, PointTextPrimitives$FontOptionSet> propertySets;
  final PointTextPrimitives owner;
  
  public PointTextPrimitives$TextPageSet(PointTextPrimitives primitives, int pageID)
  {
    this.owner = primitives;
    this.pageID = pageID;
    this.propertySets = new LinkedHashMap<FontOptions, PointTextPrimitives$FontOptionSet>();
  }
}
