/*
 * Formats a millisecond timestamp string as MM-dd in the default locale and time zone, using the
 * current time for an empty string.
 */
package app.flower.permission

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(time: String): String {
    val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
    val date = Date(
        if (time.isEmpty()) {
            System.currentTimeMillis()
        } else {
            time.toLong()
        }
    )
    return dateFormat.format(date)
}

/**
 * Without a distinct JVM name, this extension would clash with formatDate(String) in the same file
 * class.
 */
@JvmName("formatDateOf")
fun String.formatDate(): String = formatDate(this)
