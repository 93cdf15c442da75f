/*
 * Room data access for the favorite_items_ids table, whose rows hold only an item id. The
 * constructor prepares one insertion adapter and two shared delete statements on the given
 * database. The suspend methods hand callables to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction and report completion through the passed Continuation. Writes
 * commit only when setTransactionSuccessful is reached, and isViewed runs a read query telling
 * whether an id is present.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavoriteItemRoomDao implements FavoriteItemsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FavoriteItem> insertAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public FavoriteItemRoomDao(RoomDatabase db) {
    this.database = db;
    this.insertAdapter = new EntityInsertionAdapter<FavoriteItem>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means inserting an id that already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `favorite_items_ids` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        stmt.bindLong(1, value.getItemId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_items_ids WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_items_ids";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<FavoriteItem> items,
      Continuation<? super Unit> p1) {
    // Runs clearAndInsertFavoriteItems with this DAO and the list inside one Room transaction, so
    // its steps commit or roll back together.
    return RoomDatabaseKt.withTransaction(database, (continuation) -> {
                    return AppExtensionsKt.clearAndInsertFavoriteItems(FavoriteItemRoomDao.this, items, (Continuation) continuation);
                }, p1);
  }

  @Override
  public Object insertAll2(final List<? extends FavoriteItem> favoriteItems,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction; if any row throws, endTransaction runs
        // without the success mark and none of the rows are kept.
        database.beginTransaction();
        try {
          insertAdapter.insert(favoriteItems);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteById(final int id, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction and released in
        // finally after it ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object clearAll(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this), p0);
  }

  @Override
  public Object insert(FavoriteItem favoriteItem, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new InsertItemCallable(this, favoriteItem), p1);
  }

  @Override
  public Object isViewed(final int id, Continuation<? super Boolean> p1) {
    // EXISTS yields one row whose single column is 1 when the id is present and 0 otherwise.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT id FROM favorite_items_ids WHERE id = ?)", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks this as a read that needs no transaction, and the CancellationSignal is
    // passed along so the query can be cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            final Integer _tmp_1 = _tmp;
            // A column value of 1 maps to true and 0 to false; a null column or an empty cursor
            // gives a null result.
            _result = _tmp_1 == null ? null : _tmp_1 != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query object are released here, so each isViewed call
          // acquires its own query.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }
}
