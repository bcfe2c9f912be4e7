/*
 * Binds a golf shape's fields into the IGolfShapes insert in the same column order as the SQL,
 * binding null strings as SQL NULL and the numeric fields as longs.
 */
package app.shots;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GolfShapeInsertionAdapter extends EntityInsertionAdapter {
    public GolfShapeInsertionAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `IGolfShapes` (`i_golf_id`,`hole_number`,`shape_type`,`points`,`status`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        DBIGolfShape golfShapeEntity = (DBIGolfShape) obj;
        String golfId = golfShapeEntity.i_golf_id;
        if (golfId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, golfId);
        }
        statement.bindLong(2, golfShapeEntity.hole_number);
        String shapeType = golfShapeEntity.shape_type;
        if (shapeType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shapeType);
        }
        String points = golfShapeEntity.points;
        if (points == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, points);
        }
        statement.bindLong(5, golfShapeEntity.status);
        // nullif in the SQL turns a bound id of 0 into NULL, so a shape with id 0 is inserted with
        // a NULL id while one with id 5 is inserted as 5.
        statement.bindLong(6, golfShapeEntity.id);
    }
}
