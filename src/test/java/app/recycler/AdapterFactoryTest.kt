/*
 * Tests three adapters that AdapterFactory builds. The single-layout adapter binds items and
 * reports clicks, the multi-type adapter derives view types from items, and the endless adapter
 * repeats its items with an empty slot. The single-layout test lays out a real 100 by 100
 * RecyclerView to bind and click rows. The other two call onCreateViewHolder and onBindViewHolder
 * directly.
 */
package app.recycler

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weather.host.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class AdapterFactoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    class Holder(view: View) : SimpleViewHolder(view)

    /**
     * Parent for holders created outside a RecyclerView.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun singleAdapterBindsEachItemAndReportsClicksAsTheListIsAtTheClick() {
        val bound = mutableListOf<Pair<Int, String?>>()
        val clicks = mutableListOf<Pair<Int, String>>()
        /**
         * Each bound row is forced to 10 px high, so all three rows, 30 px in all, fit the 100 px
         * list and are bound.
         */
        val adapter = AdapterFactory.createSingleAdapter<Holder, String>(
            R.layout.fragment_empty,
            { _, holder, item, pos -> bound.add(pos to item); holder.itemView.layoutParams.height = 10 },
            OnItemClickListener { pos, _, item -> clicks.add(pos to item) })
        adapter.replaceItems(mutableListOf("晴", "雨", "雪"))
        val list = RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 100)
        /**
         * The inflated layout's root is a FrameLayout.
         */
        assertTrue(list.getChildAt(1) is FrameLayout)
        assertEquals(listOf(0 to "晴", 1 to "雨", 2 to "雪"), bound)
        list.getChildAt(1).performClick()
        // The first row goes; the last row is clicked before it is bound again.
        adapter.removeItem("晴")
        list.getChildAt(2).performClick()
        /**
         * Both clicks report position 1. The second click reports 雪 because the position is read
         * at click time, after the removal shifted the list.
         */
        assertEquals(listOf(1 to "雨", 1 to "雪"), clicks)
    }

    @Test
    fun multiTypeAdapterCreatesTheHolderOfEachItemsType() {
        // The type is 0 for an empty item, otherwise position plus 10. "云" at position 1 gets 11,
        // which the created holder writes before the bind appends the item.
        val adapter = AdapterFactory.createMultiTypeAdapter<SimpleViewHolder, String>(
            { pos, item -> if (item.isEmpty()) 0 else pos + 10 },
            { _, group, type -> SimpleViewHolder(TextView(group.context).apply { text = "type $type" }) },
            { _, holder, item, _ -> (holder.itemView as TextView).append(":$item") })
        adapter.replaceItems(mutableListOf("", "云"))
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(11, adapter.getItemViewType(1))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        assertEquals("type 11:云", (holder.itemView as TextView).text.toString())
    }

    @Test
    fun endlessAdapterLoopsWithAnEmptyMiddleSlot() {
        val bound = mutableListOf<String?>()
        val clicks = mutableListOf<Pair<Int, String>>()
        val adapter = AdapterFactory.createAdapter<Holder, String>(
            R.layout.fragment_empty, { _, _, item, _ -> bound.add(item) },
            OnItemClickListener { pos, _, item -> clicks.add(pos to item) })
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        // With no items, binding does nothing.
        assertTrue(bound.isEmpty())

        adapter.replaceItems(mutableListOf("一", "二", "三", "四"))
        // Any non-empty list reports Int.MAX_VALUE items, so scrolling never reaches an end.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        for (pos in 0..7) adapter.onBindViewHolder(holder, pos)
        // Four items loop in cycles of five slots with the empty slot after the first half. So
        // 0..7 bind 一, 二, null, 三, 四, then wrap to 一, 二, null.
        assertEquals(listOf("一", "二", null, "三", "四", "一", "二", null), bound)

        adapter.replaceItems(mutableListOf("一"))
        for (pos in 0..1) {
            adapter.onBindViewHolder(holder, pos)
            holder.itemView.performClick()
        }
        // With one item, only the click after binding position 0 reports; the click after binding
        // position 1 reports nothing.
        assertEquals(listOf(0 to "一"), clicks)
    }
}
