package app.shots;

import com.example.telvono.TelvoNoDatabase;

import m2.g_2;

import q2.f_2;

/**
 * Binds a shape's id as the only parameter of a delete by primary key.
 */
public final class GolfShapeDeletionAdapter extends g_2 {
    public GolfShapeDeletionAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase, type);
    }

    @Override
    public final String c() {
        return "DELETE FROM `IGolfShapes` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // The id goes to parameter 1, the single placeholder in the statement.
        statement.P(1, ((GolfShapeEntity) obj).id);
    }
}
