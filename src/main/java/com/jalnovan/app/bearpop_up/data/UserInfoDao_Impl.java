/*
 * Maps UserInfo objects to rows of user_info and back. Inserts and updates go through Room
 * adapters built once in the constructor and filled by the shared __bindUserInfo; the update binds
 * the row key a second time for its WHERE clause. Each write runs in its own transaction, and
 * getAll reads every row through a cursor, looking columns up by name.
 */
package com.jalnovan.app.bearpop_up.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnovan.app.bearpop_up.bean.jdbc.LoginStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户信息对应的Dao实现类, kept by hand like PopupInfoDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  // Its statement is INSERT OR ABORT, so inserting a row whose id already exists fails with a
  // constraint error, and the transaction in insert is not marked successful.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_info` (`id`,`user_id`,`user_login_name`,`password`,`log_device`,`login_status`,`logged`,`custom_guided`,`manage_guided`,`donate_tip_times`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        __bindUserInfo(stmt, value);
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_info` SET `id` = ?,`user_id` = ?,`user_login_name` = ?,`password` = ?,`log_device` = ?,`login_status` = ?,`logged` = ?,`custom_guided` = ?,`manage_guided` = ?,`donate_tip_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        __bindUserInfo(stmt, value);
        // Parameter 11 is the WHERE key. A null id binds NULL, and `id` = NULL is never true in
        // SQL, so updating an object with no id changes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  // Binds the ten columns in the order both statements list them.
  private void __bindUserInfo(SupportSQLiteStatement stmt, UserInfo value) {
    // With a null id on insert, AUTOINCREMENT assigns a key higher than any used before in the
    // table.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getUserId());
    }
    // Name and password are bound without a null check; their Kotlin fields are non-null and their
    // columns are NOT NULL.
    stmt.bindString(3, value.getUserLoginName());
    stmt.bindString(4, value.getPassword());
    if (value.getLogDevice() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getLogDevice());
    }
    if (value.getLoginStatus() == null) {
      stmt.bindNull(6);
    } else {
      // The status is stored as its enum name, e.g. LoginStatus.EXCEEDED_MAX becomes the text
      // "EXCEEDED_MAX", and getAll turns it back with valueOf.
      stmt.bindString(6, value.getLoginStatus().name());
    }
    stmt.bindLong(7, value.getLogged() ? 1 : 0);
    stmt.bindLong(8, value.getCustomGuided() ? 1 : 0);
    stmt.bindLong(9, value.getManageGuided() ? 1 : 0);
    stmt.bindLong(10, value.getDonateTipTimes());
  }

  @Override
  public void insert(final UserInfo... userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given objects go in one transaction. If any insert throws, endTransaction runs without
      // success and rolls back the earlier ones too. For example, insert(a, b) with b's id taken
      // leaves a unsaved as well.
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the single row matching this object's id; the count of changed rows is not
      // returned to callers.
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows come back in key order, so the row seeded first is always element 0.
  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM user_info";
    // The query takes zero bind arguments. The release in finally returns the statement to Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a table without these names fails
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login_name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfLogDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "log_device");
      final int _cursorIndexOfLoginStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "login_status");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCustomGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_guided");
      final int _cursorIndexOfManageGuided = CursorUtil.getColumnIndexOrThrow(_cursor, "manage_guided");
      final int _cursorIndexOfDonateTipTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "donate_tip_times");
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull is checked first because getInt on a NULL column returns 0, which would look like
        // a real 0.
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpLogDevice = _cursor.isNull(_cursorIndexOfLogDevice) ? null : _cursor.getInt(_cursorIndexOfLogDevice);
        // A text that names no LoginStatus constant makes valueOf throw IllegalArgumentException,
        // which ends the whole read.
        final LoginStatus _tmpLoginStatus = _cursor.isNull(_cursorIndexOfLoginStatus) ? null : LoginStatus.valueOf(_cursor.getString(_cursorIndexOfLoginStatus));
        // Any non-zero flag value reads as true.
        _result.add(new UserInfo(_tmpId, _tmpUserId, _cursor.getString(_cursorIndexOfUserLoginName),
            _cursor.getString(_cursorIndexOfPassword), _tmpLogDevice, _tmpLoginStatus,
            _cursor.getInt(_cursorIndexOfLogged) != 0, _cursor.getInt(_cursorIndexOfCustomGuided) != 0,
            _cursor.getInt(_cursorIndexOfManageGuided) != 0, _cursor.getInt(_cursorIndexOfDonateTipTimes)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Read by BearDatabase_Impl.getRequiredTypeConverters; the list is empty because no field here
  // needs a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
