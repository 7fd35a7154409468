/*
 * Shows a DialogFragment through a fragment's child fragment manager or an activity's support
 * fragment manager, tagged with the dialog's simple class name; the extension covers the fragment
 * case.
 */
package com.lanrotro.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object DialogHelper {
    fun show(dialog: DialogFragment, fragment: Fragment) {
        dialog.show(fragment.childFragmentManager, dialog.javaClass.simpleName)
    }

    fun show(dialog: DialogFragment, activity: FragmentActivity) {
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}

fun DialogFragment.show(fragment: Fragment) = DialogHelper.show(this, fragment)
