/*
 * Turns network ChannelEntity objects into Channel domain objects, resolving each entity's
 * category ids through a Category map supplied at construction. It can also list channel names
 * lazily as an Observable. Every map call reads the same category map, and nothing here writes to
 * it.
 */
package com.milenex.tv.data.mapper;

import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.networkentity.response.ChannelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ChannelMapper implements Mapper<ChannelEntity, Channel> {
    /**
     * Lookup from category id to Category; the no-arg constructor leaves it empty.
     */
    private final Map<String, Category> categories;

    public ChannelMapper(Map<String, Category> categories){
        this.categories = categories;
    }

    public ChannelMapper(){
        this.categories = new HashMap<>();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation of Mapper<ChannelEntity, Channel>
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public Channel map(ChannelEntity entity) {
        List<Category> categories = new ArrayList<>(entity.getCategories().size());

        for (String categoryId : entity.getCategories()) {
            // An id with no entry adds whatever get returns for a missing key. For the empty
            // HashMap of the no-arg constructor that is null, so every category slot is null.
            categories.add(this.categories.get(categoryId));
        }

        // Archive length is read as whole days and converted to milliseconds, so 7 gives
        // 604,800,000. Any HD value above zero becomes true, and the two trailing flags always
        // start as false.
        return new Channel(entity.getId(),
                           categories,
                           entity.getName(),
                           entity.getImageUrl(),
                           TimeUnit.DAYS.toMillis(Integer.valueOf(entity.getArchiveLength())),
                           entity.getVideoUrl(),
                           entity.getHd() > 0,
                           false,
                           false);
    }

    @Override
    public List<Channel> map(List<ChannelEntity> entityList) {
        List<Channel> list = new ArrayList<>(entityList.size());

        for (ChannelEntity entity : entityList) {
            list.add(map(entity));
        }

        return list;
    }

    public Observable<ArrayList<String>> getChannelsNames(List<Channel> channelList){
        // fromCallable defers the loop until subscription, so each subscriber gets a new list
        // built from channelList as it stands at that moment.
        return Observable.fromCallable(() -> {
            final ArrayList<String> channels = new ArrayList<>();

            for (Channel channel : channelList) {
                channels.add(channel.getName());
            }
            return channels;
        });
    }
}
