/*
 * Picks the SDK client ID from the configuration's link environment, with one fixed value per
 * environment.
 */
package com.gallerio.internal

import com.gallerio.LinkEnvironment
import com.gallerio.MoneytreeLinkConfiguration

internal val MoneytreeLinkConfiguration.sdkClientId : String get() {
  return when (linkEnvironment) {
    LinkEnvironment.Staging -> "YOUR_STAGING_CLIENT_ID"
    LinkEnvironment.Production -> "YOUR_PRODUCTION_CLIENT_ID"
  }
}
