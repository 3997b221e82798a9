/*
 * Double-dispatch target: groups and decorators are bracketed by enter and leave calls around
 * their children, and each quad leaf gets one visit. Row and column nodes arrive as CompositeNode.
 */
package com.solviren.android.labels.layout;

public interface ILayoutVisitor {
    void visitEnter(TextDecorator textDecorator);

    void visitLeave(TextDecorator textDecorator);

    void visitEnter(CollisionDecorator priorityDecorator);

    void visitLeave(CollisionDecorator priorityDecorator);

    void visitEnter(CompositeNode labelColumn);

    void visitLeave(CompositeNode labelColumn);

    void visit(QuadNode labelWord);
}
