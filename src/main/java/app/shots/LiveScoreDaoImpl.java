/*
 * Saves and loads live scoring shots in the LiveScoreShots table through Room, and each method
 * suspends on the given continuation via CoroutinesRoom.execute. insertLiveScoreShot upserts one
 * shot inside a transaction, using the insertion and update adapters joined in the constructor.
 * getLiveScoreShots reads every shot with a given scorecard key through a pooled query. ShotType
 * values are stored as text: shotTypeToString turns a constant into a name for both adapters, and
 * the read path turns the name back into a constant. Both directions throw
 * IllegalArgumentException on a value they don't know.
 */
package app.shots;

import app.telvono.viewmodels.ShotType;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.example.telvono.TelvoNoDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveScoreDaoImpl implements LiveScoreDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter upsertAdapter;

    public LiveScoreDaoImpl(TelvoNoDatabase telvoNoDatabase) {
        this.database = telvoNoDatabase;
        // The deletion adapter is constructed but not kept.
        new LiveScoreShotDeletionAdapter(telvoNoDatabase, 0);
        // The upsert adapter tries the insert first and runs the update when the insert fails on a
        // unique constraint, so a shot whose id already exists is rewritten. Both adapters get
        // this dao so they can call shotTypeToString.
        EntityUpsertionAdapter adapter = new EntityUpsertionAdapter(
                new LiveScoreShotInsertionAdapter(this, telvoNoDatabase), new LiveScoreShotUpdateAdapter(this, telvoNoDatabase));
        this.upsertAdapter = adapter;
    }

    public static String shotTypeToString(LiveScoreDaoImpl liveScoreDaoImpl, ShotType shotType) {
        // getClass is called here only so that a null dao reference throws NullPointerException.
        liveScoreDaoImpl.getClass();
        if (shotType == null) {
            return null;
        }
        // The text depends only on the constant's position in ShotType: position 0 gives SHOT, 1
        // gives SEARCH, 2 gives OPTION, and any later position throws.
        int ordinal = shotType.ordinal();
        if (ordinal == 0) {
            return "SHOT";
        }
        if (ordinal == 1) {
            return "SEARCH";
        }
        if (ordinal == 2) {
            return "OPTION";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + shotType);
    }

    @Override
    public final Object getLiveScoreShots(String liveScorecardKey, Continuation<? super List<LiveScoreShot>> continuation) {
        // A null key binds SQL NULL, and since NULL never equals NULL in SQL, the result is then
        // an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from LiveScoreShots where live_scorecard_key = ? ", 1);
        if (liveScorecardKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, liveScorecardKey);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The callable takes over the pooled query, and its finally block closes the cursor and
        // releases the query whether the rows are read or an exception escapes.
        Callable callable = new Callable() {
            @Override
            public List<LiveScoreShot> call() throws Exception {
                RoomDatabase db = LiveScoreDaoImpl.this.database;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Each lookup throws when the named column is missing, so a result without one
                    // of these columns fails before any row is read.
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                    int scoreKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score_key");
                    int scorecardKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live_scorecard_key");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int holeIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "holeIndex");
                    int markTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markType");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        double lat = cursor.getDouble(latIndex);
                        double lon = cursor.getDouble(lonIndex);
                        String scorecardKey = null;
                        String scoreKey = cursor.isNull(scoreKeyIndex) ? null : cursor.getString(scoreKeyIndex);
                        if (!cursor.isNull(scorecardKeyIndex)) {
                            scorecardKey = cursor.getString(scorecardKeyIndex);
                        }
                        int distance = cursor.getInt(distanceIndex);
                        int holeIndex = cursor.getInt(holeIndexIndex);
                        // markType is read without an isNull check, and a null from getString
                        // leaves the shot's markType null.
                        String markTypeName = cursor.getString(markTypeIndex);
                        ShotType markType;
                        if (markTypeName == null) {
                            markType = null;
                        } else {
                            // Map the stored name back to its enum constant.
                            int match = -1;
                            // The switch narrows by the string's hash and equals then confirms the
                            // exact name, so only these uppercase names match; for example "Shot"
                            // leaves match at -1.
                            switch (markTypeName.hashCode()) {
                                case -1956807563:
                                    if (markTypeName.equals("OPTION")) {
                                        match = 0;
                                    }
                                    break;
                                case -1853007448:
                                    if (markTypeName.equals("SEARCH")) {
                                        match = 1;
                                    }
                                    break;
                                case 2544378:
                                    if (markTypeName.equals("SHOT")) {
                                        match = 2;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // These match numbers are local to this method and are not ShotType
                            // positions; for example OPTION is match 0 here but position 2 in
                            // shotTypeToString.
                            if (match == 0) {
                                markType = ShotType.OPTION;
                            } else if (match == 1) {
                                markType = ShotType.SEARCH;
                            } else if (match == 2) {
                                markType = ShotType.SHOT;
                            } else {
                                // An unknown stored name aborts the whole read, so no partial list
                                // is returned.
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(markTypeName));
                            }
                        }
                        LiveScoreShot liveScoreShot = new LiveScoreShot(lat, lon, scoreKey, scorecardKey, distance, holeIndex, markType);
                        // LiveScoreShot's constructor has no id, so the row id is set after
                        // construction.
                        liveScoreShot.id = cursor.getInt(idIndex);
                        arrayList.add(liveScoreShot);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertLiveScoreShot(final LiveScoreShot liveScoreShot, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public Unit call() throws Exception {
                LiveScoreDaoImpl liveScoreDaoImpl = LiveScoreDaoImpl.this;
                RoomDatabase db = liveScoreDaoImpl.database;
                db.beginTransaction();
                try {
                    liveScoreDaoImpl.upsertAdapter.upsert(liveScoreShot);
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    db.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    db.endTransaction();
                    throw th;
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
