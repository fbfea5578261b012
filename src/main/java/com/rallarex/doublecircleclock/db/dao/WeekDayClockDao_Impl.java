/*
 * Reads and writes rows of the clock_weekday table through a Room database, mapping each row to a
 * WeekDayClockTb whose four string fields match the four columns. Each write runs in its own
 * transaction: it is begun, marked successful, then ended in a finally block, so an exception
 * before the success mark rolls the change back. Single-key deletes reuse shared prepared
 * statements, which are acquired before binding and released after the transaction. List deletes
 * compile a new statement whose placeholder count matches the list. Each DAO method first runs
 * Room's check that this blocking call is not made inside a suspending transaction.
 */
package com.rallarex.doublecircleclock.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WeekDayClockDao_Impl implements WeekDayClockDao {
  /**
   * The database every statement is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many entities with INSERT OR REPLACE, so an entity whose weekday_clock_uuid
   * already exists overwrites the old row instead of failing on the primary key.
   */
  private final EntityInsertionAdapter<WeekDayClockTb> __insertionAdapterOfWeekDayClockTb;

  /**
   * Reusable delete-by-row-key statement shared across calls on this instance; each use must
   * acquire it, bind, execute and release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWeekDayTb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeekDayTbByClockUuid;

  public WeekDayClockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeekDayClockTb = new EntityInsertionAdapter<WeekDayClockTb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `clock_weekday` (`weekday_clock_uuid`,`clock_uuid`,`weekdays`,`weekday_clock_image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeekDayClockTb value) {
        if (value.getWeekday_clock_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWeekday_clock_uuid());
        }
        if (value.getClock_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClock_uuid());
        }
        if (value.getWeekdays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeekdays());
        }
        if (value.getWeekday_clock_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeekday_clock_image());
        }
      }
    };
    this.__preparedStmtOfDeleteWeekDayTb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from clock_weekday where weekday_clock_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeekDayTbByClockUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from clock_weekday where clock_uuid=?";
        return _query;
      }
    };
  }

  /**
   * Empty because all four columns map straight to Java strings, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(WeekDayClockTb data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this insert throws, endTransaction runs without the success mark and the replace is
      // rolled back.
      __insertionAdapterOfWeekDayClockTb.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<WeekDayClockTb> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in the list share one transaction, so if the third of five inserts throws, the
      // first two are rolled back too.
      __insertionAdapterOfWeekDayClockTb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWeekDayTb(String weekday_clock_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeekDayTb.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and since weekday_clock_uuid=NULL is never true in SQL, such a call
    // deletes nothing.
    if (weekday_clock_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weekday_clock_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the shared statement returns for reuse even when
      // the delete throws.
      __preparedStmtOfDeleteWeekDayTb.release(_stmt);
    }
  }

  @Override
  public void deleteWeekDayTb(List<String> weekday_clock_uuids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For a list of three keys the text becomes delete from clock_weekday where weekday_clock_uuid
    // in (?,?,?); the SQL depends on list size, so it cannot use a shared prepared statement.
    _stringBuilder.append("delete from clock_weekday where weekday_clock_uuid in (");
    final int _inputSize = weekday_clock_uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Indexes start at 1 and advance once per element, keeping each key aligned with its
    // placeholder; null elements bind NULL and match no row.
    int _argIndex = 1;
    for (String _item : weekday_clock_uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWeekDayTbByClockUuid(String clock_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeekDayTbByClockUuid.acquire();
    int _argIndex = 1;
    // Removes every clock_weekday row carrying this clock_uuid, which may be several rows; a null
    // argument matches none.
    if (clock_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clock_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeekDayTbByClockUuid.release(_stmt);
    }
  }

  @Override
  public void deleteWeekDayTbByClockUuid(List<String> clock_uuids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same placeholder expansion as the row-key list delete, here matching on clock_uuid so the
    // rows of several clocks go in one statement.
    _stringBuilder.append("delete from clock_weekday where clock_uuid in (");
    final int _inputSize = clock_uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : clock_uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WeekDayClockTb> selectWeekDayTbByClockUuid(String clock_uuid) {
    final String _sql = "select * from clock_weekday where clock_uuid=?";
    // The pooled query is acquired with room for one argument and released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clock_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clock_uuid);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and the null cancellation signal
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order produced by select * does not matter,
      // but a missing column throws.
      final int _cursorIndexOfWeekdayClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday_clock_uuid");
      final int _cursorIndexOfClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_uuid");
      final int _cursorIndexOfWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "weekdays");
      final int _cursorIndexOfWeekdayClockImage = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday_clock_image");
      // Presized to the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<WeekDayClockTb> _result = new ArrayList<WeekDayClockTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeekDayClockTb _item;
        _item = new WeekDayClockTb();
        final String _tmpWeekday_clock_uuid;
        // The explicit null check keeps a NULL column as a null field on the entity.
        if (_cursor.isNull(_cursorIndexOfWeekdayClockUuid)) {
          _tmpWeekday_clock_uuid = null;
        } else {
          _tmpWeekday_clock_uuid = _cursor.getString(_cursorIndexOfWeekdayClockUuid);
        }
        _item.setWeekday_clock_uuid(_tmpWeekday_clock_uuid);
        final String _tmpClock_uuid;
        if (_cursor.isNull(_cursorIndexOfClockUuid)) {
          _tmpClock_uuid = null;
        } else {
          _tmpClock_uuid = _cursor.getString(_cursorIndexOfClockUuid);
        }
        _item.setClock_uuid(_tmpClock_uuid);
        final String _tmpWeekdays;
        if (_cursor.isNull(_cursorIndexOfWeekdays)) {
          _tmpWeekdays = null;
        } else {
          _tmpWeekdays = _cursor.getString(_cursorIndexOfWeekdays);
        }
        _item.setWeekdays(_tmpWeekdays);
        final String _tmpWeekday_clock_image;
        if (_cursor.isNull(_cursorIndexOfWeekdayClockImage)) {
          _tmpWeekday_clock_image = null;
        } else {
          _tmpWeekday_clock_image = _cursor.getString(_cursorIndexOfWeekdayClockImage);
        }
        _item.setWeekday_clock_image(_tmpWeekday_clock_image);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
