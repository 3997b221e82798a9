/*
 * Turns one label's layout tree into quad primitives and collision shapes. While the layout walks
 * the tree, the builder tracks a screen offset kept on a stack, the font options of the enclosing
 * TextDecorator and the collidable of the outermost CollisionDecorator. Each QuadNode becomes a
 * Primitive shared by all of the label's world positions. It is filed in the owner's icon or text
 * sets and added to the owner's vertex and index totals. When the outermost collision decorator
 * closes, one collidable per world position is registered with the owner, each taking the next
 * collision id.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.labels.FontOptions;
import com.solviren.android.vector.labels.PointCollidable;
import com.solviren.android.vector.labels.layout.CollisionDecorator;
import com.solviren.android.vector.labels.layout.CompositeNode;
import com.solviren.android.vector.labels.layout.ILayoutVisitor;
import com.solviren.android.vector.labels.layout.QuadNode;
import com.solviren.android.vector.labels.layout.TextDecorator;

import java.util.Stack;

/**
 * Builds buffers of point label shapes for OpenGL rendering.
 *
 * The labels drawn as point labels are composited based on a composition tree, with each
 * element in the composition tree representing a single FreeType font or icon element.
 *
 * Icon elements (QuadNodes outside a TextDecorator) link together:
 * <ul>
 *   <li>Vertex buffer indices</li>
 *   <li>Texture ID and source texture vertex coordinates</li>
 *   <li>Grouped per texture page, each group drawn with one OpenGL draw call</li>
 * </ul>
 *
 * FreeType elements (QuadNodes inside a TextDecorator) link together:
 * <ul>
 *   <li>Vertex buffer indices</li>
 *   <li>Texture ID (page), source texture vertex coordinates, and remaining offset characteristics</li>
 *   <li>Grouped per FreeType "page" and font options, each group drawn with one OpenGL draw call</li>
 * </ul>
 */
class PrimitiveBuilder implements ILayoutVisitor {

    final PointTextPrimitives mOwner;

    /**
     * Non-null only inside a collision decorator. The outermost decorator creates it, and nested
     * ones reuse it.
     */
    private PointCollidable mCurrentCollidable;
    /**
     * Null outside a TextDecorator; visit uses this to tell icons from glyphs.
     */
    private FontOptions mCurrentOptions;
    private Point2[] mWorldPositions;
    /**
     * The owner reads this after the walk so the next label continues the numbering.
     */
    int mCurrentCollisionID;

    private int mUniqueKey;

    /**
     * Nesting depth of collision decorators; the collidable is finished only when the depth
     * returns to zero.
     */
    private int mCDepth;
    private String mLabelText;
    private Point2 mCurrentPosition;
    private Stack<Point2> mPositionStack;

    public PrimitiveBuilder(PointTextPrimitives owner, Point2[] worldPositions, int startCollisionId) {
        mOwner = owner;
        mWorldPositions = worldPositions;
        mCurrentCollisionID = startCollisionId;
        mUniqueKey = 0;

        mCDepth = 0;
        mLabelText = "";
        mCurrentPosition = new Point2(0, 0);
        mPositionStack = new Stack<Point2>();
    }

    public void setLabelText(String text) {
        mLabelText = text;
    }

