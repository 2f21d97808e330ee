// Stand-in for Firebase Remote Config (not served on Maven Central): only the members the app
// calls. Values are fetched from a local JSON file ({"key": "value", ...}) named by the system
// property `yuchorecoapp.remote_config` (unset: the example values in
// stubs/server/data/remote-config.json, beside the backend stand-in's example data), activated on
// fetchAndActivate, and read over the defaults set from an XML defaults resource
// (<defaultsMap><entry><key/><value/></entry>...).
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = mutableMapOf<String, String>()
    private var active = mapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val parsed = parseDefaults(context.resources.getXml(resourceId))
        synchronized(this) { defaults.putAll(parsed) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /**
     * Reads the source file (unless the last fetch is more recent than the minimum fetch interval)
     * and activates its values; the result tells whether the active values changed. Without the
     * property, the example file is the source.
     */
    fun fetchAndActivate(): Task<Boolean> = try {
        val path = System.getProperty(SOURCE_PROPERTY) ?: EXAMPLE_SOURCE
        synchronized(this) {
            val now = System.currentTimeMillis()
            if (now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
                Tasks.forResult(false)
            } else {
                // Reads the file on the calling thread and returns an already finished task,
                // whereas Firebase fetches in the background and finishes the task later.
                val json = JSONObject(File(path).readText())
                val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
                lastFetchMillis = now
                val changed = fetched != active
                active = fetched
                Tasks.forResult(changed)
            }
        }
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /**
     * The active value, else the default, else an empty string.
     */
    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: "" }

    private fun parseDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = mutableMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") { key = null; value = null }
                }
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) result[key!!] = value ?: ""
                    tag = null
                }
            }
        }
        return result
    }

    companion object {
        const val SOURCE_PROPERTY = "yuchorecoapp.remote_config"
        private const val EXAMPLE_SOURCE = "stubs/server/data/remote-config.json"

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext)
                .also { instance = it }
        }
    }
}
