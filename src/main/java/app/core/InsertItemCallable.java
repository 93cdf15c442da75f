/*
 * Callable that inserts one FavoriteItem through the dao's insert adapter inside a database
 * transaction and returns Unit.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one favorite id in a transaction.
 */
public class InsertItemCallable implements Callable<Unit> {
    public final FavoriteItemRoomDao dao;

    public final FavoriteItem item;

    public InsertItemCallable(FavoriteItemRoomDao dao, FavoriteItem item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending in finally rolls the transaction back when the insert throws, because
            // setTransactionSuccessful is never reached in that case.
            dao.database.endTransaction();
        }
    }
}
