// Stands in for the maker's SDK class com.model.base.bean.BaseBean (API answer envelope, parsed with Gson).
package com.model.base.bean

class BaseBean<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
