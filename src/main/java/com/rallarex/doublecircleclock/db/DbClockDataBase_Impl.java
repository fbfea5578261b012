/*
 * Supplies the concrete database behind DbClockDataBase. It builds the SQLite open helper whose
 * callback creates the version-3 tables, checks an existing file's columns against the expected
 * layout, and passes create, open and destructive-migration events on to any registered callbacks.
 * It also registers the three tables for change tracking and empties them all in clearAllTables.
 * Each DAO implementation is created lazily, at most once per database object, and shares this
 * object as its connection.
 */
package com.rallarex.doublecircleclock.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rallarex.doublecircleclock.db.dao.ClockDao;
import com.rallarex.doublecircleclock.db.dao.ClockDao_Impl;
import com.rallarex.doublecircleclock.db.dao.ClockEventDao;
import com.rallarex.doublecircleclock.db.dao.ClockEventDao_Impl;
import com.rallarex.doublecircleclock.db.dao.WeekDayClockDao;
import com.rallarex.doublecircleclock.db.dao.WeekDayClockDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbClockDataBase_Impl extends DbClockDataBase {
  // Starts out null and is filled on the first clockDao call. It is volatile so the unlocked read
  // in the accessor sees a fully built DAO.
  private volatile ClockDao _clockDao;

  private volatile WeekDayClockDao _weekDayClockDao;

  private volatile ClockEventDao _clockEventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate must equal the version in the @Database annotation. The
    // first hash string passed along with this delegate is the same value written into
    // room_master_table, so any change to the table definitions has to keep the two in step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The clock table is created already containing clock_type and is_creator with the same
        // defaults the migrations add. A fresh install and an upgraded file therefore end up with
        // identical columns and pass the same schema check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock` (`clock_uuid` TEXT NOT NULL, `name` TEXT, `clock_image` TEXT, `clock_type` INTEGER NOT NULL DEFAULT 0, `is_creator` INTEGER NOT NULL DEFAULT 1, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`clock_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_weekday` (`weekday_clock_uuid` TEXT NOT NULL, `clock_uuid` TEXT, `weekdays` TEXT, `weekday_clock_image` TEXT, PRIMARY KEY(`weekday_clock_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_event` (`event_uuid` TEXT NOT NULL, `clock_uuid` TEXT, `weekday_clock_uuid` TEXT, `begin` TEXT, `end` TEXT, `event_image` TEXT, `event_title` TEXT, `title` TEXT, `titlePosition` TEXT, `image` TEXT, `imagePosition` TEXT, `color` TEXT, PRIMARY KEY(`event_uuid`))");
        // This bookkeeping table holds the identity hash in a single row with id 42. INSERT OR
        // REPLACE overwrites that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd400cb06e5527b2885e2f6d8198ea3a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All three tables are dropped before the registered callbacks are told about the
        // destructive migration, so the callbacks see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `clock`");
        _db.execSQL("DROP TABLE IF EXISTS `clock_weekday`");
        _db.execSQL("DROP TABLE IF EXISTS `clock_event`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards the event; the tables already exist because createAllTables runs for a new
        // file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored before the invalidation tracker is set up and before
        // callbacks run, so both can already use the database.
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
        // Removes full-text-search sync triggers before migrations run. These tables define none,
        // so this normally finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the SQL type, the not-null flag, the position in the
        // primary key (0 means not part of it) and the default value. Here clock_uuid is key
        // position 1, and the defaults "0" and "1" mirror the migrations.
        final HashMap<String, TableInfo.Column> _columnsClock = new HashMap<String, TableInfo.Column>(7);
        _columnsClock.put("clock_uuid", new TableInfo.Column("clock_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClock.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClock.put("clock_image", new TableInfo.Column("clock_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClock.put("clock_type", new TableInfo.Column("clock_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsClock.put("is_creator", new TableInfo.Column("is_creator", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsClock.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClock.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClock = new TableInfo("clock", _columnsClock, _foreignKeysClock, _indicesClock);
        // Reads the table as it actually exists in the file. If the columns, keys or indices
        // differ, the result names the entity and prints both layouts. The check returns at the
        // first mismatching table, so later tables are not compared.
        final TableInfo _existingClock = TableInfo.read(_db, "clock");
        if (! _infoClock.equals(_existingClock)) {
          return new RoomOpenHelper.ValidationResult(false, "clock(com.rallarex.doublecircleclock.db.entity.DbClockTb).\n"
                  + " Expected:\n" + _infoClock + "\n"
                  + " Found:\n" + _existingClock);
        }
        // The same comparison for clock_weekday, which has four columns keyed by
        // weekday_clock_uuid. No foreign key ties its clock_uuid to the clock table.
        final HashMap<String, TableInfo.Column> _columnsClockWeekday = new HashMap<String, TableInfo.Column>(4);
        _columnsClockWeekday.put("weekday_clock_uuid", new TableInfo.Column("weekday_clock_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockWeekday.put("clock_uuid", new TableInfo.Column("clock_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockWeekday.put("weekdays", new TableInfo.Column("weekdays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockWeekday.put("weekday_clock_image", new TableInfo.Column("weekday_clock_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockWeekday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockWeekday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockWeekday = new TableInfo("clock_weekday", _columnsClockWeekday, _foreignKeysClockWeekday, _indicesClockWeekday);
        final TableInfo _existingClockWeekday = TableInfo.read(_db, "clock_weekday");
        if (! _infoClockWeekday.equals(_existingClockWeekday)) {
          return new RoomOpenHelper.ValidationResult(false, "clock_weekday(com.rallarex.doublecircleclock.db.entity.WeekDayClockTb).\n"
                  + " Expected:\n" + _infoClockWeekday + "\n"
                  + " Found:\n" + _existingClockWeekday);
        }
        // The clock_event check covers twelve columns keyed by event_uuid. The clock_uuid and
        // weekday_clock_uuid columns are plain nullable text with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsClockEvent = new HashMap<String, TableInfo.Column>(12);
        _columnsClockEvent.put("event_uuid", new TableInfo.Column("event_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("clock_uuid", new TableInfo.Column("clock_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("weekday_clock_uuid", new TableInfo.Column("weekday_clock_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("begin", new TableInfo.Column("begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("event_image", new TableInfo.Column("event_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("event_title", new TableInfo.Column("event_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("titlePosition", new TableInfo.Column("titlePosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("imagePosition", new TableInfo.Column("imagePosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockEvent.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockEvent = new TableInfo("clock_event", _columnsClockEvent, _foreignKeysClockEvent, _indicesClockEvent);
        final TableInfo _existingClockEvent = TableInfo.read(_db, "clock_event");
        if (! _infoClockEvent.equals(_existingClockEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "clock_event(com.rallarex.doublecircleclock.db.entity.ClockEventTb).\n"
                  + " Expected:\n" + _infoClockEvent + "\n"
                  + " Found:\n" + _existingClockEvent);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bd400cb06e5527b2885e2f6d8198ea3a", "1dc5e32d5e8b56e9437419283843048e");
    // The file name comes from the configuration, so it is the per-user name chosen in
    // getInstance. The configured factory turns these settings into the helper Room uses for every
    // connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches only the three named tables for
    // writes that should notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "clock","clock_weekday","clock_event");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs on a background thread only; on the main thread the assertion fails before
    // anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if one
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `clock`");
      _db.execSQL("DELETE FROM `clock_weekday`");
      _db.execSQL("DELETE FROM `clock_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally and run even when a delete fails. The write-ahead log is
      // checkpointed first, and VACUUM runs only outside any enclosing transaction because SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation reports needing.
    // The map starts empty and receives exactly these three entries.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClockDao.class, ClockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeekDayClockDao.class, WeekDayClockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClockEventDao.class, ClockEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ClockDao clockDao() {
    // Fast path with no lock once the DAO exists. The null check is repeated inside
    // synchronized(this) so concurrent first calls create a single DAO for this database object.
    if (_clockDao != null) {
      return _clockDao;
    } else {
      synchronized(this) {
        if(_clockDao == null) {
          _clockDao = new ClockDao_Impl(this);
        }
        return _clockDao;
      }
    }
  }

  @Override
  public WeekDayClockDao weekDayClockDao() {
    // Same lazy pattern as clockDao. Because the lock is this database object, a new instance
    // built after clearClockDataBase gets its own DAO rather than reusing the old one.
    if (_weekDayClockDao != null) {
      return _weekDayClockDao;
    } else {
      synchronized(this) {
        if(_weekDayClockDao == null) {
          _weekDayClockDao = new WeekDayClockDao_Impl(this);
        }
        return _weekDayClockDao;
      }
    }
  }

  @Override
  public ClockEventDao clockEventDao() {
    // Same lazy pattern. The DAO keeps a reference to this database, so it should not be used
    // after the database is closed.
    if (_clockEventDao != null) {
      return _clockEventDao;
    } else {
      synchronized(this) {
        if(_clockEventDao == null) {
          _clockEventDao = new ClockEventDao_Impl(this);
        }
        return _clockEventDao;
      }
    }
  }
}
