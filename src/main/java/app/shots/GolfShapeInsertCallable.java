/*
 * Runs the upsert of one golf shape inside a database transaction and returns Unit once it
 * commits.
 */
package app.shots;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class GolfShapeInsertCallable implements Callable {
    public final GolfShapeDaoImpl daoImpl;
    public final DBIGolfShape shot;

    public GolfShapeInsertCallable(GolfShapeDaoImpl daoImpl, DBIGolfShape golfShapeEntity) {
        this.daoImpl = daoImpl;
        this.shot = golfShapeEntity;
    }

    @Override
    public Unit call() throws Exception {
        GolfShapeDaoImpl daoImpl = this.daoImpl;
        RoomDatabase db = daoImpl.database;
        db.beginTransaction();
        try {
            daoImpl.upsertAdapter.upsert(this.shot);
            db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            db.endTransaction();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            db.endTransaction();
            throw th;
        }
    }
}
