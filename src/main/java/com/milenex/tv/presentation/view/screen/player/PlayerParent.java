/*
 * Callbacks through which a host switches screen orientation: landscape, portrait, or
 * sensor-driven.
 */
package com.milenex.tv.presentation.view.screen.player;

public interface PlayerParent {
    void landscapeOrientation();
    void portraitOrientation();
    void handleItselfOrientation();
}
