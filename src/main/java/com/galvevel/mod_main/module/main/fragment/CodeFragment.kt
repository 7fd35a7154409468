/*
 * Lists the exclusive graphics presets that the view model loads and writes a chosen preset's code
 * into a game config file. initData asks the view model for the list, and initResponseListener
 * pushes each listResult emission into the adapter that initList builds during initView. Tapping
 * an item first requests storage permission and then shows a confirm dialog. On confirm, the item
 * either goes to a reward-video dialog or is written straight away by ImageModifyUtils.inputFile,
 * with a toast on success. The settings icon opens the settings page.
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
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.databinding.FragmentCodeBinding
import com.galvevel.mod_main.module.main.adapter.ProfessionImageAdapter
import com.galvevel.mod_main.module.main.help.AdDialogHelper
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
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
 * 专属画质
 */
class CodeFragment : BaseMvvmFragment<FragmentCodeBinding, CodeViewModel>() {

    /**
     * Assigned only in initList, which runs from initView; the listResult observer uses it, so the
     * list must not emit before the view is initialised.
     */
    private lateinit var mAdapter: ProfessionImageAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_code
    }

    override fun initData() {
        viewModel.getExclusiveCodeList()
    }

    override fun initSuperData() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCodeBinding {
        return FragmentCodeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    override fun initListener() {
        // Ignores further clicks for 600 ms after opening the settings page
        var isSingleClick = false
        mBinding.ivSetting.setOnClickListener {
            // The 600 ms wait is a suspending delay inside the coroutine, so the UI thread is not
            // blocked while further clicks are ignored.
            MainScope().launch {
                if (isSingleClick) return@launch
                RouterHelper.start(RouterPaths.MY_SETTING_PATH)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Uses the fragment as lifecycle owner; each emission replaces the adapter's whole list
        // with setList rather than appending to it.
        viewModel.listResult.observe(this) {
            mAdapter.setList(it)
        }
    }

    private fun initList() {
        mAdapter = ProfessionImageAdapter()
        mBinding.rvList.apply {
            adapter = mAdapter
            // Subclassed only to force canScrollVertically to true, so the list scrolls regardless
            // of the base class's answer.
            layoutManager = object : LinearLayoutManager(this@CodeFragment.context){
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
            addItemDecoration(
                SimpleDividerItemDecoration(context, DpAndPx.dp2px(10f)),
            )
            // Tells RecyclerView that changes to its contents do not change its own size, which
            // lets it skip re-measuring itself.
            setHasFixedSize(true)
        }
        mAdapter.setOnItemClick { data, _ ->
            val context=requireActivity()
            // The confirm dialog is reached only through this permission callback, so nothing is
            // written before permission is handled.
            StoragePermissionUtil.requestStoragePermission(context) {
                showConfirmUseDialog(data)
            }
        }
    }

    private fun showConfirmUseDialog(item: FunctionBean) {
        val cancelableDialog = CommonDialog()
        cancelableDialog.setContentText("确定使用此画质吗？")
        cancelableDialog.setOnPositiveClickListener {
            // When AdManager.isShow(3) is true, nothing is written here; the code, plus the file
            // name for EnjoyCJZC, is handed to AdDialogHelper instead.
            if (AdManager.isShow(3)) {
                // EnjoyCJZC.ini goes to pubgmdEnjoyCJZCUri and passes its file name along. Every
                // other item is written to pubgmdUCiniUri.
                if (item.filename=="EnjoyCJZC.ini"){
                    AdDialogHelper.showRewardVideoDialog(requireActivity(), item.code,item.filename)
                }else{
                    AdDialogHelper.showRewardVideoDialog(requireActivity(), item.code)
                }
            } else {
                if (item.filename=="EnjoyCJZC.ini"){
                    // Both branches use pubgmdUCiniFilesPath as the second location; only this
                    // variant passes the file name, as a trailing argument after the callback.
                    ImageModifyUtils.inputFile(requireActivity(), item.code,PubgContents.pubgmdEnjoyCJZCUri,PubgContents.pubgmdUCiniFilesPath, {
                        // The callback's Boolean reports success; a false result gives no feedback
                        // from this screen.
                        if (it) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    },"EnjoyCJZC.ini")
                } else {
                    ImageModifyUtils.inputFile(requireActivity(), item.code, PubgContents.pubgmdUCiniUri,PubgContents.pubgmdUCiniFilesPath) {
                        if (it) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    }
                }
            }
        }
        DialogHelper.show(cancelableDialog, this)
    }


}
