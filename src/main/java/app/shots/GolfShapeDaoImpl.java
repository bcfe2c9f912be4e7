package app.shots;

import C3.DidLoadLocalIGolfContinuation;

import M.K0_2;

import O7.Unit;

import S7.Continuation;

import android.os.CancellationSignal;

import com.example.telvono.TelvoNoDatabase;

import java.util.concurrent.Callable;

import m2.B_2;
import m2.h_2;
import m2.z_2;

import q2.b_2;
import q2.f_2;

/**
 * Shape access layer; writes run inside a transaction and reads go through a cancellable query.
 */
public final class GolfShapeDaoImpl implements IGolfDao {
    public final z_2 database;
    public final GolfShapeDeleteByGolfIdStatement deleteByGolfIdStatement;
    public final h_2 upsertAdapter;

    public GolfShapeDaoImpl(TelvoNoDatabase telvoNoDatabase) {
        this.database = telvoNoDatabase;
        // The deletion adapter is constructed but not kept.
        new GolfShapeDeletionAdapter(telvoNoDatabase, 0);
        this.deleteByGolfIdStatement = new GolfShapeDeleteByGolfIdStatement(telvoNoDatabase);
        // The insert adapter is tried first and the update adapter is the fallback for the same
        // entity.
        h_2 adapter = new h_2(0);
        adapter.a = new GolfShapeInsertionAdapter(telvoNoDatabase, 1);
        adapter.b = new GolfShapeUpdateAdapter(telvoNoDatabase, 0);
        this.upsertAdapter = adapter;
    }

    @Override
    public final Object deleteIGolf(final String iGolfId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() throws Exception {
                GolfShapeDaoImpl golfShapeDaoImpl = GolfShapeDaoImpl.this;
                f_2 statement = golfShapeDaoImpl.deleteByGolfIdStatement.a();
                String golfId = iGolfId;
                // A null id binds NULL, and "= NULL" matches no rows, so nothing is deleted.
                if (golfId == null) {
                    statement.q0(1);
                } else {
                    statement.r(1, golfId);
                }
                z_2 db = golfShapeDaoImpl.database;
                db.a();
                db.a();
                b_2 writableDb = db.e().Z();
                db.e.d(writableDb);
                // The branch picks between two ways of opening the transaction on the writable
                // database.
                if (writableDb.E0()) {
                    writableDb.T();
                } else {
                    writableDb.f();
                }
                try {
                    statement.w();
                    // The transaction is marked successful only after the delete has run;
                    // otherwise it rolls back.
                    db.e().Z().R();
                    db.h();
                    // The statement is handed back after use on both the success and failure
                    // paths.
                    golfShapeDaoImpl.deleteByGolfIdStatement.d(statement);
                    return Unit.a;
                } catch (Throwable th) {
                    // The transaction ends before the error is rethrown, so the failed delete is
                    // not committed.
                    db.h();
                    golfShapeDaoImpl.deleteByGolfIdStatement.d(statement);
                    throw th;
                }
            }
        };
        return K0_2.g(this.database, callable, continuation);
    }

    @Override
    public final Object getIGolf(String iGolfId, DidLoadLocalIGolfContinuation didLoadLocalIGolfContinuation) {
        B_2 query = B_2.e("Select * from IGolfShapes where i_golf_id = ?");
        if (iGolfId == null) {
            query.q0(1);
        } else {
            query.r(1, iGolfId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        GolfShapeQueryCallable queryCallable = new GolfShapeQueryCallable(this, query);
        return K0_2.f(this.database, cancellationSignal, queryCallable, didLoadLocalIGolfContinuation);
    }

    @Override
    public final Object insertGolfShape(GolfShapeEntity golfShapeEntity, Continuation<? super Unit> continuation) {
        GolfShapeInsertCallable insertCallable = new GolfShapeInsertCallable(this, golfShapeEntity);
        return K0_2.g(this.database, insertCallable, continuation);
    }
}
