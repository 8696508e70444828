/*
 * Builds one record-type row. The constructor inflates the row layout, fills this view with it,
 * and sets the icon, the title text and whether the divider shows from its arguments.
 */
package app.flower.setup2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cm.logic.utils.gone
import cm.logic.utils.visible
import com.alvaza.flower.R

class RecordTypeView : LinearLayout {
    var view: View? = null

    constructor(
        context: Context,
        imageRes: Int,
        title: String,
        showDivider: Boolean
    ) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_record_type, null)
        // Because the layout was inflated without a parent, MATCH_PARENT here decides its size,
        // whatever its root declares.
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The divider is gone, not just hidden, when showDivider is false, so it takes no space.
        if (showDivider) view.findViewById<ImageView>(R.id.divider_image)!!.visible()
        else view.findViewById<ImageView>(R.id.divider_image)!!.gone()
        // Each lookup uses !!, so a layout without these ids throws NullPointerException while the
        // view is being built.
        view.findViewById<ImageView>(R.id.record_type_image)!!.setImageResource(imageRes)
        view.findViewById<TextView>(R.id.record_type_text)!!.text = title
    }

    private fun reset() {
    }

    private fun bindRecord(amount: Int, type: String) {
    }
}
