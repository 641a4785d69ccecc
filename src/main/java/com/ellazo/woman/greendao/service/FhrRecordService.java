/*
 * Stores recorded sessions in one SQLite table and reads back the ones waiting for upload, a page
 * at a time. init must run first, because every method uses the static helper it sets; before that
 * they throw NullPointerException. add writes a whole FhrRecordInfo keyed by its upId, and
 * updateStatus changes only the record number and status of one row. existUnLoad and getPageList
 * both filter on status 0. read maps a cursor row back into FhrRecordInfo.
 */
package com.ellazo.woman.greendao.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.util.PageData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The phone's table of recorded sessions, in SQLite. init (MyApp.onCreate) opens the database
 * once; instances are cheap and may be used from any thread.
 */
public class FhrRecordService {

    private static final String TABLE = "fhr_record_info";
    /**
     * Shared by the count and the page query, so a page's total and its rows select the same
     * sessions.
     */
    private static final String WAITING = "status = 0";
    /**
     * Static and shared by all instances; the database opens on the first getReadableDatabase or
     * getWritableDatabase call, and onCreate builds the table then.
     */
    private static Helper sHelper;

    public static void init(Context context) {
        // Takes the application context, so the helper holds no Activity; calling init again
        // replaces the helper.
        sHelper = new Helper(context.getApplicationContext());
    }

    /**
     * Stores the session as waiting or uploaded per its status. A session without an upId gets
     * a new one here, set on the given object; a session with a known upId replaces that row.
     */
    public void add(FhrRecordInfo info) {
        if (info.getUpId() == null || info.getUpId().isEmpty()) {
            info.setUpId(UUID.randomUUID().toString());
        }
        ContentValues values = new ContentValues();
        values.put("up_id", info.getUpId());
        values.put("user_id", info.getUserId());
        values.put("name", info.getName());
        values.put("dev_mac", info.getDevMac());
        values.put("dev_name", info.getDevName());
        values.put("tx_data", info.getTxData());
        values.put("start_time", info.getStartTime());
        values.put("end_time", info.getEndTime());
        values.put("total_time", info.getTotalTime());
        // Stores epoch milliseconds; a null Date is stored as SQL NULL so that read can return
        // null again.
        values.put("create_time", info.getCreateTime() == null ? null : info.getCreateTime().getTime());
        values.put("up_time", info.getUpTime());
        values.put("status", info.getStatus());
        values.put("data_no", info.getDataNo());
        values.put("dev_power", info.getDevPower());
        // up_id is UNIQUE, so REPLACE deletes an existing row with this upId and inserts a new
        // one. Because _id is not given, that row gets a fresh AUTOINCREMENT id: adding the same
        // upId twice leaves one row with a new _id.
        long id = sHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure, and that value is stored as the id.
        info.setId(id);
    }

    /**
     * Marks the session with this upId, e.g. as uploaded (1) with the server's record number.
     */
    public void updateStatus(String upId, String dataNo, int status) {
        ContentValues values = new ContentValues();
        values.put("data_no", dataNo);
        values.put("status", status);
        // Only data_no and status change; an upId with no row updates nothing and reports no
        // error.
        sHelper.getWritableDatabase().update(TABLE, values, "up_id = ?", new String[]{upId});
    }

    /**
     * Whether any session still waits for upload.
     */
    public boolean existUnLoad() {
        // True when at least one row has status 0.
        return DatabaseUtils.queryNumEntries(sHelper.getReadableDatabase(), TABLE, WAITING) > 0;
    }

    /**
     * Page number current (from 0) of the sessions waiting for upload, newest first.
     */
    public PageData<FhrRecordInfo> getPageList(int pageSize, int current) {
        SQLiteDatabase db = sHelper.getReadableDatabase();
        // Counts all waiting rows, not just this page, so the caller can tell whether more pages
        // follow.
        long total = DatabaseUtils.queryNumEntries(db, TABLE, WAITING);
        List<FhrRecordInfo> list = new ArrayList<>();
        // Limit is "offset,count": pageSize 10 and current 2 give "20,10", rows 21 to 30. The long
        // cast keeps current * pageSize from overflowing int. Rows are newest first, with the
        // higher _id first when times tie, and SQLite puts NULL create_time last. The cursor is
        // closed by try-with-resources.
        try (Cursor c = db.query(TABLE, null, WAITING, null, null, null, "create_time DESC, _id DESC",
                (long) current * pageSize + "," + pageSize)) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return new PageData<>(list, total);
    }

    /**
     * The query selects all columns, so each getColumnIndexOrThrow finds its column; a renamed
     * column would throw IllegalArgumentException.
     */
    private static FhrRecordInfo read(Cursor c) {
        FhrRecordInfo info = new FhrRecordInfo();
        info.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
        info.setUpId(c.getString(c.getColumnIndexOrThrow("up_id")));
        info.setUserId(c.getString(c.getColumnIndexOrThrow("user_id")));
        info.setName(c.getString(c.getColumnIndexOrThrow("name")));
        info.setDevMac(c.getString(c.getColumnIndexOrThrow("dev_mac")));
        info.setDevName(c.getString(c.getColumnIndexOrThrow("dev_name")));
        info.setTxData(c.getString(c.getColumnIndexOrThrow("tx_data")));
        info.setStartTime(c.getString(c.getColumnIndexOrThrow("start_time")));
        info.setEndTime(c.getString(c.getColumnIndexOrThrow("end_time")));
        info.setTotalTime(c.getString(c.getColumnIndexOrThrow("total_time")));
        int createTime = c.getColumnIndexOrThrow("create_time");
        // getLong returns 0 for NULL, so without isNull a missing time would come back as the
        // epoch start instead of null.
        info.setCreateTime(c.isNull(createTime) ? null : new Date(c.getLong(createTime)));
        info.setUpTime(c.getString(c.getColumnIndexOrThrow("up_time")));
        info.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        info.setDataNo(c.getString(c.getColumnIndexOrThrow("data_no")));
        info.setDevPower(c.getString(c.getColumnIndexOrThrow("dev_power")));
        return info;
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Version 1: onCreate runs only when the database file does not yet exist.
            super(context, "fhr_record.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // up_id NOT NULL UNIQUE is what lets add replace by upId, and the status default of 0
            // marks new rows as waiting.
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, up_id TEXT NOT NULL UNIQUE, user_id TEXT, name TEXT,"
                    + " dev_mac TEXT, dev_name TEXT, tx_data TEXT, start_time TEXT, end_time TEXT, total_time TEXT,"
                    + " create_time INTEGER, up_time TEXT, status INTEGER NOT NULL DEFAULT 0, data_no TEXT, dev_power TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