    @Override
    public void visit(QuadNode node) {
        // Combines the position built up by enclosing composites with this node's own offset.
        Point2 offset = new Point2(mCurrentPosition,node.getOffset());

        Primitive p = new Primitive(mOwner);
        p.mPageId = node.texId;
        p.s1 = node.s1;
        p.t1 = node.t1;
        p.s2 = node.s2;
        p.t2 = node.t2;

        // The overflow bounds widen the quad around its offset. The same four values give the
        // quad's corners and its collision box.
        p.dx1 = offset.x + node.getOverflowMin().x;
        p.dy1 = offset.y + node.getOverflowMin().y;
        p.dx2 = offset.x + node.getOverflowMax().x;
        p.dy2 = offset.y + node.getOverflowMax().y;

        p.mPositions = mWorldPositions;
        // Quads visited before the outermost collision decorator closes all start at the current
        // id.
        p.mStartCollisionId = mCurrentCollisionID;

        IconPageSet iconSet;
        FontOptionSet fontSet;
        // Options equal as map keys share one set, and therefore one draw call per page.
        if (mCurrentOptions == null) {
            iconSet = mOwner.mIconSets.get(p.mPageId);
            if (iconSet == null) {
                iconSet = new IconPageSet(mOwner, p.mPageId);
                mOwner.mIconSets.put(p.mPageId, iconSet);
            }
            iconSet.mPrimitives.add(p);
        } else {
            TextPageSet textSet = mOwner.mTextSets.get(p.mPageId);
            if (textSet == null) {
                textSet = new TextPageSet(mOwner, p.mPageId);
                mOwner.mTextSets.put(p.mPageId, textSet);
            }

            fontSet = textSet.mPropertySets.get(mCurrentOptions);
            if (fontSet == null) {
                fontSet = new FontOptionSet(mOwner, mCurrentOptions);
                textSet.mPropertySets.put(mCurrentOptions, fontSet);
            }

            fontSet.mPrimitives.add(p);
        }

        // Quad boxes are recorded only inside a collision decorator, tagged with the current
        // unique key.
        if (node.hasCollisionBox() && mCurrentCollidable != null) {
            mCurrentCollidable.addScreenBox( new AABB2(p.dx1, p.dy1, p.dx2, p.dy2), mUniqueKey );
        }

        // Counts are per world position; e.g. 3 positions add 12 vertices and 18 indices, matching
        // what addVertices later writes.
        mOwner.mVertexCount += mWorldPositions.length * 4;
        mOwner.mIndexCount += mWorldPositions.length * 6;
    }

    @Override
    public void visitEnter(CollisionDecorator node) {
        // A nested decorator keeps the outer collidable and only changes the unique key and
        // priority.
        if (mCurrentCollidable == null) {
            mCurrentCollidable = new PointCollidable(mCurrentCollisionID,
                    node.getPriority(),
                    node.getRepeatProximity());
        }

        mUniqueKey = node.getUniqueKey();
        // The owner's priority takes the value of the decorator entered last. It is later stamped
        // on each collidable this owner registers.
        mOwner.mPriority = node.getPriority();
        ++mCDepth;
    }

    @Override
    public void visitEnter(CompositeNode node) {
        // A copy is pushed because mCurrentPosition is then changed in place, and leaving must
        // restore the exact earlier position.
        mPositionStack.push(new Point2(mCurrentPosition));
        mCurrentPosition.offset(node.getOffset());

        if (node.hasCollisionBox() &&
                mCurrentCollidable != null) {
            AABB2 box = new AABB2(
                mCurrentPosition.x + node.getMin().x,
                mCurrentPosition.y + node.getMin().y,
                mCurrentPosition.x + node.getMax().x,
                mCurrentPosition.y + node.getMax().y);
            mCurrentCollidable.addScreenBox( box, mUniqueKey );
        }
    }

    @Override
    public void visitEnter(TextDecorator node) {
        mCurrentOptions = node.getFontOptions();
    }

    @Override
    public void visitLeave(CollisionDecorator node) {
        --mCDepth;

        // Only the outermost leave finishes the collidable. A collidable without boxes registers
        // nothing and uses no ids.
        if (mCDepth <= 0) {
            if (mCurrentCollidable != null &&
                    mCurrentCollidable.hasBoxes()) {

                for (Point2 position : mWorldPositions) {
                    PointCollidable p = new PointCollidable(mCurrentCollidable);
                    // Tile coordinates are scaled and translated into world coordinates; e.g.
                    // (10,20) with scale 2 and translation (100,0) gives (120,40).
                    Point2 pos = new Point2(position.x * mOwner.mScale + mOwner.mTranslate.x,
                        position.y * mOwner.mScale + mOwner.mTranslate.y);
                    p.setWorldPosition(pos);
                    p.setID( mCurrentCollisionID++ );
                    p.setLabel(mLabelText);
                    p.setPriority(mOwner.mPriority);
                    mOwner.addCollidable(p);
                }
            }

            // Resetting lets a later collision decorator in the same label start a fresh
            // collidable.
            mCurrentCollidable = null;
            mUniqueKey = 0;
        }
    }

    @Override
    public void visitLeave(CompositeNode node) {
        // The guard keeps an unmatched leave from popping an empty stack.
        if (!mPositionStack.empty()) {
            mCurrentPosition = mPositionStack.pop();
        }
    }

    @Override
    public void visitLeave(TextDecorator node) {
        mCurrentOptions = null;
    }
}
