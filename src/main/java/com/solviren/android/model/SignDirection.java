/*
 * Turns the service's integer sign direction into a constant and prints each constant as its short
 * sign text.
 */
package com.solviren.android.model;

/**
 * Sign directions.
 * 
 */
public enum SignDirection {
    None(""), North("NORTH"), North_West("NW"), North_East("NE"), South("SOUTH"), South_East("SE"), South_West("SW"), West("WEST"), East("EAST"), Start("START"), End("END");

    private String text;

    private SignDirection(String text) {
        this.text = text;
    }

    /**
     * Only codes 1 to 8 map to a compass direction. Zero, negative and larger codes fall to None,
     * and this method never returns Start or End.
     */
    public static SignDirection transformToSignDirection(int mqSignDirection) {
        SignDirection signDirection;

        switch (mqSignDirection) {
        case 1: {
            signDirection = North;
            break;
        }
        case 2: {
            signDirection = North_West;
            break;
        }
        case 3: {
            signDirection = North_East;
            break;
        }
        case 4: {
            signDirection = South;
            break;
        }
        case 5: {
            signDirection = South_East;
            break;
        }
        case 6: {
            signDirection = South_West;
            break;
        }
        case 7: {
            signDirection = West;
            break;
        }
        case 8: {
            signDirection = East;
            break;
        }
        default: {
            signDirection = None;
            break;

        }
        }
        return signDirection;
    }

    /**
     * Returns the text given to the constructor rather than the constant name, so North_West
     * prints as NW.
     */
    @Override
    public String toString() {
        return text;
    }
}
