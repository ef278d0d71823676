package com.milenex.tv.data.repository.category;

import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.mapper.CategoryMapper;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.net.rx.ErrorParser;
import com.milenex.tv.data.repository.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CategoryRepositoryImpl implements CategoryRepository {

    private final Observable<List<Category>> categoriesLoader;
    private Observable<List<Category>> categoriesCache;

    @Inject
    public CategoryRepositoryImpl(RestApi api, UserRepository userRepository) {
        // Built once. The first user emission triggers a single request, first() keeps one list,
        // and replay().autoConnect() gives it to every later subscriber without a refetch. A failed
        // request is not kept: loadCategories starts a new cache from the loader. A null user sends
        // no token.
        categoriesLoader = userRepository
                .getUser()
                .flatMap(user -> api

                        .loadCategories(user == null ? null : user.getToken())
                        .compose(new ErrorParser<>())
                )
                .map(entity -> new CategoryMapper().map(entity.getCategories()))
                .first();
        categoriesCache = categoriesLoader.replay().autoConnect();

    }

    @Override
    public Observable<List<Category>> loadCategories() {
        return categoriesCache.doOnError(e -> categoriesCache = categoriesLoader.replay().autoConnect());
    }
}
