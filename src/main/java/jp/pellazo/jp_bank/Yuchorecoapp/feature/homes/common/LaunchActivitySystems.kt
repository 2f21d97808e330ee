/*
 * Opens the activity for a given action, passing a package URI that names this app. Every call
 * reuses one shared Intent.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

val common_intent = Intent()

fun launchActivitySystems(context: Context, action: String){
    // Both the action and the data are overwritten on each call, so nothing from an earlier launch
    // is carried over.
    common_intent.apply {
        this.setAction(action)
        data = Uri.fromParts("package", context.packageName, null)
    }
    ContextCompat.startActivity(context, common_intent, null)
}
