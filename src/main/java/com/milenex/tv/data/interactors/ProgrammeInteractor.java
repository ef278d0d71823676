package com.milenex.tv.data.interactors;

import android.util.Pair;

import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.program.ProgramRepository;
import com.milenex.tv.data.repository.user.UserRepository;

import java.util.List;

import rx.Observable;

/**
 * This class contains business logic of programmes module.
 */
public class ProgrammeInteractor {

    private ChannelRepository channelRepository;
    private ProgramRepository programmeRepository;
    private UserRepository userRepository;

    public ProgrammeInteractor(ChannelRepository channelRepository, ProgramRepository programmeRepository, UserRepository userRepository) {
        this.channelRepository = channelRepository;
        this.programmeRepository = programmeRepository;
        this.userRepository = userRepository;
    }

    /**
     * This method allows to load programmes of channel.
     *
     * @param channelId - id of channel
     * @return Observable
     */
    public Observable<List<Program>> loadChannelProgramme(String channelId) {
        // zip pairs the first user with the first channel, so loading starts only after both have
        // emitted. An error from either source ends the stream.
        return Observable.zip(userRepository.getUser(), channelRepository.getChannel(channelId), Pair::new)
                .flatMap(pair -> programmeRepository.loadProgramme(pair.first, pair.second));
    }
}
