// Stands in for the maker's SDK file cm.logic.utils.UtilsString (resource look-ups on the application).
package cm.logic.utils

import androidx.core.content.ContextCompat
import cm.logic.CMLogicFactory

fun getResString(resId: Int): String = CMLogicFactory.getApplication().getString(resId)

fun getResColor(resId: Int): Int = ContextCompat.getColor(CMLogicFactory.getApplication(), resId)
