package app.shots;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m2.B_2;

/**
 * Reads the shape query cursor into entities and always releases the cursor and the query.
 */
public final class GolfShapeQueryCallable implements Callable {
    public final B_2 query;
    public final GolfShapeDaoImpl daoImpl;

    public GolfShapeQueryCallable(GolfShapeDaoImpl golfShapeDaoImpl, B_2 query) {
        this.daoImpl = golfShapeDaoImpl;
        this.query = query;
    }

    @Override
    public List<GolfShapeEntity> call() throws Exception {
        Cursor cursor = E.d_2.n(this.daoImpl.database, this.query);
        try {
            int golfIdIndex = A2.h_2.s(cursor, "i_golf_id");
            int holeNumberIndex = A2.h_2.s(cursor, "hole_number");
            int shapeTypeIndex = A2.h_2.s(cursor, "shape_type");
            int pointsIndex = A2.h_2.s(cursor, "points");
            int statusIndex = A2.h_2.s(cursor, "status");
            int idIndex = A2.h_2.s(cursor, "id");
            // The cursor's row count sizes the list; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns keep NULL as null instead of returning a string.
                String golfId = cursor.isNull(golfIdIndex) ? null : cursor.getString(golfIdIndex);
                int holeNumber = cursor.getInt(holeNumberIndex);
                String shapeType = cursor.isNull(shapeTypeIndex) ? null : cursor.getString(shapeTypeIndex);
                String points = cursor.isNull(pointsIndex) ? null : cursor.getString(pointsIndex);
                int status = cursor.getInt(statusIndex);
                GolfShapeEntity golfShapeEntity = new GolfShapeEntity(golfId, shapeType, points, holeNumber, status);
                // The id is set after construction because the constructor does not take it.
                golfShapeEntity.id = cursor.getInt(idIndex);
                arrayList.add(golfShapeEntity);
            }
            return arrayList;
        } finally {
            // The cursor closes and the query is released even if reading a row throws.
            cursor.close();
            this.query.g();
        }
    }
}
