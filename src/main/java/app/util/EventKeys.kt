/*
 * Holds the event key string used for tab-change events.
 */
package app.util

const val changeTabEvent = "event_change_tab"
