package app.core;

import java.util.concurrent.Callable;

/**
 * Deletes every favorite id in a transaction; on failure the transaction ends, the statement is
 * released and the error rethrown.
 */
public class DeleteAllCallable implements Callable<Unit> {
    public final FavoriteItemRoomDao dao;

    public DeleteAllCallable(FavoriteItemRoomDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteAllStatement.a();
        Unit unit;
        dao.database.c();
        try {
            _stmt.D();
            dao.database.o();
            unit = Unit.INSTANCE;
        } catch (Throwable e) {
            dao.database.g();
            dao.deleteAllStatement.d(_stmt);
            throw e;
        }
        dao.database.g();
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
        // On success the shared statement is freed only if it is the cached instance, marking it
        // available again.
        if (_stmt == sharedSQLiteStatement.c) {
            sharedSQLiteStatement.a.set(false);
        }

        return unit;
    }
}
