/*
 * Data holder that CategoryEntity$$JsonObjectMapper fills by assigning the protected fields
 * directly from this package; there are no setters, so the getters return what parsing stored.
 */
package com.milenex.tv.data.networkentity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One category. It is an element of the "categories" array in CategoryListEntity.
 */
@JsonObject
public class CategoryEntity {

    /**
     * A numeric JSON id is stored as its text, and a missing field stays null.
     */
    @JsonField(name = "id")
    protected String id;

    @JsonField(name = "name")
    protected String name;

    @JsonField(name = "description")
    protected String description;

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
