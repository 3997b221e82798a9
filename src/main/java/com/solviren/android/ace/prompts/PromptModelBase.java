/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.solviren.android.ace.prompts;

public abstract class PromptModelBase {
}
