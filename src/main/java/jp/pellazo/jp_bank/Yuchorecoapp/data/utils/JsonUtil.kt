/*
 * Converts Kotlin objects to and from JSON text through one shared Moshi instance, using
 * reflection-based adapters for Kotlin classes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.BufferedSource

val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

inline fun <reified T : Any> T.toJson(): String = moshi.adapter(T::class.java).toJson(this)

inline fun <reified T> String.parseJson(): T? = moshi.adapter(T::class.java).fromJson(this)

inline fun <reified T> BufferedSource.parseJson(): T? = moshi.adapter(T::class.java).fromJson(this)

/**
 * Builds List<T> as a parameterized type so Moshi knows the element type, because T::class.java
 * alone would lose it.
 */
inline fun <reified T> String.parseJsonList(): List<T>? {
    val type = Types.newParameterizedType(List::class.java, T::class.java)
    return moshi.adapter<List<T>>(type).fromJson(this)
}
