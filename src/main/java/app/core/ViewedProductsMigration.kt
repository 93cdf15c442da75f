package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Класс, имеющий задачу описания миграции из версии [startVersion] в [endVersion]
 *
 * @param startVersion начальная версия
 * @param endVersion конечная версия
 */
class ViewedProductsMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    /**
     * IF NOT EXISTS keeps the migration from failing when the table is already present; id is the
     * primary key.
     */
    override fun migrate(database: SupportSQLiteDatabase) = database.execSQL(
        """CREATE TABLE IF NOT EXISTS `viewed_products`
(
    `id`         INTEGER NOT NULL,
    `created_at` INTEGER NOT NULL,
    PRIMARY KEY  (`id`)
)"""
    )
}
