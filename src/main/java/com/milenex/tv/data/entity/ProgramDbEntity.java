package com.milenex.tv.data.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * This is program database model: one row of the ProgramDbEntity table,
 * which holds the programs of one day.
 * <p>
 * Times are kept as in {@link Program}: begin in epoch milliseconds, length in milliseconds.
 */
@Entity
public class ProgramDbEntity {

    /**
     * Row identifier. 0 lets the database assign a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long programId;

    /**
     * Identifier of the program's {@link Channel}.
     */
    private String channelId;

    private String name;

    private String description;

    private String imageUrl;

    private long begin;

    private long length;

    public ProgramDbEntity(long programId, String channelId, String name, String description, String imageUrl, long begin, long length) {
        this.programId = programId;
        this.channelId = channelId;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.begin = begin;
        this.length = length;
    }

    public long getProgramId() {
        return programId;
    }

    public String getChannelId() {
        return channelId;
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
}
