package com.alvaza.flower.bean

/**
 * Item type of FlowerGroupAdapter's base list; the adapter keeps its rows in its own flowerList.
 */
class GroupEntity
