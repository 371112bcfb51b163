/*
 * Records credited tasks in table tasktransection of Task.db. Each call to insertTask adds one row
 * with the task name, the amount, and the current date and time as text. The table and column
 * names live in instance fields set by the constructor, and onCreate splices them into its CREATE
 * statement. Changing one of those values therefore changes the schema that a new database gets.
 */
package app.taskdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import helpers.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CoinCounter extends SQLiteOpenHelper {
    public String tableName;
    public String nameColumn;
    public String amountColumn;
    public String timeColumn;
    public String dateColumn;

    /**
     * Schema version 1; onCreate runs the first time Task.db is opened.
     */
    public CoinCounter(Context context) {
        super(context, "Task.db", null, 1);
        this.tableName = "tasktransection";
        this.nameColumn = "taskname";
        this.amountColumn = "taskamount";
        this.dateColumn = "taskdate";
        this.timeColumn = "tasktime";
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Builds "create table tasktransection(id integer primary key AUTOINCREMENT,taskname
        // text,taskamount integer,taskdate text,tasktime text)".
        database.execSQL(StringHelper.startBuilder("create table ").append(this.tableName).append("(id integer primary key AUTOINCREMENT,").append(this.nameColumn).append(" text,").append(this.amountColumn).append(" integer,").append(this.dateColumn).append(" text,").append(this.timeColumn).append(" text)").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int i, int i2) {
        database.execSQL(StringHelper.startBuilder("drop table ").append(this.tableName).toString());
    }

    public void insertTask(String str, int i) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // The date is day-month-four-digit-year and the time is a 12-hour clock with seconds and
        // an AM/PM marker. Both use the device's default locale and time zone.
        String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String format2 = new SimpleDateFormat("hh:mm:ss a").format(new Date());
        contentValues.put(this.nameColumn, str);
        contentValues.put(this.amountColumn, Integer.valueOf(i));
        contentValues.put(this.dateColumn, format);
        contentValues.put(this.timeColumn, format2);
        // id is left out, so SQLite assigns it. The call returns the new row id, or -1 if the
        // insert fails, and that result is only logged.
        long insertWithOnConflict = readableDatabase.insertWithOnConflict(this.tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("log", "InsertTransection:" + insertWithOnConflict + "   " + str + "      " + i + "  " + format + "  " + format2);
        // Closing after each insert means every call reopens the database.
        readableDatabase.close();
    }
}
