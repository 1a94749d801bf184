package co.belvirex.app.cart.modules.cart

import co.belvirex.app.cart.R
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.repositories.giftcard.GiftCardRepository
import co.belvirex.commondomain.themeoptions.ThemeOptions

/** Callback that opens the gift card input dialog from the cart. */
internal class CartGiftCardDialogAction(
    private val themeOptions: ThemeOptions?,
    private val cartFragment: CartFragment
) : () -> Unit {

    /**
     * Opens the gift card input dialog with theme-derived message and background, plus a PIN hint when a PIN is required.
     */
    override operator fun invoke() {
        // A detached fragment can't read its strings either, so it stops here.
        if (cartFragment.activity == null) return

        // Background color and message come from the theme; both stay null when no theme options
        // are given.
        val backgroundColor = themeOptions?.giftCardBackground
        var message = themeOptions?.giftCardMessage
        // A blank theme message counts as missing, so the dialog always shows some body text.
        if (message.isNullOrBlank()) {
            message = cartFragment.getString(co.belvirex.app.utils.R.string.dialog_body_message)
        }

        // The PIN hint is passed only when a PIN is required; a null hint leaves that input
        // without a hint.
        val pinHint = if (GiftCardRepository().isPinRequired()) {
            cartFragment.getString(co.belvirex.app.utils.R.string.input_dialog_pin_hint)
        } else {
            null
        }

        // If the fragment is no longer attached to an activity, no dialog is shown and the stored
        // binding is left unchanged.
        cartFragment.activity?.let { activity ->
            val appName = cartFragment.getString(co.belvirex.app.utils.R.string.common_app_name)
            cartFragment.inputDialogBinding = DialogHelper.inputDialog(
                activity = activity,
                message = message,
                entityName = appName,
                backColor = backgroundColor,
                background = R.drawable.background_gift_card,
                positiveTitle = cartFragment.getString(co.belvirex.app.utils.R.string.button_apply),
                textInputHintOne = pinHint,
                onPositiveDialogAction = CartGiftCardPinAction(cartFragment),
                themeResId = R.style.GiftCardDialogTheme
            )
        }
    }
}
