package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One program. It is an element of the "channel_programs" array in IdProgramEntity.
 */
@JsonObject
public class ProgramEntity {

    @JsonField(name = "name")
    protected String name;

    @JsonField(name = "description")
    protected String description;

    @JsonField(name = "image_url")
    protected String imageUrl;

    /**
     * Start of the program, epoch seconds.
     */
    @JsonField(name = "begin")
    protected long begin;

    /**
     * Length of the program in seconds.
     */
    @JsonField(name = "length")
    protected long length;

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
}
