package com.alvaza.flower.bean

/**
 * One article; content is its HTML, filled by article_detail.
 */
data class TabPictureDetailInfoBean(val id: Int, val title: String?, val content: String)
