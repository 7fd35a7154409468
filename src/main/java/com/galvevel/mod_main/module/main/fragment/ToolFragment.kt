/*
 * Shows a tool screen whose seven buttons and three list items each write a preset settings string
 * into one of the game's ini configuration files. Every click first asks for storage permission,
 * then opens a CommonDialog for confirmation. On confirm, if AdManager.isShow(3) is true, the code
 * and file name go to AdDialogHelper's reward-video dialog; otherwise ImageModifyUtils.inputFile
 * writes the code at once. The sound buttons write to UserSettings.ini, the four optimization
 * buttons to GameUserSettings.ini, and the list items to EnjoyCJZC.ini.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.coolbear.commonmodule.decoration.SimpleDividerItemDecoration
import com.coolbear.commonmodule.network.ad.AdManager
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.FunctionBean
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.constant.ToolPubgContents
import com.galvevel.mod_main.databinding.FragmentToolBinding
import com.galvevel.mod_main.module.main.adapter.ProfessionImageAdapter
import com.galvevel.mod_main.module.main.help.AdDialogHelper
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToolFragment : BaseMvvmFragment<FragmentToolBinding, BaseViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_tool
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun initData() {

    }

    override fun initSuperData() {

    }

    override fun initListener() {
        // Each button's block runs only once StoragePermissionUtil calls back. The number passed
        // selects the preset inside the dialog method: 0 to 2 for the sound dialog and 0 to 3 for
        // the optimization dialog.
        mBinding.flLowSound.permissionClick(requireActivity()) {
            showUseSoundDialog(0)
        }

        mBinding.flMiddleSound.permissionClick(requireActivity()) {
            showUseSoundDialog(1)
        }

        mBinding.flHighSound.permissionClick(requireActivity()) {
            showUseSoundDialog(2)
        }

        mBinding.flBlackMan.permissionClick(requireActivity()) {
            showUseSgDialog(0)
        }

        mBinding.flGunOptimize.permissionClick(requireActivity()) {
            showUseSgDialog(1)
        }

        mBinding.flHdOptimize.permissionClick(requireActivity()) {
            showUseSgDialog(2)
        }

        mBinding.flHdrOptimize.permissionClick(requireActivity()) {
            showUseSgDialog(3)
        }
    }

    // 点击防抖：申请存储权限后执行 block，delayMillis 内的重复点击被忽略
    private fun View.permissionClick(activity: FragmentActivity, delayMillis: Long = 600L, block: () -> Unit) {
        // The listener lambda captures this flag, so each view gets its own. It stays true for
        // delayMillis after a click, and any click in that window returns early. Example: with the
        // default 600 ms, a second tap 200 ms after the first is dropped.
        var isSingleClick = false
        setOnClickListener {
            // MainScope runs on the main dispatcher, so the flag is read and written on the UI
            // thread, and delay suspends the coroutine without blocking that thread.
            MainScope().launch {
                if (isSingleClick) return@launch
                StoragePermissionUtil.requestStoragePermission(activity) {
                    block()
                }
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    /**
     * This field is lateinit and only initList assigns it, so anything that uses it must run after
     * initList.
     */
    private lateinit var mAdapter: ProfessionImageAdapter
    private fun initList() {
        mAdapter = ProfessionImageAdapter()
        // 创建一个LinearLayoutManager来控制RecyclerView的滚动行为
        val manager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                // 返回false以禁用垂直滚动
                return false
            }
        }

        with(mBinding.rvList) {
            adapter = mAdapter
            layoutManager = manager
            addItemDecoration(
                SimpleDividerItemDecoration(
                    context, DpAndPx.dp2px(10f)
                )
            )
            setHasFixedSize(true) // 如果你的列表项高度是固定的，可以设置为true
            // 禁用嵌套滚动
            isNestedScrollingEnabled = false
        }

        // Order matters here: showConfirmUseDialog picks its title and message by position but
        // writes item.code. Index 0 must stay the 90 to 120 frame unlock, 1 the ultra-HD unlock
        // and 2 the repair item, or the texts will no longer match the codes.
        val list = arrayListOf<FunctionBean>()
        list.add(FunctionBean("解锁90~120帧","手机配置好的强烈推荐",ToolPubgContents.unLock_90_120))
        list.add(FunctionBean("解锁超高清","手机配置好的强烈推荐",ToolPubgContents.unLock_High_hd))
        list.add(FunctionBean("修复功能","闪退用户点此",ToolPubgContents.repair))
        mAdapter.setList(list)
        // The item and its position are passed on only after permission is granted for this click.
        // Unlike the buttons, list items have no click debounce.
        mAdapter.setOnItemClick { item, i ->
            StoragePermissionUtil.requestStoragePermission(requireActivity()){
                showConfirmUseDialog(item,i)
            }
        }
    }


    // 音质
    private fun showUseSoundDialog(type: Int) {
        val code: String
        val title: String
        // The type chooses both the confirmation text and the code string to write. The target
        // file stays UserSettings.ini for every type.
        when (type) {
            0 -> {
                title = "确定使用低音质？"
                code = ToolPubgContents.low_Sound
            }

            1 -> {
                code = ToolPubgContents.middle_Sound
                title = "确定使用高音质？"
            }

            2 -> {
                code = ToolPubgContents.high_Sound
                title = "确定使用超高音质？"
            }

            else -> {
                code = ""
                title = ""
            }
        }
        val dialog = CommonDialog()
        dialog.setContentText(title)

        dialog.setOnPositiveClickListener {
            // Only when AdManager.isShow(3) is false is the file written here. The code goes to
            // pubgmdUserSettingsUri, along with pubgmdUCiniFilesPath and the file name. The
            // callback's Boolean reports success, and a failed write shows no message.
            if (AdManager.isShow(3)){
                AdDialogHelper.showRewardVideoDialog(requireActivity(),code,"UserSettings.ini")
            }else{
                ImageModifyUtils.inputFile(
                    requireActivity(),
                    code,
                    PubgContents.pubgmdUserSettingsUri,
                    PubgContents.pubgmdUCiniFilesPath,{
                        if (it){
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    },"UserSettings.ini")
            }
        }
        DialogHelper.show(dialog, this)
    }

    // 小黑人、钢枪优化、高清优化、HDR优化
    private fun showUseSgDialog(type: Int) {
        val code: String
        val title: String
        // Same scheme as the sound dialog but with four presets. Types 0 to 3 map to the four
        // optimization buttons registered in initListener.
        when (type) {
            0 -> {
                title = "确定使用小黑人吗？"
                code = ToolPubgContents.black_Man
            }

            1 -> {
                code = ToolPubgContents.gun_Optimize
                title = "确定使用钢枪优化吗？"
            }

            2 -> {
                code = ToolPubgContents.HD_Optimize
                title = "确定使用高清优化吗？"
            }

            3 -> {
                code = ToolPubgContents.HDR_Optimize
                title = "确定使用HDR优化吗？"
            }

            else -> {
                code = ""
                title = ""
            }
        }
        val dialog = CommonDialog()
        dialog.setContentText(title)

        dialog.setOnPositiveClickListener {
            // This mirrors the sound dialog's confirm path, except that it targets
            // pubgmdGameUserSettingsUri and GameUserSettings.ini.
            if (AdManager.isShow(3)){
                AdDialogHelper.showRewardVideoDialog(requireActivity(),code,"GameUserSettings.ini")
            }else{
                ImageModifyUtils.inputFile(
                    requireActivity(),
                    code,
                    PubgContents.pubgmdGameUserSettingsUri,
                    PubgContents.pubgmdUCiniFilesPath,{
                        if (it){
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    },"GameUserSettings.ini")
            }
        }
        DialogHelper.show(dialog, this)
    }


    private fun showConfirmUseDialog(item: FunctionBean, position: Int) {
        val title: String
        val message: String
        // The texts are selected by position while the written content comes from item.code, so
        // the two agree only while the list order in initList is kept.
        when (position) {
            0 -> {
                title = "解锁90~120帧"
                message = "确定要解锁90~120帧吗？\n\n注意：使用此功能后不要再去使用修复闪退功能！\n\n如需恢复，去还原即可"
            }
            1 -> {
                title = "解锁超高清"
                message = "确定要解锁超高清吗？\n\n注意：使用此功能后不要再去使用修复闪退功能！\n\n如需恢复，去还原即可"
            }
            2 -> {
                title = "修复功能"
                message = "使用软件闪退的用户请使用此代码\n\n写入一次即可解锁永久帧率\n\n如需恢复，去还原即可"
            }
            else -> {
                title = ""
                message = ""
            }
        }

        val dialog = CommonDialog()
        dialog.setContentText(message)
        // Only this dialog also sets a tip line, and it shows the item title there.
        dialog.setTipsText(title)
        dialog.setOnPositiveClickListener {
            if (AdManager.isShow(3)){
                AdDialogHelper.showRewardVideoDialog(requireActivity(),item.code,"EnjoyCJZC.ini")
            }else{
                ImageModifyUtils.inputFile(
                    requireActivity(),
                    item.code,
                    PubgContents.pubgmdEnjoyCJZCUri,
                    PubgContents.pubgmdUCiniFilesPath,{
                        if (it){
                            // Position 2 is the repair item, so it gets a "repaired" toast. Every
                            // other position gets the generic "modified" toast. Both ask for a
                            // game restart.
                            if (position == 2){
                                ToastUtil.showToast("修复成功，请重启游戏")
                            }else{
                                ToastUtil.showToast("修改成功，请重启游戏")
                            }
                        }
                    },"EnjoyCJZC.ini")
            }
        }
        DialogHelper.show(dialog, this)
    }

    override protected fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentToolBinding {
        // Passing false for attachToParent leaves attaching the inflated view to container to the
        // fragment machinery.
        return FragmentToolBinding.inflate(inflater,container,false)
    }
}
