/*
 * Shows the user's flower records in a two-column grid and offers batch actions that send one
 * operation type through addAllFlowerOperate, plus a camera or album flow that creates a new
 * record. Data arrives through a FlowerDetailPresenter listener: each full list replaces the
 * adapter's contents and recomputes typeStates, which both switches the batch icons and decides
 * whether a click sends the operation. Adding a record runs in order: permission request, camera
 * or picker, crop into photoFile, info dialog for the title, then a copy of photoFile into the
 * app's pictures folder and saveFlowerDetail. photoUri and photoFile carry the image between these
 * steps across separate onActivityResult calls.
 */
package app.flower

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
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.BaseBindingFragment
import app.flower.cache.FlowerFactory
import app.flower.article.FlowerDetailPresenter
import app.flower.article.FlowerDetailView
import app.flower.binding.FlowerTabRecordFragmentBinding
import app.flower.adapter.FlowerAdapter
import app.flower.permission.GridSpacingItemDecoration
import app.flower.permission.PermissionHelper
import app.flower.permission.PhotoFileUtils
import app.util.dpToPx
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.setDoubleCheckOnClickListener
import cm.logic.utils.ToastUtils
import cm.logic.utils.gone
import cm.logic.utils.visible
import com.alvaza.flower.R
import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.FlowerDetails
import com.alvaza.flower.ui.RecordDetailInfoActivity
import com.alvaza.flower.ui.dialog.FlowerCreateDescDialog
import com.alvaza.flower.ui.dialog.FlowerCreateDialog
import com.alvaza.flower.ui.dialog.FlowerCreateInfoDialog
import com.alvaza.flower.ui.dialog.FlowerDeleteDialog
import java.io.File
import java.io.FileInputStream

/**
 * 花卉记录列表页面
 */
