/*
 * Stores ReportInfo records in the table DbHelper creates, reads them all back, and deletes single
 * rows by _id. init must run before the first getInstance, because the single instance builds its
 * DbHelper from the saved context when it is constructed. Each data method is synchronized on that
 * instance, opens the database, does one operation, then closes it. Exceptions are logged and
 * swallowed, so callers see a silent no-op or a null list.
 */
package cn.dalvotor.commonsdk.module.reporter.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.dalvotor.commonsdk.module.reporter.report.ReportInfo;
import cn.dalvotor.commonsdk.util.log.FLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作
 */

public class DbUtils {
    /**
     * Holds the application context so this static field does not keep a shorter-lived context
     * alive.
     */
    private static Context mContext;
    private DbHelper helper;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile DbUtils instance;
    private DbUtils() {
        if (helper == null) {
            helper = new DbHelper(mContext);
        }
    }

    public static void init(Context context){
        mContext = context.getApplicationContext();
    }
    public static DbUtils getInstance() {

        if (instance == null) {
            synchronized (DbUtils.class) {
                // A second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DbUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 插入上报数据
     * @param info 上报信息
     */
    public synchronized void insertReportData(ReportInfo info) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Keys must match the column names in the DbHelper CREATE TABLE statement; _id is left
            // out so SQLite assigns it.
            values.put("user_id", info.getUser_id());
            values.put("code", info.getCode());
            values.put("msg", info.getMsg());
            values.put("exception", info.getException());
            values.put("extend", info.getExtend());

            FLogger.i("dalvotor_report", "DbUtils  -> 上报信息失败  存入数据库 " + values.toString());
            db.insert(DbHelper.TABLE_BASE_DATA, null, values);
            // The database is closed after every call, and the next call reopens it through the
            // helper.
            db.close();
        }catch (Exception e) {
            FLogger.Ex("dalvotor_report", e);
        }
    }

    /**
     * 查询数据表中的信息
     *
     * @return 上报信息列表
     */
    public synchronized List<ReportInfo> queryReportInfo() {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.query(DbHelper.TABLE_BASE_DATA, null, null,
                    null, null, null, null);
            // Stays null when the cursor has no rows, so an empty table returns null, not an empty
            // list.
            List<ReportInfo> list = null;
            if (cursor.moveToFirst()) {
                list = new ArrayList<ReportInfo>();
                do {

                    ReportInfo info = new ReportInfo();
                    // _id is read as text and parsed, so a stored 7 comes back as the string "7"
                    // and then the integer 7.
                    info.set_id(Integer.valueOf(cursor.getString(cursor
                            .getColumnIndex("_id"))));
                    info.setCode(cursor.getInt(cursor
                            .getColumnIndex("code")));
                    info.setException(cursor.getString(cursor
                            .getColumnIndex("exception")));
                    info.setExtend(cursor.getString(cursor
                            .getColumnIndex("extend")));
                    info.setMsg(cursor.getString(cursor
                            .getColumnIndex("msg")));
                    info.setUser_id(cursor.getString(cursor
                            .getColumnIndex("user_id")));
                    list.add(info);

                } while (cursor.moveToNext());
            }
            // The cursor and database are closed before returning; the built objects stay usable
            // afterwards.
            cursor.close();
            db.close();
            FLogger.w("dalvotor_report", "DbUtils  -> queryReportInfo:" + (list == null ? 0 : list.size()));
            return list;
        } catch (Exception e) {
            FLogger.Ex("dalvotor_report", e);
            return null;
        }

    }

    /**
     * 删除数据表中的指定内容
     *
     * @param tableName 数据表
     * @param id        被删除id
     */

    public synchronized void delete(String tableName, int id) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The id is bound as text, so 5 becomes "5" for _id=?, and an id with no row deletes
            // nothing without raising an error.
            db.delete(tableName, "_id=?", new String[]{id + ""});
            db.close();
            FLogger.e("dalvotor_report", "DbUtils  -> delete:" + tableName + " id:" + id);
        }catch (Exception e) {
            FLogger.Ex("dalvotor_report", e);
        }
    }

}
