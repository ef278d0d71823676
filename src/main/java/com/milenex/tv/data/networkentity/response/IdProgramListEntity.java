/*
 * Response model holding per-channel program groups on top of the BaseResponse fields. Its mapper
 * fills the list through setChannels.
 */
package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class IdProgramListEntity extends BaseResponse{
    @JsonField(name = "channels")
    protected List<IdProgramEntity> channels;

    /**
     * This constructor is package-private, so only code in this package, such as its mapper, can
     * construct the model.
     */
    IdProgramListEntity(){
        super();
    }

    public List<IdProgramEntity> getChannels() {
        return channels;
    }

    public void setChannels(List<IdProgramEntity> channels) {
        this.channels = channels;
    }
}
