/*
 * The count never resets and ignores timing, so the fifth tap and every later one switch the local
 * log on again.
 */
package com.weather.common.log

import android.view.View
import cm.logic.utils.UtilsLogic

/**
 * Turns the local log on once the view it listens to is tapped [TAPS] times in a row.
 */
class LogSwitch {
    private var taps = 0

    fun onClick(v: View) {
        taps++
        if (taps >= TAPS) {
            UtilsLogic.setIsLocalLogOn(v.context, true)
        }
    }

    companion object {
        const val TAPS = 5
    }
}
