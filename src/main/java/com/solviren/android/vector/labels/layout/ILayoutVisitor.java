package com.solviren.android.vector.labels.layout;

/**
 * A visitor accepts ILabelLayout hierarchies.
 * Every enter call is matched by a leave call for the same node.
 */
public interface ILayoutVisitor {

    /**
     * Begins acceptance of a new composite node.  Concrete visitors
     * should implement this based on wanted behavior.  Derived from CompositeNode.
     * @param node accepted by this enter call
     */
    void visitEnter(CompositeNode node);

    /**
     * Acceptance of a single node (leaf node).
     * @param node to be accepted
     */
    void visit(QuadNode node);

    /**
     * Complete acceptance of a composite node.
     * @param node that will no longer be accepted by the visitor.
     */
    void visitLeave(CompositeNode node);

    /**
     * Begins acceptance of a composite node decorated with collision
     * information.
     * @param collision The decorator to be accepted by this visit.
     */
    void visitEnter(CollisionDecorator collision);

    /**
     * Complete the acceptance of the collision decorator.
     * @param collision no longer accepted by this visitor.
     */
    void visitLeave(CollisionDecorator collision);

    /**
     * Begins acceptance of a composite node decorated with style
     * information.
     * @param text The decorator to be accepted by this visit.
     */
    void visitEnter(TextDecorator text);

    /**
     * Complete the acceptance of the text style decorator.
     * @param text no longer accepted by this visitor.
     */
    void visitLeave(TextDecorator text);
}
