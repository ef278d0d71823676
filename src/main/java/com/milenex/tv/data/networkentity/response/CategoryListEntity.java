/*
 * Response model that adds a CategoryEntity list to the BaseResponse fields. Its mapper assigns
 * the field directly and reads it back through getCategories.
 */
package com.milenex.tv.data.networkentity.response;

import com.milenex.tv.data.net.json.BaseResponse;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class CategoryListEntity extends BaseResponse {
    @JsonField(name = "categories")
    protected List<CategoryEntity> categories;

    public CategoryListEntity() {
        super();
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }
}
