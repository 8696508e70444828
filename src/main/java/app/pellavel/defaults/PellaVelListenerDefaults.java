/*
 * Static methods, each taking an ICityMgrView.Listener first, whose bodies are empty, so every
 * call ignores its arguments and has no effect.
 */
package app.pellavel.defaults;

import android.view.View;

import com.weather.app.view.ICityMgrView;

public final class PellaVelListenerDefaults {

    public static void onCloseDrawer(ICityMgrView.Listener listener) {
    }

    public static void onGoCityAddPage(ICityMgrView.Listener listener) {
    }

    public static void onGoNextPage(ICityMgrView.Listener listener) {
    }

    public static void onCityItemClick(ICityMgrView.Listener listener, int index, View view) {
    }
}
