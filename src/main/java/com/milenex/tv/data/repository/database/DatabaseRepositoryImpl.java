/*
 * Implements DatabaseRepository by forwarding each call to the program DAO of a BfreeDatabase.
 * Inserts and clear run at once on the caller's thread; only the read is deferred.
 */
package com.milenex.tv.data.repository.database;

import com.milenex.tv.data.database.BfreeDatabase;
import com.milenex.tv.data.entity.ProgramDbEntity;

import java.util.List;

import rx.Observable;

public class DatabaseRepositoryImpl implements DatabaseRepository {

    private BfreeDatabase database;

    public DatabaseRepositoryImpl(BfreeDatabase database) {
        this.database = database;
    }

    @Override
    public void insertProgram(ProgramDbEntity programDbEntity) {
        database.getProgramDao().insert(programDbEntity);
    }

    @Override
    public void insertAllPrograms(List<ProgramDbEntity> programDbEntityList) {
        database.getProgramDao().insertAll(programDbEntityList);
    }

    @Override
    public Observable<List<ProgramDbEntity>> getAllPrograms() {
        // defer delays the DAO query until subscription, so each subscriber re-reads the table
        // then, on the subscribing thread; a bare just would run the query when this method is
        // called.
        return Observable.defer(() -> Observable.just(database.getProgramDao().getAll()));
    }

    @Override
    public void clearPrograms() {
        database.getProgramDao().clear();
    }

}
