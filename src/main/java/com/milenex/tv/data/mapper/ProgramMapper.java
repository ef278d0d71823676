/*
 * Converts ProgramEntity objects into Program objects and attaches every result to the one Channel
 * passed to the constructor, so each mapper serves a single channel's programme list.
 */
package com.milenex.tv.data.mapper;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.networkentity.response.ProgramEntity;

import java.util.ArrayList;
import java.util.List;

public class ProgramMapper implements Mapper<ProgramEntity, Program> {

    private final Channel channel;

    public ProgramMapper(Channel channel) {
        this.channel = channel;
    }

    @Override
    public Program map(ProgramEntity entity) {
        // Begin and length are scaled by 1000L, which makes each product a long. A begin of
        // 1,600,000,000 therefore becomes 1,600,000,000,000 without wrapping at the int limit.
        return new Program(channel,
                entity.getName(),
                entity.getDescription(),
                entity.getImageUrl(),
                entity.getBegin() * 1000L,
                entity.getLength() * 1000L);
    }

    @Override
    public List<Program> map(List<ProgramEntity> sourceList) {
        List<Program> list = new ArrayList<>(sourceList.size());

        for (ProgramEntity entity : sourceList) {
            list.add(map(entity));
        }

        return list;
    }
}
