/*
 * Stand-in for the Nokia UI API's DeviceControl, which no registry serves. It would drive the
 * phone's backlight; the emulator has none, so it does nothing.
 */
package com.nokia.mid.ui;

public class DeviceControl {
    /**
     * Ignores both arguments, unlike Nokia's, which sets the backlight.
     */
    public static void setLights(int num, int level) {
    }
}
