/*
 * Binds a golf shape into an UPDATE that rewrites every column of the IGolfShapes row with the
 * same id, binding null strings as SQL NULL.
 */
package app.shots;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GolfShapeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public GolfShapeUpdateAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `IGolfShapes` SET `i_golf_id` = ?,`hole_number` = ?,`shape_type` = ?,`points` = ?,`status` = ?,`id` = ? WHERE `id` = ?";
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
        // The id is bound twice: position 6 sets the id column and position 7 selects the row, so
        // for id 12 the statement runs SET id = 12 WHERE id = 12 and the key stays unchanged. An
        // id with no matching row updates nothing.
        statement.bindLong(6, golfShapeEntity.id);
        statement.bindLong(7, golfShapeEntity.id);
    }
}
