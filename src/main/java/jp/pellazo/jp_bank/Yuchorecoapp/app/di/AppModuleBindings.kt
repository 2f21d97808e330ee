/*
 * Binds the token failure listener interface to TokenFallBackManager in the singleton component.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.pellazo.jp_bank.Yuchorecoapp.app.TokenFallBackManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenFailureListener

/**
 * Module to bind interfaces to implementation
 */
@Module
@InstallIn(SingletonComponent::class)
interface AppModuleBindings {

    /**
     * Every injection of TokenFailureListener receives a TokenFallBackManager; neither the binding
     * nor the class is scoped, so each request can get a new instance.
     */
    @Binds
    fun bindsTokenFailureListener(impl:TokenFallBackManager): TokenFailureListener
}
