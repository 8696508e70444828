// Stands in for the maker's SDK view com.model.base.view.StateView (a plain page-state holder view).
package com.model.base.view

import android.content.Context
import android.widget.FrameLayout

class StateView(context: Context) : FrameLayout(context)
