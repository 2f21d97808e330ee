/*
 * One-method callback, where implementers decide what tokenWorkerFallback does when invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

interface TokenFailureListener {
        fun tokenWorkerFallback()
    }
