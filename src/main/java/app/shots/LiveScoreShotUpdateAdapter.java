/*
 * Binds a live score shot into an UPDATE that rewrites every column of the LiveScoreShots row with
 * the same id. markType is stored as its text name through shotTypeToString, and nulls are bound
 * as SQL NULL.
 */
package app.shots;

import app.telvono.viewmodels.ShotType;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveScoreShotUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Kept so that bind can pass it to shotTypeToString.
     */
    public final LiveScoreDaoImpl daoImpl;

    public LiveScoreShotUpdateAdapter(LiveScoreDaoImpl liveScoreDaoImpl, TelvoNoDatabase telvoNoDatabase) {
        super(telvoNoDatabase);
        this.daoImpl = liveScoreDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE `LiveScoreShots` SET `lat` = ?,`lon` = ?,`score_key` = ?,`live_scorecard_key` = ?,`distance` = ?,`holeIndex` = ?,`markType` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        LiveScoreShot liveScoreShot = (LiveScoreShot) obj;
        statement.bindDouble(1, liveScoreShot.lat);
        statement.bindDouble(2, liveScoreShot.lon);
        String scoreKey = liveScoreShot.score_key;
        if (scoreKey == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, scoreKey);
        }
        String liveScorecardKey = liveScoreShot.live_scorecard_key;
        if (liveScorecardKey == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, liveScorecardKey);
        }
        statement.bindLong(5, liveScoreShot.distance);
        statement.bindLong(6, liveScoreShot.holeIndex);
        ShotType shotType = liveScoreShot.markType;
        if (shotType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, LiveScoreDaoImpl.shotTypeToString(this.daoImpl, shotType));
        }
        // The id is bound twice: position 8 is written into the id column and position 9 picks the
        // row, so for id 40 the statement runs SET id = 40 WHERE id = 40 and the key does not
        // change. A shot whose id matches no row writes nothing.
        statement.bindLong(8, liveScoreShot.id);
        statement.bindLong(9, liveScoreShot.id);
    }
}
