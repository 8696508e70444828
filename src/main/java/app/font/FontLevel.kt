/*
 * Three text size levels, each pairing a stored label with a scale factor.
 */
package app.font

enum class FontLevel(var label: String, var scale: Float) {
    FONT_LEVEL_SMALL("small", 1.0f),
    FONT_LEVEL_MID("mid", 1.2f),
    FONT_LEVEL_BIG("big", 1.4f)
    ;

}
