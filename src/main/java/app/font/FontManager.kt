/*
 * Stores the chosen font level under one key in the key-value store and turns it into text
 * scaling. getLevel maps the saved label back to a FontLevel. getScale, applyTextScale and
 * applyDimenScale multiply pixel sizes by that level's factor. applyConfigScale writes a given
 * level's factor into the app-wide configuration instead. A separate optional string resource
 * decides whether zoomed text is enabled.
 */
package app.font

import android.util.TypedValue
import android.widget.TextView
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsMMkv

/**
 * 字体管理器：持久化存储、应用字体级别到指定View
 */
object FontManager {
    const val FONT_LEVEL_KEY = "font_level"
    const val ZOOM_TEXT_KEY = "is_show_zoomed_text"
    @JvmStatic
    fun getLevel(): FontLevel {
        // When nothing is saved, getSavedLevel falls back to the small label, so a fresh install
        // reads SMALL; only an unrecognised label falls through to BIG.
        return when (getSavedLevel()) {
            FontLevel.FONT_LEVEL_SMALL.label -> FontLevel.FONT_LEVEL_SMALL
            FontLevel.FONT_LEVEL_MID.label -> FontLevel.FONT_LEVEL_MID
            FontLevel.FONT_LEVEL_BIG.label -> FontLevel.FONT_LEVEL_BIG
            else -> FontLevel.FONT_LEVEL_BIG
        }
    }

    @JvmStatic
    fun getSavedLevel() = UtilsMMkv.getString(FONT_LEVEL_KEY, FontLevel.FONT_LEVEL_SMALL.label)

    @JvmStatic
    fun saveLevel(level: FontLevel) {
        UtilsMMkv.putString(FONT_LEVEL_KEY, level.label)
    }

    @JvmStatic
    fun applyTextScale(view: TextView, textSizePix: Float) {
        // Example: a 14px size at MID becomes 14 × 1.2 = 16.8px, set in pixels so the system font
        // scale is not applied on top.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePix * getScale())
    }

    @JvmStatic
    fun applyDimenScale(view: TextView, resId: Int) {
        // getDimension returns pixels for the dimen resource, so it is scaled by the level factor
        // the same way as applyTextScale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, CMLibFactory.getApplication().resources.getDimension(resId) * getScale())
    }

    @JvmStatic
    fun applyConfigScale(level: FontLevel) {
        val resources = CMLibFactory.getApplication().resources
        val con = resources.configuration
        // The shared Configuration object is changed in place, then pushed back together with the
        // current display metrics.
        con.fontScale = level.scale
        resources.updateConfiguration(con, resources.displayMetrics)
    }

    fun getScale() = getLevel().scale

    fun isZoomTextEnabled(): Boolean {
        try {
            val context = CMLibFactory.getApplication()
            val resId = context.resources.getIdentifier(ZOOM_TEXT_KEY, "string", context.packageName)
            // A missing resource gives 0, which leaves zooming on; only a value equal to false,
            // ignoring case, turns it off, and any lookup error also leaves it on.
            if (resId > 0) {
                val value = context.resources.getString(resId)
                return "false".lowercase() != value.lowercase()
            }
        } catch (e: Exception) {
        }
        return true
    }
}
