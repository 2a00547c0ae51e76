/*
 * Local SQLite helper for the file symptom.db at schema version 1, holding one table with an
 * autoincrement id plus a body-part flow number and name.
 */
package com.mellalin.nosmoking.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SymptomDbHelper extends SQLiteOpenHelper {
	private static String DB_NAME = "symptom.db";
	private static Integer DB_VERSION = 1;

	public SymptomDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls this only when symptom.db does not yet exist.
		db.execSQL("create table symptom(id integer primary key autoincrement,bodyPartsFlow integer,bodyPartsName varchar(200))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
	}
}
