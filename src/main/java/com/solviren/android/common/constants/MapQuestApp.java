/*
 * Maps each of two apps to its Android package name, fixed at construction and read back through
 * packageName().
 */
package com.solviren.android.common.constants;

/**
 * MapQuest apps and their package names.
 */
public enum  MapQuestApp {
    ACE("com.solviren.android.ace"),
    COMMUTE("com.solviren.android.commute");

    private String mPackageName;

    private MapQuestApp(String packageName) {
        this.mPackageName = packageName;
    }

    public String packageName() {
        return mPackageName;
    }
}
