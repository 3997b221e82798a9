/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.solviren.android.ace.ui.rfca;

public abstract class RfcaListItemBase {
}
