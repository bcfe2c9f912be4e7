package app.shots;

import com.example.telvono.TelvoNoDatabase;

import m2.g_2;

import q2.f_2;

/**
 * Update half of the shape upsert; it rewrites every column of the row matched by id.
 */
public final class GolfShapeUpdateAdapter extends g_2 {
    public GolfShapeUpdateAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase, type);
    }

    @Override
    public final String c() {
        // The id appears twice, once in SET and once in WHERE, so seven values are bound.
        return "UPDATE `IGolfShapes` SET `i_golf_id` = ?,`hole_number` = ?,`shape_type` = ?,`points` = ?,`status` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        GolfShapeEntity golfShapeEntity = (GolfShapeEntity) obj;
        String golfId = golfShapeEntity.iGolfId;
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
        // Parameters 6 and 7 both take the same id, so the row keeps its id.
        statement.P(6, golfShapeEntity.id);
        statement.P(7, golfShapeEntity.id);
    }
}
