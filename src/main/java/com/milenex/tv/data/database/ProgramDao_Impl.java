/*
 * Implements the program DAO on the Room database passed to the constructor. The constructor
 * prepares one insertion adapter, one deletion adapter, one update adapter and one shared clear
 * statement. Each write method runs its adapter or statement inside a transaction that commits
 * only when no exception is thrown, so a failed list write rolls back entirely. getAll reads every
 * row through a pooled query and maps each cursor row back to a ProgramDbEntity.
 */
package com.milenex.tv.data.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.milenex.tv.data.entity.ProgramDbEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ProgramDao_Impl implements ProgramDao
{
	private final RoomDatabase __db;

	private final EntityInsertionAdapter __insertionAdapterOfProgramDbEntity;

	private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProgramDbEntity;

	private final EntityDeletionOrUpdateAdapter __updateAdapterOfProgramDbEntity;

	private final SharedSQLiteStatement __preparedStmtOfClear;

	/**
	 * The adapters and the shared statement only hold their SQL here; they are bound per call by
	 * the write methods below.
	 */
	public ProgramDao_Impl(RoomDatabase __db)
	{
		this.__db = __db;
		this.__insertionAdapterOfProgramDbEntity = new EntityInsertionAdapter<ProgramDbEntity>(__db)
		{

			@Override
			public String createQuery()
			{
				// nullif(?, 0) stores an id of 0 as NULL so AUTOINCREMENT assigns a new id. For
				// example, id 0 inserts a new row, while id 5 replaces any existing row 5.
				return "INSERT OR REPLACE INTO `ProgramDbEntity`(`programId`,`channelId`,`name`,`description`,`imageUrl`,`begin`,`length`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ProgramDbEntity value)
			{
				stmt.bindLong(1, value.getProgramId());
				// channelId, name, description and imageUrl are nullable TEXT columns, so a null
				// field is bound explicitly as SQL NULL rather than passed to bindString.
				if(value.getChannelId() == null)
				{
					stmt.bindNull(2);
				} else
				{
					stmt.bindString(2, value.getChannelId());
				}
				if(value.getName() == null)
				{
					stmt.bindNull(3);
				} else
				{
					stmt.bindString(3, value.getName());
				}
				if(value.getDescription() == null)
				{
					stmt.bindNull(4);
				} else
				{
					stmt.bindString(4, value.getDescription());
				}
				if(value.getImageUrl() == null)
				{
					stmt.bindNull(5);
				} else
				{
					stmt.bindString(5, value.getImageUrl());
				}
				// begin and length are NOT NULL INTEGER columns and are bound directly, in the
				// same order as the column list in the INSERT.
				stmt.bindLong(6, value.getBegin());
				stmt.bindLong(7, value.getLength());
			}
		};

		this.__deletionAdapterOfProgramDbEntity =
				new EntityDeletionOrUpdateAdapter<ProgramDbEntity>(__db)
				{

					@Override
					public String createQuery()
					{
						return "DELETE FROM `ProgramDbEntity` WHERE `programId` = ?";
					}

					@Override
					public void bind(SupportSQLiteStatement stmt, ProgramDbEntity value)
					{
						stmt.bindLong(1, value.getProgramId());
					}
				};

		this.__updateAdapterOfProgramDbEntity =
				new EntityDeletionOrUpdateAdapter<ProgramDbEntity>(__db)
				{

					@Override
					public String createQuery()
					{
						// programId appears both in SET and in WHERE, so bind fills parameter 1
						// and parameter 8 from the same value, and the row keeps its id.
						return "UPDATE OR REPLACE `ProgramDbEntity` SET `programId` = ?,`channelId` = ?,`name` = ?,`description` = ?,`imageUrl` = ?,`begin` = ?,`length` = ? WHERE `programId` = ?";
					}

					@Override
					public void bind(SupportSQLiteStatement stmt, ProgramDbEntity value)
					{
						stmt.bindLong(1, value.getProgramId());
						if(value.getChannelId() == null)
						{
							stmt.bindNull(2);
						} else
						{
							stmt.bindString(2, value.getChannelId());
						}
						if(value.getName() == null)
						{
							stmt.bindNull(3);
						} else
						{
							stmt.bindString(3, value.getName());
						}
						if(value.getDescription() == null)
						{
							stmt.bindNull(4);
						} else
						{
							stmt.bindString(4, value.getDescription());
						}
						if(value.getImageUrl() == null)
						{
							stmt.bindNull(5);
						} else
						{
							stmt.bindString(5, value.getImageUrl());
						}
						stmt.bindLong(6, value.getBegin());
						stmt.bindLong(7, value.getLength());
						// Parameter 8 feeds the WHERE clause; if no row has this programId,
						// nothing is updated.
						stmt.bindLong(8, value.getProgramId());
					}
				};

		// A shared statement is compiled once and reused by clear, which must acquire it before
		// use and release it afterwards.
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db)
		{

			@Override
			public String createQuery()
			{
				String _query = "DELETE FROM ProgramDbEntity";
				return _query;
			}
		};

	}

	@Override
	public void insert(ProgramDbEntity programDbEntity)
	{
		__db.beginTransaction();
		try
		{
			// If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
			// the insert back.
			__insertionAdapterOfProgramDbEntity.insert(programDbEntity);
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void insertAll(List<ProgramDbEntity> programDbEntityList)
	{
		__db.beginTransaction();
		try
		{
			// The whole list goes in one transaction, so either every entity is written or, on
			// failure, none is; an empty list commits with no change.
			__insertionAdapterOfProgramDbEntity.insert(programDbEntityList);
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void delete(ProgramDbEntity programDbEntity)
	{
		__db.beginTransaction();
		try
		{
			__deletionAdapterOfProgramDbEntity.handle(programDbEntity);
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll(List<ProgramDbEntity> programDbEntityList)
	{
		__db.beginTransaction();
		try
		{
			// Each entity is deleted by its programId within the single transaction, so a failure
			// partway through undoes the earlier deletes.
			__deletionAdapterOfProgramDbEntity.handleMultiple(programDbEntityList);
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void update(ProgramDbEntity programDbEntity)
	{
		__db.beginTransaction();
		try
		{
			__updateAdapterOfProgramDbEntity.handle(programDbEntity);
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void updateAll(List<ProgramDbEntity> programDbEntityList)
	{
		__db.beginTransaction();
		try
		{
			// Updates each entity by its programId in one transaction; entities whose id has no
			// row are passed over without error.
			__updateAdapterOfProgramDbEntity.handleMultiple(programDbEntityList);
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void clear()
	{
		// The statement is acquired before the transaction and released in finally after it ends,
		// so the shared statement is returned to the pool even when the delete fails.
		final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
		__db.beginTransaction();
		try
		{
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally
		{
			__db.endTransaction();
			__preparedStmtOfClear.release(_stmt);
		}
	}

	@Override
	public List<ProgramDbEntity> getAll()
	{
		final String _sql = "SELECT * FROM ProgramDbEntity";
		// Acquires a pooled query object with no bind arguments; it must be released once the
		// cursor is done.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = __db.query(_statement);
		try
		{
			// Column positions are resolved once, before the loop, and getColumnIndexOrThrow fails
			// at once if the table lacks a column the entity needs.
			final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("programId");
			final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
			final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
			final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
			final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
			final int _cursorIndexOfBegin = _cursor.getColumnIndexOrThrow("begin");
			final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
			// Sized to the cursor's row count, so filling the list does not resize it; an empty
			// table yields an empty list, not null.
			final List<ProgramDbEntity> _result =
					new ArrayList<ProgramDbEntity>(_cursor.getCount());
			while(_cursor.moveToNext())
			{
				final long _tmpProgramId;
				_tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
				final String _tmpChannelId;
				// getString returns null for a NULL cell, so nullable text columns come back as
				// null fields on the entity.
				_tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
				final String _tmpName;
				_tmpName = _cursor.getString(_cursorIndexOfName);
				final String _tmpDescription;
				_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
				final String _tmpImageUrl;
				_tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
				final long _tmpBegin;
				_tmpBegin = _cursor.getLong(_cursorIndexOfBegin);
				final long _tmpLength;
				_tmpLength = _cursor.getLong(_cursorIndexOfLength);
				final ProgramDbEntity _item;
				_item = new ProgramDbEntity(_tmpProgramId, _tmpChannelId, _tmpName, _tmpDescription,
				                            _tmpImageUrl, _tmpBegin, _tmpLength);
				_result.add(_item);
			}
			return _result;
		} finally
		{
			// Closes the cursor and returns the query object to its pool, even if reading a row
			// throws.
			_cursor.close();
			_statement.release();
		}
	}
}
