/*
 * A ConstraintWidget that keeps other widgets in a growable array. widgets holds them in insertion
 * order, and widgetCount tells how many leading slots are in use. Adding doubles the array when it
 * is full, and clearing resets the count and nulls every slot.
 */
package app.widget.container;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.d_2;

import java.util.Arrays;

public abstract class WidgetArray extends ConstraintWidget implements WidgetCollection {

    /**
     * Starts with room for four; slots at or past widgetCount are null.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override // app.widget.container.WidgetCollection
    public void addWidget(ConstraintWidget constraintWidget) {
        // The widget itself and null are ignored, but adding the same widget twice stores it
        // twice.
        if (constraintWidget != this) {
            if (constraintWidget != null) {
                int i = this.widgetCount + 1;
                ConstraintWidget[] constraintWidgetArr = this.widgets;
                // grow the backing array when it is full
                if (i > constraintWidgetArr.length) {
                    // Adding a fifth widget gives i = 5 > 4, so the array is copied to length 8
                    // with the four old entries kept and the new slots null.
                    this.widgets = Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
                }
                ConstraintWidget[] constraintWidgetArr2 = this.widgets;
                int i2 = this.widgetCount;
                constraintWidgetArr2[i2] = constraintWidget;
                this.widgetCount = i2 + 1;
            }
        }
    }

    @Override // app.widget.container.WidgetCollection
    public void clearWidgets() {
        this.widgetCount = 0;
        // Every slot is nulled, but the array keeps its grown length for later adds.
        Arrays.fill(this.widgets, null);
    }

    @Override // app.widget.container.WidgetCollection
    public void resolveWith(d_2 resolutionAnchor) {
    }

}
