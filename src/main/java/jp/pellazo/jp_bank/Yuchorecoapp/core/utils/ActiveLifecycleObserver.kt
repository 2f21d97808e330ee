/*
 * Lets an implementer register itself with a lifecycle through init and remove itself again when
 * that lifecycle reports destroy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface ActiveLifecycleObserver : DefaultLifecycleObserver {

    fun init(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /**
     * An override that skips this call leaves the observer attached after destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
