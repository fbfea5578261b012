/*
 * Stores and reads ClockEventTb rows in the clock_event table through Room. On writes, each of the
 * twelve string fields is bound to a column by position; on reads, each column is found by name.
 * The constructor builds three write helpers once: an insertion adapter that upserts, and two
 * reusable delete statements keyed on event_uuid and on clock_uuid. List deletes instead compile a
 * fresh IN statement sized to the list. Every write runs in its own transaction, committed only if
 * the statement completes. Reads take a pooled query, walk the cursor, copy each row into a new
 * ClockEventTb, and always close the cursor and release the query.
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

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ClockEventDao against the RoomDatabase given to the constructor. Apart from the
 * statements built there, it keeps no state between calls.
 */
public final class ClockEventDao_Impl implements ClockEventDao {
  /**
   * Database that every statement, query and transaction in this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * Upsert helper. It compiles the INSERT OR REPLACE below and binds one ClockEventTb to it per
   * row inserted.
   */
  private final EntityInsertionAdapter<ClockEventTb> __insertionAdapterOfClockEventTb;

  /**
   * Shared delete-by-event_uuid statement. Each acquire must be paired with a release so the next
   * call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventTb;

  /**
   * Shared delete-by-clock_uuid statement, with the same acquire/release pairing as the field
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventTbByClockUuid;

  public ClockEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockEventTb = new EntityInsertionAdapter<ClockEventTb>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a key or unique
        // constraint replaces it instead of failing, so insert also acts as update. The twelve
        // placeholders are filled by bind in exactly this column order, so adding or moving a
        // column means changing both lists together.
        return "INSERT OR REPLACE INTO `clock_event` (`event_uuid`,`clock_uuid`,`weekday_clock_uuid`,`begin`,`end`,`event_image`,`event_title`,`title`,`titlePosition`,`image`,`imagePosition`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockEventTb value) {
        if (value.getEvent_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_uuid());
        }
        if (value.getClock_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClock_uuid());
        }
        if (value.getWeekday_clock_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeekday_clock_uuid());
        }
        if (value.getBegin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBegin());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnd());
        }
        if (value.getEvent_image() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEvent_image());
        }
        if (value.getEvent_title() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEvent_title());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getTitlePosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitlePosition());
        }
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getImagePosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImagePosition());
        }
        if (value.getColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getColor());
        }
      }
    };
    // Single placeholder, bound at index 1 by deleteEventTb(String).
    this.__preparedStmtOfDeleteEventTb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from clock_event where event_uuid=?";
        return _query;
      }
    };
    // Single placeholder, bound at index 1 by deleteEventTbByClockUuid(String).
    this.__preparedStmtOfDeleteEventTbByClockUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from clock_event where clock_uuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ClockEventTb item) {
    // Room check that this blocking call is not made from within a suspending transaction. Every
    // method here performs it before touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction, so it is all-or-nothing. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockEventTb.insert(item);
      // Only reached when the insert did not throw. Without this call, endTransaction would roll
      // the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<ClockEventTb> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockEventTb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventTb(String uuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The finally block releases it after endTransaction so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventTb.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL. Because event_uuid=NULL is never true in SQL, the delete then
    // removes no rows.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // Removes at most the rows whose event_uuid equals the bound value. The count of deleted
      // rows it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventTb.release(_stmt);
    }
  }

  @Override
  public void deleteEventTb(List<String> list) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from clock_event where event_uuid in (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of through a shared statement, because the SQL text
    // changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : list) {
      // A null entry binds NULL, which matches no row. The other entries still delete their rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // The index advances for every entry, null or not, so it stays aligned with the
      // placeholders. Entry i of the list is bound at position i+1.
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The whole list is deleted by one statement inside one transaction, so either all matching
      // rows go or none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventTbByClockUuid(String clockUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventTbByClockUuid.acquire();
    int _argIndex = 1;
    if (clockUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clockUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteEventTbByClockUuid.release(_stmt);
    }
  }

  @Override
  public void deleteEventTbByClockUuid(List<String> list) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from clock_event where clock_uuid in (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : list) {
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
  public List<ClockEventTb> selectEventTbByClockUuid(String clockUuid) {
    final String _sql = "select * from clock_event where clock_uuid=?";
    // Pooled query sized for one bound argument. It is released in the finally block so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clockUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clockUuid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    // The cursor is read directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so select * may return the
      // columns in any order. A missing column throws instead of filling the wrong field.
      final int _cursorIndexOfEventUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_uuid");
      final int _cursorIndexOfClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_uuid");
      final int _cursorIndexOfWeekdayClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday_clock_uuid");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePosition");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePosition");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // getCount only presizes the list. Rows are still added one per moveToNext.
      final List<ClockEventTb> _result = new ArrayList<ClockEventTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockEventTb _item;
        _item = new ClockEventTb();
        // Each field follows the same pattern: a SQL NULL becomes a Java null, any other value is
        // read with getString, and the result is passed to the matching setter.
        final String _tmpEvent_uuid;
        if (_cursor.isNull(_cursorIndexOfEventUuid)) {
          _tmpEvent_uuid = null;
        } else {
          _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
        }
        _item.setEvent_uuid(_tmpEvent_uuid);
        final String _tmpClock_uuid;
        if (_cursor.isNull(_cursorIndexOfClockUuid)) {
          _tmpClock_uuid = null;
        } else {
          _tmpClock_uuid = _cursor.getString(_cursorIndexOfClockUuid);
        }
        _item.setClock_uuid(_tmpClock_uuid);
        final String _tmpWeekday_clock_uuid;
        if (_cursor.isNull(_cursorIndexOfWeekdayClockUuid)) {
          _tmpWeekday_clock_uuid = null;
        } else {
          _tmpWeekday_clock_uuid = _cursor.getString(_cursorIndexOfWeekdayClockUuid);
        }
        _item.setWeekday_clock_uuid(_tmpWeekday_clock_uuid);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpEvent_image;
        if (_cursor.isNull(_cursorIndexOfEventImage)) {
          _tmpEvent_image = null;
        } else {
          _tmpEvent_image = _cursor.getString(_cursorIndexOfEventImage);
        }
        _item.setEvent_image(_tmpEvent_image);
        final String _tmpEvent_title;
        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
          _tmpEvent_title = null;
        } else {
          _tmpEvent_title = _cursor.getString(_cursorIndexOfEventTitle);
        }
        _item.setEvent_title(_tmpEvent_title);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpTitlePosition;
        if (_cursor.isNull(_cursorIndexOfTitlePosition)) {
          _tmpTitlePosition = null;
        } else {
          _tmpTitlePosition = _cursor.getString(_cursorIndexOfTitlePosition);
        }
        _item.setTitlePosition(_tmpTitlePosition);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpImagePosition;
        if (_cursor.isNull(_cursorIndexOfImagePosition)) {
          _tmpImagePosition = null;
        } else {
          _tmpImagePosition = _cursor.getString(_cursorIndexOfImagePosition);
        }
        _item.setImagePosition(_tmpImagePosition);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception alike. It closes the cursor and returns the query to the
      // pool, so neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClockEventTb selectEventTbByEventUuid(String uuid) {
    final String _sql = "select * from clock_event where event_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_uuid");
      final int _cursorIndexOfClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_uuid");
      final int _cursorIndexOfWeekdayClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday_clock_uuid");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePosition");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePosition");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final ClockEventTb _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new ClockEventTb();
        final String _tmpEvent_uuid;
        if (_cursor.isNull(_cursorIndexOfEventUuid)) {
          _tmpEvent_uuid = null;
        } else {
          _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
        }
        _result.setEvent_uuid(_tmpEvent_uuid);
        final String _tmpClock_uuid;
        if (_cursor.isNull(_cursorIndexOfClockUuid)) {
          _tmpClock_uuid = null;
        } else {
          _tmpClock_uuid = _cursor.getString(_cursorIndexOfClockUuid);
        }
        _result.setClock_uuid(_tmpClock_uuid);
        final String _tmpWeekday_clock_uuid;
        if (_cursor.isNull(_cursorIndexOfWeekdayClockUuid)) {
          _tmpWeekday_clock_uuid = null;
        } else {
          _tmpWeekday_clock_uuid = _cursor.getString(_cursorIndexOfWeekdayClockUuid);
        }
        _result.setWeekday_clock_uuid(_tmpWeekday_clock_uuid);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _result.setBegin(_tmpBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _result.setEnd(_tmpEnd);
        final String _tmpEvent_image;
        if (_cursor.isNull(_cursorIndexOfEventImage)) {
          _tmpEvent_image = null;
        } else {
          _tmpEvent_image = _cursor.getString(_cursorIndexOfEventImage);
        }
        _result.setEvent_image(_tmpEvent_image);
        final String _tmpEvent_title;
        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
          _tmpEvent_title = null;
        } else {
          _tmpEvent_title = _cursor.getString(_cursorIndexOfEventTitle);
        }
        _result.setEvent_title(_tmpEvent_title);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpTitlePosition;
        if (_cursor.isNull(_cursorIndexOfTitlePosition)) {
          _tmpTitlePosition = null;
        } else {
          _tmpTitlePosition = _cursor.getString(_cursorIndexOfTitlePosition);
        }
        _result.setTitlePosition(_tmpTitlePosition);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpImagePosition;
        if (_cursor.isNull(_cursorIndexOfImagePosition)) {
          _tmpImagePosition = null;
        } else {
          _tmpImagePosition = _cursor.getString(_cursorIndexOfImagePosition);
        }
        _result.setImagePosition(_tmpImagePosition);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
      } else {
        // No row matched, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockEventTb> selectEventTbByWeekDayUuid(String weekDayClockUuid) {
    // Rows come back sorted ascending by begin, as SQLite compares the stored values, so callers
    // get a weekday's events in that order.
    final String _sql = "select * from clock_event where weekday_clock_uuid=? order by `begin` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (weekDayClockUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, weekDayClockUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Same read path as selectEventTbByClockUuid; only the filter column and the ordering differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_uuid");
      final int _cursorIndexOfClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_uuid");
      final int _cursorIndexOfWeekdayClockUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday_clock_uuid");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image");
      final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePosition");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePosition");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // Empty when no row has this weekday_clock_uuid, including when the argument is null.
      final List<ClockEventTb> _result = new ArrayList<ClockEventTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockEventTb _item;
        _item = new ClockEventTb();
        final String _tmpEvent_uuid;
        if (_cursor.isNull(_cursorIndexOfEventUuid)) {
          _tmpEvent_uuid = null;
        } else {
          _tmpEvent_uuid = _cursor.getString(_cursorIndexOfEventUuid);
        }
        _item.setEvent_uuid(_tmpEvent_uuid);
        final String _tmpClock_uuid;
        if (_cursor.isNull(_cursorIndexOfClockUuid)) {
          _tmpClock_uuid = null;
        } else {
          _tmpClock_uuid = _cursor.getString(_cursorIndexOfClockUuid);
        }
        _item.setClock_uuid(_tmpClock_uuid);
        final String _tmpWeekday_clock_uuid;
        if (_cursor.isNull(_cursorIndexOfWeekdayClockUuid)) {
          _tmpWeekday_clock_uuid = null;
        } else {
          _tmpWeekday_clock_uuid = _cursor.getString(_cursorIndexOfWeekdayClockUuid);
        }
        _item.setWeekday_clock_uuid(_tmpWeekday_clock_uuid);
        final String _tmpBegin;
        if (_cursor.isNull(_cursorIndexOfBegin)) {
          _tmpBegin = null;
        } else {
          _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        }
        _item.setBegin(_tmpBegin);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        final String _tmpEvent_image;
        if (_cursor.isNull(_cursorIndexOfEventImage)) {
          _tmpEvent_image = null;
        } else {
          _tmpEvent_image = _cursor.getString(_cursorIndexOfEventImage);
        }
        _item.setEvent_image(_tmpEvent_image);
        final String _tmpEvent_title;
        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
          _tmpEvent_title = null;
        } else {
          _tmpEvent_title = _cursor.getString(_cursorIndexOfEventTitle);
        }
        _item.setEvent_title(_tmpEvent_title);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpTitlePosition;
        if (_cursor.isNull(_cursorIndexOfTitlePosition)) {
          _tmpTitlePosition = null;
        } else {
          _tmpTitlePosition = _cursor.getString(_cursorIndexOfTitlePosition);
        }
        _item.setTitlePosition(_tmpTitlePosition);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpImagePosition;
        if (_cursor.isNull(_cursorIndexOfImagePosition)) {
          _tmpImagePosition = null;
        } else {
          _tmpImagePosition = _cursor.getString(_cursorIndexOfImagePosition);
        }
        _item.setImagePosition(_tmpImagePosition);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no type converters, because every ClockEventTb field is a String read and written
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
