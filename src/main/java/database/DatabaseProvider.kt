/*
 * Process-wide holder of the Room database. getInstance creates one provider under double-checked
 * locking, and the database is built lazily on the first getDatabase call, so all later calls
 * share it.
 */
package database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.telvono.TelvoNoDatabase

/**
 * One TelvoNoDatabase for the process, built the way MainActivity builds it.
 */
class DatabaseProvider private constructor(private val context: Context) {

    private val roomDatabase: TelvoNoDatabase by lazy {
        // When a schema change has no migration, Room drops and rebuilds the tables, losing local
        // data.
        databaseBuilder(context).fallbackToDestructiveMigration().build()
    }

    fun getDatabase(): TelvoNoDatabase = roomDatabase

    companion object {
        const val DATABASE_NAME = "telvono_database"

        @Volatile
        private var instance: DatabaseProvider? = null

        fun getInstance(context: Context): DatabaseProvider =
            instance ?: synchronized(this) {
                // Keeps only the application context, so the first caller's activity is not
                // retained.
                instance ?: DatabaseProvider(context.applicationContext).also { instance = it }
            }

        /**
         * The Room builder; Room.build() instantiates TelvoNoDatabase_Impl by reflection.
         */
        fun databaseBuilder(context: Context): RoomDatabase.Builder<TelvoNoDatabase> =
            Room.databaseBuilder(context, TelvoNoDatabase::class.java, DATABASE_NAME)
    }
}
