/*
 * Abstract Painter subclass that adds nothing; subclasses supply the drawing.
 */
package app.widget.painter;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class BasePainter extends Painter {

}
