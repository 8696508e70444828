package com.alvaza.flower.bean

/**
 * One encyclopedia menu: its id, name and cover image url.
 */
data class TabPictureBean(val menu_id: Int, val menu_name: String?, val menu_cover_url: String?)
