package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di

import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb

/**
 * Binding module: requests for LocalDb are served by RoomDb.
 */
@Module
abstract class RoomModule {

    @Binds
    internal abstract fun bindsLocalDb(roomDb: RoomDb): LocalDb
}
