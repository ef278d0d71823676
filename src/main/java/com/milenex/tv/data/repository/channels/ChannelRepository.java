/*
 * Contract for channel data: loading channels, loading programs for a day given as a ddMMyyyy
 * string, finding one channel by id, and marking a channel favorite or recent.
 */
package com.milenex.tv.data.repository.channels;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;

import java.util.List;

import rx.Observable;

public interface ChannelRepository {

  Observable<List<Channel>> loadChannels();

  Observable<List<Program>> loadAllPrograms(String ddMMyyyy, boolean forceNetwork);

  Observable<List<Program>> loadPrograms(Channel channel, String ddMMyyyy);

  Observable<Channel> makeFavorite(Channel channel, boolean makeFavorite);

  Observable<Channel> makeRecent(Channel channel, boolean makeRecent);

  Observable<Channel> getChannel(String channelId);
}
