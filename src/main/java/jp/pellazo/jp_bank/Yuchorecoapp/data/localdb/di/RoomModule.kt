/*
 * Hilt binding that injects the singleton-scoped RoomDb wherever LocalDb is requested, so callers
 * depend only on LocalDb.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb

@Module
@InstallIn(SingletonComponent::class)
abstract class RoomModule {

    @Binds
    internal abstract fun bindsLocalDb(roomDb: RoomDb): LocalDb
}
