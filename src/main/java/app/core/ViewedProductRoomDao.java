/*
 * Implements the viewed-products DAO with Room. insert writes one row through a cached REPLACE
 * statement inside a write transaction. getViewedProducts maps every row back into a
 * ViewedProduct, newest first. Both hand their Callable and the caller's continuation to
 * CoroutinesRoom.execute, so the caller suspends instead of blocking.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the viewed_products table: a product id and the time it was last viewed.
 */
public final class ViewedProductRoomDao implements ViewedProductDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ViewedProduct> insertAdapter;

  public ViewedProductRoomDao(RoomDatabase db) {
    this.database = db;
    this.insertAdapter = new EntityInsertionAdapter<ViewedProduct>(db) {
      @Override
      public String createQuery() {
        // REPLACE keeps one row a product and moves its time to the latest view.
        return "INSERT OR REPLACE INTO `viewed_products` (`id`,`created_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedProduct value) {
        stmt.bindLong(1, value.getId());
        // The view time is stored as epoch milliseconds: a Date of 1000 ms stores 1000, and the
        // read turns that back into the same Date.
        stmt.bindLong(2, value.getViewedAt().getTime());
      }
    };
  }

  @Override
  public Object insert(final ViewedProduct viewedProduct, Continuation<? super Unit> p1) {
    // Passing true runs the block on Room's transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        // endTransaction runs in finally, so if insert throws before setTransactionSuccessful, the
        // write is rolled back.
        try {
          insertAdapter.insert(viewedProduct);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getViewedProducts(Continuation<? super List<ViewedProduct>> p0) {
    // Takes no bind arguments. Rows with equal created_at come back in no set order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `id`, `created_at` FROM viewed_products ORDER BY created_at DESC", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ViewedProduct>>() {
      @Override
      public List<ViewedProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Fails with an exception if the result lacks either column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Sized to the row count, so the list does not grow while it fills.
          final List<ViewedProduct> _result = new ArrayList<ViewedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpViewedAt = new Date(_cursor.getLong(_cursorIndexOfCreatedAt));
            _result.add(new ViewedProduct(_tmpId, _tmpViewedAt));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }
}
