/*
 * Storage operations for ProgramDbEntity rows: insert one or a list, read them all as an
 * Observable, and clear them.
 */
package com.milenex.tv.data.repository.database;

import com.milenex.tv.data.entity.ProgramDbEntity;

import java.util.List;

import rx.Observable;

public interface DatabaseRepository {
    void insertProgram(ProgramDbEntity programDbEntity);
    void insertAllPrograms(List<ProgramDbEntity> programDbEntityList);
    Observable<List<ProgramDbEntity>> getAllPrograms();
    void clearPrograms();
}
