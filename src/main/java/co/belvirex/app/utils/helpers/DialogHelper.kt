package co.belvirex.app.utils.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import co.belvirex.app.utils.databinding.DialogInputBinding

object DialogHelper {
    /**
     * Shows a dialog that asks for a code, and for a second value when [textInputHintOne] is given
     * (its hint); [onPositiveDialogAction] runs on the positive button. Returns the dialog's views,
     * from which the action reads what was entered.
     */
    fun inputDialog(
        activity: Activity,
        message: String,
        entityName: String,
        @ColorInt backColor: Int?,
        @DrawableRes background: Int,
        positiveTitle: String,
        textInputHintOne: String?,
        onPositiveDialogAction: () -> Unit,
        @StyleRes themeResId: Int
    ): DialogInputBinding {
        // Inflated with no parent; the dialog takes the root through setView.
        val binding = DialogInputBinding.inflate(activity.layoutInflater)
        binding.dialogMessage.text = message
        binding.root.setBackgroundResource(background)
        // The tint applies to the background set just above; with no colour that drawable shows as
        // it is.
        backColor?.let { binding.root.backgroundTintList = ColorStateList.valueOf(it) }
        binding.textInputOne.hint = textInputHintOne
        // GONE rather than INVISIBLE, so a dialog without the second field leaves no gap.
        binding.textInputOne.visibility = if (textInputHintOne == null) View.GONE else View.VISIBLE
        AlertDialog.Builder(activity, themeResId)
            .setTitle(entityName)
            .setView(binding.root)
            .setPositiveButton(positiveTitle) { _, _ -> onPositiveDialogAction() }
            .show()
        // show() does not block, so this returns while the dialog is still open, and the action
        // reads the fields later.
        return binding
    }
}
