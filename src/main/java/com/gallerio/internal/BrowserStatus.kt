/*
 * Closed set of browser states: unknown, a custom tab package with two flags, or error.
 */
package com.gallerio.internal

sealed class BrowserStatus {
  object Undefined : BrowserStatus()
  data class CustomTab(
    val customTabPackage: String,
    val twaCapable: Boolean,
    val twaImmersive: Boolean,
  ) : BrowserStatus()
  object Error : BrowserStatus()
}
