package com.alvaza.flower.bean

/**
 * data of menu_list: one page of the encyclopedia's menus.
 */
data class TabPicture(val list: List<TabPictureBean>)
