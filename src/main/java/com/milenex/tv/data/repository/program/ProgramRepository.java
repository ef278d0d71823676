/*
 * Loads a channel's programme for a user as an Observable list of Program values.
 */
package com.milenex.tv.data.repository.program;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.entity.User;

import java.util.List;

import rx.Observable;

public interface ProgramRepository {

    Observable<List<Program>> loadProgramme(User user, Channel channel);
}
