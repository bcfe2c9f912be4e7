/*
 * Supplies the SQL for a shared statement that deletes every IGolfShapes row matching one golf id,
 * which the caller binds at position 1.
 */
package app.shots;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class GolfShapeDeleteByGolfIdStatement extends SharedSQLiteStatement {
    public GolfShapeDeleteByGolfIdStatement(TelvoNoDatabase telvoNoDatabase) {
        super(telvoNoDatabase);
    }

    @Override
    public final String createQuery() {
        return "Delete from IGolfShapes where i_golf_id = ?";
    }
}
