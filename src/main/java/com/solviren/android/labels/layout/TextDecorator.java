/*
 * Attaches font options to a text layout. Visitors enter it, visit the wrapped column, then leave,
 * so every glyph visit falls between its enter and leave calls.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.labels.FontOptions;

public class TextDecorator extends LayoutDecorator {
    private FontOptions m_options;

    public TextDecorator(ILabelLayout node, FontOptions options) {
        super(node);
        m_options = options;
    }

    public void accept(ILayoutVisitor v) {
        v.visitEnter(this);
        m_node.accept(v);
        v.visitLeave(this);
    }

    public FontOptions getFontOptions() {
        return m_options;
    }
}
