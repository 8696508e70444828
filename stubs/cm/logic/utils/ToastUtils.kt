// Stands in for the maker's SDK object cm.logic.utils.ToastUtils (short toasts on the application context).
package cm.logic.utils

import android.widget.Toast
import cm.logic.CMLogicFactory

object ToastUtils {

    @JvmStatic
    fun show(text: String?) {
        Toast.makeText(CMLogicFactory.getApplication(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(resId: Int) {
        show(getResString(resId))
    }
}
