/*
 * Exercises the my-plants sub-tab, which the flower tab shows first. It works against the
 * BoxManager stores of plants (FlowerDetails) and their records (FlowerDetailInfo). Tests seed
 * those boxes with plant() and hand-built records before starting the main screen. They then drive
 * dialogs, touches and the camera and crop intents, and check both the rows shown and what was
 * stored. The camera and crop apps are played by writing bytes to the uri each intent names and
 * feeding back a result.
 */
package app.flower

import testsupport.waitUntil
import com.weather.host.app.serveConfig
import com.weather.host.app.texts
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.flower.binding.FlowerTabRecordFragmentBinding
import app.flower.db.BoxManager
import app.flower.permission.DayRange
import app.font.FontManager
import cm.lib.utils.Bus
import com.alvaza.flower.R
import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetailInfo_
import com.alvaza.flower.bean.FlowerDetails
import com.alvaza.flower.ui.dialog.FlowerCreateDescDialog
import com.alvaza.flower.ui.dialog.FlowerCreateDialog
import com.alvaza.flower.ui.dialog.FlowerCreateInfoDialog
import com.alvaza.flower.ui.dialog.FlowerDeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The flower tab, adding, caring for and deleting plants. */
@RunWith(RobolectricTestRunner::class)
class FlowerTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            // Served once, before any test of the class starts the main screen.
            serveConfig(FLOWER_TABS)
        }
    }

    /**
     * Must run before startMain, so that this test's camera and crop uris are resolved against
     * this test's folder.
     */
    @Before
    fun forgetRoots() = forgetFileProviderRoots()

    /**
     * Getters, so each use asks BoxManager afresh instead of keeping the box found when the test
     * object was made.
     */
    private val plants get() = BoxManager.getInstance().flowerDetailsBox
    private val records get() = BoxManager.getInstance().flowerDetailInfoBox

    /**
     * Only valid while the my-plants fragment is the shown sub-tab; otherwise !! fails the test.
     */
    private fun myPlants(activity: com.weather.host.app.main.MainActivity): FlowerTabRecordFragmentBinding =
        shownSubTab<FlowerListFragment>(activity)!!.binding

    /**
     * The resource id the drawable was made from, which tells the _w and _x variants of a button's
     * icon apart.
     */
    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * The photo file holds the plant's own title as text, so a test can tell which file a plant
     * points at. The put gives the plant the id that tests read afterwards.
     */
    private fun plant(title: String): FlowerDetails {
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "$title.jpg").apply { writeText(title) }
        return FlowerDetails(photo.path, title).also { it.time = System.currentTimeMillis(); plants.put(it) }
    }

    @Test
    fun flowerTabShowsMyPlantsFirstAndTheFontButtonTogglesTheLevel() {
        val activity = startMain()
        val tab = flowerTab(activity)!!.binding
        assertTrue(shownSubTab<Any>(activity) is FlowerListFragment)
        // The shown sub-tab's button has the larger text.
        assertTrue(tab.first.textSize > tab.second.textSize)

        var fontEvents = 0
        Bus.registerEventType(activity, "event_change_font_size") { fontEvents++ }
        // Each tap of ivSetting switches between mid and small and posts one
        // event_change_font_size. Two taps therefore give 2 events and end on small again.
        tab.ivSetting.performClick()
        assertEquals("mid", FontManager.getSavedLevel())
        tab.ivSetting.performClick()
        assertEquals("small", FontManager.getSavedLevel())
        assertEquals(2, fontEvents)

        tab.second.performClick()
        waitUntil { shownSubTab<Any>(activity) is PictureListFragment }
        assertTrue(tab.second.textSize > tab.first.textSize)
    }

    @Test
    fun addingAPlantByCameraAndCropStoresItWithItsFirstRecord() {
        // With the permissions already granted, only the policy dialog stands between the tap and
        // the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = startMain()
        val screen = myPlants(activity)
        // No plants are stored yet, so the empty layout shows.
        assertEquals(View.VISIBLE, screen.emptyLayout.visibility)

        screen.addZhiwuText.performClick()
        (ShadowDialog.getLatestDialog() as FlowerCreateDialog).binding.takePhotoText.performClick()
        // First use: the policy dialog asks before the permissions are used.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Writes the bytes the camera app would have saved at EXTRA_OUTPUT.
        val shot = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        writeTo(shot, "shot".toByteArray())
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // The crop request must take the shot's uri as its input. Its own EXTRA_OUTPUT receives
        // the cropped bytes, and those are what the plant must keep.
        assertEquals(shot, crop.data)
        writeTo(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, "cropped".toByteArray())
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent())
        waitUntil { ShadowDialog.getLatestDialog() is FlowerCreateInfoDialog }

        val name = ShadowDialog.getLatestDialog() as FlowerCreateInfoDialog
        name.binding.inputText.setText("绿萝")
        name.binding.confirmText.performClick()
        waitUntil { screen.recycleView.rows().size == 1 }

        assertEquals(listOf("绿萝"), screen.recycleView.rows()[0].texts())
        assertEquals(View.GONE, screen.emptyLayout.visibility)
        val stored = plants.all.single()
        assertEquals("绿萝", stored.title)
        // "cropped", not "shot", shows that the crop output was kept as the plant's image.
        assertEquals("cropped", File(stored.local_img).readText())
        val first = records.all.single()
        // Creating a plant also writes its first record, linked by fid, with a fixed description
        // and the plant's image as its only picture.
        assertEquals(stored.id, first.fid)
        assertEquals("从一颗小树苗开始", first.decs)
        assertEquals(listOf(stored.local_img), first.localImageList)
    }

    @Test
    fun careButtonsAddTodaysTypeToEveryPlantThatLacksIt() {
        val watered = plant("绿萝")
        val yesterday = FlowerDetailInfo().apply {
            // DayRange.start() - 3600_000 is one hour before today's start, so this type "1"
            // record is yesterday's and must not count for today.
            fid = watered.id; time = DayRange.start() - 3600_000; recordTypeList.add("1")
        }
        records.put(yesterday)
        val dry = plant("吊兰")
        val activity = startMain()
        val screen = myPlants(activity)
        waitUntil { screen.recycleView.rows().size == 2 }
        // With no type "1" record dated today, the Jiaoshui icon starts as the _x variant.
        assertEquals(R.drawable.flower_ic_shui_x, iconOf(screen.recordMenuJiaoshui))

        // One tap must give every plant today's type "1", including the one that had it yesterday.
        // The icon then turns _w and a toast confirms.
        screen.recordMenuJiaoshui.performClick()
        waitUntil { iconOf(screen.recordMenuJiaoshui) == R.drawable.flower_ic_shui_w }
        assertEquals("今日浇水已完成", ShadowToast.getTextOfLatestToast())
        // Other care buttons are unaffected: Shachong still shows _x.
        assertEquals(R.drawable.flower_ic_chong_x, iconOf(screen.recordMenuShachong))
        for (id in listOf(watered.id, dry.id)) {
            val today = records.query().equal(FlowerDetailInfo_.fid, id)
                .between(FlowerDetailInfo_.time, DayRange.start(), DayRange.end()).build().find()
            // Each plant must have exactly one record in today's range, holding only "1", with no
            // duplicate records or types.
            assertEquals(listOf("1"), today.single().recordTypeList)
        }

        // Bianji asks for one description and writes it into today's records.
        screen.recordMenuBianji.performClick()
        val desc = ShadowDialog.getLatestDialog() as FlowerCreateDescDialog
        desc.binding.inputText.setText("都浇透了")
        desc.binding.confirmText.performClick()
        // Every record in today's range must get the text, not just one plant's record.
        waitUntil {
            records.query().between(FlowerDetailInfo_.time, DayRange.start(), DayRange.end()).build().find()
                .all { it.decs == "都浇透了" }
        }
    }

    @Test
    fun longPressAndConfirmDeletesThePlantAndItsRecords() {
        // Only this plant has a record, so deleting it must remove that record too while the other
        // plant stays.
        val doomed = plant("仙人掌")
        records.put(FlowerDetailInfo().apply { fid = doomed.id; time = System.currentTimeMillis() })
        val kept = plant("文竹")
        val activity = startMain()
        val screen = myPlants(activity)
        waitUntil { screen.recycleView.rows().size == 2 }

        // The row order is not relied on, so the card is found by its text.
        val card = screen.recycleView.rows().first { it.texts() == listOf("仙人掌") }
        val down = SystemClock.uptimeMillis()
        // A long press is a DOWN, two seconds of main-looper time, then an UP with the same down
        // time. Idling the looper lets the long-press handling and its dialog run.
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The long press must not also open the plant's screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        (ShadowDialog.getLatestDialog() as FlowerDeleteDialog).binding.flowerDeleteConfirmText.performClick()
        waitUntil { screen.recycleView.rows().size == 1 }

        assertEquals(listOf("文竹"), screen.recycleView.rows()[0].texts())
        assertEquals(listOf(kept.id), plants.all.map { it.id })
        assertEquals(0L, records.query().equal(FlowerDetailInfo_.fid, doomed.id).build().count())
    }

    @Test
    fun editIsOfferedOnlyOnceThereIsAPlant() {
        val activity = startMain()
        val screen = myPlants(activity)
        // With no plants stored, the Bianji icon settles on _w. A tap must then open no dialog, so
        // the latest dialog is unchanged.
        waitUntil { iconOf(screen.recordMenuBianji) == R.drawable.flower_ic_bianji_w }
        val before = ShadowDialog.getLatestDialog()
        screen.recordMenuBianji.performClick()
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }
}
