/*
 * Shows one flower's care records and lets the user add new ones. `init` reads the flower id and
 * title from the intent, registers a presenter listener and loads the records. Each list the
 * presenter returns replaces the adapter contents and updates today's button states, and every
 * presenter message triggers a reload. Water, pest, feed and repot taps add records of types "1"
 * to "4", a note adds type "-2", and a photo adds type "-1". A photo goes through a permission
 * request, then the camera or the picker, then a crop, and each step's result arrives in
 * `onActivityResult`. The four `can*` flags are shared by the tap handlers and
 * `refreshTodayStatus`.
 */
package com.alvaza.flower.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cm.lib.utils.UtilsPermissions
import cm.logic.utils.ToastUtils
import com.alvaza.flower.R
import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetails
import app.flower.cache.FlowerFactory
import app.flower.article.FlowerDetailView
import app.flower.article.FlowerDetailPresenter
import com.alvaza.flower.databinding.ActivityFlowerRecordListBinding
import app.flower.adapter.FlowerGroupAdapter
import com.alvaza.flower.ui.dialog.FlowerCreateDescDialog
import com.alvaza.flower.ui.dialog.FlowerCreateDialog
import com.alvaza.flower.ui.dialog.FlowerDeleteDialog
import app.flower.permission.PermissionHelper
import app.flower.permission.PhotoFileUtils
import app.flower.permission.formatDate
import com.model.base.base.BaseActivity
import app.font.StatusBarUtils
import java.io.File
import java.io.FileInputStream

