/*
 * Stores and loads popup settings rows in the SQLite table popup_info through Room, turning each
 * PopupInfo object into 35 column values and back again. The constructor builds three statement
 * adapters: insert, delete by popup_id, and full-row update by popup_id. The write methods run
 * these adapters inside a transaction on the shared database. The read methods acquire a pooled
 * query, bind any arguments, walk the cursor and rebuild PopupInfo objects column by column, then
 * close the cursor and release the query in a finally block. Booleans travel as 0/1 integers, and
 * the PopupDirection enum travels as its constant name, converted by the two private helpers near
 * the end.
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

import com.jalnovan.app.bearpop_up.bean.PopupDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 弹窗信息对应的Dao实现类
 */
@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class PopupInfoDao_Impl implements PopupInfoDao {
  // The Room database passed in by the caller. Each write method opens and ends its transaction on
  // it, each read runs its query through it, and all three adapters are bound to it in the
  // constructor.
  private final RoomDatabase __db;

  // Adapter for the insert statement. It is built once and reused by insert(), which binds each
  // entity into the same 35-placeholder statement.
  private final EntityInsertionAdapter<PopupInfo> __insertionAdapterOfPopupInfo;

  // Adapter for deleting by popup_id. Only the id of the passed entity is bound; every other field
  // of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<PopupInfo> __deletionAdapterOfPopupInfo;

  // Adapter for the full-row update keyed by popup_id. It rewrites all 35 columns of the matching
  // row.
  private final EntityDeletionOrUpdateAdapter<PopupInfo> __updateAdapterOfPopupInfo;

  // The three adapters only hold query text and bind logic here; no SQL runs until insert, delete
  // or update is called. Each bind method fills placeholders in the exact order of its createQuery
  // column list. A column added to the table must therefore be added in the same position in both
  // the SQL text and the bind method, and also read in the query methods below.
  public PopupInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopupInfo = new EntityInsertionAdapter<PopupInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means that if a row breaks a table constraint, such as a duplicate
        // popup_id where that column is the key, SQLite stops the statement and raises an error
        // instead of replacing the existing row. The list has 35 columns and 35 placeholders;
        // placeholder N in bind() fills the Nth column named here.
        return "INSERT OR ABORT INTO `popup_info` (`popup_id`,`popup_name`,`bind_device_name`,`bind_device_address`,`text_title`,`size_title`,`color_title`,`action_title`,`text_left`,`size_left`,`color_left`,`action_left`,`text_right`,`size_right`,`color_right`,`action_Right`,`color_bg`,`width`,`height`,`duration`,`image_path`,`image_width`,`image_height`,`first_edit`,`direction`,`loop_time`,`image_speed`,`color_battery`,`size_battery`,`is_battery_show`,`show_position`,`corner_size`,`is_pro`,`author_id`,`author_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 35 from the entity's getters. Nullable object fields get an
      // explicit bindNull when absent, because bindString expects a value and passing a null
      // Integer to bindLong would fail at unboxing. Primitive fields such as sizes, colors and
      // image dimensions are bound directly. Floats go through bindDouble and ints through
      // bindLong, which widen without loss; for example, a size of 14.5f is stored as 14.5.
      @Override
      public void bind(SupportSQLiteStatement stmt, PopupInfo value) {
        // A null popup id is written as SQL NULL rather than 0. What SQLite then stores in that
        // column depends on how popup_id is declared in the table.
        if (value.getPopupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPopupId());
        }
        if (value.getPopupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPopupName());
        }
        if (value.getBindDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBindDeviceName());
        }
        if (value.getBindDeviceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBindDeviceAddress());
        }
        if (value.getTextTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTextTitle());
        }
        // Sizes are floats in the entity and are stored as REAL via bindDouble. Colors are ints
        // stored via bindLong, so a negative int such as -1 is stored as -1 and read back
        // unchanged by getInt.
        stmt.bindDouble(6, value.getSizeTitle());
        stmt.bindLong(7, value.getColorTitle());
        if (value.getActionTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActionTitle());
        }
        if (value.getTextLeft() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextLeft());
        }
        stmt.bindDouble(10, value.getSizeLeft());
        stmt.bindLong(11, value.getColorLeft());
        if (value.getActionLeft() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActionLeft());
        }
        if (value.getTextRight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTextRight());
        }
        stmt.bindDouble(14, value.getSizeRight());
        stmt.bindLong(15, value.getColorRight());
        if (value.getActionRight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActionRight());
        }
        stmt.bindLong(17, value.getColorBg());
        stmt.bindDouble(18, value.getWidth());
        stmt.bindDouble(19, value.getHeight());
        stmt.bindLong(20, value.getDuration());
        if (value.getImagePath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImagePath());
        }
        stmt.bindLong(22, value.getImageWidth());
        stmt.bindLong(23, value.getImageHeight());
        // first_edit is a nullable Boolean mapped to three states: null to NULL, true to 1, false
        // to 0. The intermediate Integer keeps null apart from false, so a row can hold "not set"
        // as well as 0.
        final Integer _tmp;
        if (value.getFirstEdit() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFirstEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp);
        }
        // direction is stored as the enum constant's name through the helper near the end of the
        // class; for example, PopupDirection.TOP becomes the text "TOP". A null direction stays
        // NULL.
        if (value.getDirection() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, __PopupDirection_enumToString(value.getDirection()));
        }
        if (value.getLoopTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getLoopTime());
        }
        stmt.bindDouble(27, value.getImageSpeed());
        stmt.bindLong(28, value.getColorBattery());
        stmt.bindDouble(29, value.getSizeBattery());
        // isBatteryShow is a primitive boolean, so it has no null case and is always written as 1
        // or 0.
        final int _tmp_1;
        _tmp_1 = value.isBatteryShow() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        // show_position is a nullable Float. When present, it is widened to double; for example,
        // 0.25f is stored as 0.25.
        if (value.getShowPosition() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getShowPosition());
        }
        stmt.bindDouble(32, value.getCornerSize());
        // is_pro follows the same three-state mapping as first_edit: null, 1 or 0.
        final Integer _tmp_2;
        if (value.isPro() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isPro() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_2);
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getAuthorId());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAuthorName());
        }
      }
    };
    this.__deletionAdapterOfPopupInfo = new EntityDeletionOrUpdateAdapter<PopupInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by popup_id alone. If the entity's id is null, the bound NULL makes the
        // comparison "popup_id = NULL", which is never true in SQL, so nothing is deleted and no
        // error is raised.
        return "DELETE FROM `popup_info` WHERE `popup_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopupInfo value) {
        if (value.getPopupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPopupId());
        }
      }
    };
    this.__updateAdapterOfPopupInfo = new EntityDeletionOrUpdateAdapter<PopupInfo>(__db) {
      @Override
      public String createQuery() {
        // There are 36 placeholders: the first 35 are the new column values in the same order as
        // the insert, and the 36th is the key in the WHERE clause. OR ABORT makes a constraint
        // violation stop the statement with an error rather than replace other rows.
        return "UPDATE OR ABORT `popup_info` SET `popup_id` = ?,`popup_name` = ?,`bind_device_name` = ?,`bind_device_address` = ?,`text_title` = ?,`size_title` = ?,`color_title` = ?,`action_title` = ?,`text_left` = ?,`size_left` = ?,`color_left` = ?,`action_left` = ?,`text_right` = ?,`size_right` = ?,`color_right` = ?,`action_Right` = ?,`color_bg` = ?,`width` = ?,`height` = ?,`duration` = ?,`image_path` = ?,`image_width` = ?,`image_height` = ?,`first_edit` = ?,`direction` = ?,`loop_time` = ?,`image_speed` = ?,`color_battery` = ?,`size_battery` = ?,`is_battery_show` = ?,`show_position` = ?,`corner_size` = ?,`is_pro` = ?,`author_id` = ?,`author_name` = ? WHERE `popup_id` = ?";
      }

      // Makes the same 35 bindings as the insert adapter, plus the id again at position 36. The id
      // therefore appears twice: as the value written to popup_id and as the key that picks the
      // row, so an update never changes a row's id. With a null id, the WHERE clause matches no
      // row and the call changes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, PopupInfo value) {
        if (value.getPopupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPopupId());
        }
        if (value.getPopupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPopupName());
        }
        if (value.getBindDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBindDeviceName());
        }
        if (value.getBindDeviceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBindDeviceAddress());
        }
        if (value.getTextTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTextTitle());
        }
        stmt.bindDouble(6, value.getSizeTitle());
        stmt.bindLong(7, value.getColorTitle());
        if (value.getActionTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActionTitle());
        }
        if (value.getTextLeft() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextLeft());
        }
        stmt.bindDouble(10, value.getSizeLeft());
        stmt.bindLong(11, value.getColorLeft());
        if (value.getActionLeft() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getActionLeft());
        }
        if (value.getTextRight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTextRight());
        }
        stmt.bindDouble(14, value.getSizeRight());
        stmt.bindLong(15, value.getColorRight());
        if (value.getActionRight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActionRight());
        }
        stmt.bindLong(17, value.getColorBg());
        stmt.bindDouble(18, value.getWidth());
        stmt.bindDouble(19, value.getHeight());
        stmt.bindLong(20, value.getDuration());
        if (value.getImagePath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImagePath());
        }
        stmt.bindLong(22, value.getImageWidth());
        stmt.bindLong(23, value.getImageHeight());
        final Integer _tmp;
        if (value.getFirstEdit() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFirstEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp);
        }
        if (value.getDirection() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, __PopupDirection_enumToString(value.getDirection()));
        }
        if (value.getLoopTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getLoopTime());
        }
        stmt.bindDouble(27, value.getImageSpeed());
        stmt.bindLong(28, value.getColorBattery());
        stmt.bindDouble(29, value.getSizeBattery());
        final int _tmp_1;
        _tmp_1 = value.isBatteryShow() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.getShowPosition() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getShowPosition());
        }
        stmt.bindDouble(32, value.getCornerSize());
        final Integer _tmp_2;
        if (value.isPro() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isPro() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_2);
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getAuthorId());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAuthorName());
        }
        // This is the key for the WHERE clause. It comes from the same getter as position 1, so
        // the SET value and the selected row always agree.
        if (value.getPopupId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getPopupId());
        }
      }
    };
  }

  // Writes one or more entities in a single transaction. setTransactionSuccessful runs only after
  // every element has been inserted. If any insert aborts on a constraint, the exception skips
  // that call and endTransaction rolls back the rows this call already inserted, so a batch is
  // saved entirely or not at all. An empty array opens and commits an empty transaction.
  @Override
  public void insert(final PopupInfo... popupInfo) {
    // Room's guard against running this blocking call in the middle of a suspending transaction on
    // the database. It throws rather than running the statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted in array order, with the adapter's one compiled statement re-bound
      // and executed for each element.
      __insertionAdapterOfPopupInfo.insert(popupInfo);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both paths. It commits when
      // the success mark was set and rolls back when an exception skipped the mark.
      __db.endTransaction();
    }
  }

  // Removes the row whose popup_id equals the entity's id, inside its own transaction. A call that
  // matches no row returns normally, just like one that deletes a row.
  @Override
  public void delete(final PopupInfo popupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and executes the delete once. It returns the number of rows
      // removed, which this method does not use.
      __deletionAdapterOfPopupInfo.handle(popupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row matching the entity's id with the entity's current values.
  // Null fields overwrite stored values with NULL rather than leaving them as they were. If no row
  // has that id, nothing changes and no error is raised.
  @Override
  public void update(final PopupInfo popupInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update once and returns the count of changed rows, which is not used here.
      __updateAdapterOfPopupInfo.handle(popupInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of popup_info into a new list. The query has no ORDER BY, so the list order is
  // whatever SQLite yields and should not be relied on. An empty table gives an empty list, never
  // null.
  @Override
  public List<PopupInfo> getAll() {
    final String _sql = "SELECT * FROM popup_info";
    // acquire takes a pooled query object sized for 0 bound arguments. It must be handed back with
    // release() once the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor stays open on the database until it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and each lookup throws if the
      // result lacks that column. A renamed or dropped column therefore fails here before any row
      // is read; per-row reads then use the cached indexes.
      final int _cursorIndexOfPopupId = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_id");
      final int _cursorIndexOfPopupName = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_name");
      final int _cursorIndexOfBindDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_name");
      final int _cursorIndexOfBindDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_address");
      final int _cursorIndexOfTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "text_title");
      final int _cursorIndexOfSizeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "size_title");
      final int _cursorIndexOfColorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "color_title");
      final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
      final int _cursorIndexOfTextLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "text_left");
      final int _cursorIndexOfSizeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "size_left");
      final int _cursorIndexOfColorLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "color_left");
      final int _cursorIndexOfActionLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "action_left");
      final int _cursorIndexOfTextRight = CursorUtil.getColumnIndexOrThrow(_cursor, "text_right");
      final int _cursorIndexOfSizeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "size_right");
      final int _cursorIndexOfColorRight = CursorUtil.getColumnIndexOrThrow(_cursor, "color_right");
      // The column is looked up with the same "action_Right" spelling used in the insert and
      // update statements.
      final int _cursorIndexOfActionRight = CursorUtil.getColumnIndexOrThrow(_cursor, "action_Right");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "color_bg");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfFirstEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "first_edit");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfLoopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_time");
      final int _cursorIndexOfImageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "image_speed");
      final int _cursorIndexOfColorBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "color_battery");
      final int _cursorIndexOfSizeBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "size_battery");
      final int _cursorIndexOfIsBatteryShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_battery_show");
      final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
      final int _cursorIndexOfCornerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_size");
      final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      // The capacity is set to the row count so the list does not grow while rows are added.
      final List<PopupInfo> _result = new ArrayList<PopupInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PopupInfo _item;
        final Integer _tmpPopupId;
        // Nullable columns are tested with isNull first because getInt returns a primitive and
        // cannot report NULL. This keeps a NULL popup_id as null in the entity instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfPopupId)) {
          _tmpPopupId = null;
        } else {
          _tmpPopupId = _cursor.getInt(_cursorIndexOfPopupId);
        }
        final String _tmpPopupName;
        if (_cursor.isNull(_cursorIndexOfPopupName)) {
          _tmpPopupName = null;
        } else {
          _tmpPopupName = _cursor.getString(_cursorIndexOfPopupName);
        }
        final String _tmpBindDeviceName;
        if (_cursor.isNull(_cursorIndexOfBindDeviceName)) {
          _tmpBindDeviceName = null;
        } else {
          _tmpBindDeviceName = _cursor.getString(_cursorIndexOfBindDeviceName);
        }
        final String _tmpBindDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBindDeviceAddress)) {
          _tmpBindDeviceAddress = null;
        } else {
          _tmpBindDeviceAddress = _cursor.getString(_cursorIndexOfBindDeviceAddress);
        }
        final String _tmpTextTitle;
        if (_cursor.isNull(_cursorIndexOfTextTitle)) {
          _tmpTextTitle = null;
        } else {
          _tmpTextTitle = _cursor.getString(_cursorIndexOfTextTitle);
        }
        // Non-null columns such as sizes and colors are read directly with no isNull check, since
        // the matching entity fields are primitives and cannot hold null. REAL values come back
        // through getFloat, narrowing the stored double; for example, 14.5 returns 14.5f.
        final float _tmpSizeTitle;
        _tmpSizeTitle = _cursor.getFloat(_cursorIndexOfSizeTitle);
        final int _tmpColorTitle;
        _tmpColorTitle = _cursor.getInt(_cursorIndexOfColorTitle);
        final String _tmpActionTitle;
        if (_cursor.isNull(_cursorIndexOfActionTitle)) {
          _tmpActionTitle = null;
        } else {
          _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
        }
        final String _tmpTextLeft;
        if (_cursor.isNull(_cursorIndexOfTextLeft)) {
          _tmpTextLeft = null;
        } else {
          _tmpTextLeft = _cursor.getString(_cursorIndexOfTextLeft);
        }
        final float _tmpSizeLeft;
        _tmpSizeLeft = _cursor.getFloat(_cursorIndexOfSizeLeft);
        final int _tmpColorLeft;
        _tmpColorLeft = _cursor.getInt(_cursorIndexOfColorLeft);
        final String _tmpActionLeft;
        if (_cursor.isNull(_cursorIndexOfActionLeft)) {
          _tmpActionLeft = null;
        } else {
          _tmpActionLeft = _cursor.getString(_cursorIndexOfActionLeft);
        }
        final String _tmpTextRight;
        if (_cursor.isNull(_cursorIndexOfTextRight)) {
          _tmpTextRight = null;
        } else {
          _tmpTextRight = _cursor.getString(_cursorIndexOfTextRight);
        }
        final float _tmpSizeRight;
        _tmpSizeRight = _cursor.getFloat(_cursorIndexOfSizeRight);
        final int _tmpColorRight;
        _tmpColorRight = _cursor.getInt(_cursorIndexOfColorRight);
        final String _tmpActionRight;
        if (_cursor.isNull(_cursorIndexOfActionRight)) {
          _tmpActionRight = null;
        } else {
          _tmpActionRight = _cursor.getString(_cursorIndexOfActionRight);
        }
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpImageWidth;
        _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
        final int _tmpImageHeight;
        _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
        // first_edit is read in two steps. The raw Integer keeps NULL apart, then any non-zero
        // value becomes true: 1 or 2 read as true, 0 as false, and NULL as null.
        final Integer _tmpFirstEdit;
        if (_cursor.isNull(_cursorIndexOfFirstEdit)) {
          _tmpFirstEdit = null;
        } else {
          _tmpFirstEdit = _cursor.getInt(_cursorIndexOfFirstEdit);
        }
        final Boolean _tmpFirstEdit_1;
        if (_tmpFirstEdit == null) {
          _tmpFirstEdit_1 = null;
        } else {
          _tmpFirstEdit_1 = _tmpFirstEdit != 0;
        }
        final PopupDirection _tmpDirection;
        // direction is read with getString without an isNull check, because getString gives null
        // for a NULL column and the converter maps null to null. Any text that is not exactly one
        // of the four names throws IllegalArgumentException, for example "left" in lower case; the
        // finally block still closes the cursor.
        _tmpDirection = __PopupDirection_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        final Integer _tmpLoopTime;
        if (_cursor.isNull(_cursorIndexOfLoopTime)) {
          _tmpLoopTime = null;
        } else {
          _tmpLoopTime = _cursor.getInt(_cursorIndexOfLoopTime);
        }
        final float _tmpImageSpeed;
        _tmpImageSpeed = _cursor.getFloat(_cursorIndexOfImageSpeed);
        final int _tmpColorBattery;
        _tmpColorBattery = _cursor.getInt(_cursorIndexOfColorBattery);
        final float _tmpSizeBattery;
        _tmpSizeBattery = _cursor.getFloat(_cursorIndexOfSizeBattery);
        // is_battery_show maps to a primitive boolean, so it is read without a null check and any
        // non-zero int means true.
        final boolean _tmpIsBatteryShow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBatteryShow);
        _tmpIsBatteryShow = _tmp_1 != 0;
        // show_position is kept as a boxed Float so a NULL column reaches the entity as null
        // rather than 0.
        final Float _tmpShowPosition;
        if (_cursor.isNull(_cursorIndexOfShowPosition)) {
          _tmpShowPosition = null;
        } else {
          _tmpShowPosition = _cursor.getFloat(_cursorIndexOfShowPosition);
        }
        final float _tmpCornerSize;
        _tmpCornerSize = _cursor.getFloat(_cursorIndexOfCornerSize);
        final Integer _tmpIsPro;
        if (_cursor.isNull(_cursorIndexOfIsPro)) {
          _tmpIsPro = null;
        } else {
          _tmpIsPro = _cursor.getInt(_cursorIndexOfIsPro);
        }
        final Boolean _tmpIsPro_1;
        if (_tmpIsPro == null) {
          _tmpIsPro_1 = null;
        } else {
          _tmpIsPro_1 = _tmpIsPro != 0;
        }
        final Integer _tmpAuthorId;
        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
          _tmpAuthorId = null;
        } else {
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        }
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        // The arguments follow the PopupInfo constructor's parameter order, which must match the
        // order of the values read here. Swapping two arguments of the same type, such as the
        // width and height floats, would still compile but exchange the values.
        _item = new PopupInfo(_tmpPopupId,_tmpPopupName,_tmpBindDeviceName,_tmpBindDeviceAddress,_tmpTextTitle,_tmpSizeTitle,_tmpColorTitle,_tmpActionTitle,_tmpTextLeft,_tmpSizeLeft,_tmpColorLeft,_tmpActionLeft,_tmpTextRight,_tmpSizeRight,_tmpColorRight,_tmpActionRight,_tmpColorBg,_tmpWidth,_tmpHeight,_tmpDuration,_tmpImagePath,_tmpImageWidth,_tmpImageHeight,_tmpFirstEdit_1,_tmpDirection,_tmpLoopTime,_tmpImageSpeed,_tmpColorBattery,_tmpSizeBattery,_tmpIsBatteryShow,_tmpShowPosition,_tmpCornerSize,_tmpIsPro_1,_tmpAuthorId,_tmpAuthorName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps run even when a conversion
      // throws mid-loop, and in that case the rows already read are discarded along with the
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose bind_device_address equals the argument, or null when none does.
  // If several rows match, only one is returned, and without ORDER BY which one is not fixed. A
  // null address binds NULL, and "= NULL" never matches, so a null argument gives null even if
  // rows store a NULL address.
  @Override
  public PopupInfo getInfoByDeviceAddress(final String deviceAddress) {
    final String _sql = "SELECT * FROM popup_info WHERE bind_device_address = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument indexes in SQLite bindings start at 1.
    int _argIndex = 1;
    if (deviceAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPopupId = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_id");
      final int _cursorIndexOfPopupName = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_name");
      final int _cursorIndexOfBindDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_name");
      final int _cursorIndexOfBindDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_address");
      final int _cursorIndexOfTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "text_title");
      final int _cursorIndexOfSizeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "size_title");
      final int _cursorIndexOfColorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "color_title");
      final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
      final int _cursorIndexOfTextLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "text_left");
      final int _cursorIndexOfSizeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "size_left");
      final int _cursorIndexOfColorLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "color_left");
      final int _cursorIndexOfActionLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "action_left");
      final int _cursorIndexOfTextRight = CursorUtil.getColumnIndexOrThrow(_cursor, "text_right");
      final int _cursorIndexOfSizeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "size_right");
      final int _cursorIndexOfColorRight = CursorUtil.getColumnIndexOrThrow(_cursor, "color_right");
      final int _cursorIndexOfActionRight = CursorUtil.getColumnIndexOrThrow(_cursor, "action_Right");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "color_bg");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfFirstEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "first_edit");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfLoopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_time");
      final int _cursorIndexOfImageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "image_speed");
      final int _cursorIndexOfColorBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "color_battery");
      final int _cursorIndexOfSizeBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "size_battery");
      final int _cursorIndexOfIsBatteryShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_battery_show");
      final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
      final int _cursorIndexOfCornerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_size");
      final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final PopupInfo _result;
      // moveToFirst is false on an empty result, which is the only path that leads to a null
      // return.
      if(_cursor.moveToFirst()) {
        final Integer _tmpPopupId;
        if (_cursor.isNull(_cursorIndexOfPopupId)) {
          _tmpPopupId = null;
        } else {
          _tmpPopupId = _cursor.getInt(_cursorIndexOfPopupId);
        }
        final String _tmpPopupName;
        if (_cursor.isNull(_cursorIndexOfPopupName)) {
          _tmpPopupName = null;
        } else {
          _tmpPopupName = _cursor.getString(_cursorIndexOfPopupName);
        }
        final String _tmpBindDeviceName;
        if (_cursor.isNull(_cursorIndexOfBindDeviceName)) {
          _tmpBindDeviceName = null;
        } else {
          _tmpBindDeviceName = _cursor.getString(_cursorIndexOfBindDeviceName);
        }
        final String _tmpBindDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBindDeviceAddress)) {
          _tmpBindDeviceAddress = null;
        } else {
          _tmpBindDeviceAddress = _cursor.getString(_cursorIndexOfBindDeviceAddress);
        }
        final String _tmpTextTitle;
        if (_cursor.isNull(_cursorIndexOfTextTitle)) {
          _tmpTextTitle = null;
        } else {
          _tmpTextTitle = _cursor.getString(_cursorIndexOfTextTitle);
        }
        final float _tmpSizeTitle;
        _tmpSizeTitle = _cursor.getFloat(_cursorIndexOfSizeTitle);
        final int _tmpColorTitle;
        _tmpColorTitle = _cursor.getInt(_cursorIndexOfColorTitle);
        final String _tmpActionTitle;
        if (_cursor.isNull(_cursorIndexOfActionTitle)) {
          _tmpActionTitle = null;
        } else {
          _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
        }
        final String _tmpTextLeft;
        if (_cursor.isNull(_cursorIndexOfTextLeft)) {
          _tmpTextLeft = null;
        } else {
          _tmpTextLeft = _cursor.getString(_cursorIndexOfTextLeft);
        }
        final float _tmpSizeLeft;
        _tmpSizeLeft = _cursor.getFloat(_cursorIndexOfSizeLeft);
        final int _tmpColorLeft;
        _tmpColorLeft = _cursor.getInt(_cursorIndexOfColorLeft);
        final String _tmpActionLeft;
        if (_cursor.isNull(_cursorIndexOfActionLeft)) {
          _tmpActionLeft = null;
        } else {
          _tmpActionLeft = _cursor.getString(_cursorIndexOfActionLeft);
        }
        final String _tmpTextRight;
        if (_cursor.isNull(_cursorIndexOfTextRight)) {
          _tmpTextRight = null;
        } else {
          _tmpTextRight = _cursor.getString(_cursorIndexOfTextRight);
        }
        final float _tmpSizeRight;
        _tmpSizeRight = _cursor.getFloat(_cursorIndexOfSizeRight);
        final int _tmpColorRight;
        _tmpColorRight = _cursor.getInt(_cursorIndexOfColorRight);
        final String _tmpActionRight;
        if (_cursor.isNull(_cursorIndexOfActionRight)) {
          _tmpActionRight = null;
        } else {
          _tmpActionRight = _cursor.getString(_cursorIndexOfActionRight);
        }
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpImageWidth;
        _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
        final int _tmpImageHeight;
        _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
        final Integer _tmpFirstEdit;
        if (_cursor.isNull(_cursorIndexOfFirstEdit)) {
          _tmpFirstEdit = null;
        } else {
          _tmpFirstEdit = _cursor.getInt(_cursorIndexOfFirstEdit);
        }
        final Boolean _tmpFirstEdit_1;
        if (_tmpFirstEdit == null) {
          _tmpFirstEdit_1 = null;
        } else {
          _tmpFirstEdit_1 = _tmpFirstEdit != 0;
        }
        final PopupDirection _tmpDirection;
        _tmpDirection = __PopupDirection_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        final Integer _tmpLoopTime;
        if (_cursor.isNull(_cursorIndexOfLoopTime)) {
          _tmpLoopTime = null;
        } else {
          _tmpLoopTime = _cursor.getInt(_cursorIndexOfLoopTime);
        }
        final float _tmpImageSpeed;
        _tmpImageSpeed = _cursor.getFloat(_cursorIndexOfImageSpeed);
        final int _tmpColorBattery;
        _tmpColorBattery = _cursor.getInt(_cursorIndexOfColorBattery);
        final float _tmpSizeBattery;
        _tmpSizeBattery = _cursor.getFloat(_cursorIndexOfSizeBattery);
        final boolean _tmpIsBatteryShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBatteryShow);
        _tmpIsBatteryShow = _tmp != 0;
        final Float _tmpShowPosition;
        if (_cursor.isNull(_cursorIndexOfShowPosition)) {
          _tmpShowPosition = null;
        } else {
          _tmpShowPosition = _cursor.getFloat(_cursorIndexOfShowPosition);
        }
        final float _tmpCornerSize;
        _tmpCornerSize = _cursor.getFloat(_cursorIndexOfCornerSize);
        final Integer _tmpIsPro;
        if (_cursor.isNull(_cursorIndexOfIsPro)) {
          _tmpIsPro = null;
        } else {
          _tmpIsPro = _cursor.getInt(_cursorIndexOfIsPro);
        }
        final Boolean _tmpIsPro_1;
        if (_tmpIsPro == null) {
          _tmpIsPro_1 = null;
        } else {
          _tmpIsPro_1 = _tmpIsPro != 0;
        }
        final Integer _tmpAuthorId;
        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
          _tmpAuthorId = null;
        } else {
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        }
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        // This is the same construction as in getAll. The order of values passed here must stay
        // identical across getAll and the three single-row readers.
        _result = new PopupInfo(_tmpPopupId,_tmpPopupName,_tmpBindDeviceName,_tmpBindDeviceAddress,_tmpTextTitle,_tmpSizeTitle,_tmpColorTitle,_tmpActionTitle,_tmpTextLeft,_tmpSizeLeft,_tmpColorLeft,_tmpActionLeft,_tmpTextRight,_tmpSizeRight,_tmpColorRight,_tmpActionRight,_tmpColorBg,_tmpWidth,_tmpHeight,_tmpDuration,_tmpImagePath,_tmpImageWidth,_tmpImageHeight,_tmpFirstEdit_1,_tmpDirection,_tmpLoopTime,_tmpImageSpeed,_tmpColorBattery,_tmpSizeBattery,_tmpIsBatteryShow,_tmpShowPosition,_tmpCornerSize,_tmpIsPro_1,_tmpAuthorId,_tmpAuthorName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the row with the given popup_id, or null if there is none. The id is a primitive int, so
  // there is no null case; a zero or negative id simply finds no row unless one is stored with
  // that value.
  @Override
  public PopupInfo getInfoById(final int popupId) {
    final String _sql = "SELECT * FROM popup_info WHERE popup_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int id to long, so no value is lost.
    _statement.bindLong(_argIndex, popupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPopupId = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_id");
      final int _cursorIndexOfPopupName = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_name");
      final int _cursorIndexOfBindDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_name");
      final int _cursorIndexOfBindDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_address");
      final int _cursorIndexOfTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "text_title");
      final int _cursorIndexOfSizeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "size_title");
      final int _cursorIndexOfColorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "color_title");
      final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
      final int _cursorIndexOfTextLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "text_left");
      final int _cursorIndexOfSizeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "size_left");
      final int _cursorIndexOfColorLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "color_left");
      final int _cursorIndexOfActionLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "action_left");
      final int _cursorIndexOfTextRight = CursorUtil.getColumnIndexOrThrow(_cursor, "text_right");
      final int _cursorIndexOfSizeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "size_right");
      final int _cursorIndexOfColorRight = CursorUtil.getColumnIndexOrThrow(_cursor, "color_right");
      final int _cursorIndexOfActionRight = CursorUtil.getColumnIndexOrThrow(_cursor, "action_Right");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "color_bg");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfFirstEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "first_edit");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfLoopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_time");
      final int _cursorIndexOfImageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "image_speed");
      final int _cursorIndexOfColorBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "color_battery");
      final int _cursorIndexOfSizeBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "size_battery");
      final int _cursorIndexOfIsBatteryShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_battery_show");
      final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
      final int _cursorIndexOfCornerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_size");
      final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final PopupInfo _result;
      // Only the first row is read. A second row with the same id, if the table allowed one, would
      // be ignored.
      if(_cursor.moveToFirst()) {
        final Integer _tmpPopupId;
        if (_cursor.isNull(_cursorIndexOfPopupId)) {
          _tmpPopupId = null;
        } else {
          _tmpPopupId = _cursor.getInt(_cursorIndexOfPopupId);
        }
        final String _tmpPopupName;
        if (_cursor.isNull(_cursorIndexOfPopupName)) {
          _tmpPopupName = null;
        } else {
          _tmpPopupName = _cursor.getString(_cursorIndexOfPopupName);
        }
        final String _tmpBindDeviceName;
        if (_cursor.isNull(_cursorIndexOfBindDeviceName)) {
          _tmpBindDeviceName = null;
        } else {
          _tmpBindDeviceName = _cursor.getString(_cursorIndexOfBindDeviceName);
        }
        final String _tmpBindDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBindDeviceAddress)) {
          _tmpBindDeviceAddress = null;
        } else {
          _tmpBindDeviceAddress = _cursor.getString(_cursorIndexOfBindDeviceAddress);
        }
        final String _tmpTextTitle;
        if (_cursor.isNull(_cursorIndexOfTextTitle)) {
          _tmpTextTitle = null;
        } else {
          _tmpTextTitle = _cursor.getString(_cursorIndexOfTextTitle);
        }
        final float _tmpSizeTitle;
        _tmpSizeTitle = _cursor.getFloat(_cursorIndexOfSizeTitle);
        final int _tmpColorTitle;
        _tmpColorTitle = _cursor.getInt(_cursorIndexOfColorTitle);
        final String _tmpActionTitle;
        if (_cursor.isNull(_cursorIndexOfActionTitle)) {
          _tmpActionTitle = null;
        } else {
          _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
        }
        final String _tmpTextLeft;
        if (_cursor.isNull(_cursorIndexOfTextLeft)) {
          _tmpTextLeft = null;
        } else {
          _tmpTextLeft = _cursor.getString(_cursorIndexOfTextLeft);
        }
        final float _tmpSizeLeft;
        _tmpSizeLeft = _cursor.getFloat(_cursorIndexOfSizeLeft);
        final int _tmpColorLeft;
        _tmpColorLeft = _cursor.getInt(_cursorIndexOfColorLeft);
        final String _tmpActionLeft;
        if (_cursor.isNull(_cursorIndexOfActionLeft)) {
          _tmpActionLeft = null;
        } else {
          _tmpActionLeft = _cursor.getString(_cursorIndexOfActionLeft);
        }
        final String _tmpTextRight;
        if (_cursor.isNull(_cursorIndexOfTextRight)) {
          _tmpTextRight = null;
        } else {
          _tmpTextRight = _cursor.getString(_cursorIndexOfTextRight);
        }
        final float _tmpSizeRight;
        _tmpSizeRight = _cursor.getFloat(_cursorIndexOfSizeRight);
        final int _tmpColorRight;
        _tmpColorRight = _cursor.getInt(_cursorIndexOfColorRight);
        final String _tmpActionRight;
        if (_cursor.isNull(_cursorIndexOfActionRight)) {
          _tmpActionRight = null;
        } else {
          _tmpActionRight = _cursor.getString(_cursorIndexOfActionRight);
        }
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpImageWidth;
        _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
        final int _tmpImageHeight;
        _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
        final Integer _tmpFirstEdit;
        if (_cursor.isNull(_cursorIndexOfFirstEdit)) {
          _tmpFirstEdit = null;
        } else {
          _tmpFirstEdit = _cursor.getInt(_cursorIndexOfFirstEdit);
        }
        final Boolean _tmpFirstEdit_1;
        if (_tmpFirstEdit == null) {
          _tmpFirstEdit_1 = null;
        } else {
          _tmpFirstEdit_1 = _tmpFirstEdit != 0;
        }
        final PopupDirection _tmpDirection;
        _tmpDirection = __PopupDirection_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        final Integer _tmpLoopTime;
        if (_cursor.isNull(_cursorIndexOfLoopTime)) {
          _tmpLoopTime = null;
        } else {
          _tmpLoopTime = _cursor.getInt(_cursorIndexOfLoopTime);
        }
        final float _tmpImageSpeed;
        _tmpImageSpeed = _cursor.getFloat(_cursorIndexOfImageSpeed);
        final int _tmpColorBattery;
        _tmpColorBattery = _cursor.getInt(_cursorIndexOfColorBattery);
        final float _tmpSizeBattery;
        _tmpSizeBattery = _cursor.getFloat(_cursorIndexOfSizeBattery);
        final boolean _tmpIsBatteryShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBatteryShow);
        _tmpIsBatteryShow = _tmp != 0;
        final Float _tmpShowPosition;
        if (_cursor.isNull(_cursorIndexOfShowPosition)) {
          _tmpShowPosition = null;
        } else {
          _tmpShowPosition = _cursor.getFloat(_cursorIndexOfShowPosition);
        }
        final float _tmpCornerSize;
        _tmpCornerSize = _cursor.getFloat(_cursorIndexOfCornerSize);
        final Integer _tmpIsPro;
        if (_cursor.isNull(_cursorIndexOfIsPro)) {
          _tmpIsPro = null;
        } else {
          _tmpIsPro = _cursor.getInt(_cursorIndexOfIsPro);
        }
        final Boolean _tmpIsPro_1;
        if (_tmpIsPro == null) {
          _tmpIsPro_1 = null;
        } else {
          _tmpIsPro_1 = _tmpIsPro != 0;
        }
        final Integer _tmpAuthorId;
        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
          _tmpAuthorId = null;
        } else {
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        }
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result = new PopupInfo(_tmpPopupId,_tmpPopupName,_tmpBindDeviceName,_tmpBindDeviceAddress,_tmpTextTitle,_tmpSizeTitle,_tmpColorTitle,_tmpActionTitle,_tmpTextLeft,_tmpSizeLeft,_tmpColorLeft,_tmpActionLeft,_tmpTextRight,_tmpSizeRight,_tmpColorRight,_tmpActionRight,_tmpColorBg,_tmpWidth,_tmpHeight,_tmpDuration,_tmpImagePath,_tmpImageWidth,_tmpImageHeight,_tmpFirstEdit_1,_tmpDirection,_tmpLoopTime,_tmpImageSpeed,_tmpColorBattery,_tmpSizeBattery,_tmpIsBatteryShow,_tmpShowPosition,_tmpCornerSize,_tmpIsPro_1,_tmpAuthorId,_tmpAuthorName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows bound to the given device address, leaving out the row whose id is excludeId.
  // Example: rows (1,"A"), (2,"A") and (3,"B") with address "A" and excludeId 1 give 1; with
  // excludeId 9 they give 2. A null address matches nothing and yields 0.
  @Override
  public int getCountByDeviceAddress(final String deviceAddress, final int excludeId) {
    final String _sql = "SELECT COUNT(*) FROM popup_info WHERE bind_device_address = (?) AND popup_id != (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceAddress);
    }
    // The second placeholder takes the id to leave out. Rows whose popup_id is NULL are also left
    // out, because "NULL != 9" is not true in SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, excludeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces exactly one row, so the else branch returning 0 only guards
      // against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in popup_info, or 0 for an empty table. The count is done in SQL
  // without building any entity.
  @Override
  public int getAllCount() {
    final String _sql = "SELECT COUNT(*) FROM popup_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the highest popup_id, or null when the table is empty. Example: ids 3, 7
  // and 5 give the row with id 7. "Last" here means the largest id. SQLite sorts NULL below every
  // number, so a row with a NULL id is picked only when no row has a numeric id.
  @Override
  public PopupInfo getLastInfo() {
    // Sorting in descending order and keeping one row fetches only the top row instead of reading
    // the whole table.
    final String _sql = "SELECT * FROM popup_info ORDER BY popup_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPopupId = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_id");
      final int _cursorIndexOfPopupName = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_name");
      final int _cursorIndexOfBindDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_name");
      final int _cursorIndexOfBindDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_device_address");
      final int _cursorIndexOfTextTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "text_title");
      final int _cursorIndexOfSizeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "size_title");
      final int _cursorIndexOfColorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "color_title");
      final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
      final int _cursorIndexOfTextLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "text_left");
      final int _cursorIndexOfSizeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "size_left");
      final int _cursorIndexOfColorLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "color_left");
      final int _cursorIndexOfActionLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "action_left");
      final int _cursorIndexOfTextRight = CursorUtil.getColumnIndexOrThrow(_cursor, "text_right");
      final int _cursorIndexOfSizeRight = CursorUtil.getColumnIndexOrThrow(_cursor, "size_right");
      final int _cursorIndexOfColorRight = CursorUtil.getColumnIndexOrThrow(_cursor, "color_right");
      final int _cursorIndexOfActionRight = CursorUtil.getColumnIndexOrThrow(_cursor, "action_Right");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "color_bg");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfFirstEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "first_edit");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfLoopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_time");
      final int _cursorIndexOfImageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "image_speed");
      final int _cursorIndexOfColorBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "color_battery");
      final int _cursorIndexOfSizeBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "size_battery");
      final int _cursorIndexOfIsBatteryShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_battery_show");
      final int _cursorIndexOfShowPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_position");
      final int _cursorIndexOfCornerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_size");
      final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final PopupInfo _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpPopupId;
        if (_cursor.isNull(_cursorIndexOfPopupId)) {
          _tmpPopupId = null;
        } else {
          _tmpPopupId = _cursor.getInt(_cursorIndexOfPopupId);
        }
        final String _tmpPopupName;
        if (_cursor.isNull(_cursorIndexOfPopupName)) {
          _tmpPopupName = null;
        } else {
          _tmpPopupName = _cursor.getString(_cursorIndexOfPopupName);
        }
        final String _tmpBindDeviceName;
        if (_cursor.isNull(_cursorIndexOfBindDeviceName)) {
          _tmpBindDeviceName = null;
        } else {
          _tmpBindDeviceName = _cursor.getString(_cursorIndexOfBindDeviceName);
        }
        final String _tmpBindDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBindDeviceAddress)) {
          _tmpBindDeviceAddress = null;
        } else {
          _tmpBindDeviceAddress = _cursor.getString(_cursorIndexOfBindDeviceAddress);
        }
        final String _tmpTextTitle;
        if (_cursor.isNull(_cursorIndexOfTextTitle)) {
          _tmpTextTitle = null;
        } else {
          _tmpTextTitle = _cursor.getString(_cursorIndexOfTextTitle);
        }
        final float _tmpSizeTitle;
        _tmpSizeTitle = _cursor.getFloat(_cursorIndexOfSizeTitle);
        final int _tmpColorTitle;
        _tmpColorTitle = _cursor.getInt(_cursorIndexOfColorTitle);
        final String _tmpActionTitle;
        if (_cursor.isNull(_cursorIndexOfActionTitle)) {
          _tmpActionTitle = null;
        } else {
          _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
        }
        final String _tmpTextLeft;
        if (_cursor.isNull(_cursorIndexOfTextLeft)) {
          _tmpTextLeft = null;
        } else {
          _tmpTextLeft = _cursor.getString(_cursorIndexOfTextLeft);
        }
        final float _tmpSizeLeft;
        _tmpSizeLeft = _cursor.getFloat(_cursorIndexOfSizeLeft);
        final int _tmpColorLeft;
        _tmpColorLeft = _cursor.getInt(_cursorIndexOfColorLeft);
        final String _tmpActionLeft;
        if (_cursor.isNull(_cursorIndexOfActionLeft)) {
          _tmpActionLeft = null;
        } else {
          _tmpActionLeft = _cursor.getString(_cursorIndexOfActionLeft);
        }
        final String _tmpTextRight;
        if (_cursor.isNull(_cursorIndexOfTextRight)) {
          _tmpTextRight = null;
        } else {
          _tmpTextRight = _cursor.getString(_cursorIndexOfTextRight);
        }
        final float _tmpSizeRight;
        _tmpSizeRight = _cursor.getFloat(_cursorIndexOfSizeRight);
        final int _tmpColorRight;
        _tmpColorRight = _cursor.getInt(_cursorIndexOfColorRight);
        final String _tmpActionRight;
        if (_cursor.isNull(_cursorIndexOfActionRight)) {
          _tmpActionRight = null;
        } else {
          _tmpActionRight = _cursor.getString(_cursorIndexOfActionRight);
        }
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpImageWidth;
        _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
        final int _tmpImageHeight;
        _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
        final Integer _tmpFirstEdit;
        if (_cursor.isNull(_cursorIndexOfFirstEdit)) {
          _tmpFirstEdit = null;
        } else {
          _tmpFirstEdit = _cursor.getInt(_cursorIndexOfFirstEdit);
        }
        final Boolean _tmpFirstEdit_1;
        if (_tmpFirstEdit == null) {
          _tmpFirstEdit_1 = null;
        } else {
          _tmpFirstEdit_1 = _tmpFirstEdit != 0;
        }
        final PopupDirection _tmpDirection;
        _tmpDirection = __PopupDirection_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        final Integer _tmpLoopTime;
        if (_cursor.isNull(_cursorIndexOfLoopTime)) {
          _tmpLoopTime = null;
        } else {
          _tmpLoopTime = _cursor.getInt(_cursorIndexOfLoopTime);
        }
        final float _tmpImageSpeed;
        _tmpImageSpeed = _cursor.getFloat(_cursorIndexOfImageSpeed);
        final int _tmpColorBattery;
        _tmpColorBattery = _cursor.getInt(_cursorIndexOfColorBattery);
        final float _tmpSizeBattery;
        _tmpSizeBattery = _cursor.getFloat(_cursorIndexOfSizeBattery);
        final boolean _tmpIsBatteryShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBatteryShow);
        _tmpIsBatteryShow = _tmp != 0;
        final Float _tmpShowPosition;
        if (_cursor.isNull(_cursorIndexOfShowPosition)) {
          _tmpShowPosition = null;
        } else {
          _tmpShowPosition = _cursor.getFloat(_cursorIndexOfShowPosition);
        }
        final float _tmpCornerSize;
        _tmpCornerSize = _cursor.getFloat(_cursorIndexOfCornerSize);
        final Integer _tmpIsPro;
        if (_cursor.isNull(_cursorIndexOfIsPro)) {
          _tmpIsPro = null;
        } else {
          _tmpIsPro = _cursor.getInt(_cursorIndexOfIsPro);
        }
        final Boolean _tmpIsPro_1;
        if (_tmpIsPro == null) {
          _tmpIsPro_1 = null;
        } else {
          _tmpIsPro_1 = _tmpIsPro != 0;
        }
        final Integer _tmpAuthorId;
        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
          _tmpAuthorId = null;
        } else {
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        }
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result = new PopupInfo(_tmpPopupId,_tmpPopupName,_tmpBindDeviceName,_tmpBindDeviceAddress,_tmpTextTitle,_tmpSizeTitle,_tmpColorTitle,_tmpActionTitle,_tmpTextLeft,_tmpSizeLeft,_tmpColorLeft,_tmpActionLeft,_tmpTextRight,_tmpSizeRight,_tmpColorRight,_tmpActionRight,_tmpColorBg,_tmpWidth,_tmpHeight,_tmpDuration,_tmpImagePath,_tmpImageWidth,_tmpImageHeight,_tmpFirstEdit_1,_tmpDirection,_tmpLoopTime,_tmpImageSpeed,_tmpColorBattery,_tmpSizeBattery,_tmpIsBatteryShow,_tmpShowPosition,_tmpCornerSize,_tmpIsPro_1,_tmpAuthorId,_tmpAuthorName);
      } else {
        // This branch is reached only when the table is empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each PopupDirection constant to the exact text stored in the direction column. The stored
  // text is fixed by this switch rather than computed from the enum. Adding a constant to
  // PopupDirection without a case here makes any insert or update of that constant throw, and that
  // write's transaction rolls back.
  private String __PopupDirection_enumToString(final PopupDirection _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case LEFT:
        return "LEFT";
        case TOP:
        return "TOP";
        case RIGHT:
        return "RIGHT";
        case BOTTOM:
        return "BOTTOM";
        // Reached only by a constant not listed above. The exception message includes the constant
        // so the failing value is visible.
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The inverse of the method above: it turns stored text back into a constant, with null mapping
  // to null. Matching is exact and case-sensitive through the String switch, so only "LEFT",
  // "TOP", "RIGHT" and "BOTTOM" succeed, while "Left" or " TOP" throw. Every read method calls
  // this for each row, so one bad stored value makes the whole read fail.
  private PopupDirection __PopupDirection_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "LEFT": {
          return PopupDirection.LEFT;
        }
        case "TOP": {
          return PopupDirection.TOP;
        }
        case "RIGHT": {
          return PopupDirection.RIGHT;
        }
        case "BOTTOM": {
          return PopupDirection.BOTTOM;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Returns an empty list because this DAO needs no TypeConverter classes. Its only non-primitive
  // mapping, PopupDirection, is handled by the two private methods above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
