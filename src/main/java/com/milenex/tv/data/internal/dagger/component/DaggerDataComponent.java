/*
 * Builds the app's dependency graph with Dagger and hands the results to screens and presenters.
 * The outer component creates long-lived providers for the REST and billing APIs, preferences,
 * context, account manager, database, repositories, the programme interactor and player helpers.
 * PresenterComponentImpl, returned by plus(), builds per-screen providers for an activity, a
 * router, a billing manager and presenters, and it reads the outer fields directly. The Builder
 * collects modules, and the constructor runs initialize once, wiring each provider from providers
 * assigned before it. The inject methods then copy dependencies into objects that were created
 * elsewhere, such as activities, fragments, presenters and a dialog.
 */
package com.milenex.tv.data.internal.dagger.component;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.billing.BillingManager;
import com.milenex.tv.data.database.BfreeDatabase;
import com.milenex.tv.data.interactors.ProgrammeInteractor;
import com.milenex.tv.data.internal.dagger.module.RestApiModule;
import com.milenex.tv.data.internal.dagger.module.RestApiModule_ProvideBillingApiFactory;
import com.milenex.tv.data.internal.dagger.module.RestApiModule_ProvideRestApiFactory;
import com.milenex.tv.data.internal.dagger.module.app.AppModule;
import com.milenex.tv.data.internal.dagger.module.app.AppModule_ProvideAccountManagerFactory;
import com.milenex.tv.data.internal.dagger.module.app.AppModule_ProvideAppPreferencesFactory;
import com.milenex.tv.data.internal.dagger.module.app.AppModule_ProvideContextFactory;
import com.milenex.tv.data.internal.dagger.module.app.AppModule_ProvideTimeManagerFactory;
import com.milenex.tv.data.internal.dagger.module.app.AppModule_ProvideVLCOptionsFactory;
import com.milenex.tv.data.internal.dagger.module.app.AppModule_ProvideVlcIntanceFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideBillingRepositoryFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideCategoryRepositoryFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideChannelRepositoryFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideDatabaseFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideDatabaseRepositoryFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideProgrammeRepositoryFactory;
import com.milenex.tv.data.internal.dagger.module.data.DataModule_ProvideUserRepositoryFactory;
import com.milenex.tv.data.internal.dagger.module.interactore.InteractorModule;
import com.milenex.tv.data.internal.dagger.module.interactore.InteractorModule_ProvideProgrammeInteractorFactory;
import com.milenex.tv.data.net.BillingApi;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;
import com.milenex.tv.data.repository.billing.BillingRepositoryImpl;
import com.milenex.tv.data.repository.billing.BillingRepositoryImpl_Factory;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.category.CategoryRepositoryImpl;
import com.milenex.tv.data.repository.category.CategoryRepositoryImpl_Factory;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.channels.ChannelRepositoryImpl;
import com.milenex.tv.data.repository.database.DatabaseRepository;
import com.milenex.tv.data.repository.program.ProgramRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.presenter.AllProgramsPresenter;
import com.milenex.tv.presentation.presenter.AllProgramsPresenter_MembersInjector;
import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter;
import com.milenex.tv.presentation.presenter.ChannelsInCategoryPresenter_MembersInjector;
import com.milenex.tv.presentation.presenter.HomePresenter;
import com.milenex.tv.presentation.presenter.ProfilePresenter;
import com.milenex.tv.presentation.presenter.ProgramsListPresenter;
import com.milenex.tv.presentation.presenter.SearchPresenter;
import com.milenex.tv.presentation.presenter.internal.dagger.component.PresenterComponent;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideAllProgramsPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideAuthPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideChannelsInCategoryPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideForgotPasswordPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideNewChannelPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideNewSignInPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideNewSignUpPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideProfilePresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideProgramsPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvideSearchPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.PresenterModule_ProvidesPlayerPresenterFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.RouterModule;
import com.milenex.tv.presentation.presenter.internal.dagger.module.RouterModule_ProvideActivityFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.RouterModule_ProvideBillingManagerFactory;
import com.milenex.tv.presentation.presenter.internal.dagger.module.RouterModule_ProvideNewRouterFactory;
import com.milenex.tv.presentation.presenter.register.AuthPresenter;
import com.milenex.tv.presentation.presenter.register.ForgotPasswordPresenter;
import com.milenex.tv.presentation.presenter.register.SignInPresenter;
import com.milenex.tv.presentation.presenter.register.SignUpPresenter;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.home.HomeFragment;
import com.milenex.tv.presentation.view.screen.home.HomeFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.logout.LogoutDialog;
import com.milenex.tv.presentation.view.screen.logout.LogoutDialog_MembersInjector;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity_MembersInjector;
import com.milenex.tv.presentation.view.screen.navigation.NavigationRouter;
import com.milenex.tv.presentation.view.screen.player.PlayerFragment;
import com.milenex.tv.presentation.view.screen.player.PlayerFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter;
import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter_MembersInjector;
import com.milenex.tv.presentation.view.screen.player.util.VLCInstance;
import com.milenex.tv.presentation.view.screen.player.util.VLCOptions;
import com.milenex.tv.presentation.view.screen.profile.ProfileFragment;
import com.milenex.tv.presentation.view.screen.profile.ProfileFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.programs.AllProgramsFragment;
import com.milenex.tv.presentation.view.screen.programs.AllProgramsFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.programs.ProgramsFragment;
import com.milenex.tv.presentation.view.screen.programs.ProgramsFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.register.AuthActivity;
import com.milenex.tv.presentation.view.screen.register.AuthActivity_MembersInjector;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordFragment;
import com.milenex.tv.presentation.view.screen.register.forgot.ForgotPasswordFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.register.signin.SignInFragment;
import com.milenex.tv.presentation.view.screen.register.signin.SignInFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpFragment;
import com.milenex.tv.presentation.view.screen.register.signup.SignUpFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.search.SearchFragment;
import com.milenex.tv.presentation.view.screen.search.SearchFragment_MembersInjector;
import com.milenex.tv.presentation.view.screen.splash.SplashActivity;
import com.milenex.tv.presentation.view.util.TimerManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector per binding. Each Provider wrapped in ScopedProvider
 * caches the first object it produces and returns that same object on every later get(), so those
 * objects live as long as this component. The unwrapped ones build a new object on each call.
 */
