/*
 * Defines the Dagger subcomponent that fills the injected fields of the app's activities and
 * fragments from the presenter and router modules, within the PerActivity scope. It is built as a
 * child of the application's data component, so its bindings can also use everything that
 * component provides.
 */
package com.milenex.tv.presentation.presenter.internal.dagger.component;

import android.support.v4.app.FragmentActivity;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule;
import com.milenex.tv.presentation.presenter.internal.dagger.module.RouterModule;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment;
import com.milenex.tv.presentation.view.screen.home.HomeFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.player.PlayerFragment;
import com.milenex.tv.presentation.view.screen.profile.ProfileFragment;
import com.milenex.tv.presentation.view.screen.programs.AllProgramsFragment;
import com.milenex.tv.presentation.view.screen.programs.ProgramsFragment;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordFragment;
import com.milenex.tv.presentation.view.screen.register.signin.SignInFragment;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpFragment;
import com.milenex.tv.presentation.view.screen.search.SearchFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {PresenterModule.class, RouterModule.class})
public interface PresenterComponent {
    // Each inject method fills the @Inject fields of the object passed in. Dagger picks the
    // overload by the argument's declared type, so any further screen needs its own method here.
    void inject(ChannelsInCategoryFragment fragment);

    void inject(HomeFragment fragment);

    void inject(NavigationActivity activity);

    void inject(PlayerFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(AllProgramsFragment fragment);

    void inject(ProgramsFragment fragment);

    void inject(AuthActivity activity);

    void inject(ForgotPasswordFragment fragment);

    void inject(SignInFragment fragment);

    void inject(SignUpFragment fragment);

    void inject(SearchFragment fragment);

    class Initializer {
        /**
         * Creates a new component on each call, with a fresh PresenterModule and a RouterModule
         * bound to the given activity. PerActivity-scoped objects are therefore shared only among
         * objects injected through the same returned instance.
         */
        public static PresenterComponent init(FragmentActivity activity) {
            return BfreeApplication.getDataComponent()
                    .plus(new PresenterModule(), new RouterModule(activity));
        }
    }
}
