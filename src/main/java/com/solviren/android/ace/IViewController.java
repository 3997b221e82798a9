package com.solviren.android.ace;

/**
 *  Interface for giving operational instructions to the MapView
 *
 */
public interface IViewController {

    /**
     * SINGLE and DUAL correspond to the single and dual layouts whose center offsets are set in
     * AceConstants. MAX is a third display mode.
     */
    enum DisplayMode {SINGLE, DUAL, MAX};

    /**
     *
     * Shows the Chrome View specified
     *
     * @param mode The Chrome View to pull up
     */
    public void showView(ViewMode mode);

    /**
     *
     * Clears everything out and shows just the map
     *
     */
    public void reset();

    /**
     *
     * Return the display mode
     *
     * @return The display mode
     */
    public DisplayMode getDisplayMode();   
}
