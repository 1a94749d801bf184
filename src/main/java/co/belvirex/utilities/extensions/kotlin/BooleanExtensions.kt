package co.belvirex.utilities.extensions.kotlin

/** A missing value counts as false. */
fun Boolean?.orFalse() = this ?: false
