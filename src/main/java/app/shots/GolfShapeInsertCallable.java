package app.shots;

import O7.Unit;

import java.util.concurrent.Callable;

import m2.z_2;

import q2.b_2;

/**
 * Runs the shape upsert as one transaction.
 */
public final class GolfShapeInsertCallable implements Callable {
    public final GolfShapeDaoImpl daoImpl;
    public final GolfShapeEntity shot;

    public GolfShapeInsertCallable(GolfShapeDaoImpl daoImpl, GolfShapeEntity golfShapeEntity) {
        this.daoImpl = daoImpl;
        this.shot = golfShapeEntity;
    }

    @Override
    public Unit call() throws Exception {
        GolfShapeDaoImpl daoImpl = this.daoImpl;
        z_2 db = daoImpl.database;
        db.a();
        db.a();
        b_2 writableDb = db.e().Z();
        db.e.d(writableDb);
        if (writableDb.E0()) {
            writableDb.T();
        } else {
            writableDb.f();
        }
        try {
            // The upsert runs between begin and the success mark; a throw skips the mark and rolls
            // back.
            daoImpl.upsertAdapter.h(this.shot);
            db.e().Z().R();
            db.h();
            return Unit.a;
        } catch (Throwable th) {
            // The transaction always ends, even when the upsert fails.
            db.h();
            throw th;
        }
    }
}
