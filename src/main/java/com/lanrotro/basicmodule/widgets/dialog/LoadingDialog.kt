/*
 * A dialog in the DialogStyle theme whose only content is a progress spinner, and which a touch
 * outside does not cancel.
 */
package com.lanrotro.basicmodule.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.lanrotro.basicmodule.R

class LoadingDialog(context: Context) : Dialog(context, R.style.DialogStyle) {
    init {
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }
}