@Suppress("PrivatePropertyName")
class FlowerListFragment: BaseBindingFragment<FlowerTabRecordFragmentBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): FlowerTabRecordFragmentBinding {
        return FlowerTabRecordFragmentBinding.inflate(inflater)
    }

    /**
     * Presenter obtained from FlowerFactory; loading, saving, deleting and batch operations in
     * this fragment all go through it, and its listener is the only place the grid is refilled.
     */
    private val dataManager = FlowerFactory.instance.createInstance(FlowerDetailPresenter::class.java)

    private lateinit var layoutManager: GridLayoutManager

    private lateinit var adapter: FlowerAdapter

    /**
     * Content uri of the image to crop: returned by startCamera for a photo, or taken from the
     * picker's result intent.
     */
    private var photoUri: Uri? = null

    /**
     * Crop target file, replaced by a fresh one from createImageFile on each non-crop result;
     * after the crop it is the source that createPhotoPath copies.
     */
    private var photoFile: File? = null

    override fun onFontSizeChanged() {

    }

    /**
     * Per-type switches keyed by type code. For the four operation codes, true means at least one
     * record still lacks that type, so a click sends the batch operation; "-2" is true only while
     * the list is non-empty and gates the description dialog. All start false, so clicks before
     * the first load only show the toast.
     */
    var typeStates: HashMap<String, Boolean> = hashMapOf("1" to false,
            "3" to false,
            "4" to false,
            "2" to false,
            "-2" to false
    )

    /**
     * Rebuilds typeStates from the loaded records. Example: records with typeLists ["1","3"] and
     * ["1"] give "1" false, since both have it, and "3", "4", "2" true, since some record lacks
     * each of them. An empty or null list runs no loop and leaves all four false.
     */
    private fun updateTypeStates(flowerDetails: List<FlowerDetails>?) {
        // The edit button's icon and the choice between empty layout and grid both follow whether
        // any record exists.
        if (flowerDetails.isNullOrEmpty()) {
            typeStates["-2"] = false
            viewBinding.recordMenuBianji.setImageResource(R.drawable.flower_ic_bianji_w)
            viewBinding.emptyLayout.visible()
            viewBinding.recycleView.gone()
        } else {
            typeStates["-2"] = true
            viewBinding.recordMenuBianji.setImageResource(R.drawable.flower_ic_bianji)
            viewBinding.emptyLayout.gone()
            viewBinding.recycleView.visible()
        }

        // 收集每个花卉已有的操作类型
        val allTypeList:MutableList<List<String>> = mutableListOf()
        for (detail in flowerDetails.orEmpty()) {
            allTypeList.add(detail.typeList)
        }

        // 判断是否需操作某一个项
        var isReset = false
        var data:HashMap<String, Boolean> = hashMapOf("1" to isReset, "3" to isReset, "4" to isReset, "2" to isReset, "-2" to isReset)
        for (typeList in allTypeList) {
            if (!typeList.contains("1")) {
                data["1"] = true
            }
            if (!typeList.contains("3")) {
                data["3"] = true
            }
            if (!typeList.contains("4")) {
                data["4"] = true
            }
            if (!typeList.contains("2")) {
                data["2"] = true
            }
        }
        // Copies the "-2" value set in the if/else above, because data starts with every key
        // false.
        data["-2"] = typeStates["-2"] == true

        typeStates = data

        updateTypeIcons(data)
    }

    /**
     * The parameter shadows the field. Each operation button shows its _x drawable when its state
     * is true and its _w drawable otherwise; "-2" is not read here because updateTypeStates sets
     * the edit icon itself.
     */
    private fun updateTypeIcons(typeStates: HashMap<String, Boolean>) {
        with(viewBinding) {
            // 浇水
            if (typeStates["1"] == true) {
                recordMenuJiaoshui.setImageResource(R.drawable.flower_ic_shui_x)
            } else {
                recordMenuJiaoshui.setImageResource(R.drawable.flower_ic_shui_w)
            }
            // 杀虫
            if (typeStates["2"] == true) {
                recordMenuShachong.setImageResource(R.drawable.flower_ic_chong_x)
            } else {
                recordMenuShachong.setImageResource(R.drawable.flower_ic_chong_w)
            }
            // 施肥
            if (typeStates["3"] == true) {
                recordMenuShifei.setImageResource(R.drawable.flower_ic_feiliao_x)
            } else {
                recordMenuShifei.setImageResource(R.drawable.flower_ic_feiliao_w)
            }
            // 换盆
            if (typeStates["4"] == true) {
                recordMenuHuanpen.setImageResource(R.drawable.flower_ic_pen_x)
            } else {
                recordMenuHuanpen.setImageResource(R.drawable.flower_ic_pen_w)
            }
        }
    }

    override fun initView() {
        setupRecycler()
        bindListeners()
    }

    private fun showCreateInfoDialog() {
        FlowerCreateInfoDialog(activity as AppCompatActivity?) {
            addFlowerRecord(it)
        }.show()
    }

    /**
     * The decoded bitmap is only logged; any exception while opening or decoding the file skips
     * showCreateInfoDialog, so no record is created for that crop.
     */
    private fun showCapturedPhoto() {
        try {
            val bitmap = FileInputStream(photoFile?.absolutePath).use { BitmapFactory.decodeStream(it) }
            Log.i("xxx", "bitmap：$bitmap")
            showCreateInfoDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindListeners() {
        with(viewBinding) {
            recordMenuJiaoshui.setOnClickListener { onWaterClick(it) }// 浇水
            recordMenuShachong.setOnClickListener { onPestClick(it) }   // 杀虫
            recordMenuShifei.setOnClickListener { onFertilizeClick(it) }    // 施肥
            recordMenuHuanpen.setOnClickListener { onRepotClick(it) }       // 换盆
            recordMenuBianji.setOnClickListener { onAddDescClick(it) }      // 编辑
        }
        // The listener is added before loadAllFlowerDetails is first called below, so the result
        // of that first load is not missed.
        dataManager.addListener(viewLifecycleOwner, object : FlowerDetailView {
            override fun showFlowerDetailInfos(items: List<FlowerDetailInfo>) {
                super.showFlowerDetailInfos(items)
            }

            // Replaces the grid contents instead of appending, then recomputes the icon states
            // from the same list.
            override fun showFlowerDetails(items: List<FlowerDetails>) {
                super.showFlowerDetails(items)
                adapter.clear()
                adapter.addFlowers(items)
                updateTypeStates(items)
            }

            // A message and a single-record result both trigger a full reload rather than an
            // in-place update of one item.
            override fun showMessage(message: String) {
                super.showMessage(message)
                dataManager.loadAllFlowerDetails()
            }

            override fun showFlowerDetail(item: FlowerDetails) {
                super.showFlowerDetail(item)
                dataManager.loadAllFlowerDetails()
            }
        })
        dataManager.loadAllFlowerDetails()
    }

    /**
     * Sends the batch operation only when some record lacks type "1"; the toast shows either way.
     * The next three handlers follow the same pattern for "2", "3" and "4".
     */
    private fun onWaterClick(view: View) {
        if (typeStates["1"] == true) {
            dataManager.addAllFlowerOperate("1")
        }
        ToastUtils.show("今日浇水已完成")
    }

    private fun onPestClick(view: View) {
        if (typeStates["2"] == true) {
            dataManager.addAllFlowerOperate("2")
        }
        ToastUtils.show("今日杀虫已完成")
    }

    private fun onFertilizeClick(view: View) {
        if (typeStates["3"] == true) {
            dataManager.addAllFlowerOperate("3")
        }
        ToastUtils.show("今日施肥已完成")
    }

    private fun onRepotClick(view: View) {
        if (typeStates["4"] == true) {
            dataManager.addAllFlowerOperate("4")
        }
        ToastUtils.show("今日换盆已完成")
    }

    /**
     * Opens the description dialog only when records exist; the entered text is sent with type
     * "-2".
     */
    private fun onAddDescClick(view: View) {
        if (typeStates["-2"] == true) {
            FlowerCreateDescDialog(requireActivity()) {
                dataManager.addAllFlowerOperate("-2", it)
            }.show()
        }
    }

    private fun setupRecycler() {
        // Inside with, layoutManager and adapter resolve to the RecyclerView's own properties;
        // each also block copies the same instance into the fragment's field of that name. The
        // decoration's span count of 2 repeats the grid's column count.
        with(viewBinding.recycleView) {
            // 创建网格布局管理器，两列
            layoutManager = GridLayoutManager(requireContext(), 2).also {
                this@FlowerListFragment.layoutManager = it
            }
            // The first callback opens the record's detail screen with its id and title, only
            // while an activity is attached; the second asks for confirmation through
            // FlowerDeleteDialog before deleteFlowerDetail.
            adapter = FlowerAdapter({
                activity?.let { act ->
                    RecordDetailInfoActivity.start(act, it.id, it.title)
                }
            }, {
                FlowerDeleteDialog(requireActivity()) {
                    dataManager.deleteFlowerDetail(it.id)
                }.show()
            }).also { this@FlowerListFragment.adapter = it }

            // 添加网格间距分割线
            addItemDecoration(GridSpacingItemDecoration(
                    2,
                    dpToPx(10f),
                    dpToPx(10f)
            ))
        }
        // Offers camera or album through FlowerCreateDialog; the results of both are handled in
        // onActivityResult by request code.
        viewBinding.addZhiwuText.setDoubleCheckOnClickListener {
            FlowerCreateDialog(activity as AppCompatActivity?, {
                takePhoto()
            }, {
                pickFromAlbum()
            }).show()
        }

    }

    /**
     * Camera capture asks for the camera permission plus both storage permissions; album picking
     * asks only for the storage pair.
     */
    private val cameraPermissions = java.util.ArrayList<String>().apply {
        add(Manifest.permission.CAMERA)
        add(Manifest.permission.READ_EXTERNAL_STORAGE)
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    private val storagePermissions = java.util.ArrayList<String>().apply {
        add(Manifest.permission.READ_EXTERNAL_STORAGE)
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun takePhoto() {
        Log.i("xxx", "takePhotoClick")
        // The camera starts only when the permissions are granted, and the uri it returns is kept
        // in photoUri for the crop step.
        PermissionHelper.requestPermissions(activity, 1, cameraPermissions) { granted, _, _ ->
            if (granted) {
                photoUri = PhotoFileUtils.startCamera(this, REQUEST_TAKE_PHOTO)
            }
        }
    }

    private fun pickFromAlbum() {
        PermissionHelper.requestPermissions(activity, 2, storagePermissions) { granted, _, _ ->
            if (granted) {
                // The album picker is started with REQUEST_PICK_PHOTO, so that code in
                // onActivityResult means a picked image whose uri arrives in data.
                PhotoFileUtils.pickImage(this, REQUEST_PICK_PHOTO)
            }
        }
    }

    /**
     * Called with the title from FlowerCreateInfoDialog; the record stores the path of a copy of
     * photoFile, not photoFile itself.
     */
    private fun addFlowerRecord(title: String) {
        val data = FlowerDetails(
                createPhotoPath(),
                title
        )
        dataManager.saveFlowerDetail(data)
    }

    /**
     * Names the copy by the current time in milliseconds, e.g. 1234 gives <pictures
     * dir>/1234-type.jpg, so separate additions get distinct files unless two fall in the same
     * millisecond.
     */
    private fun createPhotoPath(): String {
        val dir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val name = "${System.currentTimeMillis()}-type.jpg"
        val path = "$dir/$name"

        PhotoFileUtils.copyFile(photoFile, path)

        return path
    }

    /**
     * 11 to 13 are the activity request codes checked in onActivityResult; 14 and 15 are the
     * permission codes checked in onRequestPermissionsResult.
     */
    companion object {
        const val REQUEST_TAKE_PHOTO = 11
        const val REQUEST_CROP = 13
        const val REQUEST_PICK_PHOTO = 12
        const val REQUEST_CAMERA_PERMISSION = 14
        const val REQUEST_STORAGE_PERMISSION = 15
    }

    /**
     * Drives the two-step image flow: a camera or picker result starts a crop into a new
     * photoFile, and the crop result opens the title dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("ccc", "Fragment:onActivityResult")

        // A cancelled or failed step ends the flow here, leaving photoFile and photoUri as they
        // were.
        if (resultCode != Activity.RESULT_OK) return

        // Each crop gets a fresh target file; the crop's own result keeps the file it wrote.
        if (requestCode != REQUEST_CROP) photoFile = PhotoFileUtils.createImageFile()

        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                PhotoFileUtils.startCrop(this, photoFile, photoUri, REQUEST_CROP)
            }
            REQUEST_PICK_PHOTO -> {
                // The picker returns the chosen image's uri in the intent, so photoUri comes from
                // there rather than from startCamera.
                photoUri = data?.data
                PhotoFileUtils.startCrop(this, photoFile, photoUri, REQUEST_CROP)
            }
            REQUEST_CROP -> {
                showCapturedPhoto()
            }
            else -> {}
        }

    }

    /**
     * Only the first grant result is checked, so each branch confirms the whole permission list
     * with hasPermission before acting. On denial, code 14 shows the camera refusal text and any
     * other code shows the file refusal text.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if ((grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                if (UtilsPermissions.hasPermission(activity, cameraPermissions)) {
                    photoUri = PhotoFileUtils.startCamera(this, REQUEST_TAKE_PHOTO)
                }
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                if (UtilsPermissions.hasPermission(activity, storagePermissions)) {
                    // With storage granted, the crop starts from the current photoFile and
                    // photoUri.
                    PhotoFileUtils.startCrop(this, photoFile, photoUri, REQUEST_CROP)
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            ToastUtils.show(R.string.flower_permission_refuse_camera_string)
        } else {
            ToastUtils.show(R.string.flower_permission_refuse_file_string)
        }

    }

}