public final class DaggerDataComponent implements DataComponent {
  /**
   * Every field here is assigned exactly once, in initialize, which runs only from the
   * constructor. After construction these fields are read but never reassigned, and the inner
   * component depends on that.
   */
  private Provider<RestApi> provideRestApiProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * This one is not scoped, so each get() builds a new CategoryRepositoryImpl from the REST API
   * and the user repository. It is also separate from provideCategoryRepositoryProvider further
   * down.
   */
  private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

  private Provider<BfreeDatabase> provideDatabaseProvider;

  private Provider<DatabaseRepository> provideDatabaseRepositoryProvider;

  private Provider<ChannelRepository> provideChannelRepositoryProvider;

  private Provider<ProgramRepository> provideProgrammeRepositoryProvider;

  private Provider<ProgrammeInteractor> provideProgrammeInteractorProvider;

  /**
   * MembersInjectors fill the fields of objects this component did not construct. Each one is
   * created once in initialize and reused by the matching inject method.
   */
  private MembersInjector<PlayerPresenter> playerPresenterMembersInjector;

  private MembersInjector<ChannelsInCategoryPresenter> channelsInCategoryPresenterMembersInjector;

  private MembersInjector<AllProgramsPresenter> allProgramsPresenterMembersInjector;

  private MembersInjector<LogoutDialog> logoutDialogMembersInjector;

  /**
   * This is the scoped category repository from DataModule that the home and search presenters
   * receive. The channel repository is wired through categoryRepositoryImplProvider instead.
   */
  private Provider<CategoryRepository> provideCategoryRepositoryProvider;

  private Provider<BillingApi> provideBillingApiProvider;

  private Provider<BillingRepository> provideBillingRepositoryProvider;

  private Provider<VLCOptions> provideVLCOptionsProvider;

  private Provider<VLCInstance> provideVlcIntanceProvider;

