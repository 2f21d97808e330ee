/*
 * Lists the two authentication choices, each paired with a fixed string value.
 */
package com.gallerio.internal

enum class AuthAction(val value: String) {
  SignUp("signup"),
  Login("login")
}
