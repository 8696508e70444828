/*
 * Tests the record screen of one plant, backed by BoxManager's boxes. A plant is stored with a
 * small file as its photo. Its records are FlowerDetailInfo rows linked by fid and dated by time,
 * whose recordTypeList holds type codes. The first test reaches the screen from the plant list on
 * the main screen. The second builds the intent by hand with id and title extras, then walks the
 * photo flow: the pick intent and its result, then the crop intent, whose EXTRA_OUTPUT the test
 * fills, and its result.
 */
package com.alvaza.flower.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import app.flower.FlowerListFragment
import app.flower.db.BoxManager
import app.flower.permission.DayRange
import app.flower.forgetFileProviderRoots
import app.flower.rows
import app.flower.shownSubTab
import app.flower.startMain
import com.weather.host.app.texts
import testsupport.waitUntil
import com.weather.host.app.serveConfig
import app.flower.FLOWER_TABS
import app.flower.writeTo
import cm.lib.utils.UtilsPermissions
import com.alvaza.flower.R
import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetails
import com.alvaza.flower.ui.dialog.FlowerCreateDescDialog
import com.alvaza.flower.ui.dialog.FlowerCreateDialog
import com.alvaza.flower.ui.dialog.FlowerDeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One plant's records. */
@RunWith(RobolectricTestRunner::class)
class RecordDetailInfoActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            serveConfig(FLOWER_TABS)
        }
    }

    @Before
    fun forgetRoots() = forgetFileProviderRoots()

    private val app get() = RuntimeEnvironment.getApplication()
    private val records get() = BoxManager.getInstance().flowerDetailInfoBox

    private fun plant(title: String): FlowerDetails {
        // The photo file is written with the title, so it exists on disk and its path can serve as
        // the plant's image.
        val photo = File(app.filesDir, "$title.jpg").apply { writeText(title) }
        // mine.id is read after put, so put is expected to fill in the id that records use as fid.
        return FlowerDetails(photo.path, title).also { BoxManager.getInstance().flowerDetailsBox.put(it) }
    }

    /**
     * Finds the one record for the plant timed at or after the start of today. single() fails on
     * none or on more than one, so it also proves the care buttons never add a second record for
     * the same day.
     */
    private fun todayOf(id: Long) = records.all.single { it.fid == id && it.time >= DayRange.start() }

    /**
     * Reads the resource id a drawable was created from, so icon states can be compared by
     * resource.
     */
    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun aPlantsRecordsShowNewestFirstAndCareButtonsAddTodaysTypeOnce() {
        val mine = plant("绿萝")
        records.put(FlowerDetailInfo().apply {
            // Yesterday's record is timed 3600_000 ms, one hour, before the start of today. It
            // holds types "1" and "3", a description and the plant's photo.
            fid = mine.id; time = DayRange.start() - 3600_000; decs = "换了新土"
            recordTypeList.addAll(listOf("1", "3")); localImageList.add(mine.local_img)
        })
        // Today's record holds type "2" only.
        records.put(FlowerDetailInfo().apply { fid = mine.id; time = System.currentTimeMillis(); recordTypeList.add("2") })
        val main = startMain()
        val plants = shownSubTab<FlowerListFragment>(main)!!.binding.recycleView
        waitUntil { plants.rows().size == 1 }
        plants.rows()[0].performClick()
        // Clicking the plant row starts the record screen from the main activity, and that intent
        // is replayed into a new activity.
        val activity = Robolectric.buildActivity(RecordDetailInfoActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val screen = activity.binding
        waitUntil { screen.recyclerView.rows().size == 2 }

        assertTrue(screen.titleBar.texts().contains("绿萝"))
        val now = Date()
        val (today, yesterday) = screen.recyclerView.rows()
        // Rows run newest first. Today's row shows the day of month, then the month, then its
        // single type label. Both dates are formatted from the current time, so the check holds on
        // any day.
        assertEquals(listOf(SimpleDateFormat("dd", Locale.getDefault()).format(now),
            SimpleDateFormat("MM", Locale.getDefault()).format(now), "杀虫"), today.texts())
        // The first two texts of a row are its day and month and are dropped here. After them come
        // the type labels in stored order, "1" then "3", and then the description.
        assertEquals(listOf("浇水", "施肥", "换了新土"), yesterday.texts().drop(2))
        assertEquals(View.VISIBLE, yesterday.findViewById<View>(R.id.local_image_recyclerview)!!.visibility)
        // The pest and water icons differ because today's record holds only the pest type.
        assertEquals(R.drawable.flower_ic_chong_w, iconOf(screen.ivPest))
        assertEquals(R.drawable.flower_ic_shui_x, iconOf(screen.ivWater))

        // The first click appends type "1" to today's record. The second click leaves it
        // unchanged, so the list stays ["2", "1"], and the water icon turns to the same state as
        // the pest icon.
        screen.ivWater.performClick()
        waitUntil { screen.recyclerView.rows()[0].texts().contains("浇水") }
        screen.ivWater.performClick()
        waitUntil { true }
        assertEquals(R.drawable.flower_ic_shui_w, iconOf(screen.ivWater))
        assertEquals(listOf("2", "1"), todayOf(mine.id).recordTypeList)
    }

    @Test
    fun aPhotoFromTheAlbumAndADescriptionJoinTodayAndLongPressDeletesARecord() {
        // Storage permissions are granted and the policy agreed beforehand, so choosing a photo
        // goes straight to the album with no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UtilsPermissions.setUserAgreePolicy(true)
        val mine = plant("文竹")
        records.put(FlowerDetailInfo().apply { fid = mine.id; time = System.currentTimeMillis(); recordTypeList.add("1") })
        val activity = Robolectric.buildActivity(RecordDetailInfoActivity::class.java,
            Intent(app, RecordDetailInfoActivity::class.java).putExtra("id", mine.id).putExtra("title", "文竹")).setup().get()
        val screen = activity.binding
        waitUntil { screen.recyclerView.rows().size == 1 }

        screen.btnAddPhoto.performClick()
        (ShadowDialog.getLatestDialog() as FlowerCreateDialog).binding.selectPhotoText.performClick()
        // The pick intent is started after the dialog click, so the test waits for it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = Uri.fromFile(File(app.cacheDir, "album.jpg").apply { writeText("album") })
        // The album file's URI is returned as the picked result. The screen is then expected to
        // start a crop intent with that URI as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(picked, crop.data)
        // The test writes "cropped" to the crop output URI itself. The content check below then
        // proves the stored image is that output, not the album file.
        writeTo(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, "cropped".toByteArray())
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent())
        waitUntil { todayOf(mine.id).localImageList.size == 1 }
        assertEquals("cropped", File(todayOf(mine.id).localImageList[0]).readText())

        screen.btnAddDesc.performClick()
        val desc = ShadowDialog.getLatestDialog() as FlowerCreateDescDialog
        desc.binding.inputText.setText("冒新芽了")
        desc.binding.confirmText.performClick()
        // The confirmed description joins today's record, and that row shows its image list.
        waitUntil { screen.recyclerView.rows()[0].texts().contains("冒新芽了") }
        val row = screen.recyclerView.rows()[0]
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.local_image_recyclerview)!!.visibility)

        // A long press opens the delete dialog. Confirming removes the record from both the list
        // and the box.
        row.performLongClick()
        (ShadowDialog.getLatestDialog() as FlowerDeleteDialog).binding.flowerDeleteConfirmText.performClick()
        waitUntil { screen.recyclerView.rows().isEmpty() }
        assertEquals(0, records.all.count { it.fid == mine.id })
    }
}
