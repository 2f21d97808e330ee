/*
 * Query parameter name under which the OAuth callback carries the authorization code.
 */
package com.gallerio.internal

internal const val KEY_CODE = "code"
