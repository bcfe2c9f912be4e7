package app.shots;

import com.example.telvono.TelvoNoDatabase;

import m2.g_2;

import q2.f_2;

/**
 * Insert half of the shape upsert; parameter order must follow the column list in the statement.
 */
public final class GolfShapeInsertionAdapter extends g_2 {
    public GolfShapeInsertionAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase, type);
    }

    @Override
    public final String c() {
        // nullif turns an id of 0 into NULL so the database assigns a new row id.
        return "INSERT INTO `IGolfShapes` (`i_golf_id`,`hole_number`,`shape_type`,`points`,`status`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        GolfShapeEntity golfShapeEntity = (GolfShapeEntity) obj;
        String golfId = golfShapeEntity.iGolfId;
        // A null golf id is bound as SQL NULL rather than passed as a string.
        if (golfId == null) {
            statement.q0(1);
        } else {
            statement.r(1, golfId);
        }
        statement.P(2, golfShapeEntity.holeNumber);
        String shapeType = golfShapeEntity.shapeType;
        if (shapeType == null) {
            statement.q0(3);
        } else {
            statement.r(3, shapeType);
        }
        String points = golfShapeEntity.points;
        if (points == null) {
            statement.q0(4);
        } else {
            statement.r(4, points);
        }
        statement.P(5, golfShapeEntity.status);
        // An id of 0 here becomes NULL through nullif in the statement.
        statement.P(6, golfShapeEntity.id);
    }
}
