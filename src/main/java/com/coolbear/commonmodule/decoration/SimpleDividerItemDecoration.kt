/*
 * Spaces RecyclerView rows apart by giving each child a bottom offset and no left, top or right
 * offset.
 */
package com.coolbear.commonmodule.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [dividerHeight] px of space below every row but the last. */
class SimpleDividerItemDecoration(context: Context, private val dividerHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get the gap and position 4 gets none; an
        // empty adapter (last = -1) and NO_POSITION (-1) also get none.
        outRect.set(0, 0, 0, if (position in 0 until last) dividerHeight else 0)
    }
}
