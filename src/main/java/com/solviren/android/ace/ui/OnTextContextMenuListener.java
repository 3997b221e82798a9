/*
 * Callback that receives the item id of a chosen text context-menu entry.
 */
package com.solviren.android.ace.ui;

public interface OnTextContextMenuListener {
    void onContextMenuItem(int itemId);
}
