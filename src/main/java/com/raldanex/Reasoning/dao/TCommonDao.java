/*
 * Reads and writes the common settings table: hint count, sound, tutorial and review flags. Each
 * method takes an optional open database; with one it runs inside the caller's transaction. With
 * null it uses the shared connection, and an update then wraps itself in its own transaction.
 */
package com.raldanex.Reasoning.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldanex.Reasoning.dto.TCommonDto;
import com.raldanex.Reasoning.helper.DBConnection;
import com.raldanex.Reasoning.schema.TCommonSchema;

/**
 * 共通情報Dao
 */
public class TCommonDao extends AbstractDao implements TCommonSchema {

	/**
	 * Only the first DAO built sets the static connection; later constructors reuse it.
	 */
	public TCommonDao(Context ctx){
		if(con == null){
			con = DBConnection.getInstance(ctx);
		}
	}

	/**
	 * 共通を取得する
	 * @param tmpTranDb
	 * @return TCommonDto
	 */
	public TCommonDto select(SQLiteDatabase tmpTranDb){

		TCommonDto retDto = null;

		//SQL文
		StringBuilder sql = new StringBuilder();
		//SELECT
		sql.append("SELECT ");
		for(int i=0;i<COLUM_LIST.length;i++){
			sql.append(COLUM_LIST[i]);
			if(i < COLUM_LIST.length - 1){
				sql.append(",");
			}
		}
		//FROM
		sql.append(" FROM ");
		sql.append(TABLE_NAME);

		//SQL実行
		Cursor c = null;
		if(tmpTranDb == null){
			SQLiteDatabase db = con.getReadableDatabase();
			c = db.rawQuery(sql.toString(),null);
		}else{
			c = tmpTranDb.rawQuery(sql.toString(),null);
		}

		//データ取得
		if(c.moveToFirst()){
			// Each row replaces the previous result, so the last row read is returned; with no
			// rows the method returns null.
			do{
				retDto = new TCommonDto();
				retDto.hintLife = c.getInt(c.getColumnIndex(HINT_LIFE));
				retDto.isSound = c.getInt(c.getColumnIndex(IS_SOUND));
				retDto.isTutorial = c.getInt(c.getColumnIndex(IS_TUTORIAL));
				retDto.isReview = c.getInt(c.getColumnIndex(IS_REVIEW));
			}while(c.moveToNext());
		}
		c.close();

		return retDto;
	}

	/**
	 * 共通を更新する
	 * @param tmpTranDb
	 * @param dto
	 */
	public void update(SQLiteDatabase tmpTranDb, TCommonDto dto){

		//データセット
		ContentValues values = new ContentValues();
		// Null fields are left out of the values, so only the fields that are set change.
		if(dto.hintLife != null){
			values.put(HINT_LIFE,dto.hintLife);
		}
		if(dto.isSound != null){
			values.put(IS_SOUND,dto.isSound);
		}
		if(dto.isTutorial != null){
			values.put(IS_TUTORIAL,dto.isTutorial);
		}
		if(dto.isReview != null){
			values.put(IS_REVIEW,dto.isReview);
		}

		//更新
		if(tmpTranDb == null){
			//トランザクション
			SQLiteDatabase db = con.getWritableDatabase();
			db.beginTransaction();
			try{
				// A null where clause updates every row in the table.
				db.update(TABLE_NAME, values, null, null);
				db.setTransactionSuccessful();
			}finally{
				db.endTransaction();
			}
		}else{
			tmpTranDb.update(TABLE_NAME, values, null, null);
		}
	}

}
