/*
 * Shows a list of FunctionBean titles as tappable rows in a dialog styled by R.style.DialogStyle,
 * with an optional heading that subclasses supply by overriding getTitle. The caller sets list and
 * the click callback before the dialog's view is built. onCreateView then inflates one row per
 * item, in list order. A tap dismisses the dialog and passes the item and its index to the
 * callback.
 */
package com.galvevel.mod_main.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.FunctionBean

/**
 * 选项列表弹窗：每项显示标题，点击后关闭弹窗并回调该项和位置
 */
open class FunctionListDialog : DialogFragment() {

    /**
     * Read once in onCreateView, so it must be set before the dialog is shown; changing it later
     * does not rebuild the rows.
     */
    var list: List<FunctionBean> = emptyList()
    /**
     * Stays null until setOnItemClick is called, and a tap then only closes the dialog.
     */
    private var onItemClick: ((item: FunctionBean, position: Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: (item: FunctionBean, position: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    /** 弹窗标题，空则不显示 */
    open fun getTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_home_list, container, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        // Only a non-empty title is set and made visible; otherwise the title view keeps whatever
        // visibility the layout gives it.
        if (getTitle().isNotEmpty()) {
            tvTitle.text = getTitle()
            tvTitle.visibility = View.VISIBLE
        }
        val llList = view.findViewById<LinearLayout>(R.id.ll_list)
        // The position handed to the callback is the item's index in list, so row 0 reports
        // position 0.
        list.forEachIndexed { position, item ->
            val itemView = inflater.inflate(R.layout.item_home_option, llList, false) as TextView
            itemView.text = item.title
            itemView.setOnClickListener {
                // Dismisses first, so the callback runs after the dialog has begun closing and may
                // open another one.
                dismiss()
                onItemClick?.invoke(item, position)
            }
            llList.addView(itemView)
        }
        return view
    }
}
