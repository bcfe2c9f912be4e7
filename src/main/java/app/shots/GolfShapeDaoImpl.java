/*
 * Stores, reads and deletes golf shape rows in the IGolfShapes table, and each method hands its
 * work to CoroutinesRoom.execute so that it suspends on the given continuation. deleteIGolf
 * removes every row with one golf id, using the shared delete statement inside a transaction.
 * insertGolfShape passes the entity to GolfShapeInsertCallable, which upserts it with the adapter
 * pair built here. getIGolf binds the golf id into a pooled query and passes it to
 * GolfShapeQueryCallable, which then owns releasing it. The database, the shared statement and the
 * upsert adapter are set once in the constructor and reached by the callables through public
 * fields.
 */
package app.shots;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import com.example.telvono.TelvoNoDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GolfShapeDaoImpl implements IGolfDao {
    public final RoomDatabase database;
    public final GolfShapeDeleteByGolfIdStatement deleteByGolfIdStatement;
    public final EntityUpsertionAdapter upsertAdapter;

    public GolfShapeDaoImpl(TelvoNoDatabase telvoNoDatabase) {
        this.database = telvoNoDatabase;
        // The deletion adapter is constructed but not kept.
        new GolfShapeDeletionAdapter(telvoNoDatabase, 0);
        this.deleteByGolfIdStatement = new GolfShapeDeleteByGolfIdStatement(telvoNoDatabase);
        // Room's upsert adapter tries the insert statement first and runs the update when the
        // insert fails on a unique constraint, so saving a shape whose id already exists rewrites
        // that row.
        EntityUpsertionAdapter adapter = new EntityUpsertionAdapter(
                new GolfShapeInsertionAdapter(telvoNoDatabase, 1), new GolfShapeUpdateAdapter(telvoNoDatabase, 0));
        this.upsertAdapter = adapter;
    }

    @Override
    public final Object deleteIGolf(final String iGolfId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() throws Exception {
                GolfShapeDaoImpl golfShapeDaoImpl = GolfShapeDaoImpl.this;
                SupportSQLiteStatement statement = golfShapeDaoImpl.deleteByGolfIdStatement.acquire();
                String golfId = iGolfId;
                // A null golf id binds SQL NULL, and since NULL never equals NULL in SQL, such a
                // call deletes no rows.
                if (golfId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, golfId);
                }
                RoomDatabase db = golfShapeDaoImpl.database;
                // beginTransaction picks between two ways of opening the transaction on the
                // writable database.
                db.beginTransaction();
                // The success mark must be set before endTransaction or the delete is rolled back;
                // if the delete throws, the catch ends the transaction unmarked, and the statement
                // is released on both paths so it can be handed out again.
                try {
                    statement.executeUpdateDelete();
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    db.endTransaction();
                    golfShapeDaoImpl.deleteByGolfIdStatement.release(statement);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    db.endTransaction();
                    golfShapeDaoImpl.deleteByGolfIdStatement.release(statement);
                    throw th;
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object getIGolf(String iGolfId, Continuation<? super List<DBIGolfShape>> didLoadLocalIGolfContinuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from IGolfShapes where i_golf_id = ?", 1);
        if (iGolfId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, iGolfId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        GolfShapeQueryCallable queryCallable = new GolfShapeQueryCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryCallable, didLoadLocalIGolfContinuation);
    }

    @Override
    public final Object insertGolfShape(DBIGolfShape golfShapeEntity, Continuation<? super Unit> continuation) {
        GolfShapeInsertCallable insertCallable = new GolfShapeInsertCallable(this, golfShapeEntity);
        return CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
    }
}
