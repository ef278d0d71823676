/*
 * Converts network CategoryEntity objects into Category domain objects by copying id, name and
 * description, either one at a time or for a whole list.
 */
package com.milenex.tv.data.mapper;

import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.networkentity.response.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryMapper implements Mapper<CategoryEntity, Category> {

    @Override
    public Category map(CategoryEntity entity) {
        return new Category(entity.getId(), entity.getName(), entity.getDescription());
    }

    @Override
    public List<Category> map(List<CategoryEntity> entityList) {
        // Sized to the input length up front. The output has one Category per entity in input
        // order, and an empty input gives an empty list.
        List<Category> list = new ArrayList<>(entityList.size());

        for (CategoryEntity entity : entityList) {
            list.add(map(entity));
        }

        return list;
    }

}
