/*
 * Describes deleting one IGolfShapes row by its primary id: createQuery gives the statement and
 * bind puts the entity's id into its only parameter, while the type argument is ignored.
 */
package app.shots;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GolfShapeDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public GolfShapeDeletionAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `IGolfShapes` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, ((DBIGolfShape) obj).id);
    }
}
