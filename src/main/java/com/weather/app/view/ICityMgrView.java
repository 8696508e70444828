/*
 * Declares nothing but an empty nested Listener interface.
 */
package com.weather.app.view;

/**
 * The city manager view; only its listener type is referenced (see PellaVelListenerDefaults).
 */
public interface ICityMgrView {

    interface Listener {
    }
}
