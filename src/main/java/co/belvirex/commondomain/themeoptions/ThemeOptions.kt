package co.belvirex.commondomain.themeoptions

import androidx.annotation.ColorInt

/** The store's theme, as far as the app reads it. */
data class ThemeOptions(
    @param:ColorInt val giftCardBackground: Int?,
    val giftCardMessage: String?
)
