/*
 * Returns the screen width in dp by converting the pixel width from UtilsSize.
 */
package app.util

import app.host.factory.AppFactory
import cm.lib.utils.UtilsSize

fun getScreenWidthDp(): Int {
    return UtilsSize.pxToDp(AppFactory.getApplication(), UtilsSize.getScreenWidth(AppFactory.getApplication()))
}
