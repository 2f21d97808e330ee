/*
 * Encodes a list of Guidance into a JSON array string with Moshi and its Kotlin reflection adapter
 * factory. It builds a new Moshi instance on every call rather than using the shared moshi.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.guidance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

/**
 * Mapper
 */

/*
  [Guidance]
  Guidance -> JSON
 */
fun List<Guidance>.toGuidanceJson(): String {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val listType = Types.newParameterizedType(List::class.java, Guidance::class.java)
    val adapter: JsonAdapter<List<Guidance>> = moshi.adapter(listType)
    return adapter.toJson(this)
}
