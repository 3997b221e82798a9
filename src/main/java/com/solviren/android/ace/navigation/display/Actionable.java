package com.solviren.android.ace.navigation.display;

/**
 * Interface for objects that have subsequent actions different from their first.
 * 
 * Ex: When   display(someObject) is called 5 times, the first time, initial() will be called.
 * Every subsequent time, subsequent()  will be called.
 * 
 * If reset() is called, the next time an action is executed initial() will get called.
 */

public interface Actionable {
    
    public void initial();
    
    public void subsequent();
    
    /**
     * The executor only calls this after initial() has run, never on an object still in its first
     * state.
     */
    public void reset();
}
