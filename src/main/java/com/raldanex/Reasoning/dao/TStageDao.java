/*
 * Lists stages together with unlock and clear states derived by joining the file table twice. A
 * stage's unlock state is the clear flag of the file named by its UNLOCK_FILE_ID. Its clear state
 * is the clear flag of its file number 10. As in the other DAOs, a non-null database argument runs
 * the query inside the caller's transaction.
 */
package com.raldanex.Reasoning.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldanex.Reasoning.dto.TStageDto;
import com.raldanex.Reasoning.helper.DBConnection;
import com.raldanex.Reasoning.schema.TFileSchema;
import com.raldanex.Reasoning.schema.TStageSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * ステージ情報Dao
 */
public class TStageDao extends AbstractDao implements TStageSchema {

	public TStageDao(Context ctx){
		if(con == null){
			con = DBConnection.getInstance(ctx);
		}
	}

	/**
	 * ステージ情報一覧を取得する
	 * @param tmpTranDb
	 * @param dto
	 * @return List<TStageDto>
	 */
	public List<TStageDto> selectList(SQLiteDatabase tmpTranDb, TStageDto dto){

		//SQL文
		StringBuilder sql = new StringBuilder();
		//SELECT
		sql.append("SELECT ");
		for(int i=0;i<COLUM_LIST.length;i++){
			sql.append("A.").append(COLUM_LIST[i]);
			if(i < COLUM_LIST.length - 1){
				sql.append(",");
			}
		}
		// The B_ and C_ aliases keep the two joined clear flags apart, since both come from the
		// same column name.
		sql.append(",B.").append(TFileSchema.IS_CLEAR).append(" AS B_").append(TFileSchema.IS_CLEAR);
		sql.append(",C.").append(TFileSchema.IS_CLEAR).append(" AS C_").append(TFileSchema.IS_CLEAR);
		//FROM
		sql.append(" FROM ");
		// Two LEFT JOINs on T_FILE follow: B for the unlock file and C for the stage's file number
		// 10. A stage with no matching file is still listed, with that joined flag NULL.
		sql.append(TABLE_NAME).append(" A");
		//ステージ開放用
		sql.append(" LEFT JOIN T_FILE B ON A.UNLOCK_FILE_ID = B.FILE_ID");
		//ステージクリア用
		sql.append(" LEFT JOIN T_FILE C ON A.STAGE_ID = C.STAGE_ID AND C.FILE_NO = 10");
		//where句
		if(dto != null && dto.stageId != null){
			// With a stageId only that stage is returned; otherwise all stages are returned,
			// ordered by id.
			sql.append(" WHERE A.").append(STAGE_ID).append(" = ").append(dto.stageId);
		}
		//ORDER BY
		sql.append(" ORDER BY A.").append(STAGE_ID);

		//SQL実行
		Cursor c = null;
		if(tmpTranDb == null){
			SQLiteDatabase db = con.getReadableDatabase();
			c = db.rawQuery(sql.toString(),null);
		}else{
			c = tmpTranDb.rawQuery(sql.toString(),null);
		}

		List<TStageDto> retList = new ArrayList<TStageDto>();
		//データ取得
		if(c.moveToFirst()){
			do{
				TStageDto retDto = new TStageDto();
				retDto.stageId = c.getInt(c.getColumnIndex(STAGE_ID));
				retDto.title = c.getString(c.getColumnIndex(TITLE));
				retDto.unlockFileId = c.getInt(c.getColumnIndex(UNLOCK_FILE_ID));
				retDto.isUnlock = c.getInt(c.getColumnIndex("B_IS_CLEAR"));
				retDto.isClear = c.getInt(c.getColumnIndex("C_IS_CLEAR"));
				retList.add(retDto);
			}while(c.moveToNext());
		}
		c.close();

		return retList;
	}
}
