package com.gallerio

/**
 * The user's country; toValue() is the code sent as the country parameter.
 */
enum class Region(private val value: String) {
    JAPAN("jp");

    fun toValue(): String = value
}
