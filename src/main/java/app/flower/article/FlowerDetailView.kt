/*
 * Receives flower detail results. Every method has an empty default body, so an implementer
 * overrides only the callbacks it needs.
 */
package app.flower.article

import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetails

interface FlowerDetailView {
    fun showMessage(type: String) {}
    fun showFlowerDetails(items: List<FlowerDetails>) {}
    fun showFlowerDetail(item: FlowerDetails) {}
    fun showFlowerDetailInfos(items: List<FlowerDetailInfo>) {}
}
