/*
 * Implements the app's Room database over six tables keyed by integer id; one of them,
 * viewed_products, also stores a created_at value. createOpenHelper builds a RoomOpenHelper for
 * schema version 4 whose delegate creates, drops and validates those tables, then passes it as the
 * callback to the configured SQLite open helper factory. createInvalidationTracker registers the
 * same six table names for change tracking, and clearAllTables empties them in one transaction.
 * Each DAO getter builds its DAO at most once against this database and caches it in a volatile
 * field shared across threads.
 */
package ru.evsarix.evsarix.database;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.CartItemDao;
import app.core.CartItemRoomDao;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import app.core.FavoriteItemRoomDao;
import androidx.room.InvalidationTracker;
import app.core.ItemRepository;
import app.core.ItemRepositoryImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.core.PageRoomDao;
import app.core.ReviewedItemVariantsDao;
import app.core.ReviewedItemVariantRoomDao;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import app.core.ViewedProductDao;
import app.core.ViewedProductRoomDao;
import app.core.ViewedPromotionDao;
import app.core.FavoriteItemsDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter; volatile makes a completed
  // assignment visible to other threads without locking on every read.
  public volatile FavoriteItemsDao favoriteItemDao;

  public volatile CartItemDao likedReviewDao;

  public volatile ViewedProductDao viewedProductDao;

  public volatile ItemRepository purchasedItemVariantDao;

  public volatile ReviewedItemVariantsDao reviewedItemVariantDao;

  public volatile ViewedPromotionDao viewedPromotionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 given to the delegate is the schema version; the first of the two hash strings after
    // the delegate matches the value createAllTables stores in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation a no-op for tables already present; each id is a NOT NULL
        // integer primary key, so inserting an id that is already stored hits the key constraint
        // instead of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_items_ids` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liked_reviews_ids` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_products` (`id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_variants` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reviewed_item_variants` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_promotions` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses the fixed id 42, so INSERT OR REPLACE overwrites the hash already in that row
        // instead of failing on the existing key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c7cead07b8ff05309142ec58ca7c976')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six app tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `favorite_items_ids`");
        _db.execSQL("DROP TABLE IF EXISTS `liked_reviews_ids`");
        _db.execSQL("DROP TABLE IF EXISTS `viewed_products`");
        _db.execSQL("DROP TABLE IF EXISTS `purchased_item_variants`");
        _db.execSQL("DROP TABLE IF EXISTS `reviewed_item_variants`");
        _db.execSQL("DROP TABLE IF EXISTS `viewed_promotions`");
        // The loop only checks that each registered callback is non-null, throwing
        // NullPointerException on a null entry; no callback method is called here or in onCreate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialized and before callbacks run, so any
        // code reached from either that reads it already sees this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked by building the expected TableInfo and comparing it with what
        // TableInfo.read finds in the file; the first table that differs returns a failed result
        // showing both, and later tables are not checked. Column arguments are name, type,
        // not-null, primary-key position, default and origin, so here id is the first (position 1)
        // key column.
        final HashMap<String, TableInfo.Column> _columnsFavoriteItemsIds = new HashMap<String, TableInfo.Column>(1);
        _columnsFavoriteItemsIds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItemsIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteItemsIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteItemsIds = new TableInfo("favorite_items_ids", _columnsFavoriteItemsIds, _foreignKeysFavoriteItemsIds, _indicesFavoriteItemsIds);
        final TableInfo _existingFavoriteItemsIds = TableInfo.read(_db, "favorite_items_ids");
        // equals compares name, columns, foreign keys and indices, so an extra or missing column,
        // or a changed type or not-null flag, fails the check.
        if (! _infoFavoriteItemsIds.equals(_existingFavoriteItemsIds)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_items_ids(ru.evsarix.evsarix.database.entity.FavoriteItemEntity).\n"
                  + " Expected:\n" + _infoFavoriteItemsIds + "\n"
                  + " Found:\n" + _existingFavoriteItemsIds);
        }
        final HashMap<String, TableInfo.Column> _columnsLikedReviewsIds = new HashMap<String, TableInfo.Column>(1);
        _columnsLikedReviewsIds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedReviewsIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedReviewsIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedReviewsIds = new TableInfo("liked_reviews_ids", _columnsLikedReviewsIds, _foreignKeysLikedReviewsIds, _indicesLikedReviewsIds);
        final TableInfo _existingLikedReviewsIds = TableInfo.read(_db, "liked_reviews_ids");
        if (! _infoLikedReviewsIds.equals(_existingLikedReviewsIds)) {
          return new RoomOpenHelper.ValidationResult(false, "liked_reviews_ids(ru.evsarix.evsarix.database.entity.LikedReviewEntity).\n"
                  + " Expected:\n" + _infoLikedReviewsIds + "\n"
                  + " Found:\n" + _existingLikedReviewsIds);
        }
        final HashMap<String, TableInfo.Column> _columnsViewedProducts = new HashMap<String, TableInfo.Column>(2);
        _columnsViewedProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Position 0 puts created_at outside the primary key, so the key of viewed_products is id
        // alone, matching PRIMARY KEY(`id`) in createAllTables.
        _columnsViewedProducts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedProducts = new TableInfo("viewed_products", _columnsViewedProducts, _foreignKeysViewedProducts, _indicesViewedProducts);
        final TableInfo _existingViewedProducts = TableInfo.read(_db, "viewed_products");
        if (! _infoViewedProducts.equals(_existingViewedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "viewed_products(ru.evsarix.evsarix.database.entity.ViewedProductEntity).\n"
                  + " Expected:\n" + _infoViewedProducts + "\n"
                  + " Found:\n" + _existingViewedProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchasedItemVariants = new HashMap<String, TableInfo.Column>(1);
        _columnsPurchasedItemVariants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedItemVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedItemVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedItemVariants = new TableInfo("purchased_item_variants", _columnsPurchasedItemVariants, _foreignKeysPurchasedItemVariants, _indicesPurchasedItemVariants);
        final TableInfo _existingPurchasedItemVariants = TableInfo.read(_db, "purchased_item_variants");
        if (! _infoPurchasedItemVariants.equals(_existingPurchasedItemVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "purchased_item_variants(ru.evsarix.evsarix.database.entity.PurchasedItemVariantEntity).\n"
                  + " Expected:\n" + _infoPurchasedItemVariants + "\n"
                  + " Found:\n" + _existingPurchasedItemVariants);
        }
        final HashMap<String, TableInfo.Column> _columnsReviewedItemVariants = new HashMap<String, TableInfo.Column>(1);
        _columnsReviewedItemVariants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewedItemVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewedItemVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewedItemVariants = new TableInfo("reviewed_item_variants", _columnsReviewedItemVariants, _foreignKeysReviewedItemVariants, _indicesReviewedItemVariants);
        final TableInfo _existingReviewedItemVariants = TableInfo.read(_db, "reviewed_item_variants");
        if (! _infoReviewedItemVariants.equals(_existingReviewedItemVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "reviewed_item_variants(ru.evsarix.evsarix.database.entity.ReviewedItemVariantEntity).\n"
                  + " Expected:\n" + _infoReviewedItemVariants + "\n"
                  + " Found:\n" + _existingReviewedItemVariants);
        }
        final HashMap<String, TableInfo.Column> _columnsViewedPromotions = new HashMap<String, TableInfo.Column>(1);
        _columnsViewedPromotions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedPromotions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedPromotions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedPromotions = new TableInfo("viewed_promotions", _columnsViewedPromotions, _foreignKeysViewedPromotions, _indicesViewedPromotions);
        final TableInfo _existingViewedPromotions = TableInfo.read(_db, "viewed_promotions");
        if (! _infoViewedPromotions.equals(_existingViewedPromotions)) {
          return new RoomOpenHelper.ValidationResult(false, "viewed_promotions(ru.evsarix.evsarix.database.entity.ViewedPromotionEntity).\n"
                  + " Expected:\n" + _infoViewedPromotions + "\n"
                  + " Found:\n" + _existingViewedPromotions);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c7cead07b8ff05309142ec58ca7c976", "7d55e01e7ef637483c6d4d6be840efb8");
    // A null context is rejected by the builder before the platform helper is built; a null name
    // is passed through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the platform helper with the RoomOpenHelper as its
    // callback, so the delegate above runs when the database is first created, upgraded or opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has a shadow table and no database view is tracked, so
    // only the six listed table names are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_items_ids","liked_reviews_ids","viewed_products","purchased_item_variants","reviewed_item_variants","viewed_promotions");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    // getWritableDatabase opens the database if it is not open yet, which runs the open-helper
    // callbacks first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The six deletes share one transaction: if any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls all of them back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_items_ids`");
      _db.execSQL("DELETE FROM `liked_reviews_ids`");
      _db.execSQL("DELETE FROM `viewed_products`");
      _db.execSQL("DELETE FROM `purchased_item_variants`");
      _db.execSQL("DELETE FROM `reviewed_item_variants`");
      _db.execSQL("DELETE FROM `viewed_promotions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies the log into the main file and
      // VACUUM then reclaims the freed pages; the cursor from query is closed right away because
      // no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one, for example when clearAllTables runs inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter supplied to the
    // database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteItemsDao.class, Collections.emptyList());
    _typeConvertersMap.put(CartItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(ViewedProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemRepository.class, Collections.emptyList());
    _typeConvertersMap.put(ReviewedItemVariantsDao.class, Collections.emptyList());
    _typeConvertersMap.put(ViewedPromotionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO cheaply, and the second
  // null check inside synchronized(this) stops two racing threads from both building one. Each DAO
  // is built with this database instance.
  @Override
  public FavoriteItemsDao getDao() {
    if (favoriteItemDao != null) {
      return favoriteItemDao;
    } else {
      synchronized(this) {
        if(favoriteItemDao == null) {
          favoriteItemDao = new FavoriteItemRoomDao(this);
        }
        return favoriteItemDao;
      }
    }
  }

  @Override
  public CartItemDao getCartItemDao() {
    // Same lazy pattern as getDao; the CartItemRoomDao is cached in likedReviewDao.
    if (likedReviewDao != null) {
      return likedReviewDao;
    } else {
      synchronized(this) {
        if(likedReviewDao == null) {
          likedReviewDao = new CartItemRoomDao(this);
        }
        return likedReviewDao;
      }
    }
  }

  @Override
  public ItemRepository getItemRepository() {
    // Same pattern, caching the ItemRepositoryImpl in purchasedItemVariantDao.
    if (purchasedItemVariantDao != null) {
      return purchasedItemVariantDao;
    } else {
      synchronized(this) {
        if(purchasedItemVariantDao == null) {
          purchasedItemVariantDao = new ItemRepositoryImpl(this);
        }
        return purchasedItemVariantDao;
      }
    }
  }

  @Override
  public ReviewedItemVariantsDao getReviewedItemVariantDao() {
    // Same pattern for the reviewed item variant DAO.
    if (reviewedItemVariantDao != null) {
      return reviewedItemVariantDao;
    } else {
      synchronized(this) {
        if(reviewedItemVariantDao == null) {
          reviewedItemVariantDao = new ReviewedItemVariantRoomDao(this);
        }
        return reviewedItemVariantDao;
      }
    }
  }

  @Override
  public ViewedProductDao getViewedProductDao() {
    // Same pattern for the viewed product DAO.
    if (viewedProductDao != null) {
      return viewedProductDao;
    } else {
      synchronized(this) {
        if(viewedProductDao == null) {
          viewedProductDao = new ViewedProductRoomDao(this);
        }
        return viewedProductDao;
      }
    }
  }

  @Override
  public ViewedPromotionDao getPageDao() {
    // Same pattern; the object built is a PageRoomDao, cached in viewedPromotionDao and returned
    // as a ViewedPromotionDao.
    if (viewedPromotionDao != null) {
      return viewedPromotionDao;
    } else {
      synchronized(this) {
        if(viewedPromotionDao == null) {
          viewedPromotionDao = new PageRoomDao(this);
        }
        return viewedPromotionDao;
      }
    }
  }
}
