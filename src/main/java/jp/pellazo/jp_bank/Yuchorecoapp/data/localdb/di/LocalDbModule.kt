/*
 * Hilt module that builds the one app-wide Room database, seeding it from a bundled asset when no
 * file exists and upgrading older files with the migrations declared beside it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase

private const val DB_NAME = "tlv-db"

@Module
@InstallIn(SingletonComponent::class)
class LocalDbModule {

    @Provides
    @Singleton
    fun providesAppDatabase(
        @ApplicationContext context: Context,
    ): AppDatabase {
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            DB_NAME,
        )
            .addMigrations(
                ROOM_MIGRATION_1_7,
                ROOM_MIGRATION_7_8,
                ROOM_MIGRATION_8_9,
            )
            .fallbackToDestructiveMigrationOnDowngrade()
            .createFromAsset("tlv.db")
            .build()
    }
}
