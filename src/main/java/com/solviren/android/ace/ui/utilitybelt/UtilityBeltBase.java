/*
 * An empty abstract class with no fields, constructors or methods of its own.
 */
package com.solviren.android.ace.ui.utilitybelt;

public abstract class UtilityBeltBase {

}
