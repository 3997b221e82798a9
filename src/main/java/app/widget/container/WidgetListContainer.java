/*
 * A ConstraintWidget that keeps its child widgets in an ArrayList and links each child back to
 * itself through s0. X passes the same system to every child after handling itself, and W empties
 * the list before the base W runs.
 */
package app.widget.container;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public abstract class WidgetListContainer extends ConstraintWidget {

    public ArrayList widgets = new ArrayList<>();

    /**
     * Removes only the first match, and calls s0(null) even when the widget was absent; a null
     * argument throws NullPointerException at that call.
     */
    public void removeWidget(ConstraintWidget constraintWidget) {
        this.widgets.remove(constraintWidget);
        constraintWidget.s0(null);
    }

    /**
     * Unlike removeWidget, this leaves each child's s0 link untouched.
     */
    public void clearChildren() {
        this.widgets.clear();
    }

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public void W() {
        this.widgets.clear();
        super.W();
    }

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public void X(androidx.constraintlayout.solver.c_2 system) {
        super.X(system);
        int size = this.widgets.size();
        for (int i = 0; i < size; i++) {
            ((ConstraintWidget) this.widgets.get(i)).X(system);
        }
    }

    public abstract void layoutChildren();

    /**
     * A non-null E() must be a WidgetListContainer or the cast throws. If the widget already sits
     * in this container, the new entry is appended and removeWidget then drops the earlier copy,
     * so the child ends up once, at the end of the list.
     */
    public void addChild(ConstraintWidget constraintWidget) {
        this.widgets.add(constraintWidget);
        // detach from the previous parent first
        if (constraintWidget.E() != null) {
            ((WidgetListContainer) constraintWidget.E()).removeWidget(constraintWidget);
        }
        // This runs after removeWidget, whose s0(null) would otherwise undo the link.
        constraintWidget.s0(this);
    }

}
