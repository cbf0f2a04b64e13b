/*
 * Supplies the database behind BearDatabase. createOpenHelper tells Room how to build version 1 of
 * the schema and what to run on creation, opening and migration. createInvalidationTracker names
 * the tables whose writes observers can watch, and clearAllTables empties both tables. Each DAO
 * getter builds its DAO on first use and returns that same instance afterwards.
 */
package com.jalnovan.app.bearpop_up.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据库实现类, kept by hand in the form Room's processor gives it: Room.databaseBuilder loads it
 * by the name BearDatabase_Impl. The two CREATE TABLE statements must match the columns that
 * PopupInfoDao_Impl and UserInfoDao_Impl bind and read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BearDatabase_Impl extends BearDatabase {
  private volatile UserInfoDao _userInfoDao;

  private volatile PopupInfoDao _popupInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The identity hash below is passed as both the
    // current and the legacy hash, so an existing file must carry it in room_master_table to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns without NOT NULL (id, user_id, log_device, login_status) match the nullable
        // fields of UserInfo. Booleans are stored as INTEGER 0 or 1, and login_status holds an
        // enum name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `user_login_name` TEXT NOT NULL, `password` TEXT NOT NULL, `log_device` INTEGER, `login_status` TEXT, `logged` INTEGER NOT NULL, `custom_guided` INTEGER NOT NULL, `manage_guided` INTEGER NOT NULL, `donate_tip_times` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `popup_info` (`popup_id` INTEGER PRIMARY KEY AUTOINCREMENT, `popup_name` TEXT NOT NULL, `bind_device_name` TEXT NOT NULL, `bind_device_address` TEXT NOT NULL, `text_title` TEXT NOT NULL, `size_title` REAL NOT NULL, `color_title` INTEGER NOT NULL, `action_title` TEXT NOT NULL, `text_left` TEXT NOT NULL, `size_left` REAL NOT NULL, `color_left` INTEGER NOT NULL, `action_left` TEXT NOT NULL, `text_right` TEXT NOT NULL, `size_right` REAL NOT NULL, `color_right` INTEGER NOT NULL, `action_Right` TEXT NOT NULL, `color_bg` INTEGER NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `duration` INTEGER NOT NULL, `image_path` TEXT NOT NULL, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, `first_edit` INTEGER, `direction` TEXT NOT NULL, `loop_time` INTEGER, `image_speed` REAL NOT NULL, `color_battery` INTEGER NOT NULL, `size_battery` REAL NOT NULL, `is_battery_show` INTEGER NOT NULL, `show_position` REAL, `corner_size` REAL NOT NULL, `is_pro` INTEGER, `author_id` INTEGER, `author_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash with the expected one on each open. Because the
        // tables use IF NOT EXISTS, a file that passes the check keeps its old columns even if a
        // CREATE TABLE here changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bear-database-1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration. Both tables are dropped first, and then each registered
        // callback is told, so callbacks see the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `popup_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, and passes the new
        // database to each registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialized before the callbacks run, so a callback
        // that queries through the database finds it ready.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "bear-database-1", "bear-database-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The file name comes from the configuration Room.databaseBuilder produced, and that
    // configuration's factory decides which SQLite helper is built.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty shadow-table and view maps leave just these two table names tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info", "popup_info");
  }

  @Override
  public void clearAllTables() {
    // The assert throws on the main thread, so clearing must run on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `popup_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Being in finally, the WAL checkpoint runs even when a delete fails. VACUUM is skipped
      // while an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs report empty converter lists. login_status needs no converter because it is bound
    // as text by enum name.
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopupInfoDao.class, PopupInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Double-checked init: the volatile read skips the lock once the field is set, and the second
    // check inside the lock stops two threads from each building a DAO. popupInfoDao follows the
    // same scheme.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public PopupInfoDao popupInfoDao() {
    if (_popupInfoDao != null) {
      return _popupInfoDao;
    } else {
      synchronized(this) {
        if(_popupInfoDao == null) {
          _popupInfoDao = new PopupInfoDao_Impl(this);
        }
        return _popupInfoDao;
      }
    }
  }
}
