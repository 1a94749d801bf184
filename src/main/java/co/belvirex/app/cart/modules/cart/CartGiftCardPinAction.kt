package co.belvirex.app.cart.modules.cart

import co.belvirex.app.utils.repositories.giftcard.GiftCardRepository

/** Callback of the gift card dialog's Apply button: applies the entered card to the cart. */
internal class CartGiftCardPinAction(
    private val cartFragment: CartFragment
) : () -> Unit {

    /**
     * Applies the entered code, with the PIN when the store asks for one; a blank code, or a blank
     * PIN that is required, applies nothing.
     */
    override operator fun invoke() {
        // With no dialog open there is nothing to apply.
        val binding = cartFragment.inputDialogBinding ?: return
        val code = binding.textInputCode.text.toString().trim()
        val repository = GiftCardRepository()
        // When no PIN is required this is null, so the second field is ignored. When one is
        // required, a blank field gives an empty string.
        val pin = binding.textInputOne.text.toString().trim().takeIf { repository.isPinRequired() }
        if (code.isEmpty() || pin?.isEmpty() == true) return
        repository.applyGiftCard(code, pin)
        cartFragment.refresh()
    }
}
