package com.alvaza.flower.bean

/**
 * data of article_list: one page of a menu's articles.
 */
data class TabPictureListBean(val list: List<TabPictureDetailInfoBean>)
