/*
 * Walks a label layout tree and turns it into quads and collision data for a PointTextPrimitives
 * owner. Composite nodes push and pop the running screen position, and text decorators switch
 * quads between icon and text grouping. Collision decorators collect screen boxes, which are
 * copied into one collidable per world position when the outermost decorator is left. Each quad
 * also reserves vertex and index space in the owner, and the owner waits until every label is
 * visited before it sizes its buffers.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.labels.FontOptions;
import com.solviren.android.labels.PointCollidable;
import com.solviren.android.labels.layout.CollisionDecorator;
import com.solviren.android.labels.layout.CompositeNode;
import com.solviren.android.labels.layout.ILayoutVisitor;
import com.solviren.android.labels.layout.QuadNode;
import com.solviren.android.labels.layout.TextDecorator;

import java.util.Stack;

/**
 * Construct the point primitive buffers by visiting a point layout.
 */
class PointTextPrimitives$PrimitiveBuilder
  implements ILayoutVisitor
{
  /**
   * Nesting depth of collision decorators; collidables are emitted only when the outermost one is
   * left.
   */
  private int m_cDepth;
  /**
   * Next collision ID to hand out; the owner reads it after accept returns and continues numbering
   * from it with the next label.
   */
  int m_currCollisionID;
  private PointCollidable m_currCollidable;
  private FontOptions m_currOptions;
  private Point2 m_currPosition;
  private String m_labelText;
  private int m_uniqueKey;
  private Point2[] m_worldPositions;
  private Stack<Point2> m_positionStack;
  final PointTextPrimitives owner;
  
  public PointTextPrimitives$PrimitiveBuilder(PointTextPrimitives primitives, Point2[] worldPositions, int initialCollisionID)
  {
    this.owner = primitives;
    this.m_worldPositions = worldPositions;
    this.m_currCollisionID = initialCollisionID;
    this.m_uniqueKey = 0;
    this.m_cDepth = 0;
    this.m_labelText = "";
    this.m_currPosition = new Point2(0.0F, 0.0F);
    this.m_positionStack = new Stack<Point2>();
  }
  
  public void setLabelText(String text)
  {
    this.m_labelText = text;
  }
  
  public void visit(QuadNode node)
  {
    Point2 point = new Point2(this.m_currPosition, node.getOffset());
    PointTextPrimitives$Primitive primitive = new PointTextPrimitives$Primitive(this.owner);
    primitive.pageID = node.texID;
    primitive.s1 = node.s1;
    primitive.t1 = node.t1;
    primitive.s2 = node.s2;
    primitive.t2 = node.t2;
    // Corners are the quad position plus the node's overflow extents; for example, position (10,
    // 5) with overflow min (-2, -1) gives dx1 = 8 and dy1 = 4.
    primitive.dx1 = (point.x + node.getOverflowMin().x);
    primitive.dy1 = (point.y + node.getOverflowMin().y);
    primitive.dx2 = (point.x + node.getOverflowMax().x);
    primitive.dy2 = (point.y + node.getOverflowMax().y);
    // All world positions of the label share one array, and each position gets its own copy of the
    // quad when the vertices are written.
    primitive.positions = this.m_worldPositions;
    // Captured before visitLeave(CollisionDecorator) advances the counter, so position i of this
    // quad matches collidable startCollisionID + i.
    primitive.startCollisionID = this.m_currCollisionID;
    // With no font options, the quad lies outside any text decorator and is grouped as an icon.
    if (this.m_currOptions == null)
    {
      PointTextPrimitives$IconPageSet iconSet = this.owner.m_iconSets.get(Integer.valueOf(primitive.pageID));
      if (iconSet == null)
      {
        iconSet = new PointTextPrimitives$IconPageSet(this.owner, primitive.pageID);
        this.owner.m_iconSets.put(Integer.valueOf(primitive.pageID), iconSet);
      }
      iconSet.primitives.add(primitive);
    }
    else
    {
      PointTextPrimitives$TextPageSet textSet = this.owner.m_textSets.get(Integer.valueOf(primitive.pageID));
      if (textSet == null)
      {
        textSet = new PointTextPrimitives$TextPageSet(this.owner, primitive.pageID);
        this.owner.m_textSets.put(Integer.valueOf(primitive.pageID), textSet);
      }
      // Within a text page, quads are split again by FontOptions, the map key, so quads with the
      // same options are drawn together.
      PointTextPrimitives$FontOptionSet optionSet = textSet.propertySets.get(this.m_currOptions);
      if (optionSet == null)
      {
        optionSet = new PointTextPrimitives$FontOptionSet(this.owner, this.m_currOptions);
        textSet.propertySets.put(this.m_currOptions, optionSet);
      }
      optionSet.primitives.add(primitive);
    }
    if ((node.hasCollisionBox()) && (this.m_currCollidable != null))
    {
      PointCollidable collidable = this.m_currCollidable;
      float left = primitive.dx1;
      float top = primitive.dy1;
      float right = primitive.dx2;
      float bottom = primitive.dy2;
      collidable.addScreenBox(new AABB2(left, top, right, bottom), this.m_uniqueKey);
    }
    // record buffer space for the primitive: a quad of 2 triangles per world position
    PointTextPrimitives vertexOwner = this.owner;
    // Example: with 3 world positions, one quad reserves 12 vertices and 18 indices.
    vertexOwner.m_vertexCount += 4 * this.m_worldPositions.length;
    PointTextPrimitives indexOwner = this.owner;
    indexOwner.m_indexCount += 6 * this.m_worldPositions.length;
  }
  
  public void visitEnter(CollisionDecorator decorator)
  {
    // Only the outermost decorator creates the collidable; nested ones reuse it but still replace
    // the unique key and the owner's priority.
    if (this.m_currCollidable == null) {
      this.m_currCollidable = new PointCollidable(this.m_currCollisionID, decorator.getPriority(), decorator.getRepeatProximity());
    }
    this.m_uniqueKey = decorator.getUniqueKey();
    this.owner.m_priority = decorator.getPriority();
    int i = 1 + this.m_cDepth;
    this.m_cDepth = i;
  }
  
  public void visitEnter(CompositeNode node)
  {
    // Pushes a copy, so the position from before this node's offset can be restored in visitLeave.
    this.m_positionStack.push(new Point2(this.m_currPosition));
    this.m_currPosition.offset(node.getOffset());
    if ((node.hasCollisionBox()) && (this.m_currCollidable != null)) {
      this.m_currCollidable.addScreenBox(new AABB2(this.m_currPosition.x + node.getMin().x, this.m_currPosition.y + node.getMin().y, this.m_currPosition.x + node.getMax().x, this.m_currPosition.y + node.getMax().y), this.m_uniqueKey);
    }
  }
  
  public void visitEnter(TextDecorator decorator)
  {
    this.m_currOptions = decorator.getFontOptions();
  }
  
  public void visitLeave(CollisionDecorator decorator)
  {
    int i = -1 + this.m_cDepth;
    this.m_cDepth = i;
    // Reached when the outermost decorator is left. The collected boxes are cloned once per world
    // position, placed at world * m_scale + m_translate, and given the next collision ID; for
    // example, three positions get IDs 10, 11 and 12.
    if (i <= 0)
    {
      if ((this.m_currCollidable != null) && (this.m_currCollidable.hasBoxes()))
      {
        int j = this.m_worldPositions.length;
        for (int k = 0; k < j; k++)
        {
          PointCollidable collidable = new PointCollidable(this.m_currCollidable);
          float worldX = this.m_worldPositions[k].x;
          float scaleX = this.owner.m_scale;
          float translateX = this.owner.m_translate.x;
          float worldY = this.m_worldPositions[k].y;
          float scaleY = this.owner.m_scale;
          float translateY = this.owner.m_translate.y;
          collidable.setWorldPosition(new Point2(worldX * scaleX + translateX, worldY * scaleY + translateY));
          collidable.setID(this.m_currCollisionID++);
          collidable.setLabel(this.m_labelText);
          collidable.setPriority(this.owner.m_priority);
          this.owner.addCollidable(collidable);
        }
      }
      this.m_currCollidable = null;
      this.m_uniqueKey = 0;
    }
  }
  
  public void visitLeave(CompositeNode node)
  {
    if (!this.m_positionStack.empty()) {
      this.m_currPosition = this.m_positionStack.pop();
    }
  }
  
  public void visitLeave(TextDecorator decorator)
  {
    // Clears the options so that later quads outside this decorator are grouped as icons.
    this.m_currOptions = null;
  }
}
