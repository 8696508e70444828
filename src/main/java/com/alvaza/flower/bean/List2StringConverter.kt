/*
 * Converts an ArrayList of strings to a JSON array string for ObjectBox storage and back; a null
 * or empty list is stored as "[]", and a null or empty stored value reads back as a new empty
 * list.
 */
package com.alvaza.flower.bean

import io.objectbox.converter.PropertyConverter
import org.json.JSONArray

class List2StringConverter : PropertyConverter<ArrayList<String>, String> {
    override fun convertToDatabaseValue(entityProperty: ArrayList<String>?): String {
        if (entityProperty.isNullOrEmpty()) {
            return "[]"
        }
        val jsa = JSONArray()
        entityProperty.forEach {
            jsa.put(it)
        }
        return jsa.toString()
    }

    override fun convertToEntityProperty(databaseValue: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (databaseValue.isNullOrEmpty()) {
            return list
        }
        with(JSONArray(databaseValue)) {
            val size = length()
            for (i in 0 until size) {
                // Each element must be a JSON string, since any other type makes this cast throw.
                list.add(get(i) as String)
            }
        }
        return list
    }

}
