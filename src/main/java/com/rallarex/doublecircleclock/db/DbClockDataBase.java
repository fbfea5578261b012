/*
 * Keeps one Room database per logged-in user, holding the clock, weekday-clock and clock-event
 * tables at schema version 3. Callers obtain the shared instance through getInstance and reach the
 * tables through the three DAO accessors. Calling clearClockDataBase closes that instance and
 * forgets it, so the next getInstance opens the file belonging to whichever user id is then
 * stored. The two migrations let files at version 1 or 2 be upgraded in place, keeping their rows.
 */
package com.rallarex.doublecircleclock.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.db.dao.ClockDao;
import com.rallarex.doublecircleclock.db.dao.ClockEventDao;
import com.rallarex.doublecircleclock.db.dao.WeekDayClockDao;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import app.util.UserPrefs;

@Database(entities = {DbClockTb.class, WeekDayClockTb.class, ClockEventTb.class}, version = 3, exportSchema = false)
public abstract class DbClockDataBase extends RoomDatabase {

    // Volatile so that a thread skipping the lock in getInstance never sees a half-built database.
    private static volatile DbClockDataBase INSTANCE;

    // One database file per user; stays null while no user id is stored
    public static DbClockDataBase getInstance() {
        if (INSTANCE == null) {
            synchronized (DbClockDataBase.class) {
                // The null check is repeated under the lock so that two threads racing past the
                // first check build only one instance.
                if (INSTANCE == null && !UserPrefs.getUserId().equals("")) {
                    // The user id is prefixed to the file name, e.g. id "u7" opens "u7DbClock.db".
                    // A version-1 file runs migration1_2 and then migration2_3 to reach version 3.
                    INSTANCE = Room.databaseBuilder(MyApplication.appContext, DbClockDataBase.class,
                            UserPrefs.getUserId() + "DbClock.db").addMigrations(migration1_2,migration2_3).build();
                }
            }
        }
        return INSTANCE;
    }


    public abstract ClockDao clockDao();


    public abstract WeekDayClockDao weekDayClockDao();

    public abstract ClockEventDao clockEventDao();



    // Closing before dropping the reference releases the open file, and the next getInstance call
    // builds a fresh instance.
    public void clearClockDataBase(){
        close();
        INSTANCE=null;
    }











    // SQLite needs a default when adding a NOT NULL column, so existing clocks receive clock_type
    // 0. That default has to match the one the schema check expects.
    public static final Migration migration1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE clock ADD COLUMN clock_type INTEGER  NOT NULL DEFAULT 0");
        }

    };

    // Existing clocks receive is_creator 1 for the same reason. The value must match the default
    // in the schema check.
    public static final Migration migration2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE clock ADD COLUMN is_creator INTEGER  NOT NULL DEFAULT 1");
        }

    };

}
