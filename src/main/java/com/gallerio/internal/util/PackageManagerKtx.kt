/*
 * Lets callers query services or resolve an activity with a plain Int flag on every API level.
 * From Android 13 the flag is widened to Long and wrapped in ResolveInfoFlags; on earlier versions
 * it goes to the deprecated Int overload.
 */
package com.gallerio.internal.util

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

internal fun PackageManager.queryIntentServicesCompat(intent: Intent, flag: Int): List<ResolveInfo> =
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentServices(intent, PackageManager.ResolveInfoFlags.of(flag.toLong()))
    } else {
        @Suppress("DEPRECATION")
        queryIntentServices(intent, flag)
    }

internal fun PackageManager.resolveActivityCompat(intent: Intent, flag: Int): ResolveInfo? =
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flag.toLong()))
    } else {
        @Suppress("DEPRECATION")
        resolveActivity(intent, flag)
    }
