package app.flower.permission

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.flower.cache.FlowerFactory
import java.io.File

/**
 * Photos for the plants: the camera, the album and the crop are other apps, reached by intents
 * whose results come back to the caller's onActivityResult. Files are shared through the app's
 * FileProvider ("<packageName>.fileprovider", paths in res/xml/file_paths.xml).
 */
object PhotoFileUtils {

    /**
     * A new empty jpg in the app's pictures folder, for the camera or the crop to write into.
     */
    fun createImageFile(): File? {
        val dir = FlowerFactory.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", dir)
    }

    fun copyFile(source: File?, destPath: String) {
        source!!.copyTo(File(destPath), true)
    }

    /** Starts the camera from a fragment; returns the uri the photo will be written to. */
    fun startCamera(fragment: Fragment, requestCode: Int): Uri? =
        capture(fragment.requireContext()) { fragment.startActivityForResult(it, requestCode) }

    /** Starts the camera from an activity; returns the uri the photo will be written to. */
    fun getCameraUri(activity: Activity, requestCode: Int): Uri? =
        capture(activity) { activity.startActivityForResult(it, requestCode) }

    /** Opens the album from a fragment; the picked image's uri comes back as the result's data. */
    fun pickImage(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(pickIntent(), requestCode)
    }

    /** Opens the album from an activity; the picked image's uri comes back as the result's data. */
    fun startPick(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(pickIntent(), requestCode)
    }

    /** Crops source to a square written into outFile; the result comes back to the fragment. */
    fun startCrop(fragment: Fragment, outFile: File?, source: Uri?, requestCode: Int) {
        fragment.startActivityForResult(cropIntent(fragment.requireContext(), outFile, source), requestCode)
    }

    /** Crops source to a square written into outFile; the result comes back to the activity. */
    fun startCrop(activity: Activity, outFile: File?, source: Uri?, requestCode: Int) {
        activity.startActivityForResult(cropIntent(activity, outFile, source), requestCode)
    }

    private fun uriOf(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

    private fun capture(context: Context, start: (Intent) -> Unit): Uri? {
        val uri = uriOf(context, createImageFile()!!)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.clipData = ClipData.newRawUri("output", uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(intent)
        return uri
    }

    private fun pickIntent(): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

    private fun cropIntent(context: Context, outFile: File?, source: Uri?): Intent {
        val output = uriOf(context, outFile!!)
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(source, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 600)
        intent.putExtra("outputY", 600)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        intent.clipData = ClipData.newRawUri("output", output)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }
}
