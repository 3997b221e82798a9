package com.garrobex.adtechhelper.manifest;

import java.io.Serializable;

/**
 * The close button of an ad container: whether it shows, after how many seconds, and on which side.
 */
public class CloseButton implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Position {
        LEFT, RIGHT
    }

    private boolean visible;
    private int delay;
    private Position position = Position.RIGHT;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
