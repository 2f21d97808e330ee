/*
 * Converts a ProhibitedDomain to and from a JSON object with one optional, nullable
 * "prohibited_domains" list. fromJson records in a bit mask whether the field appeared. When it
 * did, the constructor is called directly, even with a JSON null. When it did not, the Kotlin
 * defaults constructor is found by reflection and cached, so the class's emptyList() default
 * applies. toJson always writes the field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProhibitedDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProhibitedDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prohibited_domains")

    /**
     * This adapter is nullable, so a JSON null is accepted and kept as null instead of failing as
     * in the Holiday adapters.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "prohibitedDomains")

    @Volatile
    private var constructorRef: Constructor<ProhibitedDomain>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProhibitedDomain").append(')') }

    override fun fromJson(reader: JsonReader): ProhibitedDomain {
        var prohibitedDomains: List<String>? = null
        // Each set bit marks a parameter that should take its default; all bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    prohibitedDomains = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value read is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared; for example {"prohibited_domains":null} gives -2
        // and takes this branch with null, while {} leaves -1 and takes the reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProhibitedDomain(
                prohibitedDomains = prohibitedDomains
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProhibitedDomain> = this.constructorRef ?:
            ProhibitedDomain::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The synthetic constructor takes the arguments, then the mask, then a marker slot
            // passed as null; it substitutes the default for every parameter whose bit is set.
            return localConstructor.newInstance(
                prohibitedDomains,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProhibitedDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prohibited_domains")
        nullableListOfStringAdapter.toJson(writer, value_.prohibitedDomains)
        writer.endObject()
    }
}
