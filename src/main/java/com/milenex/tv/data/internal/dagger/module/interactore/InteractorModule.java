/*
 * Tells Dagger how to build the ProgrammeInteractor. The channel, program and user repositories it
 * needs come from other bindings in the graph, and the method marks its result with the
 * PerApplication scope annotation and as non-null.
 */
package com.milenex.tv.data.internal.dagger.module.interactore;

import android.support.annotation.NonNull;

import com.milenex.tv.data.interactors.ProgrammeInteractor;
import com.milenex.tv.data.internal.dagger.component.PerApplication;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.program.ProgramRepository;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class InteractorModule {

    @Provides
    @PerApplication
    @NonNull
    ProgrammeInteractor provideProgrammeInteractor(ChannelRepository channelRepository, ProgramRepository programmeRepository, UserRepository userRepository) {
        return new ProgrammeInteractor(channelRepository, programmeRepository, userRepository);
    }

}
