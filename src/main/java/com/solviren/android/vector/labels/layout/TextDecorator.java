/*
 * Wraps one child layout with font options, so a visitor sees visitEnter for this decorator, then
 * the whole child, then visitLeave, and can apply the fonts to everything in between.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.labels.FontOptions;

public class TextDecorator extends LayoutDecorator {
    private FontOptions mOptions;

    public TextDecorator(ILabelLayout child, FontOptions options) {
        super(child);
        mOptions = options;
    }

    @Override
    public void accept(ILayoutVisitor visitor) {
        visitor.visitEnter(this);
        mNode.accept(visitor);
        visitor.visitLeave(this);
    }

    public FontOptions getFontOptions() {
        return mOptions;
    }
}
