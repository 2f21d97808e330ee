/*
 * Single-method callback, usable as a Kotlin lambda, that receives a LinkResult.
 */
package com.gallerio

fun interface LinkResultListener {
    fun onResult(result: LinkResult)
}
