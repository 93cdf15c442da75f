/*
 * Deletes every row of favorite_items_ids by running the DAO's shared delete-all statement inside
 * a database transaction, returning Unit when done.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteAllCallable implements Callable<Unit> {
    public final FavoriteItemRoomDao dao;

    public DeleteAllCallable(FavoriteItemRoomDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
        Unit unit;
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } catch (Throwable e) {
            dao.database.endTransaction();
            dao.deleteAllStatement.release(_stmt);
            throw e;
        }
        dao.database.endTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
        sharedSQLiteStatement.release(_stmt);

        return unit;
    }
}
