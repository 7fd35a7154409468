/*
 * Builds a picture-quality screen with three kinds of entry points. The first is a non-scrolling
 * list of six function rows. The second is a one-tap optimize button: it asks for storage
 * permission and then opens a dialog of thirteen presets. The third is three CPU buttons, which
 * all route to the same CPU screen with different "type" values. Picking a preset opens a confirm
 * dialog, and confirming either hands the preset's code to a reward-video dialog or writes it
 * straight into the game's config file through ImageModifyUtils. Each button has its own local
 * flag and a coroutine delay, so repeated taps within the window start nothing.
 */
package com.galvevel.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.coolbear.commonmodule.decoration.SimpleDividerItemDecoration
import com.coolbear.commonmodule.network.ad.AdManager
import com.galvevel.mod_main.R
import com.galvevel.mod_main.bean.FunctionBean
import com.galvevel.mod_main.constant.OneKeyOptimizePubgContents
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.databinding.FragmentProfessionalImageBinding
import com.galvevel.mod_main.module.dialog.OneKeyOperateDialog
import com.galvevel.mod_main.module.main.adapter.ProfessionImageAdapter
import com.galvevel.mod_main.module.main.help.AdDialogHelper
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 画质功能
 */
class ProfessionalImageFragment : BaseMvvmFragment<FragmentProfessionalImageBinding, BaseViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_professional_image
    }

    /**
     * The adapter is created inside initList, so this call must run before anything touches
     * mAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    override fun initData() {
    }

    override fun initListener() {
        /****一键优化*****/
        val activity = requireActivity()
        // 点击后 600ms 内忽略重复点击
        var isOptimizeClicked = false
        // The flag is a local captured by this closure, so each button keeps its own debounce
        // state. MainScope runs on the main dispatcher, so the flag is only read and written on
        // the main thread.
        mBinding.llOptimize.setOnClickListener {
            MainScope().launch {
                if (isOptimizeClicked) return@launch
                // The dialog opens only from this callback, so whether it appears depends on how
                // StoragePermissionUtil settles the permission request.
                StoragePermissionUtil.requestStoragePermission(activity) {
                    showOneKeyOperateDialog()
                }
                // The flag is raised right after the permission request is issued. It is cleared
                // by a suspending delay, which does not block the UI thread while waiting.
                isOptimizeClicked = true
                delay(600L)
                isOptimizeClicked = false
            }
        }
        /****小龙*****/
        var isXiaolongClicked = false
        mBinding.flCpuXiaolong.setOnClickListener {
            MainScope().launch {
                if (isXiaolongClicked) return@launch
                val bundle = Bundle()
                // The target screen receives "type" through the bundle: this button sends 0, the
                // Qilin button sends 1 and the Lianfake button sends 2. Otherwise the three
                // handlers are identical.
                bundle.putInt("type", 0)
                RouterHelper.start(RouterPaths.MY_CPU_PATH, bundle)
                isXiaolongClicked = true
                delay(600L)
                isXiaolongClicked = false
            }
        }
        /****麒麟*****/
        var isQilinClicked = false
        mBinding.flCpuQilin.setOnClickListener {
            MainScope().launch {
                if (isQilinClicked) return@launch
                val bundle = Bundle()
                bundle.putInt("type", 1)
                RouterHelper.start(RouterPaths.MY_CPU_PATH, bundle)
                isQilinClicked = true
                delay(600L)
                isQilinClicked = false
            }
        }
        /****联发科*****/
        var isLianfakeClicked = false
        mBinding.flCpuLianfake.setOnClickListener {
            MainScope().launch {
                if (isLianfakeClicked) return@launch
                val bundle = Bundle()
                bundle.putInt("type", 2)
                RouterHelper.start(RouterPaths.MY_CPU_PATH, bundle)
                isLianfakeClicked = true
                delay(600L)
                isLianfakeClicked = false
            }
        }
    }

    override fun initSuperData() {
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfessionalImageBinding {
        // Passing attachToRoot = false returns the inflated view without adding it to the
        // container.
        return FragmentProfessionalImageBinding.inflate(inflater, container, false)
    }

    /**
     * Assigned in initList; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ProfessionImageAdapter

    private fun initList() {
        mAdapter = ProfessionImageAdapter()
        // Vertical scrolling is turned off, so the list itself never scrolls. Together with nested
        // scrolling being disabled below, touch scrolling is left to the views around it.
        val manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.rvList.apply {
            adapter = mAdapter
            layoutManager = manager
            addItemDecoration(
                SimpleDividerItemDecoration(
                    context,
                    DpAndPx.dp2px(10f)
                )
            )
            // Declares that adapter updates will not change the RecyclerView's own size, which
            // lets it skip relayout of the view itself.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        // The third argument is left empty for every row here. Only row 0 opens a screen (the code
        // editor); these codes are never read.
        val list = ArrayList<FunctionBean>()
        list.add(FunctionBean("画质代码编写", "支持国服和国际服", ""))
        list.add(FunctionBean("画质代码参考", "", ""))
        list.add(FunctionBean("DIY选项设置", "", ""))
        list.add(FunctionBean("GFX自定义画质", "支持国服和国际服", ""))
        list.add(FunctionBean("SG代码", "", ""))
        list.add(FunctionBean("SG代码自定义编写", "", ""))
        mAdapter.setList(list)
        // The match is on position, not on the item, so reordering the rows would change which one
        // opens the code editor.
        mAdapter.setOnItemClick { item, position -> if (position == 0) RouterHelper.start(RouterPaths.MY_CODE_EDIT_PATH) }
    }

    /**
     * 一键优化弹窗
     */
    fun showOneKeyOperateDialog() {
        // In this list the third argument holds each preset's code. showConfirmUseDialog reads it
        // back as item.code.
        val dialog = OneKeyOperateDialog()
        val list = ArrayList<FunctionBean>()
        list.add(FunctionBean("低端机专属", "", OneKeyOptimizePubgContents.exclusive_For_Low_End_Machine))
        list.add(FunctionBean("流畅画质", "", OneKeyOptimizePubgContents.smooth_Picture_Quality))
        list.add(FunctionBean("均衡画质", "", OneKeyOptimizePubgContents.balanced_Image_Quality))
        list.add(FunctionBean("低反光+均衡+中纹理", "", OneKeyOptimizePubgContents.low_Reflection_Balanced_Medium_Texture))
        list.add(FunctionBean("中端机专属优化", "", OneKeyOptimizePubgContents.midrange_Exclusive_Optimization))
        list.add(FunctionBean("高清画质", "", OneKeyOptimizePubgContents.HD_Image_Quality))
        list.add(FunctionBean("HDR画质", "", OneKeyOptimizePubgContents.HDR_Image_Quality))
        list.add(FunctionBean("中反光+高清+高纹理", "", OneKeyOptimizePubgContents.medium_Reflection_HD_High_Texture))
        list.add(FunctionBean("中反光+HDR高清+中纹理", "", OneKeyOptimizePubgContents.medium_Reflective_HDR_HD_Medium_Texture))
        list.add(FunctionBean("HDR全高清", "", OneKeyOptimizePubgContents.HDR_Full_HD))
        list.add(FunctionBean("高端机专属优化", "", OneKeyOptimizePubgContents.exclusive_Optimization_Of_High_End_Machine))
        list.add(FunctionBean("HDR高清+全最高特效+画面处理", "", OneKeyOptimizePubgContents.HDR_HD_Full_Max_Special_Effects))
        list.add(FunctionBean("全极致画质+特效", "", OneKeyOptimizePubgContents.full_Ultimate_Image_Quality_Special_Effects))
        dialog.list = list
        // Only the item is passed on; the position is ignored.
        dialog.setOnItemClick { item, position ->
            showConfirmUseDialog(item)
        }
        DialogHelper.show(dialog, this)
    }

    private fun showConfirmUseDialog(item: FunctionBean) {
        val dialog = CommonDialog()
        dialog.setContentText("确定使用此画质吗？")
        dialog.setOnPositiveClickListener {
            // When AdManager.isShow(3) is true, the code goes to the reward-video dialog and
            // nothing is written to the file in this branch.
            if (AdManager.isShow(3)) {
                AdDialogHelper.showRewardVideoDialog(requireActivity(), item.code)
            } else {
                // Writes the selected preset code to the game config file identified by the
                // PubgContents uri and path constants. The callback receives a Boolean result.
                ImageModifyUtils.inputFile(
                    requireActivity(),
                    item.code,
                    PubgContents.pubgmdUCiniUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    {
                        // A false result ends silently, with no message to the user.
                        if (it) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    }
                )
            }
        }
        // The confirm dialog is shown with this fragment as its host, on top of the preset dialog
        // that triggered it.
        DialogHelper.show(dialog, this)
    }
}
