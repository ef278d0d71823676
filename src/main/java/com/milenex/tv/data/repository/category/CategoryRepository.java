/*
 * Contract for loading the channel categories as an Observable list.
 */
package com.milenex.tv.data.repository.category;

import com.milenex.tv.data.entity.Category;

import java.util.List;

import rx.Observable;

public interface CategoryRepository {

    Observable<List<Category>> loadCategories();
}
