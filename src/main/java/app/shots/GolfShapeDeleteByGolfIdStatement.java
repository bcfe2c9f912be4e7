package app.shots;

import com.example.telvono.TelvoNoDatabase;

import m2.E_2;

/**
 * Deletes every shape row that belongs to one golf id in one statement.
 */
public final class GolfShapeDeleteByGolfIdStatement extends E_2 {
    public GolfShapeDeleteByGolfIdStatement(TelvoNoDatabase telvoNoDatabase) {
        super(telvoNoDatabase);
    }

    @Override
    public final String c() {
        // The single placeholder is bound by the caller before the statement runs.
        return "Delete from IGolfShapes where i_golf_id = ?";
    }
}
