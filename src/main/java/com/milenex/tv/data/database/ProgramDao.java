/*
 * Declares the operations Room implements for the program table: clearing it, writing or deleting
 * single entities or lists, and reading all rows back. Inserts and updates share the REPLACE
 * conflict rule.
 */
package com.milenex.tv.data.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.milenex.tv.data.entity.ProgramDbEntity;

import java.util.List;

@Dao
public interface ProgramDao
{
	/**
	 * An interface field, so this is an implicit constant. With REPLACE, a write that clashes with
	 * an existing row removes that row instead of failing.
	 */
	int strategy = OnConflictStrategy.REPLACE;
	
	@Query("DELETE FROM ProgramDbEntity")
	void clear( );
	
	@Insert(onConflict = strategy)
	void insert(ProgramDbEntity programDbEntity);
	
	@Insert(onConflict = strategy)
	void insertAll(List<ProgramDbEntity> programDbEntityList);

	/**
	 * Rows are matched by programId alone; the entity's other fields play no part in the delete.
	 */
	@Delete
	public void delete(ProgramDbEntity programDbEntity);

	@Delete
	public void deleteAll(List<ProgramDbEntity> programDbEntityList);
	
	@Update(onConflict = strategy)
	void update(ProgramDbEntity programDbEntity);
	
	@Update(onConflict = strategy)
	void updateAll(List<ProgramDbEntity> programDbEntityList);
	
	@Query("SELECT * FROM ProgramDbEntity")
	List<ProgramDbEntity> getAll();
}
