/*
 * Response model that adds a ChannelEntity list to the BaseResponse fields. Its mapper fills the
 * list directly and reads it back through getChannels.
 */
package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ChannelListEntity extends BaseResponse{
    @JsonField(name = "channels")
    protected List<ChannelEntity> channels;

    public ChannelListEntity() {
        super();
    }

    public List<ChannelEntity> getChannels() {
        return channels;
    }

}
