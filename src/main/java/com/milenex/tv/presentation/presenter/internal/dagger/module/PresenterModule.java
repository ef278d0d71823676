/*
 * Declares how each screen presenter is built from repositories, the account manager and app
 * preferences that other modules put in the Dagger graph. A request for a presenter type is
 * matched to the @Provides method returning that type. Dagger resolves that method's parameters
 * first, then calls it through the PresenterModule_*Factory class of the same name. Every binding
 * is marked @PerActivity, which ties it to the activity-level component carrying that annotation.
 * No method calls another and the module keeps no state, so the bindings can be changed one at a
 * time.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.module;

import android.support.annotation.NonNull;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.presenter.AllProgramsPresenter;
import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter;
import com.milenex.tv.presentation.presenter.HomePresenter;
import com.milenex.tv.presentation.presenter.ProfilePresenter;
import com.milenex.tv.presentation.presenter.ProgramsListPresenter;
import com.milenex.tv.presentation.presenter.SearchPresenter;
import com.milenex.tv.presentation.presenter.internal.dagger.component.PerActivity;
import com.milenex.tv.presentation.presenter.register.AuthPresenter;
import com.milenex.tv.presentation.presenter.register.ForgotPasswordPresenter;
import com.milenex.tv.presentation.presenter.register.SignInPresenter;
import com.milenex.tv.presentation.presenter.register.SignUpPresenter;
import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter;

import dagger.Provides;

@dagger.Module
public class PresenterModule {

    /**
     * Each method name fixes the name of its factory class, such as
     * PresenterModule_ProvideProgramsPresenterFactory. Renaming a method therefore renames the
     * factory that component code refers to; lookup itself goes only by return type.
     */
    @PerActivity
    @Provides
    public ProgramsListPresenter provideProgramsPresenter(@NonNull ChannelRepository channelRepository) {
        return new ProgramsListPresenter(channelRepository);
    }

    @PerActivity
    @Provides
    public PlayerPresenter providesPlayerPresenter() {
        return new PlayerPresenter();
    }

    @PerActivity
    @Provides
    public HomePresenter provideNewChannelPresenter(@NonNull ChannelRepository channelRepository,
                                                   @NonNull CategoryRepository categoryRepository) {
        return new HomePresenter(channelRepository, categoryRepository);
    }

    @PerActivity
    @Provides
    public SearchPresenter provideSearchPresenter(@NonNull ChannelRepository channelRepository, @NonNull CategoryRepository categoryRepository) {
        // The arguments go in category-first, which is the reverse of this method's own parameter
        // order, to fit SearchPresenter's constructor.
        return new SearchPresenter(categoryRepository, channelRepository);
    }

    @PerActivity
    @Provides
    public SignInPresenter provideNewSignInPresenter(@NonNull UserRepository userRepository, @NonNull BillingRepository billingRepository,
                                                     @NonNull AccountManager accountManager, @NonNull AppPreferences appPreferences) {
        // Building the graph fails unless the component can supply all four of these dependency
        // types.
        return new SignInPresenter(userRepository, billingRepository, accountManager, appPreferences);
    }

    @PerActivity
    @Provides
    public SignUpPresenter provideNewSignUpPresenter(@NonNull UserRepository userRepository) {
        return new SignUpPresenter(userRepository);
    }

    @PerActivity
    @Provides
    public AuthPresenter provideAuthPresenter(@NonNull AccountManager accountManager) {
        return new AuthPresenter(accountManager);
    }

    @PerActivity
    @Provides
    public ForgotPasswordPresenter provideForgotPasswordPresenter(@NonNull UserRepository userRepository) {
        return new ForgotPasswordPresenter(userRepository);
    }

    @PerActivity
    @Provides
    public ChannelsInCategoryPresenter provideChannelsInCategoryPresenter(@NonNull ChannelRepository channelRepository) {
        return new ChannelsInCategoryPresenter(channelRepository);
    }

    @PerActivity
    @Provides
    public AllProgramsPresenter provideAllProgramsPresenter() {
        return new AllProgramsPresenter();
    }

    @PerActivity
    @Provides
    public ProfilePresenter provideProfilePresenter(AccountManager accountManager) {
        return new ProfilePresenter(accountManager);
    }
}
