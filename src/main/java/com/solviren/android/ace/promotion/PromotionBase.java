/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.solviren.android.ace.promotion;

public abstract class PromotionBase {

}
