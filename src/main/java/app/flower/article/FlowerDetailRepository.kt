/*
 * Stores and reads care records for flowers through box queries. FlowerDetails rows are the
 * flowers, and FlowerDetailInfo rows, linked by fid, hold a day's record types, images and
 * description. Every public method except hasFlowerDetailRecord runs its body through runOnWorker
 * and reports back by posting to FlowerDetailView listeners instead of returning a value. A day is
 * matched in one of two ways: by comparing formatDate of the record time with that of the current
 * time, or by a DayRange start-to-end query. Type "-1" carries an image path and "-2" carries a
 * description; any other type is a record type kept once per day.
 */
package app.flower.article

import cm.lib.CMLibFactory
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMThreadPool
import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetailInfo_
import com.alvaza.flower.bean.FlowerDetails
import com.alvaza.flower.bean.FlowerDetails_
import app.flower.db.BoxManager
import app.flower.permission.DayRange
import app.flower.permission.formatDate

/**
 * 仓库数据管理
 */
class FlowerDetailRepository : CMObserver<FlowerDetailView>(), FlowerDetailPresenter {

    /**
     * Fetches an ICMThreadPool from CMLibFactory on every call and calls run on it with the block.
     * Callers only get Unit back, so results reach the view through postNotifyListener.
     */
    private fun runOnWorker(block: () -> Unit) {
        CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java)
            .run { block() }
    }

    /**
     * Removes the flower row first, then every FlowerDetailInfo whose fid points at that flower.
     */
    override fun deleteFlowerDetail(flowerId: Long) = runOnWorker {
        BoxManager.getInstance().flowerDetailsBox.remove(flowerId)
        val flowerDetailInfoList = BoxManager.getInstance().flowerDetailInfoBox.query()
            .equal(FlowerDetailInfo_.fid, flowerId).build().find()
        BoxManager.getInstance().flowerDetailInfoBox.removeByIds(flowerDetailInfoList.map { it.id })
        postNotifyListener { it.showMessage("删除") }
    }

    /**
     * Runs on the caller's thread. It returns true only when the flower's newest record is dated
     * today and its recordTypeList holds type. When the newest record is from an earlier day,
     * nothing counts as done today. A null list also gives false.
     */
    override fun hasFlowerDetailRecord(flowerId: Long, type: String): Boolean {
        val flowerDetailInfo = BoxManager.getInstance().flowerDetailInfoBox.query()
            .equal(FlowerDetailInfo_.fid, flowerId).orderDesc(FlowerDetailInfo_.time).build().findFirst()
        if (flowerDetailInfo == null) {
            return false
        }

        if (flowerDetailInfo.time.toString().formatDate() != System.currentTimeMillis().toString().formatDate()) {
            return false
        }

        return flowerDetailInfo.recordTypeList?.contains(type) ?: false
    }

    override fun addFlowerDetailRecord(flowerId: Long, type: String, content: String) = runOnWorker {
        // Images ("-1") and descriptions ("-2") may be added any number of times a day. A second
        // call on the same day with the same ordinary type only posts 今日已操作.
        if ("-1" != type
            && "-2" != type
            && hasFlowerDetailRecord(flowerId, type)) {
            postNotifyListener { it.showMessage("今日已操作") }
            return@runOnWorker
        }

        val flowerDetailInfo = BoxManager.getInstance().flowerDetailInfoBox.query()
            .equal(FlowerDetailInfo_.fid, flowerId).orderDesc(FlowerDetailInfo_.time).build().findFirst()
        // A newest record dated today is updated in place, which keeps one record per flower per
        // day. Otherwise a new record is created below.
        if (flowerDetailInfo != null) {
            if (flowerDetailInfo.time.toString().formatDate() == System.currentTimeMillis().toString().formatDate()) {
                if ("-1" == type) {
                    flowerDetailInfo.localImageList.add(content)

                } else if ("-2" == type) {
                    flowerDetailInfo.decs = content

                } else if (!flowerDetailInfo.recordTypeList.contains(type)) {
                    flowerDetailInfo.recordTypeList.add(type)
                }
                BoxManager.getInstance().flowerDetailInfoBox.put(flowerDetailInfo)
                postNotifyListener { it.showMessage(type) }
                return@runOnWorker
            }
        }

        // Reached when the flower has no record or its newest record is from an earlier day. The
        // new record starts with just this one item.
        val info = FlowerDetailInfo()
        info.fid = flowerId
        if ("-1" == type) {
            info.localImageList.add(content)

        } else if ("-2" == type) {
            info.decs = content

        } else {
            info.recordTypeList.add(type)
        }
        info.time = System.currentTimeMillis()

        BoxManager.getInstance().flowerDetailInfoBox.put(info)
        postNotifyListener { it.showMessage(type) }
    }

    override fun loadAllFlowerDetails() = runOnWorker {
        val flowerDetailsList = BoxManager.getInstance().flowerDetailsBox.query()
            .orderDesc(FlowerDetails_.time).build().find()
        // Fills each flower's typeList from its record inside today's DayRange, or with an empty
        // list when there is none.
        flowerDetailsList.forEach {
            val flowerDetailInfo = BoxManager.getInstance().flowerDetailInfoBox.query()
                .equal(FlowerDetailInfo_.fid, it.id).between(FlowerDetailInfo_.time, DayRange.start(),
                    DayRange.end()
                ).build().findFirst()
            it.typeList = flowerDetailInfo?.recordTypeList ?: arrayListOf()
        }
        postNotifyListener { it.showFlowerDetails(flowerDetailsList) }
    }

    override fun saveFlowerDetail(flowerDetails: FlowerDetails) = runOnWorker {
        flowerDetails.time = System.currentTimeMillis()

        // The id returned by put links the seed record below to the new flower.
        val id = BoxManager.getInstance().flowerDetailsBox.put(flowerDetails)

        // Seeds the flower's history with a starting description and the flower's local_img as its
        // first image.
        val info = FlowerDetailInfo()
        info.fid = id
        info.decs = "从一颗小树苗开始"

        info.time = System.currentTimeMillis()
        info.recordType = "-1"
        info.recordTypeList = arrayListOf()
        info.localImageList = arrayListOf<String>().apply { add(flowerDetails.local_img) }
        BoxManager.getInstance().flowerDetailInfoBox.put(info)
        postNotifyListener { it.showFlowerDetail(flowerDetails) }
    }

    override fun deleteFlowerDetailRecord(flowerId: Long, time: Long) = runOnWorker {
        val flowerDetailInfo = BoxManager.getInstance().flowerDetailInfoBox.query()
            .equal(FlowerDetailInfo_.fid, flowerId).equal(FlowerDetailInfo_.time, time).build().findUnique()
        if (flowerDetailInfo != null) {
            BoxManager.getInstance().flowerDetailInfoBox.remove(flowerDetailInfo.id)
        }
        // The empty message is posted even when no record matched.
        postNotifyListener { it.showMessage("") }
    }

    override fun loadFlowerDetails(flowerId: Long) = runOnWorker {
        val flowerDetailInfoList = BoxManager.getInstance().flowerDetailInfoBox.query()
            .equal(FlowerDetailInfo_.fid, flowerId).orderDesc(FlowerDetailInfo_.time).build().find()
        postNotifyListener { it.showFlowerDetailInfos(flowerDetailInfoList) }
    }

    override fun addAllFlowerOperate(type: String, content: String) = runOnWorker {
        // First pass: make sure every flower has a record dated today. A flower whose newest
        // record is older gets an empty record. A flower with no records gets one that already
        // holds the operation.
        BoxManager.getInstance().flowerDetailsBox.query().orderDesc(FlowerDetails_.time).build().find().forEach {
            val flowerDetailInfo = BoxManager.getInstance().flowerDetailInfoBox.query()
                .equal(FlowerDetailInfo_.fid, it.id).orderDesc(FlowerDetailInfo_.time).build().findFirst()
            if (flowerDetailInfo != null) {
                if (flowerDetailInfo.time.toString().formatDate() != System.currentTimeMillis().toString().formatDate()) {

                    val info = FlowerDetailInfo()
                    info.fid = it.id
                    info.time = System.currentTimeMillis()
                    BoxManager.getInstance().flowerDetailInfoBox.put(info)
                }

            } else {
                val info = FlowerDetailInfo()
                info.fid = it.id
                if (type == "-2") {
                    info.decs = content
                } else {
                    info.recordTypeList.add(type)
                }
                info.time = System.currentTimeMillis()
                BoxManager.getInstance().flowerDetailInfoBox.put(info)
            }
        }

        // Second pass: apply the operation to every record inside today's DayRange, across all
        // flowers. "-2" overwrites the description. Other types, "-1" included, are added to
        // recordTypeList once.
        val flowerDetailInfos = BoxManager.getInstance().flowerDetailInfoBox.query()
            .between(FlowerDetailInfo_.time, DayRange.start(), DayRange.end()).build().find()
        flowerDetailInfos.forEach {
            if (type == "-2") {
                it.decs = content
            } else {
                if (!it.recordTypeList.contains(type)) {
                    it.recordTypeList.add(type)
                }
            }
        }
        // Writes the whole changed list back with a single put.
        BoxManager.getInstance().flowerDetailInfoBox.put(flowerDetailInfos)
        postNotifyListener { it.showMessage(type) }
    }
}