class RecordDetailInfoActivity : BaseActivity<ActivityFlowerRecordListBinding>() {
    companion object
    {
        // `onActivityResult` and `onRequestPermissionsResult` dispatch on these request codes, so
        // each must stay distinct.
        const val REQUEST_CAPTURE = 21
        const val REQUEST_PICK = 22
        const val REQUEST_CROP = 23
        const val REQUEST_STORAGE_PERMISSION = 25
        const val REQUEST_CAMERA_PERMISSION = 24

        // The extra keys "id" and "title" must match the keys that `init` reads back.
        fun start(context: Activity, flowerId: Long, title: String) {
            val intent = Intent(context, RecordDetailInfoActivity::class.java)
            intent.putExtra("id", flowerId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter : FlowerGroupAdapter
    /**
     * Stays 0 until `init` reads the extra, and 0 is also the fallback when the extra is absent.
     */
    private var flowerId: Long = 0
    /**
     * Holds the crop source: the camera output URI from `getCameraUri`, or the content URI
     * returned by the picker.
     */
    private var photoUri: Uri? = null
    /**
     * Holds the crop output file, which `onActivityResult` creates before starting a crop and
     * `uploadCropPic` later reads.
     */
    private var cropFile: File? = null

    /**
     * Each flag starts true and is cleared once that action is recorded today, whether by a tap or
     * by `refreshTodayStatus`; nothing in this class sets a flag back to true.
     */
    private var canWater = true
    private var canPest = true
    private var canFeed = true
    private var canRepot = true

    /**
     * The presenter is created when the activity is constructed, so it exists before `init`
     * registers the listener.
     */
    private var dataMgr: FlowerDetailPresenter = FlowerFactory.instance.createInstance(FlowerDetailPresenter::class.java)

    private val cameraPermissions = arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val storagePermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * The first callback opens the camera and the second opens the picker. Each acts only when
     * every requested permission is granted; on a partial grant nothing happens here.
     */
    private fun showCreateDialog(view: View?) {
        FlowerCreateDialog(this, {
            PermissionHelper.requestPermissions(this, 1, cameraPermissions) { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    photoUri = PhotoFileUtils.getCameraUri(this, REQUEST_CAPTURE)
                }
            }
        }, {
            PermissionHelper.requestPermissions(this, 2, storagePermissions) { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PhotoFileUtils.startPick(this, REQUEST_PICK)
                }
            }
        }).show()
    }

    private fun initRecordList() {
        StatusBarUtils.applyTo(this)
        val recyclerView = binding.recyclerView
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        // The adapter passes the tapped item to this callback, and the record is deleted only
        // after the user confirms in the dialog.
        adapter = FlowerGroupAdapter(this) {
            FlowerDeleteDialog(this, { //确定
                // The record to delete is identified by the flower id together with the tapped
                // item's time.
                dataMgr.deleteFlowerDetailRecord(flowerId, it.time)
            }).show()
        }
        recyclerView.adapter = adapter

        // The listener is registered with this activity, and the presenter reports results through
        // these callbacks.
        dataMgr.addListener(this, object : FlowerDetailView {
            override fun showFlowerDetails(list: List<FlowerDetails>) {
                super.showFlowerDetails(list)
            }

            override fun showFlowerDetail(details: FlowerDetails) {
                super.showFlowerDetail(details)
            }

            // Today's button states are updated before the adapter contents are replaced, so both
            // reflect the same list.
            override fun showFlowerDetailInfos(items: List<FlowerDetailInfo>) {
                super.showFlowerDetailInfos(items)
                refreshTodayStatus(items)
                adapter.clear()
                adapter.addData(items)
            }
            // Any message, such as one following an add or delete, causes a full reload, which
            // then arrives through `showFlowerDetailInfos`.
            override fun showMessage(type: String) {
                super.showMessage(type)
                dataMgr.loadFlowerDetails(flowerId)
            }
        })
        // This needs `flowerId`, and `init` assigns it before calling this method.
        dataMgr.loadFlowerDetails(flowerId)
    }

    /**
     * Builds a path of the form `<app pictures dir>/<currentTimeMillis>-type.jpg`, so two copies
     * made in the same millisecond would share a name.
     */
    private fun createPictureCopy(): String {
        val imageFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            .toString() + "/" + System.currentTimeMillis() + "-type.jpg"
        PhotoFileUtils.copyFile(cropFile, imageFile)
        return imageFile
    }

    private fun checkPermission(permissionArray: Array<String>, requestCode: Int, result: () -> Unit) {
        if (UtilsPermissions.hasPermission(this, *permissionArray)) {
            result.invoke()
        } else {
            ActivityCompat.requestPermissions(this, permissionArray, requestCode)
        }
    }

    /**
     * The bitmap is decoded only so it can be logged. If opening the crop file or copying it
     * throws, the exception is printed and no photo record is added.
     */
    private fun uploadCropPic() {
        try {
            Log.i("xxx", "bitmap：" + FileInputStream(cropFile?.absolutePath).use { BitmapFactory.decodeStream(it) })
            // The record stores the path of the copy rather than `cropFile`, which is replaced
            // before the next crop.
            dataMgr.addFlowerDetailRecord(flowerId, "-1", createPictureCopy())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun initListener() {
        with(binding) {
            ivWater.setOnClickListener {
                onWaterClick(this, it)
            }
            ivPest.setOnClickListener {
                onPestClick(this, it)
            }
            ivFeed.setOnClickListener {
                onFeedClick(this, it)
            }
            ivRepot.setOnClickListener {
                onRepotClick(this, it)
            }
            btnAddDesc.setOnClickListener {
                showDescDialog(it)
            }
            btnAddPhoto.setOnClickListener {
                showCreateDialog(it)
            }
        }
    }

    /**
     * On the first tap of the day this records type "1", clears the flag and swaps the icon; later
     * taps add nothing.
     */
    private fun ActivityFlowerRecordListBinding.onWaterClick(binding: ActivityFlowerRecordListBinding, view: View?) {

        if (getCanWater()) {
            setCanWater(false)
            ivWater.setImageResource(R.drawable.flower_ic_shui_w)
            dataMgr.addFlowerDetailRecord(flowerId, "1")
        }
            // The toast is shown on every tap, including the tap that added the record.
            ToastUtils.show("今日浇水已完成")
    }

    private fun ActivityFlowerRecordListBinding.onPestClick(binding: ActivityFlowerRecordListBinding, view: View?) {
        if (getCanPest()) {
            setCanPest(false)
            ivPest.setImageResource(R.drawable.flower_ic_chong_w)
            dataMgr.addFlowerDetailRecord(flowerId, "2")
        }
        ToastUtils.show("今日杀虫已完成")
    }

    private fun ActivityFlowerRecordListBinding.onFeedClick(binding: ActivityFlowerRecordListBinding, view: View?) {
        if (getCanFeed()) {
            setCanFeed(false)
            ivFeed.setImageResource(R.drawable.flower_ic_feiliao_w)
            dataMgr.addFlowerDetailRecord(flowerId, "3")
        }

        ToastUtils.show("今日施肥已完成")
    }

    private fun ActivityFlowerRecordListBinding.onRepotClick(binding: ActivityFlowerRecordListBinding, view: View?) {
        if (getCanRepot()) {
            setCanRepot(false)
            ivRepot.setImageResource(R.drawable.flower_ic_pen_w)
            dataMgr.addFlowerDetailRecord(flowerId, "4")
        }
        ToastUtils.show("今日换盆已完成")

    }

    /**
     * The text entered in the dialog becomes the payload of a type "-2" record.
     */
    private fun showDescDialog(v: View?) {
        FlowerCreateDescDialog(this, {
            dataMgr.addFlowerDetailRecord(flowerId, "-2", it)
        }).show()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityFlowerRecordListBinding {
        return ActivityFlowerRecordListBinding.inflate(inflater)
    }

    fun setCanRepot(canRepot: Boolean) {
        this.canRepot = canRepot
    }

    fun setCanWater(canWater: Boolean) {
        this.canWater = canWater
    }

    fun setCanPest(canPest: Boolean) {
        this.canPest = canPest
    }

    fun setCanFeed(canFeed: Boolean) {
        this.canFeed = canFeed
    }

    fun getCanRepot(): Boolean {
        return canRepot
    }

    fun getCanWater(): Boolean {
        return canWater
    }

    fun getCanPest(): Boolean {
        return canPest
    }

    fun getCanFeed(): Boolean {
        return canFeed
    }

    override fun init() {
        // A missing id extra leaves `flowerId` at 0, which is then used for loading and adding
        // records.
        flowerId = intent.getLongExtra("id",0)
        binding.titleBar.setTitle(intent.getStringExtra("title"))
        // The list must be set up before `initListener`, because the tap handlers rely on
        // `dataMgr` and `flowerId`.
        initRecordList()
        initListener()
    }

    // Marks today's already recorded actions as done
    fun refreshTodayStatus(items: List<FlowerDetailInfo>){
        // Only the first item is examined, and an empty list changes nothing.
        if (items.size>0) {
            val detailInfo = items.get(0)
            // Both timestamps are converted to strings and passed through `formatDate`. Button
            // states change only when the two formatted results are equal.
            if (detailInfo?.time.toString().formatDate()==System.currentTimeMillis().toString().formatDate())
            {
                // The codes "1" to "4" match the types that the tap handlers add, and any other
                // code, such as "-1" or "-2", is ignored.
                for ( item in detailInfo.recordTypeList){
                   when (item)
                   {
                       "1"-> {
                           setCanWater(false)
                           binding.ivWater.setImageResource(R.drawable.flower_ic_shui_w)
                       }
                       "2"-> {
                           setCanPest(false)
                           binding.ivPest.setImageResource(R.drawable.flower_ic_chong_w)
                       }
                       "3"-> {
                           setCanFeed(false)
                           binding.ivFeed.setImageResource(R.drawable.flower_ic_feiliao_w)
                       }
                       "4"-> {
                           setCanRepot(false)
                           binding.ivRepot.setImageResource(R.drawable.flower_ic_pen_w)
                       }
                   }
                }
            }
        }

    }
    override fun fontSizeChange() {

    }

    /**
     * Results arrive in this order: capture or pick, then crop, and each step starts the next one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("ccc", "Fragment:onActivityResult")

        // A cancelled step stops the chain here, leaving `photoUri` and `cropFile` unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        // A new crop target is created before each crop, after the early return, so a cancelled
        // step leaves cropFile as it was and the crop's own result keeps the file it wrote.
        if (requestCode != REQUEST_CROP) cropFile = PhotoFileUtils.createImageFile()
        when(requestCode) {
            REQUEST_CAPTURE -> {
                //裁切图片
                PhotoFileUtils.startCrop(this, cropFile, photoUri, REQUEST_CROP)
            }
            REQUEST_PICK ->{
                // `data` can be null, and then `startCrop` receives a null source.
                photoUri = data?.data
                PhotoFileUtils.startCrop(this, cropFile, photoUri, REQUEST_CROP)
            }
            REQUEST_CROP ->{
                // The crop has written its output to `cropFile`.
                uploadCropPic()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, and `hasPermission` below then confirms the
        // whole set before acting.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                if (UtilsPermissions.hasPermission(this, cameraPermissions)) {
                    //去拍照
                    photoUri = PhotoFileUtils.getCameraUri(this, REQUEST_CAPTURE)
                }
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                if (UtilsPermissions.hasPermission(this, storagePermissions)) {
                    //裁切图片
                    PhotoFileUtils.startCrop(this, cropFile, photoUri, REQUEST_CROP)
                }
            }
        } else {
            // A denial for any request code other than the camera code shows the file-permission
            // message.
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                ToastUtils.show(R.string.flower_permission_refuse_camera_string)
            } else {
                ToastUtils.show(R.string.flower_permission_refuse_file_string)
            }
        }
    }
}
