/*
 * Defines the Room database for schema version 1, whose only table holds ProgramDbEntity rows, and
 * gives access to its program DAO.
 */
package com.milenex.tv.data.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.milenex.tv.data.entity.ProgramDbEntity;

@Database(entities = {ProgramDbEntity.class}, version = 1)
public abstract class BfreeDatabase extends RoomDatabase
{
	// Builds a new database object on every call, so callers that need one shared instance must
	// keep the returned object themselves.
	public static BfreeDatabase getInstance(Context context)
	{
		return Room.databaseBuilder(context, BfreeDatabase.class, "bfree.db").build();
	}

	public abstract ProgramDao getProgramDao();
}
