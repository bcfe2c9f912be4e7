package app.shots;

import com.example.telvono.TelvoNoDatabase;

import m2.g_2;

import q2.f_2;

/**
 * Binds a live score shot's id for a delete by primary key.
 */
public final class LiveScoreShotDeletionAdapter extends g_2 {
    public LiveScoreShotDeletionAdapter(TelvoNoDatabase telvoNoDatabase, int type) {
        super(telvoNoDatabase, type);
    }

    @Override
    public final String c() {
        return "DELETE FROM `LiveScoreShots` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // The id goes to parameter 1, the only placeholder.
        statement.P(1, ((LiveScoreShot) obj).id);
    }
}
