/*
 * Builds a view that shows one drawable inside the image layout.
 */
package app.flower.setup2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alvaza.flower.R

class ImageTypeView : LinearLayout {

    constructor(
        context: Context,
        imageRes: Int
    ) : super(context) {
        // It is inflated with no parent, so the layout's root size is dropped and the WRAP_CONTENT
        // sizes given to addView decide it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_image_type, null)
        addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view?.apply {
            findViewById<ImageView>(R.id.record_type_image)?.setImageResource(imageRes)
        }
    }
}
