/*
 * Defines what callers can do with flower detail records, keyed by flower id: load, check, add,
 * save and delete them. The interface extends a manager type and observes FlowerDetailView.
 */
package app.flower.article

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.flower.bean.FlowerDetails

interface FlowerDetailPresenter : ICMMgr, ICMObserver<FlowerDetailView> {

    fun loadFlowerDetails(flowerId: Long)

    fun hasFlowerDetailRecord(flowerId: Long, type: String): Boolean

    fun addFlowerDetailRecord(flowerId: Long, type: String, content: String = "")

    fun loadAllFlowerDetails()

    fun saveFlowerDetail(details: FlowerDetails)

    fun deleteFlowerDetailRecord(flowerId: Long, time: Long)

    fun deleteFlowerDetail(flowerId: Long)

    fun addAllFlowerOperate(type: String, content: String = "")
}
