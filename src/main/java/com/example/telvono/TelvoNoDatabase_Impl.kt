package com.example.telvono

import android.content.Context
import app.shots.GolfShapeDaoImpl
import app.shots.IGolfDao
import app.shots.LiveScoreDao
import app.shots.LiveScoreShotDaoImpl
import app.shots.ShotEntity
import java.util.Arrays
import java.util.Collections
import m2.A_2
import m2.e_2
import m2.n_2

class TelvoNoDatabase_Impl : TelvoNoDatabase() {

    @Volatile
    var _golfShapeDao: LiveScoreShotDaoImpl? = null

    @Volatile
    var _liveScoreDao: GolfShapeDaoImpl? = null

    override fun c(config: e_2): q2.c_2 {
        val delegate = A_2(config, object : A_2.a_2 {
            // Each table's expected columns, foreign keys and indices are compared with what is on
            // disk; the first mismatch returns a failed result whose message shows both.
            override fun a(db: r2.c_2): A_2.b_2 {
                // The column entries are name, type, nullability flag and primary-key position; id
                // is the only key column, at position 1.
                val _columnsUsers = HashMap<String, o2.a_2.a_3>(5)
                _columnsUsers.put("id", o2.a_2.a_3(1, 1, "id", "TEXT", null, true))
                _columnsUsers.put("firstName", o2.a_2.a_3(0, 1, "firstName", "TEXT", null, true))
                _columnsUsers.put("lastName", o2.a_2.a_3(0, 1, "lastName", "TEXT", null, true))
                _columnsUsers.put("phone", o2.a_2.a_3(0, 1, "phone", "TEXT", null, true))
                // authToken is the only column marked false in the last argument, unlike the rest
                // of Users.
                _columnsUsers.put("authToken", o2.a_2.a_3(0, 1, "authToken", "TEXT", null, false))
                val _foreignKeysUsers = HashSet<o2.a_2.a_2>(0)
                val _indicesUsers = HashSet<o2.a_2.d_2>(0)
                val _infoUsers = o2.a_2("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                val _existingUsers = o2.a_2.a(db, "Users")
                if (!_infoUsers.equals(_existingUsers)) {
                    return A_2.b_2(
                        "Users(com.example.telvono.room.User).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers,
                        false
                    )
                }
                // The capacity 8 matches the eight columns put below; keep it in step when adding
                // columns.
                val _columnsLiveScoreShots = HashMap<String, o2.a_2.a_3>(8)
                _columnsLiveScoreShots.put("lat", o2.a_2.a_3(0, 1, "lat", "REAL", null, true))
                _columnsLiveScoreShots.put("lon", o2.a_2.a_3(0, 1, "lon", "REAL", null, true))
                _columnsLiveScoreShots.put("score_key", o2.a_2.a_3(0, 1, "score_key", "TEXT", null, true))
                _columnsLiveScoreShots.put(
                    "live_scorecard_key",
                    o2.a_2.a_3(0, 1, "live_scorecard_key", "TEXT", null, true)
                )
                _columnsLiveScoreShots.put("distance", o2.a_2.a_3(0, 1, "distance", "INTEGER", null, true))
                _columnsLiveScoreShots.put("holeIndex", o2.a_2.a_3(0, 1, "holeIndex", "INTEGER", null, true))
                _columnsLiveScoreShots.put("markType", o2.a_2.a_3(0, 1, "markType", "TEXT", null, true))
                _columnsLiveScoreShots.put("id", o2.a_2.a_3(1, 1, "id", "INTEGER", null, true))
                val _foreignKeysLiveScoreShots = HashSet<o2.a_2.a_2>(0)
                val _indicesLiveScoreShots = HashSet<o2.a_2.d_2>(0)
                val _infoLiveScoreShots =
                    o2.a_2("LiveScoreShots", _columnsLiveScoreShots, _foreignKeysLiveScoreShots, _indicesLiveScoreShots)
                val _existingLiveScoreShots = o2.a_2.a(db, "LiveScoreShots")
                if (!_infoLiveScoreShots.equals(_existingLiveScoreShots)) {
                    return A_2.b_2(
                        "LiveScoreShots(com.example.telvono.room.LiveScoreShot).\n Expected:\n" + _infoLiveScoreShots + "\n Found:\n" + _existingLiveScoreShots,
                        false
                    )
                }
                val _columnsIGolfShapes = HashMap<String, o2.a_2.a_3>(6)
                _columnsIGolfShapes.put("i_golf_id", o2.a_2.a_3(0, 1, "i_golf_id", "TEXT", null, true))
                _columnsIGolfShapes.put("hole_number", o2.a_2.a_3(0, 1, "hole_number", "INTEGER", null, true))
                _columnsIGolfShapes.put("shape_type", o2.a_2.a_3(0, 1, "shape_type", "TEXT", null, true))
                _columnsIGolfShapes.put("points", o2.a_2.a_3(0, 1, "points", "TEXT", null, true))
                _columnsIGolfShapes.put("status", o2.a_2.a_3(0, 1, "status", "INTEGER", null, true))
                _columnsIGolfShapes.put("id", o2.a_2.a_3(1, 1, "id", "INTEGER", null, true))
                val _foreignKeysIGolfShapes = HashSet<o2.a_2.a_2>(0)
                val _indicesIGolfShapes = HashSet<o2.a_2.d_2>(0)
                val _infoIGolfShapes =
                    o2.a_2("IGolfShapes", _columnsIGolfShapes, _foreignKeysIGolfShapes, _indicesIGolfShapes)
                val _existingIGolfShapes = o2.a_2.a(db, "IGolfShapes")
                if (!_infoIGolfShapes.equals(_existingIGolfShapes)) {
                    return A_2.b_2(
                        "IGolfShapes(com.example.telvono.room.DBIGolfShape).\n Expected:\n" + _infoIGolfShapes + "\n Found:\n" + _existingIGolfShapes,
                        false
                    )
                }
                // Reached only when all three tables match, which makes the open succeed.
                return A_2.b_2(null, true)
            }
        }
        )
        val context: Context = config.a
        return config.c.a(
            q2.c_2.b_2(
                context,
                config.b,
                delegate
            )
        )
    }

    /**
     * The table names here must match the three tables validated above.
     */
    override fun b(): n_2 {
        val _shadowTablesMap =
            HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return n_2(
            this,
            _shadowTablesMap, _viewTables, "Users", "LiveScoreShots", "IGolfShapes"
        )
    }

    /**
     * Every listed class maps to an empty list, so none needs a type converter.
     */
    override fun g(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(
            ShotEntity::class.java,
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

    override fun f(): Set<Class<Any>> {
        val _autoMigrationSpecsSet = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No automatic migrations are defined; the specs argument is ignored.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<Class<Any>, Any>): List<n2.a_2> {
        return Arrays.asList(*arrayOf<n2.a_2>())
    }

    /**
     * Double-checked locking: the volatile field makes the unlocked read see a fully built DAO,
     * and the second null check inside the lock stops two threads from each making one.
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

    override fun golfShapeDao(): LiveScoreDao {
        if (_golfShapeDao != null) {
            return _golfShapeDao!!
        } else {
            synchronized(this) {
                if (_golfShapeDao == null) {
                    _golfShapeDao = LiveScoreShotDaoImpl(this)
                }
                return _golfShapeDao!!
            }
        }
    }
}
