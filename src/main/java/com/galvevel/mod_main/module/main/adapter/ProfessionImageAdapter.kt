/*
 * Shows FunctionBean items as rows with a title and a description. A helper turns the library's
 * item click into a callback that receives the bean and its position.
 */
package com.galvevel.mod_main.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.FunctionBean

class ProfessionImageAdapter : BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.item_profession_image) {

    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
    }

    fun setOnItemClick(onItemClick: (item: FunctionBean, position: Int) -> Unit) {
        // Looks up the bean at the tapped position so the caller does not have to.
        setOnItemClickListener { _, _, position -> onItemClick(getItem(position), position) }
    }
}
