/*
 * Pairs a channel id with that channel's programs. Its mapper sets the id through setChannelId and
 * writes the program list straight to the field.
 */
package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class IdProgramEntity {

    @JsonField(name = "channel_id")
    protected String channelId;

    /**
     * Null unless the JSON value was an array. setProgram replaces the whole list.
     */
    @JsonField(name = "channel_programs")
    protected List<ProgramEntity> programs;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<ProgramEntity> getPrograms() {
        return programs;
    }

    public void setProgram(List<ProgramEntity> programs) {
        this.programs = programs;
    }
}
