/*
 * Declares the application-level dependency graph built from the app, network, data and interactor
 * modules. Initializer.init builds one instance from a Context, and objects provided under the
 * PerApplication scope are then shared by everything that component serves. The channel
 * repository, the presenters, the splash screen and the logout dialog receive those objects
 * through the inject methods. The plus method opens a child graph for presenter and router
 * bindings that can also draw on this one.
 */
package com.milenex.tv.data.internal.dagger.component;

import android.content.Context;

import com.milenex.tv.data.internal.dagger.module.RestApiModule;
import com.milenex.tv.data.internal.dagger.module.app.AppModule;
import com.milenex.tv.data.internal.dagger.module.data.DataModule;
import com.milenex.tv.data.internal.dagger.module.interactore.InteractorModule;
import com.milenex.tv.data.repository.channels.ChannelRepositoryImpl;
import com.milenex.tv.presentation.presenter.AllProgramsPresenter;
import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter;
import com.milenex.tv.presentation.presenter.HomePresenter;
import com.milenex.tv.presentation.presenter.ProfilePresenter;
import com.milenex.tv.presentation.presenter.ProgramsListPresenter;
import com.milenex.tv.presentation.presenter.SearchPresenter;
import com.milenex.tv.presentation.presenter.internal.dagger.component.PresenterComponent;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule;
import com.milenex.tv.presentation.presenter.internal.dagger.module.RouterModule;
import com.milenex.tv.presentation.presenter.register.AuthPresenter;
import com.milenex.tv.presentation.presenter.register.ForgotPasswordPresenter;
import com.milenex.tv.presentation.presenter.register.SignInPresenter;
import com.milenex.tv.presentation.presenter.register.SignUpPresenter;
import com.milenex.tv.presentation.view.screen.logout.LogoutDialog;
import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter;
import com.milenex.tv.presentation.view.screen.splash.SplashActivity;

import dagger.Component;

/**
 * This component construct data module.
 */

@PerApplication
@Component(modules = {AppModule.class, RestApiModule.class, DataModule.class, InteractorModule.class})
public interface DataComponent {

    /**
     * Class initializing dagger component in the correct way.
     */
    class Initializer {
        /**
         * Each call builds a new graph, so PerApplication objects are single only within the
         * component it returns. Callers should keep one result for the app's lifetime rather than
         * calling init again. The given Context becomes what AppModule provides as Context, and it
         * is passed on to the preferences, broadcast and player helpers.
         */
        public static DataComponent init(Context context) {
            return DaggerDataComponent
                    .builder()
                    .appModule(new AppModule(context))
                    .restApiModule(new RestApiModule())
                    .interactorModule(new InteractorModule())
                    .build();
        }
    }

    // Returns a child component that sees every binding of this one plus those of the two modules
    // passed in.
    PresenterComponent plus(PresenterModule presenterModule, RouterModule routerModule);

    // Each inject method fills the injectable fields of an object that already exists, so it must
    // run before those fields are read.
    void inject(final ChannelRepositoryImpl channelRepository);

    void inject(final AllProgramsPresenter allProgramsPresenter);

    void inject(ChannelsInCategoryPresenter channelsInCategoryPresenter);

    void inject(HomePresenter homePresenter);

    void inject(ProfilePresenter profilePresenter);

    void inject(ProgramsListPresenter programsListPresenter);

    void inject(SearchPresenter searchPresenter);

    void inject(AuthPresenter authPresenter);

    void inject(ForgotPasswordPresenter forgotPasswordPresenter);

    void inject(SignInPresenter signInPresenter);

    void inject(SignUpPresenter signUpPresenter);

    void inject(LogoutDialog logoutDialog);

    void inject(PlayerPresenter playerPresenter);

    void inject(SplashActivity splashActivity);
}
