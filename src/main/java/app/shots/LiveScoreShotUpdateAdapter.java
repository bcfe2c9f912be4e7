package app.shots;

import C3.ShotType;

import com.example.telvono.TelvoNoDatabase;

import m2.g_2;

import q2.f_2;

/**
 * Update half of the live score shot upsert; it writes all columns of the row matched by id.
 */
public final class LiveScoreShotUpdateAdapter extends g_2 {
    public final LiveScoreDaoImpl daoImpl;

    public LiveScoreShotUpdateAdapter(LiveScoreDaoImpl liveScoreDaoImpl, TelvoNoDatabase telvoNoDatabase) {
        this.daoImpl = liveScoreDaoImpl;
        super(telvoNoDatabase, 0);
    }

    @Override
    public final String c() {
        // The id is used in both SET and WHERE, so nine parameters are bound.
        return "UPDATE `LiveScoreShots` SET `lat` = ?,`lon` = ?,`score_key` = ?,`live_scorecard_key` = ?,`distance` = ?,`holeIndex` = ?,`markType` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        LiveScoreShot liveScoreShot = (LiveScoreShot) obj;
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
            // The mark type is encoded by the same name mapping as the insert.
            statement.r(7, LiveScoreDaoImpl.shotTypeToString(this.daoImpl, shotType));
        }
        statement.P(8, liveScoreShot.id);
        // The WHERE id gets the same value as the SET id, so the row keeps its key.
        statement.P(9, liveScoreShot.id);
    }
}
