/*
 * Room implementation of ItemRepository for the purchased_item_variants table. One insertion
 * adapter, built in the constructor, serves insert and saveItems, while hasItem runs an EXISTS
 * query. All three run through CoroutinesRoom.execute, so callers suspend. Writes run in
 * transactions, and the read runs with a cancellation signal.
 */
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the purchased_item_variants table, which stores only ids.
 */
public final class ItemRepositoryImpl implements ItemRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchasedItemVariant> __insertionAdapterOfPurchasedItemVariant;

  public ItemRepositoryImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedItemVariant = new EntityInsertionAdapter<PurchasedItemVariant>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a duplicate id replaces its row instead of failing, and with id
        // as the only column the table ends up unchanged.
        return "INSERT OR REPLACE INTO `purchased_item_variants` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchasedItemVariant value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final PurchasedItemVariant entity, final Continuation<? super Unit> p1) {
    // true asks execute to run the callable in a transaction. The callable also opens its own
    // transaction, which commits only after setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedItemVariant.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object saveItems(final List<PurchasedItemVariant> list, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any row undoes all of them.
          __insertionAdapterOfPurchasedItemVariant.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object hasItem(final int id, final Continuation<? super Boolean> p1) {
    final String _sql = "SELECT EXISTS (SELECT id FROM purchased_item_variants WHERE id = ?)";
    // Acquires a pooled statement with one argument slot, which is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read outside a transaction. The cancellation signal lets the query stop when
    // the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS yields one row holding 0 or 1. An empty cursor is treated as false.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }
}
