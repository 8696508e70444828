/*
 * Builds the ObjectBox store with the application context and passes it to BoxManager; init must
 * run before store is read.
 */
package app.flower.db

import android.content.Context

import com.alvaza.flower.bean.MyObjectBox

import io.objectbox.BoxStore

object BoxStoreHolder {
    lateinit var store: BoxStore
        private set

    fun init(context: Context) {
        store = MyObjectBox.builder().androidContext(context.applicationContext).build()
        BoxManager.getInstance().setBoxStore(store)
    }

}
