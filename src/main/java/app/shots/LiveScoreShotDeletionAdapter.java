/*
 * Describes deleting one LiveScoreShots row by its primary id: createQuery gives the statement and
 * bind places the shot's id in its single parameter, while the type argument is ignored.
 */
package app.shots;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveScoreShotDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public LiveScoreShotDeletionAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `LiveScoreShots` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, ((LiveScoreShot) obj).id);
    }
}
