/*
 * A reusable confirmation dialog whose text, visible parts and click handlers are set through
 * setter calls and applied only when its view is built. The setters only store values in fields,
 * so they must be called before the dialog is shown; later changes do not reach a view that
 * already exists. An empty text leaves the layout's default in place. Either the two-button row
 * (positive and negative) or a single "know" button is shown. Every button dismisses the dialog
 * first and then calls the matching listener, and the single button reuses the positive text and
 * listener.
 */
package com.lanrotro.basicmodule.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lanrotro.basicmodule.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Setters that return CommonDialog can be chained; setOnlyShowKnowButton, showCloseButton and the
 * listener setters return nothing.
 */
class CommonDialog : DialogFragment() {

    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mTvKnow: TextView? = null
    private var mTvNotify: TextView? = null

    private var tipsText: String = ""
    private var contentText: String = ""
    private var notifyText: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""

    private var isShowOnlyButton = false
    private var isShowCloseButton = false
    private var isShowTips = true

    private var onPositiveClickListener: OnPositiveClickListener? = null
    private var onNegativeClickListener: OnNegativeClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied here because the style has to be set before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window
        // Clears the default window frame so only the inflated layout's own background is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentView = inflater.inflate(R.layout.dialog_common, container, false)

        mTvTips = contentView.findViewById(R.id.tv_tips)
        mTvContent = contentView.findViewById(R.id.tv_content)
        mTvPositive = contentView.findViewById(R.id.tv_positive)
        mTvNegative = contentView.findViewById(R.id.tv_negative)
        mTvKnow = contentView.findViewById(R.id.tv_know)
        mTvNotify = contentView.findViewById(R.id.tv_notify)

        if (!TextUtils.isEmpty(tipsText)) mTvTips?.text = tipsText
        if (!TextUtils.isEmpty(contentText)) mTvContent?.text = contentText
        if (!TextUtils.isEmpty(positiveText)) mTvPositive?.text = positiveText
        if (!TextUtils.isEmpty(negativeText)) mTvNegative?.text = negativeText
        // The notify line stays in its layout state unless text was given, and only then is made
        // visible.
        if (!TextUtils.isEmpty(notifyText)) {
            mTvNotify?.text = notifyText
            mTvNotify?.visibility = View.VISIBLE
        }
        if (!isShowTips) {
            mTvTips?.visibility = View.GONE
        }
        // Hides the two-button row and shows a single button that takes positiveText and, when
        // clicked, onPositiveClickListener.
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            contentView.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE

            if (!TextUtils.isEmpty(positiveText)) {
                mTvKnow?.text = positiveText
            }
        }

        if (isShowCloseButton) {
            val closeIv = contentView.findViewById<ImageView>(R.id.iv_close)
            closeIv.visibility = View.VISIBLE
            // Captured by the click lambda, so each dialog view gets its own flag.
            var isSingleClick = false
            // Ignore repeated clicks within 600 ms
            closeIv.setOnClickListener {
                // The flag is set after the dismiss call and cleared only after 600 ms, so a
                // second tap within that time returns at once without dismissing again.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }

        mTvKnow?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does not stack it on top of this one; the state-loss variant also
                // works after the host's state has been saved.
                dismissAllowingStateLoss()
                if (onPositiveClickListener != null) {
                    onPositiveClickListener?.onClick()
                }
            }
        })

        mTvPositive?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismissAllowingStateLoss()
                if (onPositiveClickListener != null) {
                    onPositiveClickListener?.onClick()
                }
            }
        })

        mTvNegative?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismissAllowingStateLoss()
                if (onNegativeClickListener != null) {
                    onNegativeClickListener?.onClick()
                }
            }
        })

        return contentView
    }

    fun setOnlyShowKnowButton() {
        isShowOnlyButton = true
    }

    fun showCloseButton() {
        isShowCloseButton = true
    }

    fun hideTips(): CommonDialog {
        isShowTips = false
        return this
    }

    fun setContentText(text: String): CommonDialog {
        contentText = text
        return this
    }

    fun setNotifyText(text: String): CommonDialog {
        notifyText = text
        return this
    }

    fun setPositiveText(text: String): CommonDialog {
        positiveText = text
        return this
    }

    fun setNegativeText(text: String): CommonDialog {
        negativeText = text
        return this
    }

    fun setTipsText(text: String): CommonDialog {
        tipsText = text
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * Wraps the lambda in the interface so both overloads feed the same field; a later call
     * replaces the earlier listener.
     */
    fun setOnNegativeClickListener(l: () -> Unit) {
        this.onNegativeClickListener = object : OnNegativeClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener
    }

    fun setOnPositiveClickListener(l: () -> Unit) {
        this.onPositiveClickListener = object : OnPositiveClickListener {
            override fun onClick() {
                l()
            }
        }
    }


    /**
     * Also used by the single "know" button, not only by the positive button.
     */
    interface OnPositiveClickListener {
        fun onClick()
    }

    interface OnNegativeClickListener {
        fun onClick()
    }
}
