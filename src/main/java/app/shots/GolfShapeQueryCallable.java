/*
 * Reads the rows of a prepared IGolfShapes query into a list of DBIGolfShape objects when
 * CoroutinesRoom invokes call. It takes ownership of the query it is given: the finally block
 * closes the cursor and releases the query whether the read succeeds or throws, so the query must
 * not be used again afterwards. An empty result gives an empty list, not null.
 */
package app.shots;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GolfShapeQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final GolfShapeDaoImpl daoImpl;

    public GolfShapeQueryCallable(GolfShapeDaoImpl golfShapeDaoImpl, RoomSQLiteQuery query) {
        this.daoImpl = golfShapeDaoImpl;
        this.query = query;
    }

    @Override
    public List<DBIGolfShape> call() throws Exception {
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false, null);
        try {
            // Each index is looked up by name and the lookup throws when a column is missing, so a
            // result without all six columns fails before any row is read.
            int golfIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "i_golf_id");
            int holeNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hole_number");
            int shapeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shape_type");
            int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String golfId = cursor.isNull(golfIdIndex) ? null : cursor.getString(golfIdIndex);
                int holeNumber = cursor.getInt(holeNumberIndex);
                String shapeType = cursor.isNull(shapeTypeIndex) ? null : cursor.getString(shapeTypeIndex);
                String points = cursor.isNull(pointsIndex) ? null : cursor.getString(pointsIndex);
                int status = cursor.getInt(statusIndex);
                DBIGolfShape golfShapeEntity = new DBIGolfShape(golfId, holeNumber, shapeType, points, status);
                // The constructor takes no id, so the row's id is set after construction.
                golfShapeEntity.id = cursor.getInt(idIndex);
                arrayList.add(golfShapeEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
