/*
 * Implements the Room database for the program table. Room calls createOpenHelper and
 * createInvalidationTracker while it sets the database up. The open-helper delegate creates, drops
 * and checks the one table, and passes create and open events on to any registered callbacks.
 * clearAllTables and the lazily built DAO both work through the helper's database.
 */
package com.milenex.tv.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class BfreeDatabase_Impl extends BfreeDatabase
{
	/**
	 * Volatile so that a DAO published inside the synchronized block of getProgramDao is seen
	 * fully built by threads that read it without taking the lock.
	 */
	private volatile ProgramDao _programDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
	{
		// The delegate's version 1 matches the @Database version. The first hash string passed
		// after the delegate must equal the one createAllTables writes into room_master_table.
		SupportSQLiteOpenHelper.Callback openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1)
		{

			public void createAllTables(SupportSQLiteDatabase database)
			{
				// programId is AUTOINCREMENT, so inserting a NULL id gets a fresh row id; the
				// DAO's insert relies on this by turning an id of 0 into NULL.
				database.execSQL("CREATE TABLE IF NOT EXISTS `ProgramDbEntity` (`programId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT, `name` TEXT, `description` TEXT, `imageUrl` TEXT, `begin` INTEGER NOT NULL, `length` INTEGER NOT NULL)");
				database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5616a795f9783a6512c5492f70d5370d\")");
			}

			public void dropAllTables(SupportSQLiteDatabase database)
			{
				database.execSQL("DROP TABLE IF EXISTS `ProgramDbEntity`");
			}

			protected void onCreate(SupportSQLiteDatabase database)
			{
				if(BfreeDatabase_Impl.this.mCallbacks != null)
				{
					int size = BfreeDatabase_Impl.this.mCallbacks.size();

					for(int i = 0; i < size; ++i)
					{
						((RoomDatabase.Callback) BfreeDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
					}
				}

			}

			public void onOpen(SupportSQLiteDatabase database)
			{
				// The connection is stored first so that the invalidation-tracker setup and the
				// user callbacks after it run against the connection that is now open.
				BfreeDatabase_Impl.this.mDatabase = database;
				BfreeDatabase_Impl.this.internalInitInvalidationTracker(database);
				if(BfreeDatabase_Impl.this.mCallbacks != null)
				{
					int size = BfreeDatabase_Impl.this.mCallbacks.size();

					for(int i = 0; i < size; ++i)
					{
						((RoomDatabase.Callback) BfreeDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
					}
				}

			}

			// Builds the expected schema and compares it with what TableInfo.read finds in the
			// file. The third Column argument marks NOT NULL, and the fourth is the primary-key
			// position (1 for programId, 0 for every other column). Any difference, such as begin
			// stored as nullable, throws.
			protected void validateMigration(SupportSQLiteDatabase database)
			{
				HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
				columns.put("programId", new TableInfo.Column("programId", "INTEGER", true, 1));
				columns.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0));
				columns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
				columns.put("description", new TableInfo.Column("description", "TEXT", false, 0));
				columns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
				columns.put("begin", new TableInfo.Column("begin", "INTEGER", true, 0));
				columns.put("length", new TableInfo.Column("length", "INTEGER", true, 0));
				HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
				HashSet<TableInfo.Index> indices = new HashSet<>(0);
				TableInfo tableInfo = new TableInfo("ProgramDbEntity", columns, foreignKeys, indices);
				TableInfo existingTableInfo = TableInfo.read(database, "ProgramDbEntity");
				if(!tableInfo.equals(existingTableInfo))
				{
					throw new IllegalStateException("Migration didn't properly handle ProgramDbEntity(com.milenex.tv.data.entity.ProgramDbEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
				}
			}

		}, "5616a795f9783a6512c5492f70d5370d", "79b0f19fef5d7711a921faedcd1a55ad");
		SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	protected InvalidationTracker createInvalidationTracker()
	{
		// Watches only ProgramDbEntity, the one table this database defines, so observers are told
		// when its rows change.
		return new InvalidationTracker(this, "ProgramDbEntity");
	}

	@Override
	public void clearAllTables()
	{
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

		try
		{
			super.beginTransaction();
			_db.execSQL("DELETE FROM `ProgramDbEntity`");
			super.setTransactionSuccessful();
		} finally
		{
			super.endTransaction();
			// The full WAL checkpoint writes pending pages back to the main file. VACUUM, which
			// SQLite refuses inside a transaction, runs only when no outer transaction is still
			// open.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if(!_db.inTransaction())
			{
				_db.execSQL("VACUUM");
			}

		}

	}

	@Override
	public ProgramDao getProgramDao()
	{
		// The fast path skips the lock once the DAO exists. The second null check inside the lock
		// stops two threads that both saw null from each building a ProgramDao_Impl.
		if(_programDao != null)
		{
			return _programDao;
		} else
		{
			synchronized(this)
			{
				if(_programDao == null)
				{
					_programDao = new ProgramDao_Impl(this);
				}

				return _programDao;
			}
		}
	}
}
