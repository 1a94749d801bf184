package co.belvirex.app.utils.repositories.giftcard

import co.belvirex.app.utils.StoreSettings

/** The gift cards applied to the cart, one store for the whole app, and whether the store asks for a card's PIN. */
class GiftCardRepository {
    fun isPinRequired() = StoreSettings.isGiftCardPinRequired

    /** Applies a gift card to the cart; the same code again replaces its PIN. */
    fun applyGiftCard(code: String, pin: String?) {
        appliedGiftCards[code] = pin
    }

    /** The codes of the applied gift cards, in the order they were applied. */
    fun giftCardCodes(): List<String> = appliedGiftCards.keys.toList()

    private companion object {
        // Kept in the companion so every new repository sees the same cards. Being linked, a
        // re-applied code keeps its first position.
        val appliedGiftCards = linkedMapOf<String, String?>()
    }
}
