/*
 * Implements ClockDao on one RoomDatabase. Inserts bind the seven DbClockTb fields to an INSERT OR
 * REPLACE statement. A single delete reuses one shared statement, while a list delete builds its
 * SQL on each call. Selects copy each cursor row into a new DbClockTb. Every write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * Acquired statements, pooled queries and cursors are given back in finally blocks.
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

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDao_Impl implements ClockDao {
  // Database handle used by every method, fixed for the life of this object.
  private final RoomDatabase __db;

  // Holds the insert SQL and the per-row binding, shared by both insert overloads.
  private final EntityInsertionAdapter<DbClockTb> __insertionAdapterOfDbClockTb;

  // Shared single-uuid delete statement, taken with acquire and given back with release on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDbClock;

  // Only builds the adapter and the shared statement; no SQL runs until a method is called.
  public ClockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbClockTb = new EntityInsertionAdapter<DbClockTb>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 7 used in bind below, so a new
        // column must be added to both in the same place.
        return "INSERT OR REPLACE INTO `clock` (`clock_uuid`,`name`,`clock_image`,`clock_type`,`is_creator`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbClockTb value) {
        // Each String field goes through a null check, so a null field is stored as SQL NULL, for
        // example a null name gives NULL in column 2.
        if (value.getClock_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClock_uuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getClock_image() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClock_image());
        }
        // clock_type and is_creator are bound with bindLong without a null branch, and the selects
        // read them back with getInt.
        stmt.bindLong(4, value.getClock_type());
        stmt.bindLong(5, value.getIs_creator());
        if (value.getCreate_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteDbClock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound by deleteDbClock(String) at index 1.
        final String _query = "delete  from clock where clock_uuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DbClockTb clockTb) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbClockTb.insert(clockTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<DbClockTb> clockTbList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails, none of them stays.
      __insertionAdapterOfDbClockTb.insert(clockTbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDbClock(String clockUuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is given back in the finally block, after endTransaction, so it is freed even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDbClock.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL, and in SQL clock_uuid = NULL is never true, so a null argument
    // deletes no rows.
    if (clockUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clockUuid);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is returned here but not used, so callers cannot tell whether a row
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDbClock.release(_stmt);
    }
  }

  @Override
  public void deleteDbClock(List<String> clockUuid) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per element, for example three uuids give "in (?,?,?)". A null list
    // throws NullPointerException at size().
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from clock where clock_uuid in (");
    final int _inputSize = clockUuid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size, so it
    // is not shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in the list's iteration order from index 1, matching the placeholders one for one. A
    // null element is bound as NULL and matches nothing.
    for (String _item : clockUuid) {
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
  public DbClockTb selectDbClockByClockUuid(String clockUuid) {
    final String _sql = "select * from clock where clock_uuid=?";
    // A pooled query with one argument slot, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clockUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clockUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Reads run without a transaction, unlike the writes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and a missing column
      // throws.
      final int _cursorIndexOfClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClockImage = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_image");
      final int _cursorIndexOfClockType = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_type");
      final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "is_creator");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final DbClockTb _result;
      // Only the first row is mapped. With no matching row the method returns null, so callers
      // must handle null.
      if (_cursor.moveToFirst()) {
        _result = new DbClockTb();
        final String _tmpClock_uuid;
        if (_cursor.isNull(_cursorIndexOfClockUuid)) {
          _tmpClock_uuid = null;
        } else {
          _tmpClock_uuid = _cursor.getString(_cursorIndexOfClockUuid);
        }
        _result.setClock_uuid(_tmpClock_uuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpClock_image;
        if (_cursor.isNull(_cursorIndexOfClockImage)) {
          _tmpClock_image = null;
        } else {
          _tmpClock_image = _cursor.getString(_cursorIndexOfClockImage);
        }
        _result.setClock_image(_tmpClock_image);
        final int _tmpClock_type;
        _tmpClock_type = _cursor.getInt(_cursorIndexOfClockType);
        _result.setClock_type(_tmpClock_type);
        final int _tmpIs_creator;
        _tmpIs_creator = _cursor.getInt(_cursorIndexOfIsCreator);
        _result.setIs_creator(_tmpIs_creator);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor and the pooled query are always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbClockTb> selectDbClockList() {
    final String _sql = "select * from clock ";
    // Zero argument slots, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClockImage = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_image");
      final int _cursorIndexOfClockType = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_type");
      final int _cursorIndexOfIsCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "is_creator");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Capacity is sized to the row count. An empty table gives an empty list, not null.
      final List<DbClockTb> _result = new ArrayList<DbClockTb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in the
      // order SQLite returns them, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final DbClockTb _item;
        _item = new DbClockTb();
        final String _tmpClock_uuid;
        if (_cursor.isNull(_cursorIndexOfClockUuid)) {
          _tmpClock_uuid = null;
        } else {
          _tmpClock_uuid = _cursor.getString(_cursorIndexOfClockUuid);
        }
        _item.setClock_uuid(_tmpClock_uuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpClock_image;
        if (_cursor.isNull(_cursorIndexOfClockImage)) {
          _tmpClock_image = null;
        } else {
          _tmpClock_image = _cursor.getString(_cursorIndexOfClockImage);
        }
        _item.setClock_image(_tmpClock_image);
        final int _tmpClock_type;
        _tmpClock_type = _cursor.getInt(_cursorIndexOfClockType);
        _item.setClock_type(_tmpClock_type);
        final int _tmpIs_creator;
        _tmpIs_creator = _cursor.getInt(_cursorIndexOfIsCreator);
        _item.setIs_creator(_tmpIs_creator);
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        // Each row gets its own DbClockTb, so entries in the list share no object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
