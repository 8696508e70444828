/*
 * Checks a list adapter's edit methods by recording each RecyclerView notification as a string,
 * then checks its looped replacement. TextAdapter makes bare views and binds nothing, so only the
 * base class's list handling is exercised. The recorder is registered before the first edit, so
 * `events` holds every notification in the order it was sent.
 */
package app.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class BaseListAdapterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    private class TextAdapter : BaseListAdapter<SimpleViewHolder, String>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimpleViewHolder(View(parent.context))
        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {}
    }

    private val events = mutableListOf<String>()
    private val recorder = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            events.add("changed")
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            events.add("inserted $positionStart+$itemCount")
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            events.add("removed $positionStart+$itemCount")
        }
    }

    @Test
    fun editsChangeTheListAndNotifyTheirRange() {
        val adapter = TextAdapter()
        adapter.registerAdapterDataObserver(recorder)
        val source = mutableListOf("月季", "茉莉")
        adapter.replaceItems(source)
        // The caller's list gains an item after replaceItems. The expected result below lacks it,
        // so the adapter must not keep reading the list it was given.
        source.add("不在列表")
        adapter.addItem("绿萝")
        adapter.addItems(mutableListOf("吊兰", "文竹"))
        // A null list adds nothing and sends no notification.
        adapter.addItems(null)
        assertTrue(adapter.removeItem("茉莉"))
        assertFalse(adapter.removeItem("仙人掌"))

        assertEquals(listOf("月季", "绿萝", "吊兰", "文竹"), adapter.getItems())
        assertEquals(4, adapter.itemCount)
        // Trace: replaceItems sends a full "changed". addItem appends at index 2, after the two
        // items, giving "inserted 2+1". addItems appends two at index 3. Removing "茉莉" takes index
        // 1. The unknown item returns false and sends nothing.
        assertEquals(listOf("changed", "inserted 2+1", "inserted 3+2", "removed 1+1"), events)
    }

    @Test
    fun replaceItemsLoopedRepeatsFirstAndLastOfLongerLists() {
        val adapter = TextAdapter()
        adapter.replaceItemsLooped(mutableListOf("a", "b", "c"))
        // Three items become five, with the first and last repeated at their own ends. A single
        // item is left as it is.
        assertEquals(listOf("a", "a", "b", "c", "c"), adapter.getItems())
        adapter.replaceItemsLooped(mutableListOf("x"))
        assertEquals(listOf("x"), adapter.getItems())
    }
}
