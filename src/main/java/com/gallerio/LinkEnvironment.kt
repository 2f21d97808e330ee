/*
 * Enumerates the two environments, Staging and Production, as plain constants.
 */
package com.gallerio

enum class LinkEnvironment {
    Staging,
    Production
}
