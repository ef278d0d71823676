/*
 * Turns InteractorModule's provider method into a Dagger Factory. It holds the module and one
 * Provider per repository, and each get call pulls values from the three providers and passes them
 * to the module method.
 */
package com.milenex.tv.data.internal.dagger.module.interactore;

import com.milenex.tv.data.interactors.ProgrammeInteractor;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.program.ProgramRepository;
import com.milenex.tv.data.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideProgrammeInteractorFactory
  implements Factory<ProgrammeInteractor>
{
  /**
   * Module whose provideProgrammeInteractor does the actual construction; this factory adds no
   * building logic of its own.
   */
  private final InteractorModule module;
  private final Provider<ChannelRepository> channelRepositoryProvider;
  private final Provider<ProgramRepository> programmeRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  
  public InteractorModule_ProvideProgrammeInteractorFactory(InteractorModule module, Provider<ChannelRepository> channelRepositoryProvider, Provider<ProgramRepository> programmeRepositoryProvider, Provider<UserRepository> userRepositoryProvider)
  {
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.programmeRepositoryProvider = programmeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }
  
  @Override
  public ProgrammeInteractor get()
  {
    // Java evaluates arguments left to right, so the channel, program and user providers are asked
    // in that order on every call. A null from the module becomes a NullPointerException with this
    // message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideProgrammeInteractor(channelRepositoryProvider.get(), programmeRepositoryProvider.get(), userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static equivalent of the constructor that returns the instance typed as Factory.
   */
  public static Factory<ProgrammeInteractor> create(InteractorModule module, Provider<ChannelRepository> channelRepositoryProvider, Provider<ProgramRepository> programmeRepositoryProvider, Provider<UserRepository> userRepositoryProvider)
  {
    return new InteractorModule_ProvideProgrammeInteractorFactory(module, channelRepositoryProvider, programmeRepositoryProvider, userRepositoryProvider);
  }
}
