/*
 * Binds a live score shot into the LiveScoreShots insert in the SQL's column order. Null strings
 * and a null markType are bound as SQL NULL, and a present markType is stored as text through the
 * dao's shotTypeToString.
 */
package app.shots;

import app.telvono.viewmodels.ShotType;

import com.example.telvono.TelvoNoDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveScoreShotInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Kept so that bind can pass it to shotTypeToString.
     */
    public final LiveScoreDaoImpl daoImpl;

    public LiveScoreShotInsertionAdapter(LiveScoreDaoImpl liveScoreDaoImpl, TelvoNoDatabase telvoNoDatabase) {
        super(telvoNoDatabase);
        this.daoImpl = liveScoreDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `LiveScoreShots` (`lat`,`lon`,`score_key`,`live_scorecard_key`,`distance`,`holeIndex`,`markType`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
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
        // nullif in the SQL turns a bound id of 0 into NULL, so a shot with id 0 is inserted with
        // a NULL id while one with id 3 is inserted as 3.
        statement.bindLong(8, liveScoreShot.id);
    }
}
