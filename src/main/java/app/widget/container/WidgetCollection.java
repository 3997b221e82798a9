/*
 * Declares adding widgets, clearing them and resolving against a d_2; WidgetArray implements all
 * three.
 */
package app.widget.container;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.d_2;

public interface WidgetCollection {
    void addWidget(ConstraintWidget constraintWidget);

    void clearWidgets();

    void resolveWith(d_2 resolutionAnchor);
}
