/*
 * Room data access for the liked_reviews_ids table, whose rows hold only an integer id. It can
 * insert one row or many, delete by id, and read every row. Each call suspends through
 * CoroutinesRoom.execute, which runs the callable off the caller's thread and resumes the
 * continuation with its result. Writes run in their own transaction and mark it successful before
 * ending it, so an exception thrown partway rolls the change back.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the liked_reviews_ids table, which stores only ids.
 */
public final class CartItemRoomDao implements CartItemDao {
  private final RoomDatabase __db;

  /**
   * Inserts use INSERT OR REPLACE, so a stored id is replaced rather than duplicated or rejected.
   */
  private final EntityInsertionAdapter<LikedReviewEntity> __insertionAdapterOfLikedReviewEntity;

  /**
   * A single prepared delete statement shared across calls; each use acquires it and releases it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  public CartItemRoomDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikedReviewEntity = new EntityInsertionAdapter<LikedReviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `liked_reviews_ids` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedReviewEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM liked_reviews_ids WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LikedReviewEntity entity, final Continuation<? super Unit> p1) {
    // The true flag has Room run this callable in a transaction context, and the explicit begin
    // and end wrap the insert itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLikedReviewEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertItems(final List<LikedReviewEntity> items,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in within one transaction, so either every row lands or none does;
          // an empty list writes nothing.
          __insertionAdapterOfLikedReviewEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteItem(final int variantId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens. Deleting an id that is not stored changes
        // no rows and raises no error.
        _stmt.bindLong(_argIndex, variantId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally lets the statement be acquired again even when the delete throws.
          __preparedStmtOfDeleteItem.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object getItems(final Continuation<? super List<LikedReviewEntity>> p0) {
    final String _sql = "SELECT * FROM liked_reviews_ids";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The read runs with no transaction, and the cancellation signal lets Room stop the query when
    // the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LikedReviewEntity>>() {
      @Override
      public List<LikedReviewEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // The list is sized to the row count, so an empty table gives an empty list.
          final List<LikedReviewEntity> _result = new ArrayList<LikedReviewEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikedReviewEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new LikedReviewEntity(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including a failed read.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }
}
