/*
 * Room's open helper and DAO access for TelvoNoDatabase at schema version 1. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops and validates the tables Users,
 * LiveScoreShots and IGolfShapes, and wires the opened database into the invalidation tracker. The
 * same three table names appear in clearAllTables and createInvalidationTracker, so a table added
 * in one place must be added in each. The two DAO getters create their implementations lazily and
 * share this instance's lock.
 */
package com.example.telvono

import android.content.Context
import app.shots.GolfShapeDaoImpl
import app.shots.IGolfDao
import app.shots.LiveScoreDao
import app.shots.LiveScoreDaoImpl
import app.shots.LiveScoreShot
import java.util.Arrays
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class TelvoNoDatabase_Impl : TelvoNoDatabase() {

    /**
     * Holds the LiveScoreDaoImpl returned by golfShapeDao; volatile so a reader outside the lock
     * sees a fully published instance.
     */
    @Volatile
    var _golfShapeDao: LiveScoreDaoImpl? = null

    /**
     * Holds the GolfShapeDaoImpl returned by liveScoreDao, under the same volatile rule.
     */
    @Volatile
    var _liveScoreDao: GolfShapeDaoImpl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version; an on-disk version that differs triggers Room's migration
        // handling, and the hashes passed at the end are compared with the identity stored in the
        // file.
        val delegate = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            // The tables follow the schema validated below.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs only when the file is first created; IF NOT EXISTS keeps a repeated call
                // from failing on tables already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phone` TEXT NOT NULL, `authToken` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `LiveScoreShots` (`lat` REAL NOT NULL, `lon` REAL NOT NULL, `score_key` TEXT NOT NULL, `live_scorecard_key` TEXT NOT NULL, `distance` INTEGER NOT NULL, `holeIndex` INTEGER NOT NULL, `markType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `IGolfShapes` (`i_golf_id` TEXT NOT NULL, `hole_number` INTEGER NOT NULL, `shape_type` TEXT NOT NULL, `points` TEXT NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }

            // Used when data is discarded instead of migrated; all three tables go, so nothing
            // survives.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Users`")
                db.execSQL("DROP TABLE IF EXISTS `LiveScoreShots`")
                db.execSQL("DROP TABLE IF EXISTS `IGolfShapes`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            // mDatabase must be set before the tracker starts so queries and observers use this
            // connection.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // Each table is checked in turn against what SQLite reports; the first mismatch
            // returns false with an Expected/Found dump and the open fails, so names, types,
            // nullability and key positions here must match createAllTables exactly. In each
            // TableInfo.Column the boolean is the not-null flag and the number is the column's
            // position in the primary key, 0 meaning not part of it.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsUsers = HashMap<String, TableInfo.Column>(5)
                // Position 1 makes id the single-column primary key of Users.
                _columnsUsers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // authToken is the only column marked false in the nullability flag, unlike the
                // rest of Users.
                _columnsUsers.put("authToken", TableInfo.Column("authToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUsers = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUsers = HashSet<TableInfo.Index>(0)
                val _infoUsers = TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                val _existingUsers = TableInfo.read(db, "Users")
                // equals compares columns, foreign keys and indices; no table here declares any
                // foreign keys or indices, hence the empty sets.
                if (!_infoUsers.equals(_existingUsers)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "Users(com.example.telvono.room.User).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers)
                }
                val _columnsLiveScoreShots = HashMap<String, TableInfo.Column>(8)
                _columnsLiveScoreShots.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLiveScoreShots.put("lon", TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLiveScoreShots.put("score_key", TableInfo.Column("score_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLiveScoreShots.put(
                    "live_scorecard_key",
                    TableInfo.Column("live_scorecard_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                )
                _columnsLiveScoreShots.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLiveScoreShots.put("holeIndex", TableInfo.Column("holeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLiveScoreShots.put("markType", TableInfo.Column("markType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Created as INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses ids of
                // deleted rows.
                _columnsLiveScoreShots.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLiveScoreShots = HashSet<TableInfo.ForeignKey>(0)
                val _indicesLiveScoreShots = HashSet<TableInfo.Index>(0)
                val _infoLiveScoreShots =
                    TableInfo("LiveScoreShots", _columnsLiveScoreShots, _foreignKeysLiveScoreShots, _indicesLiveScoreShots)
                val _existingLiveScoreShots = TableInfo.read(db, "LiveScoreShots")
                if (!_infoLiveScoreShots.equals(_existingLiveScoreShots)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "LiveScoreShots(com.example.telvono.room.LiveScoreShot).\n Expected:\n" + _infoLiveScoreShots + "\n Found:\n" + _existingLiveScoreShots)
                }
                val _columnsIGolfShapes = HashMap<String, TableInfo.Column>(6)
                _columnsIGolfShapes.put("i_golf_id", TableInfo.Column("i_golf_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIGolfShapes.put("hole_number", TableInfo.Column("hole_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIGolfShapes.put("shape_type", TableInfo.Column("shape_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIGolfShapes.put("points", TableInfo.Column("points", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIGolfShapes.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIGolfShapes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIGolfShapes = HashSet<TableInfo.ForeignKey>(0)
                val _indicesIGolfShapes = HashSet<TableInfo.Index>(0)
                val _infoIGolfShapes =
                    TableInfo("IGolfShapes", _columnsIGolfShapes, _foreignKeysIGolfShapes, _indicesIGolfShapes)
                val _existingIGolfShapes = TableInfo.read(db, "IGolfShapes")
                if (!_infoIGolfShapes.equals(_existingIGolfShapes)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "IGolfShapes(com.example.telvono.room.DBIGolfShape).\n Expected:\n" + _infoIGolfShapes + "\n Found:\n" + _existingIGolfShapes)
                }
                // Reached only when all three tables matched.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, LEGACY_HASH
        )
        val context: Context = config.context
        // config.name selects the database file; the factory's helper calls into the delegate on
        // create, upgrade and open.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                context,
                config.name,
                delegate
            )
        )
    }

    /**
     * assertNotMainThread rejects calls on the main thread unless the builder allowed them. The
     * three deletes share one transaction: if one throws, setTransactionSuccessful is skipped and
     * endTransaction rolls all of them back. DELETE keeps the AUTOINCREMENT counters, so ids keep
     * rising after a clear.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `Users`")
            _db.execSQL("DELETE FROM `LiveScoreShots`")
            _db.execSQL("DELETE FROM `IGolfShapes`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * No shadow tables and no views, so only the three named tables are tracked; a write to any of
     * them notifies observers of queries that read it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap =
            HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap, _viewTables, "Users", "LiveScoreShots", "IGolfShapes"
        )
    }

    /**
     * Each listed class maps to an empty list, meaning it needs no type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(
            LiveScoreShot::class.java,
            Collections.emptyList<Class<*>>()
        )
        _typeConvertersMap.put(
            LiveScoreDao::class.java,
            Collections.emptyList<Class<*>>()
        )
        _typeConvertersMap.put(
            IGolfDao::class.java,
            Collections.emptyList<Class<*>>()
        )
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs and no auto-migrations, so any version change relies on explicit
     * migrations or the builder's destructive fallback.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(*arrayOf<Migration>())
    }

    /**
     * Double-checked creation: the fast path reads the volatile field without locking, and the
     * second null check under the lock keeps two threads from each creating an instance. Returns a
     * GolfShapeDaoImpl typed as IGolfDao.
     */
    override fun liveScoreDao(): IGolfDao {
        if (_liveScoreDao != null) {
            return _liveScoreDao!!
        } else {
            synchronized(this) {
                if (_liveScoreDao == null) {
                    _liveScoreDao = GolfShapeDaoImpl(this)
                }
                return _liveScoreDao!!
            }
        }
    }

    /**
     * Same pattern for _golfShapeDao, returning a LiveScoreDaoImpl typed as LiveScoreDao; both
     * getters lock on this instance.
     */
    override fun golfShapeDao(): LiveScoreDao {
        if (_golfShapeDao != null) {
            return _golfShapeDao!!
        } else {
            synchronized(this) {
                if (_golfShapeDao == null) {
                    _golfShapeDao = LiveScoreDaoImpl(this)
                }
                return _golfShapeDao!!
            }
        }
    }

    companion object {
        // The schema's identity, kept in room_master_table and checked on each open.
        private const val IDENTITY_HASH = "c5942ce439ce76b1d45cded3e4fb421b"
        /**
         * Same value as IDENTITY_HASH; RoomOpenHelper accepts a stored hash that equals either
         * one.
         */
        private const val LEGACY_HASH = "c5942ce439ce76b1d45cded3e4fb421b"
    }
}
