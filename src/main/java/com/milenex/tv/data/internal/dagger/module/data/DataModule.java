/*
 * Declares how the data layer's repositories and database are built for dependency injection. Each
 * @Provides method takes its collaborators as parameters and wraps them in one concrete
 * implementation. The bindings chain together: provideDatabase supplies the BfreeDatabase that
 * provideDatabaseRepository wraps. That DatabaseRepository, like the UserRepository from
 * provideUserRepository, is then passed into the channel repository. The module holds no state of
 * its own, and the injection framework decides when each method runs and feeds the result of one
 * into another.
 */
package com.milenex.tv.data.internal.dagger.module.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.database.BfreeDatabase;
import com.milenex.tv.data.internal.dagger.component.PerApplication;
import com.milenex.tv.data.net.BillingApi;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;
import com.milenex.tv.data.repository.billing.BillingRepositoryImpl;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.category.CategoryRepositoryImpl;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.channels.ChannelRepositoryImpl;
import com.milenex.tv.data.repository.database.DatabaseRepository;
import com.milenex.tv.data.repository.database.DatabaseRepositoryImpl;
import com.milenex.tv.data.repository.program.ProgramRepository;
import com.milenex.tv.data.repository.program.ProgramRepositoryImpl;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.data.repository.user.UserRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule {

    @Provides
    @PerApplication
    @NonNull
    CategoryRepository provideCategoryRepository(RestApi api, UserRepository userRepository) {

        return new CategoryRepositoryImpl(api, userRepository);
    }

    /**
     * The category argument is typed as the concrete CategoryRepositoryImpl, so injection resolves
     * it by that class's own binding. It does not go through provideCategoryRepository, which
     * binds the CategoryRepository interface.
     */
    @Provides
    @PerApplication
    @NonNull
    ChannelRepository provideChannelRepository(RestApi api, AppPreferences prefs,
                                               CategoryRepositoryImpl repository,
                                               UserRepository userRepository, DatabaseRepository databaseRepository) {

        return new ChannelRepositoryImpl(api, prefs, repository, userRepository, databaseRepository);
    }

    @Provides
    @PerApplication
    @NonNull
    UserRepository provideUserRepository(Context context, RestApi api,
                                         AppPreferences prefs, AccountManager manager) {

        return new UserRepositoryImpl(context, api, prefs, manager);
    }

    @Provides
    @PerApplication
    @NonNull
    ProgramRepository provideProgrammeRepository(RestApi api) {

        return new ProgramRepositoryImpl(api);
    }

    @Provides
    @PerApplication
    BfreeDatabase provideDatabase(Context context) {
        return BfreeDatabase.getInstance(context);
    }

    @Provides
    @PerApplication
    @NonNull
    DatabaseRepository provideDatabaseRepository(BfreeDatabase database) {

        return new DatabaseRepositoryImpl(database);
    }

    @Provides
    @PerApplication
    @NonNull
    BillingRepository provideBillingRepository(BillingApi api, AppPreferences appPreferences){
        return new BillingRepositoryImpl(api, appPreferences);
    }
}
