/*
 * Opens the SQLite file that holds report records and, on first open, creates its one table with
 * an autoincrement _id plus code, msg, exception, user_id and extend columns.
 */
package cn.dalvotor.commonsdk.module.reporter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.dalvotor.commonsdk.util.log.FLogger;

/**
 * 数据库帮助类
 */

public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "go_data.db";//数据库名称
    public static final String TABLE_BASE_DATA = "base_data";//基础数据存放
    /**
     * The one-argument constructor passes this version, and SQLiteOpenHelper calls onCreate only
     * when the file has no version yet, so the table is built once per install.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Lets a caller choose the file name, cursor factory and version instead of the fixed defaults
     * below.
     */
    public DbHelper(Context context, String name,
                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        FLogger.d("dalvotor_report", "数据库创建...");
        // IF NOT EXISTS keeps this statement harmless if the table is already there.
        db.execSQL("CREATE TABLE  IF NOT EXISTS "
                + TABLE_BASE_DATA
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "code INTEGER, " +
                "msg VARCHAR, " +
                "exception VARCHAR,  " +
                "user_id VARCHAR,  " +
                "extend VARCHAR ) ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
