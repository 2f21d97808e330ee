/*
 * Lists the two token kinds used by the link code: Guest and Moneytree.
 */
package com.gallerio.internal

internal enum class LinkTokenType {
  Guest,
  Moneytree,
}
