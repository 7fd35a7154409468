/*
 * Binds each GameBean into an exchange-list row, showing the user's stored gold against the item's
 * coin price as a capped percentage bar. Row clicks are forwarded through onExchangeClick with the
 * item and its layout position, and repeat clicks are throttled for each bind.
 */
package com.galvevel.mod_main.module.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coolbear.commonmodule.sp.user.SpUser
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.GameBean
import com.galvevel.mod_main.databinding.ItemMainTabBinding
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainTabAdapter : BaseQuickAdapter<GameBean, MainTabAdapter.MainTabViewHolder>(R.layout.item_main_tab),
    LoadMoreModule {

    /**
     * Set by the host; while it is null, row clicks do nothing.
     */
    var onExchangeClick: ((item: GameBean, pos: Int) -> Unit)? = null

    inner class MainTabViewHolder(view: View) : BaseViewHolder(view) {
        var mBinding: ItemMainTabBinding = ItemMainTabBinding.bind(view)
    }

    override fun convert(holder: MainTabViewHolder, item: GameBean) = with(holder) {

        val gold = SpUser.getUserInfo().gold

        ImageLoaderUtils.loadImage(mBinding.ivLogo, item.thumb)
        mBinding.tvTitle.text = item.title
        mBinding.tvNeedGold.text = "需要金币${gold}/${item.coins}"
        mBinding.tvExchangeNum.text = "已兑换${item.exchange}"
        // Float division avoids integer truncation: gold 50 against 200 coins gives 25, and gold
        // above the price gives more than 100, which is clamped below.
        var ratio = (gold / item.coins.toFloat() * 100).toInt()
        if (ratio >= 100) ratio = 100
        mBinding.progress.setMaxCount(100f)
        mBinding.progress.setCurrentCount(ratio)
        mBinding.tvPercentage.text = "${ratio}%"

        /*点击事件*/
        val view: View = mBinding.llItem
        // Ignores further clicks for 600 ms after one is handled
        var isSingleClick = false
        view.setOnClickListener {
            // The flag lives in this bind's closure, so a rebound row starts unthrottled, and
            // setting it after the callback keeps the first click immediate.
            MainScope().launch {
                if (isSingleClick) return@launch
                onExchangeClick?.invoke(item, layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}
