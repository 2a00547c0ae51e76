/*
 * Reads and writes two SQLite tables through a caller-supplied SQLiteOpenHelper: records holds
 * single name strings, and symptom holds pairs of a body part name and a flow value. Each write
 * method opens a writable database, runs one statement and closes it before returning, so the db
 * field never keeps an open database between calls. Read methods open a readable database, walk a
 * cursor row by row, and close only the cursor.
 */
package com.mellalin.nosmoking.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mellalin.nosmoking.bean.SymptomListsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加记录时的帮助类
 */
public class DbUtils {
    /**
     * Source of every database used here; the caller creates it and owns it.
     */
    private SQLiteOpenHelper helper;
    //SQLiteDatabase 对象
    private SQLiteDatabase db;


    public DbUtils(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    //删除数据
    public void delete(String items) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The name is passed as a bound argument, so it is matched exactly, and every row with
        // that name is removed, duplicates included.
        db.execSQL("delete from records where name = ?", new String[]{items});
        db.close();
    }

    //删除全部症状数据
    public void deleteData() {
        db = helper.getWritableDatabase();
        // Empties the symptom table but keeps the table itself.
        db.execSQL("delete from symptom");
        db.close();
    }

    //删除全部数据
    public void deleteData(List beans) {
        //获取SQLiteDatabase实例
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        //关闭Sqlite
        db.close();
        // The caller's list is cleared after the rows are gone so that it matches the now empty
        // table; a null list throws only after the delete has already run.
        beans.clear();
    }

    //判断数据是否存在
    public boolean hasData(String tempName) {                                   //查询数据库
        // The result is true when at least one records row has exactly this name.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean found = cursor.moveToNext();
        // The cursor is closed here, but the readable database is left open.
        cursor.close();
        return found;
    }

    //插入数据
    public void insertData(String tablename, String items) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{items});
        //关闭Sqlite
        db.close();
    }

    //插入数据到症状流
    public void insertDataBodyPartsFlow(String bodyPartsName, String bodyPartsFlow) {
        db = helper.getWritableDatabase();
        // The flow value is padded with one space on each side, so "3" is stored as " 3 ".
        db.execSQL("insert into symptom(bodyPartsName,bodyPartsFlow) values(?,?)",
                new Object[]{bodyPartsName, " " + bodyPartsFlow + " "});
        //关闭Sqlite
        db.close();
    }

    //查询数据
    public List<SymptomListsBean> queryData() {
        List<SymptomListsBean> listsBeen = new ArrayList<SymptomListsBean>();
        // Rows come back sorted by bodyPartsFlow, and each row becomes one bean.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select bodyPartsFlow,bodyPartsName from symptom ORDER BY bodyPartsFlow", null);
        listsBeen.clear();
        while (cursor.moveToNext()) {
            // The flow column is read with getInt, not as text.
            int bodyPartsFlow = cursor.getInt(cursor.getColumnIndex("bodyPartsFlow"));
            String bodyPartsName = cursor
                    .getString(cursor.getColumnIndex("bodyPartsName"));
            SymptomListsBean listsBean = new SymptomListsBean();
            listsBean.setBodyPartsFlow(bodyPartsFlow);
            listsBean.setBodyPartsName(bodyPartsName);
            listsBeen.add(listsBean);
        }
        cursor.close();
        return listsBeen;
    }

    //查询数据
    public List<String> queryData(String columnName) {
        List<String> liststr = new ArrayList<String>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT * FROM records", null);
        liststr.clear();
        //判断Cursor中是否有数据
        while (cursor.moveToNext()) {
            // columnName must name a column of records; its value is taken from each row in cursor
            // order.
            String items = cursor.getString(cursor.getColumnIndex(columnName));
            liststr.add(items);
        }
        cursor.close();
        return liststr;
    }
}
