/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves: a full-screen MIDP
 * Canvas. Only what this app uses is here.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * addCommand is allowed here; Nokia's FullCanvas throws IllegalStateException.
 */
public abstract class FullCanvas extends Canvas {
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
