package com.milenex.tv.data.entity;

import java.io.Serializable;

/**
 * This is category data layer model.
 * This class represent the category entity.
 * <p>
 * This class implements {@link Serializable} interface
 * because {@link Channel} keeps its categories and is passed through bundle.
 */
@SuppressWarnings({"SerializableHasSerializationMethods", "CanBeFinal"})
public class Category implements Serializable {

    /**
     * Category identifier.
     * <p>"-1" and "-2" are reserved for the favorite and recently watched rows.</p>
     */
    private String id;

    /**
     * Category name
     */
    private String name;

    private String description;

    // Every field is left null.
    public Category() {
    }

    public Category(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
