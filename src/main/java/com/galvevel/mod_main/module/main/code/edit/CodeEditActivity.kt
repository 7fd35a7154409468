/*
 * Hosts a text editor whose buttons clear the text, fill in a preset from PubgContents, or save it
 * through ImageModifyUtils.inputFile to the URI and path held in PubgContents. Saving first goes
 * through StoragePermissionUtil, and it may show a reward-video dialog instead, depending on
 * AdManager. Every button follows the same guard pattern: a local flag, a launch on MainScope, and
 * a 600 ms delay. The nation and foreign tabs only switch their selected state here.
 */
package com.galvevel.mod_main.module.main.code.edit

import android.os.Bundle
import com.coolbear.commonmodule.network.ad.AdManager
import com.galvevel.mod_main.constant.PubgContents
import com.galvevel.mod_main.databinding.ActivityCodeEditBinding
import com.galvevel.mod_main.module.main.help.AdDialogHelper
import com.galvevel.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CodeEditActivity : BaseViewMvvmActivity<ActivityCodeEditBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityCodeEditBinding {
        return ActivityCodeEditBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // This runs during setup, before any click can reach the save button, which calls
        // requestStoragePermission on the same utility.
        StoragePermissionUtil.registerForActivityResult(this)
    }


    override fun initListener() {
        // The nation tab starts out selected, which matches the state that a click on tvNation
        // sets.
        mBinding.tvNation.isSelected = true
        // 锁码
        var isSingleLockCode = false
        mBinding.tvLockCode.setOnClickListener {
            MainScope().launch {
                if (isSingleLockCode){
                    return@launch
                }
                mBinding.etContent.setText("");
                isSingleLockCode = true
                delay(600)
                isSingleLockCode = false

            }

        }

        // Nothing in this file changes tvDeCode afterwards, so it stays selected.
        mBinding.tvDeCode.isSelected = true

        var isSingleBack = false
        mBinding.ivBack.setOnClickListener {
            MainScope().launch {
                if (isSingleBack){
                    return@launch
                }
                // finish() runs before the flag is set. The body does not suspend before setting
                // it, though, so a second queued click still sees the flag as true.
                finish()
                isSingleBack = true
                delay(600)
                isSingleBack = false

            }
        }

        var isSingleNation = false
        mBinding.tvNation.setOnClickListener {
            MainScope().launch {
                if (isSingleNation){
                    return@launch
                }
                // Selecting one tab clears the other. Nothing here reads this selection.
                mBinding.tvNation.isSelected = true
                mBinding.tvForeign.isSelected = false
                isSingleNation = true
                delay(600)
                isSingleNation = false

            }
        }

        var isSingleForeign = false
        mBinding.tvForeign.setOnClickListener {
            MainScope().launch {
                if (isSingleForeign){
                    return@launch
                }
                mBinding.tvForeign.isSelected = true
                mBinding.tvNation.isSelected = false
                isSingleForeign = true
                delay(600)
                isSingleForeign = false
            }
        }

        var isSingleRecommendCode = false
        mBinding.tvRecommendCode.setOnClickListener {
            MainScope().launch {
                if (isSingleRecommendCode){
                    return@launch
                }
                // This replaces whatever is typed with the preset text.
                mBinding.etContent.setText(PubgContents.DefaultUserCustom)
                isSingleRecommendCode = true
                delay(600)
                isSingleRecommendCode = false
            }
        }

        var isSingleSaveWrite = false
        mBinding.tvSaveWrite.setOnClickListener {
            MainScope().launch {
                if (isSingleSaveWrite){
                    return@launch
                }
                // The text is read inside the callback, so the content saved is whatever the field
                // holds when permission resolves.
                StoragePermissionUtil.requestStoragePermission(this@CodeEditActivity) {
                    // When this returns true, the dialog receives the text and nothing is written
                    // from here. Otherwise the file is written directly, and the completion
                    // callback is empty.
                    if (AdManager.isShow(3)){
                        AdDialogHelper.showRewardVideoDialog(this@CodeEditActivity,mBinding.etContent.text.toString())
                    }else{
                        ImageModifyUtils.inputFile(this@CodeEditActivity,mBinding.etContent.text.toString(),PubgContents.pubgmdUCiniUri,PubgContents.pubgmdUCiniFilesPath){
                        }
                    }
                }

                // The guard starts once requestStoragePermission returns. It does not wait for the
                // callback to run.
                isSingleSaveWrite = true
                delay(600)
                isSingleSaveWrite = false
            }
        }

        var isSingleClear = false
        mBinding.tvClear.setOnClickListener {
            MainScope().launch {
                if (isSingleClear){
                    return@launch
                }
                mBinding.etContent.setText("")
                isSingleClear = true
                delay(600)
                isSingleClear = false
            }
        }

        var isSingleHowToUse = false
        mBinding.tvHowToUse.setOnClickListener {
            MainScope().launch {
                if (isSingleHowToUse){
                    return@launch
                }
                // This is a hint to pick the recommended preset and then save.
                showToast("点击推荐画质，然后再点击保存写入即可")

                isSingleHowToUse = true
                delay(600)
                isSingleHowToUse = false
            }

        }


    }


}
