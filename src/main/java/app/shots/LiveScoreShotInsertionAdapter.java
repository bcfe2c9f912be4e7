package app.shots;

import C3.ShotType;

import com.example.telvono.TelvoNoDatabase;

import m2.g_2;

import q2.f_2;

/**
 * Insert half of the live score shot upsert; it needs the data access object to turn the mark type
 * into text.
 */
public final class LiveScoreShotInsertionAdapter extends g_2 {
    public final LiveScoreDaoImpl daoImpl;

    public LiveScoreShotInsertionAdapter(LiveScoreDaoImpl liveScoreDaoImpl, TelvoNoDatabase telvoNoDatabase) {
        this.daoImpl = liveScoreDaoImpl;
        super(telvoNoDatabase, 1);
    }

    @Override
    public final String c() {
        // nullif turns an id of 0 into NULL so the database assigns a new id.
        return "INSERT INTO `LiveScoreShots` (`lat`,`lon`,`score_key`,`live_scorecard_key`,`distance`,`holeIndex`,`markType`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        LiveScoreShot liveScoreShot = (LiveScoreShot) obj;
        // Latitude and longitude are bound as doubles in parameters 1 and 2.
        statement.C(1, liveScoreShot.lat);
        statement.C(2, liveScoreShot.lon);
        String scoreKey = liveScoreShot.scoreKey;
        if (scoreKey == null) {
            statement.q0(3);
        } else {
            statement.r(3, scoreKey);
        }
        String liveScorecardKey = liveScoreShot.liveScorecardKey;
        if (liveScorecardKey == null) {
            statement.q0(4);
        } else {
            statement.r(4, liveScorecardKey);
        }
        statement.P(5, liveScoreShot.distance);
        statement.P(6, liveScoreShot.holeIndex);
        ShotType shotType = liveScoreShot.markType;
        if (shotType == null) {
            statement.q0(7);
        } else {
            // The mark type is stored by name; an unlisted constant throws and stops the insert.
            statement.r(7, LiveScoreDaoImpl.shotTypeToString(this.daoImpl, shotType));
        }
        statement.P(8, liveScoreShot.id);
    }
}