  private Provider<TimerManager> provideTimeManagerProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), after the modules
   * have been checked or defaulted.
   */
  private DaggerDataComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no modules set. build() will fail unless appModule(...) is called
   * on it first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each create call reads the current value of the fields
   * it is passed. If a provider were used before its own assignment, the factory would capture
   * null and fail later on get().
   */
  private void initialize(final Builder builder) {

    // The REST API comes first because the user, category, channel and programme repositories all
    // take it.
    this.provideRestApiProvider = ScopedProvider.create(RestApiModule_ProvideRestApiFactory.create(builder.restApiModule));

    // Preferences are assigned before the account manager, user repository, channel repository and
    // billing repository, because each of those takes them.
    this.provideAppPreferencesProvider = ScopedProvider.create(AppModule_ProvideAppPreferencesFactory.create(builder.appModule));

    // The context is needed by the user repository, the database and both VLC providers below.
    this.provideContextProvider = ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));

    // The account manager depends on preferences, so it must come after them. The inner component
    // also passes it to the billing manager and to the navigation, auth, sign-in and profile
    // bindings.
    this.provideAccountManagerProvider = ScopedProvider.create(AppModule_ProvideAccountManagerFactory.create(builder.appModule, provideAppPreferencesProvider));

    // The user repository needs the context, the REST API, preferences and the account manager,
    // and all four are assigned above. It is scoped, so every consumer in both components shares a
    // single instance.
    this.provideUserRepositoryProvider =
        ScopedProvider.create(
            DataModule_ProvideUserRepositoryFactory.create(
                builder.dataModule, provideContextProvider, provideRestApiProvider, provideAppPreferencesProvider, provideAccountManagerProvider));

    // The channel repository takes this unscoped provider, but since that repository is itself
    // scoped, this factory is asked for an instance only as many times as the channel repository's
    // factory calls get() on it.
    this.categoryRepositoryImplProvider =
        CategoryRepositoryImpl_Factory.create(provideRestApiProvider, provideUserRepositoryProvider);

    // There is one database per component, built from the context. The database repository below
    // wraps this provider.
    this.provideDatabaseProvider =
        ScopedProvider.create(
            DataModule_ProvideDatabaseFactory.create(builder.dataModule, provideContextProvider));

    // This must follow provideDatabaseProvider, since the factory captures that field's current
    // value.
    this.provideDatabaseRepositoryProvider =
        ScopedProvider.create(
            DataModule_ProvideDatabaseRepositoryFactory.create(builder.dataModule, provideDatabaseProvider));

    // This binding has the most inputs. It needs the REST API, preferences, the unscoped category
    // repository, the user repository and the database repository, so all five must be assigned
    // before this line.
    this.provideChannelRepositoryProvider =
        ScopedProvider.create(
            DataModule_ProvideChannelRepositoryFactory.create(
                builder.dataModule,
                provideRestApiProvider,
                provideAppPreferencesProvider,
                categoryRepositoryImplProvider,
                provideUserRepositoryProvider,
                provideDatabaseRepositoryProvider));

    // The programme repository depends only on the REST API.
    this.provideProgrammeRepositoryProvider = ScopedProvider.create(DataModule_ProvideProgrammeRepositoryFactory.create(builder.dataModule, provideRestApiProvider));

    // The interactor combines the channel, programme and user repositories, so it must follow all
    // three of their assignments.
    this.provideProgrammeInteractorProvider =
        ScopedProvider.create(
            InteractorModule_ProvideProgrammeInteractorFactory.create(
                builder.interactorModule, provideChannelRepositoryProvider, provideProgrammeRepositoryProvider, provideUserRepositoryProvider));

    // inject(PlayerPresenter) uses this injector to give a presenter the shared channel repository
    // and programme interactor.
    this.playerPresenterMembersInjector =
        PlayerPresenter_MembersInjector.create(provideChannelRepositoryProvider, provideProgrammeInteractorProvider);

    // It sets only the channel repository on a ChannelsInCategoryPresenter passed to inject.
    this.channelsInCategoryPresenterMembersInjector =
        ChannelsInCategoryPresenter_MembersInjector.create(provideChannelRepositoryProvider);

    // This gives an AllProgramsPresenter its channel repository. The module's provider for that
    // presenter receives nothing from this graph.
    this.allProgramsPresenterMembersInjector = AllProgramsPresenter_MembersInjector.create(provideChannelRepositoryProvider);

    // A LogoutDialog gets the shared user repository through this injector.
    this.logoutDialogMembersInjector = LogoutDialog_MembersInjector.create(provideUserRepositoryProvider);

    // The billing API is assigned here, before the billing repository below, which takes it. The
    // inner component's BillingRepositoryImpl factory also reads it.
    this.provideBillingApiProvider = ScopedProvider.create(RestApiModule_ProvideBillingApiFactory.create(builder.restApiModule));

    // The category repository is assigned late because no earlier binding in this method uses it.
    // Only the home and search presenter bindings in the inner component take it.
    this.provideCategoryRepositoryProvider =
        ScopedProvider.create(
            DataModule_ProvideCategoryRepositoryFactory.create(builder.dataModule, provideRestApiProvider, provideUserRepositoryProvider));

    // This scoped billing repository is the one the sign-in presenter receives. The inner
    // component builds its own unscoped BillingRepositoryImpl for the billing manager.
    this.provideBillingRepositoryProvider =
        ScopedProvider.create(
            DataModule_ProvideBillingRepositoryFactory.create(builder.dataModule, provideBillingApiProvider, provideAppPreferencesProvider));
    // The options must exist before the VLC instance provider below, which takes them along with
    // the context.
    this.provideVLCOptionsProvider =
        ScopedProvider.create(
            AppModule_ProvideVLCOptionsFactory.create(builder.appModule, provideContextProvider));

    // There is one VLCInstance per component, and it is handed to every PlayerFragment injected by
    // any child component.
    this.provideVlcIntanceProvider =
        ScopedProvider.create(
            AppModule_ProvideVlcIntanceFactory.create(builder.appModule, provideContextProvider, provideVLCOptionsProvider));

    // The timer manager needs only the module. The inner component passes it to PlayerFragment.
    this.provideTimeManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideTimeManagerFactory.create(builder.appModule));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // noOp sets no fields. The call exists so that callers can inject every listed type the same
    // way, even when this graph has nothing to give it.
    MembersInjectors.<SplashActivity>noOp().injectMembers(splashActivity);
  }

  @Override
  public void inject(ChannelRepositoryImpl channelRepositoryImpl) {
    MembersInjectors.<ChannelRepositoryImpl>noOp().injectMembers(channelRepositoryImpl);
  }

  @Override
  public void inject(ProgramsListPresenter programsListPresenter) {
    MembersInjectors.<ProgramsListPresenter>noOp().injectMembers(programsListPresenter);
  }

  @Override
  public void inject(PlayerPresenter playerPresenter) {
    // It sets the channel repository and programme interactor. A PlayerPresenter made by
    // PresenterModule receives neither from that factory.
    playerPresenterMembersInjector.injectMembers(playerPresenter);
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    MembersInjectors.<HomePresenter>noOp().injectMembers(homePresenter);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    MembersInjectors.<SearchPresenter>noOp().injectMembers(searchPresenter);
  }

  @Override
  public void inject(SignInPresenter signInPresenter) {
    MembersInjectors.<SignInPresenter>noOp().injectMembers(signInPresenter);
  }

  @Override
  public void inject(SignUpPresenter signUpPresenter) {
    MembersInjectors.<SignUpPresenter>noOp().injectMembers(signUpPresenter);
  }

  @Override
  public void inject(AuthPresenter authPresenter) {
    MembersInjectors.<AuthPresenter>noOp().injectMembers(authPresenter);
  }

  @Override
  public void inject(ForgotPasswordPresenter forgotPasswordPresenter) {
    MembersInjectors.<ForgotPasswordPresenter>noOp().injectMembers(forgotPasswordPresenter);
  }

  @Override
  public void inject(ChannelsInCategoryPresenter channelsInCategoryPresenter) {
    // Sets the channel repository on a presenter that was built outside this graph.
    channelsInCategoryPresenterMembersInjector.injectMembers(channelsInCategoryPresenter);
  }

  @Override
  public void inject(AllProgramsPresenter allProgramsPresenter) {
    // The channel repository reaches an AllProgramsPresenter only through this call.
    allProgramsPresenterMembersInjector.injectMembers(allProgramsPresenter);
  }

  @Override
  public void inject(ProfilePresenter profilePresenter) {
    MembersInjectors.<ProfilePresenter>noOp().injectMembers(profilePresenter);
  }

  @Override
  public void inject(LogoutDialog logoutDialog) {
    // Supplies the user repository to the dialog.
    logoutDialogMembersInjector.injectMembers(logoutDialog);
  }

  /**
   * Each call creates a new child, with its own activity, router, billing manager and presenter
   * instances. All the children share this component's scoped objects.
   */
  @Override
  public PresenterComponent plus(PresenterModule presenterModule, RouterModule routerModule) {
    return new PresenterComponentImpl(presenterModule, routerModule);
  }

  /**
   * The Builder collects modules for a single component. Every setter rejects null and returns the
   * same builder, so calls can be chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private RestApiModule restApiModule;

    private DataModule dataModule;

    private InteractorModule interactorModule;

    private Builder() {
    }

    /**
     * RestApiModule, DataModule and InteractorModule are default-constructed when unset. AppModule
     * has no default and must be supplied.
     */
    public DataComponent build() {
      if (restApiModule == null) {
        this.restApiModule = new RestApiModule();
      }
      if (appModule == null) {
        // It fails here, before any provider is wired, if appModule(...) was never called.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      // Each call builds a separate component with its own scoped instances, while reusing the
      // module objects this builder holds.
      return new DaggerDataComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws on null. As a result, a module passed as null is rejected at once
      // rather than silently replaced with a default in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder restApiModule(RestApiModule restApiModule) {
      // A supplied module overrides the default that build() would otherwise create.
      this.restApiModule = Preconditions.checkNotNull(restApiModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Any DataModule given here replaces the default instance.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      // The module is stored only after the null check passes.
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }
  }

  /**
   * This is a non-static inner class, so it reads the outer component's fields through
   * DaggerDataComponent.this. Those fields are already set, because plus() can run only on a fully
   * constructed outer instance.
   */
  private final class PresenterComponentImpl implements PresenterComponent {
    private final PresenterModule presenterModule;

    private final RouterModule routerModule;

    /**
     * One FragmentActivity per child, supplied by RouterModule. Both the billing manager and the
     * router depend on it.
     */
    private Provider<FragmentActivity> provideActivityProvider;

    /**
     * This provider is not scoped, so each get() builds a new BillingRepositoryImpl from the outer
     * billing API and preferences.
     */
    private Provider<BillingRepositoryImpl> billingRepositoryImplProvider;

    private Provider<BillingManager> provideBillingManagerProvider;

    /**
     * One router per child, shared by every NavigationActivity injected through this child.
     */
    private Provider<NavigationRouter> provideNewRouterProvider;

    private MembersInjector<NavigationActivity> navigationActivityMembersInjector;

    private Provider<AuthPresenter> provideAuthPresenterProvider;

    private MembersInjector<AuthActivity> authActivityMembersInjector;

    private Provider<HomePresenter> provideNewChannelPresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<SearchPresenter> provideSearchPresenterProvider;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private Provider<SignInPresenter> provideNewSignInPresenterProvider;

    private MembersInjector<SignInFragment> signInFragmentMembersInjector;

    private Provider<SignUpPresenter> provideNewSignUpPresenterProvider;

    private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

    private Provider<ForgotPasswordPresenter> provideForgotPasswordPresenterProvider;

    private MembersInjector<ForgotPasswordFragment> forgotPasswordFragmentMembersInjector;

    private Provider<PlayerPresenter> providesPlayerPresenterProvider;

    private MembersInjector<PlayerFragment> playerFragmentMembersInjector;

    private Provider<ChannelsInCategoryPresenter> provideChannelsInCategoryPresenterProvider;

    private MembersInjector<ChannelsInCategoryFragment> channelsInCategoryFragmentMembersInjector;

    private Provider<ProfilePresenter> provideProfilePresenterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private Provider<ProgramsListPresenter> provideProgramsPresenterProvider;

    private MembersInjector<ProgramsFragment> programsFragmentMembersInjector;

    private Provider<AllProgramsPresenter> provideAllProgramsPresenterProvider;

    private MembersInjector<AllProgramsFragment> allProgramsFragmentMembersInjector;

    /**
     * Both modules are checked before initialize runs, because every factory below captures them.
     */
    private PresenterComponentImpl(PresenterModule presenterModule, RouterModule routerModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      this.routerModule = Preconditions.checkNotNull(routerModule);
      initialize();
    }

    private void initialize() {

      // The activity comes first because the billing manager and the router take this provider.
      this.provideActivityProvider = ScopedProvider.create(RouterModule_ProvideActivityFactory.create(routerModule));

      this.billingRepositoryImplProvider =
          BillingRepositoryImpl_Factory.create(DaggerDataComponent.this.provideBillingApiProvider, DaggerDataComponent.this.provideAppPreferencesProvider);

      // The billing manager combines the activity, an unscoped billing repository, and the outer
      // account manager and preferences. It is scoped to this child, so NavigationActivity and
      // AuthActivity injected through the same child share one instance.
      this.provideBillingManagerProvider =
          ScopedProvider.create(
              RouterModule_ProvideBillingManagerFactory.create(
                  routerModule,
                  provideActivityProvider,
                  billingRepositoryImplProvider,
                  DaggerDataComponent.this.provideAccountManagerProvider,
                  DaggerDataComponent.this.provideAppPreferencesProvider));

      // The router is built from the same activity provider as the billing manager.
      this.provideNewRouterProvider = ScopedProvider.create(RouterModule_ProvideNewRouterFactory.create(routerModule, provideActivityProvider));

      // This injector must follow both the billing manager and the router, since it captures their
      // providers.
      this.navigationActivityMembersInjector =
          NavigationActivity_MembersInjector.create(provideBillingManagerProvider, provideNewRouterProvider, DaggerDataComponent.this.provideAccountManagerProvider);

      // The auth presenter needs only the outer account manager. It is scoped to this child.
      this.provideAuthPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideAuthPresenterFactory.create(presenterModule, DaggerDataComponent.this.provideAccountManagerProvider));

      this.authActivityMembersInjector = AuthActivity_MembersInjector.create(provideAuthPresenterProvider, provideBillingManagerProvider);

      // HomeFragment receives this presenter. It takes the outer channel repository and the scoped
      // category repository.
      this.provideNewChannelPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideNewChannelPresenterFactory.create(
                  presenterModule,
                  DaggerDataComponent.this.provideChannelRepositoryProvider,
                  DaggerDataComponent.this.provideCategoryRepositoryProvider));

      this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(provideNewChannelPresenterProvider);

      // The search presenter takes the same two repositories as the home presenter, but it is a
      // separate scoped instance.
      this.provideSearchPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideSearchPresenterFactory.create(
                  presenterModule,
                  DaggerDataComponent.this.provideChannelRepositoryProvider,
                  DaggerDataComponent.this.provideCategoryRepositoryProvider));

      this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(provideSearchPresenterProvider);

      // It uses the outer scoped billing repository, not billingRepositoryImplProvider, plus the
      // user repository, account manager and preferences.
      this.provideNewSignInPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideNewSignInPresenterFactory.create(
                  presenterModule,
                  DaggerDataComponent.this.provideUserRepositoryProvider,
                  DaggerDataComponent.this.provideBillingRepositoryProvider,
                  DaggerDataComponent.this.provideAccountManagerProvider,
                  DaggerDataComponent.this.provideAppPreferencesProvider));

      this.signInFragmentMembersInjector = SignInFragment_MembersInjector.create(provideNewSignInPresenterProvider);

      // Sign-up and forgot-password presenters each take only the outer user repository.
      this.provideNewSignUpPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideNewSignUpPresenterFactory.create(
                  presenterModule, DaggerDataComponent.this.provideUserRepositoryProvider));

      this.signUpFragmentMembersInjector = SignUpFragment_MembersInjector.create(provideNewSignUpPresenterProvider);

      this.provideForgotPasswordPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideForgotPasswordPresenterFactory.create(
                  presenterModule, DaggerDataComponent.this.provideUserRepositoryProvider));
      this.forgotPasswordFragmentMembersInjector =
          ForgotPasswordFragment_MembersInjector.create(provideForgotPasswordPresenterProvider);

      // This factory receives only the module, so the presenter's repository and interactor fields
      // come from the outer inject(PlayerPresenter), not from here.
      this.providesPlayerPresenterProvider = ScopedProvider.create(PresenterModule_ProvidesPlayerPresenterFactory.create(presenterModule));

      // A PlayerFragment gets this child's presenter together with the outer VLCInstance and timer
      // manager.
      this.playerFragmentMembersInjector =
          PlayerFragment_MembersInjector.create(providesPlayerPresenterProvider, DaggerDataComponent.this.provideVlcIntanceProvider, DaggerDataComponent.this.provideTimeManagerProvider);

      // The channel repository is passed to the module here, and the outer component also has a
      // members injector for this presenter type.
      this.provideChannelsInCategoryPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideChannelsInCategoryPresenterFactory.create(
                  presenterModule, DaggerDataComponent.this.provideChannelRepositoryProvider));

      this.channelsInCategoryFragmentMembersInjector = ChannelsInCategoryFragment_MembersInjector.create(provideChannelsInCategoryPresenterProvider);

      // The profile presenter depends only on the outer account manager.
      this.provideProfilePresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideProfilePresenterFactory.create(
                  presenterModule, DaggerDataComponent.this.provideAccountManagerProvider));

      this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(provideProfilePresenterProvider);

      // ProgramsFragment receives this presenter, which is built from the outer channel
      // repository.
      this.provideProgramsPresenterProvider =
          ScopedProvider.create(
              PresenterModule_ProvideProgramsPresenterFactory.create(
                  presenterModule, DaggerDataComponent.this.provideChannelRepositoryProvider));

      this.programsFragmentMembersInjector = ProgramsFragment_MembersInjector.create(provideProgramsPresenterProvider);

      // Like the player presenter, this one is built from the module alone. Its channel repository
      // is set only through the outer inject(AllProgramsPresenter).
      this.provideAllProgramsPresenterProvider = ScopedProvider.create(PresenterModule_ProvideAllProgramsPresenterFactory.create(presenterModule));

      this.allProgramsFragmentMembersInjector = AllProgramsFragment_MembersInjector.create(provideAllProgramsPresenterProvider);
    }

    @Override
    public void inject(NavigationActivity navigationActivity) {
      // It fills the activity's billing manager, router and account manager fields from the
      // injector built in initialize.
      navigationActivityMembersInjector.injectMembers(navigationActivity);
    }

    @Override
    public void inject(AuthActivity authActivity) {
      authActivityMembersInjector.injectMembers(authActivity);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      searchFragmentMembersInjector.injectMembers(searchFragment);
    }

    @Override
    public void inject(SignInFragment signInFragment) {
      signInFragmentMembersInjector.injectMembers(signInFragment);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      signUpFragmentMembersInjector.injectMembers(signUpFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      forgotPasswordFragmentMembersInjector.injectMembers(forgotPasswordFragment);
    }

    @Override
    public void inject(PlayerFragment playerFragment) {
      // It supplies the presenter, VLCInstance and timer manager to the fragment.
      playerFragmentMembersInjector.injectMembers(playerFragment);
    }

    @Override
    public void inject(ChannelsInCategoryFragment channelsInCategoryFragment) {
      channelsInCategoryFragmentMembersInjector.injectMembers(channelsInCategoryFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void inject(ProgramsFragment programsFragment) {
      programsFragmentMembersInjector.injectMembers(programsFragment);
    }

    @Override
    public void inject(AllProgramsFragment allProgramsFragment) {
      // It hands the fragment this child's scoped AllProgramsPresenter.
      allProgramsFragmentMembersInjector.injectMembers(allProgramsFragment);
    }
  }
}
