/*
 * Returns the first Guidance whose id equals type, or null when none matches.
 */
@file:JvmName("GuidanceKt")

package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

fun List<Guidance>.findFromType(type: GuidanceType) : Guidance? {
    this.forEach {
        if(it.id == type){
            return it
        }
    }
    return null
}
