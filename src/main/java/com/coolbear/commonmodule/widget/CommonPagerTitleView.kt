/*
 * Extends MagicIndicator's simple page title so that a selected tab shows its text at
 * selectTextSize sp, bold when selectTextBold is set. A deselected tab goes back to
 * unSelectTextSize and the default typeface. Both sizes start at 14 sp, so the size stays the same
 * until a setter changes one of them.
 */
package com.coolbear.commonmodule.widget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A page title that also changes its text size (sp), and optionally boldness, when selected.
 */
class CommonPagerTitleView(context: Context?) : SimplePagerTitleView(context) {

    private var selectTextSize = 14
    private var unSelectTextSize = 14
    private var selectTextBold = false

    fun setSelectTextSize(size: Int) {
        selectTextSize = size
    }

    fun setUnSelectTextSize(size: Int) {
        unSelectTextSize = size
        // The size is applied at once so the title shows it before any onSelected or onDeselected
        // call; setSelectTextSize takes effect only on the next onSelected.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setSelectTextBold(bold: Boolean) {
        selectTextBold = bold
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // super runs first, so the parent's own change on selection happens before the size and
        // typeface here override it.
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize.toFloat())
        typeface = if (selectTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectTextSize.toFloat())
        typeface = Typeface.DEFAULT
    }
}
