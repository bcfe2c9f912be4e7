package com.example.telvono

import app.shots.IGolfDao
import app.shots.LiveScoreDao
import androidx.room.RoomDatabase

/**
 * The Room database for this app
 */
abstract class TelvoNoDatabase : RoomDatabase() {
    /**
     * The method names are crossed with their return types: liveScoreDao returns IGolfDao and
     * golfShapeDao returns LiveScoreDao.
     */
    abstract fun liveScoreDao(): IGolfDao

    abstract fun golfShapeDao(): LiveScoreDao
}
