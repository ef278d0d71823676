package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * One channel. It is an element of the "channels" array in ChannelListEntity.
 */
@JsonObject
public class ChannelEntity {

    @JsonField(name = "id")
    protected String id;

    @JsonField(name = "name")
    protected String name;

    @JsonField(name = "image_url")
    protected String imageUrl;

    /**
     * Live stream url.
     */
    @JsonField(name = "video_url")
    protected String videoUrl;

    /**
     * Length of the channel archive in days, as text, for example "3".
     */
    @JsonField(name = "archive_length")
    protected String archiveLength;

    /**
     * Greater than 0 for an HD channel.
     */
    @JsonField(name = "hd")
    protected int hd;

    /**
     * Ids of the categories the channel belongs to.
     */
    @JsonField(name = "categories")
    protected List<String> categories;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getArchiveLength() {
        return archiveLength;
    }

    public int getHd() {
        return hd;
    }

    public List<String> getCategories() {
        return categories;
    }
}
