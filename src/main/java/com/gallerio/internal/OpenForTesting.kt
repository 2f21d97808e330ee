package com.gallerio.internal

/**
 * Class annotation to open Kotlin implicitly final classes.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OpenForTesting
