package com.milenex.tv.data.entity;

import android.text.SpannableString;

import com.milenex.tv.presentation.model.util.PlayerUtils;

import java.io.Serializable;

/**
 * This is program data layer model.
 * This class represent one program of a channel's guide.
 * <p>
 * This class implements {@link Serializable} interface
 * because {@link Channel} keeps its programs and is passed through bundle.
 */
@SuppressWarnings({"SerializableHasSerializationMethods", "CanBeFinal"})
public class Program implements Serializable {

    /**
     * Channel the program is shown on.
     */
    private Channel channel;

    private String name;

    private String description;

    private String imageUrl;

    /**
     * Start of the program, epoch milliseconds.
     */
    private long begin;

    /**
     * Length of the program in milliseconds.
     */
    private long length;

    /**
     * Name with the search query marked, set by search.
     * Transient because {@link SpannableString} is not serializable; it is null until set.
     */
    private transient SpannableString highlightedName;

    public Program(Channel channel, String name, String description, String imageUrl, long begin, long length) {
        this.channel = channel;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.begin = begin;
        this.length = length;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getBegin() {
        return begin;
    }

    public long getLength() {
        return length;
    }

    /**
     * @return archive url of the channel stream from the start of this program
     */
    public String getVideoUrl() {
        return getVideoUrl(begin);
    }

    /**
     * @param time moment to play from, epoch milliseconds
     * @return archive url of the channel stream from the given moment
     */
    public String getVideoUrl(long time) {
        return PlayerUtils.getSeekVideoUrl(channel.getVideoUrl(), time);
    }

    public SpannableString getHighlightedName() {
        return highlightedName;
    }

    public void setHighlightedName(SpannableString highlightedName) {
        this.highlightedName = highlightedName;
    }
}
