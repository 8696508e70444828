package app.flower.article

import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetails

/**
 * All methods have empty default bodies, so implementers override only what they display.
 */
interface FlowerDetailView {
    fun showMessage(type: String) {}
    fun showFlowerDetails(date: List<FlowerDetails>) {}
    fun showFlowerDetail(date: FlowerDetails) {}
    fun showFlowerDetailInfos(date: List<FlowerDetailInfo>) {}
}
