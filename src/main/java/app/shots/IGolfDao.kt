/*
 * Saves a course's hole outlines to local storage and declares the calls to read them back or
 * delete them by course id. saveIGolfLocally walks the holes of downloaded course details and
 * inserts one row per shape. Each row is tagged with the hole number and a fixed kind label.
 */
package app.shots

import com.example.telvono.models.CourseGPSVectorDetails

interface IGolfDao {
    /**
     * Returns every shape row stored for the course; empty when none is cached.
     */
    suspend fun getIGolf(i3golfID: String): List<DBIGolfShape>

    /**
     * Takes one row per call, so saving a course makes one suspended insert for each shape.
     */
    suspend fun insertGolfShape(shapes: DBIGolfShape)

    suspend fun deleteIGolf(iGolfId: String)
}


/**
 * Returns without writing when the details have no hole list. A missing hole number is stored as 0
 * and missing points as an empty string.
 */
suspend fun saveIGolfLocally(details: CourseGPSVectorDetails, dao: IGolfDao) {
    val holes = details.vectorGPSObject?.holes?.holes ?: return

    // Each insert suspends before the next starts. For example, a hole with one green and two
    // bunkers gives three rows: GREEN first, then two BUNKER rows.
    holes.forEach { hole ->
        // Perimeter
        hole.perimeter?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "PERIMETER", shape.points ?: "", details.status))
        }

        // Fairway
        hole.fairway?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "FAIRWAY", shape.points ?: "", details.status))
        }

        // Green
        hole.green?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "GREEN", shape.points ?: "", details.status))
        }


        // Green Center
        hole.greenCenter?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "GREENCENTER", shape.points ?: "", details.status))
        }
        // Teebox
        hole.teeBox?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "TEEBOX", shape.points ?: "", details.status))
        }

        // Teebox Center
        hole.teeBoxCenter?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "TEEBOXCENTER", shape.points ?: "", details.status))
        }

        // Bunker
        hole.bunker?.shapes?.shape?.forEach { shape ->
            dao.insertGolfShape(DBIGolfShape(details.iGolfID, hole.holeNumber ?: 0, "BUNKER", shape.points ?: "", details.status))
        }
    }
}
