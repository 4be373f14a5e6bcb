/*
 * Queries and updates question-file records: it lists them by file id or stage, counts cleared
 * files, and sets the hint, unlock and clear flags on one file. Like the other DAOs, each method
 * takes an optional open database. With one it runs inside the caller's transaction; with null it
 * uses the shared connection, and a standalone update wraps itself in its own transaction.
 */
package com.raldanex.Reasoning.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.helper.DBConnection;
import com.raldanex.Reasoning.schema.TFileSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * 問題ファイル情報Dao
 */
public class TFileDao extends AbstractDao implements TFileSchema {

	public TFileDao(Context ctx){
		if(con == null){
			con = DBConnection.getInstance(ctx);
		}
	}

	/**
	 * 問題ファイル情報を取得する
	 * @param tmpTranDb
	 * @param dto
	 * @return List<TFileDto>
	 */
	public List<TFileDto> selectList(SQLiteDatabase tmpTranDb, TFileDto dto){

		//SQL文
		StringBuilder sql = new StringBuilder();
		//SELECT
		sql.append("SELECT ");
		// Builds the comma-separated column list from COLUM_LIST, with no comma after the last
		// entry.
		for(int i=0;i<COLUM_LIST.length;i++){
			sql.append(COLUM_LIST[i]);
			if(i < COLUM_LIST.length - 1){
				sql.append(",");
			}
		}
		//FROM
		sql.append(" FROM ");
		sql.append(TABLE_NAME);
		//WHERE
		sql.append(" WHERE 1=1 ");
		// The always-true 1=1 lets each optional filter begin with AND. A null dto or null fields
		// add no filter, so selectList(null, null) returns every file, and stageId 2 returns only
		// that stage's files.
		if(dto != null){
			if(dto.fileId != null){
				sql.append(" AND ").append(FILE_ID).append(" = ").append(dto.fileId.toString());
			}
			if(dto.stageId != null){
				sql.append(" AND ").append(STAGE_ID).append(" = ").append(dto.stageId.toString());
			}
		}
		//ORDER BY
		sql.append(" ORDER BY ").append(FILE_NO);

		//SQL実行
		Cursor c = null;
		if(tmpTranDb == null){
			SQLiteDatabase db = con.getReadableDatabase();
			c = db.rawQuery(sql.toString(),null);
		}else{
			c = tmpTranDb.rawQuery(sql.toString(),null);
		}

		// Rows arrive sorted by file number; an empty result gives an empty list, not null.
		List<TFileDto> retList = new ArrayList<TFileDto>();
		//データ取得
		if(c.moveToFirst()){
			do{
				TFileDto retDto = new TFileDto();
				retDto.fileId = c.getInt(c.getColumnIndex(FILE_ID));
				retDto.stageId = c.getInt(c.getColumnIndex(STAGE_ID));
				retDto.fileNo = c.getInt(c.getColumnIndex(FILE_NO));
				retDto.title = c.getString(c.getColumnIndex(TITLE));
				retDto.sentence = c.getString(c.getColumnIndex(SENTENCE));
				retDto.question = c.getString(c.getColumnIndex(QUESTION));
				retDto.answer1 = c.getString(c.getColumnIndex(ANSWER_1));
				retDto.answer2 = c.getString(c.getColumnIndex(ANSWER_2));
				retDto.answer3 = c.getString(c.getColumnIndex(ANSWER_3));
				retDto.answer4 = c.getString(c.getColumnIndex(ANSWER_4));
				retDto.answer5 = c.getString(c.getColumnIndex(ANSWER_5));
				retDto.commentary = c.getString(c.getColumnIndex(COMMENTARY));
				retDto.hint = c.getString(c.getColumnIndex(HINT));
				retDto.isHint = c.getInt(c.getColumnIndex(IS_HINT));
				retDto.isUnlock = c.getInt(c.getColumnIndex(IS_UNLOCK));
				retDto.unlockFileId = c.getInt(c.getColumnIndex(UNLOCK_FILE_ID));
				retDto.isClear = c.getInt(c.getColumnIndex(IS_CLEAR));

				retList.add(retDto);
			}while(c.moveToNext());
		}
		c.close();

		return retList;
	}

	/**
	 * クリア数本数を取得する
	 * @param tmpTranDb
	 * @return int
	 */
	public int selectClearCount(SQLiteDatabase tmpTranDb){

		int ret = 0;

		//SQL文
		StringBuilder sql = new StringBuilder();
		//SELECT
		sql.append("SELECT COUNT(FILE_ID) AS CNT");
		//FROM
		sql.append(" FROM ");
		// Only cleared rows with a positive file id are counted; with no matches COUNT gives 0.
		sql.append(TABLE_NAME);
		//WHERE
		sql.append(" WHERE IS_CLEAR = 1 AND FILE_ID > 0 ");

		//SQL実行
		Cursor c = null;
		if(tmpTranDb == null){
			SQLiteDatabase db = con.getReadableDatabase();
			c = db.rawQuery(sql.toString(),null);
		}else{
			c = tmpTranDb.rawQuery(sql.toString(),null);
		}

		List<TFileDto> retList = new ArrayList<TFileDto>();
		//データ取得
		if(c.moveToFirst()){
			ret = c.getInt(c.getColumnIndex("CNT"));
		}
		c.close();

		return ret;
	}

	/**
	 *	問題ファイル情報を更新する
	 * @param tmpTranDb
	 * @param dto
	 */
	public void update(SQLiteDatabase tmpTranDb, TFileDto dto){

		//データセット
		ContentValues values = new ContentValues();
		// Only non-null flags are written, so a dto with just isClear set leaves the hint and
		// unlock flags as they are. The target row is chosen by dto.fileId.
		if(dto.isHint != null){
			values.put(IS_HINT,dto.isHint);
		}
		if(dto.isUnlock != null){
			values.put(IS_UNLOCK,dto.isUnlock);
		}
		if(dto.isClear != null){
			values.put(IS_CLEAR,dto.isClear);
		}

		//where句
		String where = "FILE_ID = " + dto.fileId;

		//更新
		if(tmpTranDb == null){
			//トランザクション
			SQLiteDatabase db = con.getWritableDatabase();
			db.beginTransaction();
			try{
				db.update(TABLE_NAME, values, where, null);
				db.setTransactionSuccessful();
			}finally{
				db.endTransaction();
			}
		}else{
			tmpTranDb.update(TABLE_NAME, values, where, null);
		}
	}
}
