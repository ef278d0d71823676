/*
 * Loads channels and TV programs from RestApi, merges categories, favorites, recents and program
 * lists into Channel objects, and keeps the day's programs in a local database. The constructor
 * runs initData, which drops stored programs when the last download date is not today and
 * downloads them again when the table is empty. loadChannels fills cachedChannels, which
 * getChannelById and loadAllPrograms read, so stored programs map to channels only after a channel
 * load. Channels loaded without a user are marked locked, and a later call with a user reloads
 * them. Favorites and recents are id sets in AppPreferences, read on each channel load and written
 * by makeFavorite and makeRecent.
 */
package com.milenex.tv.data.repository.channels;

import android.support.annotation.Nullable;

import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.entity.ProgramDbEntity;
import com.milenex.tv.data.mapper.ChannelMapper;
import com.milenex.tv.data.mapper.ProgramMapper;
import com.milenex.tv.data.net.RestApi;
import com.milenex.tv.data.net.exception.WrongRequestDataException;
import com.milenex.tv.data.net.rx.ErrorParser;
import com.milenex.tv.data.networkentity.response.ChannelListEntity;
import com.milenex.tv.data.networkentity.response.IdProgramEntity;
import com.milenex.tv.data.networkentity.response.IdProgramListEntity;
import com.milenex.tv.data.networkentity.response.ProgramEntity;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.database.DatabaseRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.exception.CacheNotLoadedException;
import com.milenex.tv.presentation.view.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class ChannelRepositoryImpl implements ChannelRepository {

  private final RestApi api;

  private final AppPreferences prefs;

  private final CategoryRepository categoryRepository;

  private final UserRepository userRepository;

  private final DatabaseRepository databaseRepository;

  /**
   * Set from the stored email in initData and from the current user on each channel load; decides
   * whether loaded channels are locked. Volatile because the channel load writes it on the loader
   * thread.
   */
  private volatile boolean userRegistered = false;

  /**
   * False until the startup load in initData emits or fails. Until then, non-forced
   * loadAllPrograms calls fail with CacheNotLoadedException.
   */
  private boolean isAllProgramsLoaded = true;

  /**
   * Shared channel list: each network load clears and refills it in place, and getChannelById,
   * loadAllPrograms and the early return in loadChannels read it.
   */
  private final List<Channel> cachedChannels;

  private final Observable<List<Channel>> channelsCache;

  /**
   * Backed by one thread, so channel loads run one after another on a single background thread.
   */
  private final Scheduler channelLoaderScheduler;

  /**
   * Today's date, set in initData and used for its startup load; the method parameters of the same
   * name hide it.
   */
  private String ddMMyyyy;

  @Inject
  public ChannelRepositoryImpl(
      RestApi api,
      AppPreferences prefs,
      CategoryRepository categoryRepository,
      UserRepository userRepository,
      DatabaseRepository databaseRepository) {
    cachedChannels = new ArrayList<>();
    channelsCache = PublishSubject.create();
    this.channelLoaderScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    this.api = api;
    this.prefs = prefs;
    this.categoryRepository = categoryRepository;
    this.userRepository = userRepository;
    this.databaseRepository = databaseRepository;
    ddMMyyyy = "";
    // Subscribes at once, so building the repository starts disk work and possibly a network
    // download.
    initData();
  }

  private void initData() {
    ddMMyyyy = DateUtil.convertToddMMyyyy(new Date().getTime());
    userRegistered = prefs.getUser() != null;
    // Set before subscribing, so non-forced loadAllPrograms calls fail with
    // CacheNotLoadedException until this load ends.
    isAllProgramsLoaded = false;

    // defer puts the date check and database read inside the subscription, so they run on the IO
    // scheduler below, not on the constructor's thread.
    Observable.defer(
            () -> {
              String lastUpdateDate = prefs.getLastDdMmYyyyUpdate();
              if (!lastUpdateDate.equals(ddMMyyyy)) {
                // Programs from another day are dropped, so the read below comes back empty and a
                // download follows.
                databaseRepository.clearPrograms();
              }

              return databaseRepository.getAllPrograms();
            })
        .subscribeOn(Schedulers.io())
        .flatMap(
            programDbEntities -> {
              if (programDbEntities.isEmpty()) {
                // Forced, because the check in loadAllPrograms would fail while
                // isAllProgramsLoaded is still false.
                return loadAllPrograms(ddMMyyyy, true);
              } else {
                return Observable.just(programDbEntities);
              }
            })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            programs -> isAllProgramsLoaded = true,
            throwable -> {
              // A failed startup load lets later loads try the network themselves.
              Timber.e(throwable);
              isAllProgramsLoaded = true;
            });
  }

  /**
   * Rebuilds programs from database rows by finding each row's channel in cachedChannels; rows
   * whose channel is not cached are dropped, so with an empty cache the result is empty. Each row
   * scans the whole channel list.
   */
  private List<Program> mapPrograms(final List<ProgramDbEntity> entities) {
    final List<Program> programs = new ArrayList<>();
    for (ProgramDbEntity entity : entities) {
      Channel channel = getChannelById(entity.getChannelId());
      if (channel == null) {
        continue;
      }
      programs.add(
          new Program(
              channel,
              entity.getName(),
              entity.getDescription(),
              entity.getImageUrl(),
              entity.getBegin(),
              entity.getLength()));
    }

    return programs;
  }

  private List<ProgramDbEntity> mapProgramsToDb(final List<Program> programs) {
    final List<ProgramDbEntity> entities = new ArrayList<>();
    for (Program program : programs) {
      Channel channel = program.getChannel();
      // A row needs a channel id, so programs without a channel are logged and left out.
      if (channel == null) {
        Timber.e("Channel is null");
        continue;
      }
      entities.add(
          new ProgramDbEntity(
              0L,
              channel.getId(),
              program.getName(),
              program.getDescription(),
              program.getImageUrl(),
              program.getBegin(),
              program.getLength()));
    }

    return entities;
  }

  @Nullable
  private Channel getChannelById(final String channelId) {
    for (Channel channel : cachedChannels) {
      if (channel.getId().equals(channelId)) {
        return channel;
      }
    }
    return null;
  }

  @Override
  public Observable<List<Channel>> loadChannels() {
    // Once filled for a registered user, the same list instance is returned. A guest's locked list
    // goes through the load below, which reloads it for a user. Later reloads clear and refill it
    // in place.
    if (!cachedChannels.isEmpty() && prefs.getUser() != null && !cachedChannels.get(0).isLocked()) {
      return Observable.just(cachedChannels);
    }

    // startWith(null) gives the stream one item on subscription, so the user lookup and load below
    // run once per subscriber; in this class nothing else is emitted into channelsCache.
    return channelsCache
        .startWith((List<Channel>) null)
        .flatMap(
            startWith ->
                userRepository
                    .getUser()
                    .flatMap(
                        user -> {
                          this.userRegistered = user != null;
                          // Checked again once the current user is known, since the user may have
                          // signed in or out since the first check.
                          if (cachedChannels.size() > 0
                              && userRegistered
                              && !cachedChannels.get(0).isLocked()) {
                            return Observable.just(cachedChannels);
                          }

                          // A guest sends no token. ErrorParser runs first, then CategoryMerger
                          // builds Channel objects, then favorite and recent flags are set from
                          // preferences.
                          return api.loadChannels(user == null ? null : user.getToken())
                              .compose(new ErrorParser<>())
                              .compose(new CategoryMerger(categoryRepository))
                              .compose(new FavoritesMerger(prefs))
                              .compose(new RecentsMerger(prefs))
                              .doOnNext(
                                  channels -> {
                                    for (Channel channel : channels) {
                                      // Every channel is locked for a guest and unlocked for a
                                      // signed-in user.
                                      channel.setLocked(!userRegistered);
                                    }

                                    // Cleared and refilled in place, so any holder of this list,
                                    // including the one returned by the early return, sees the new
                                    // channels.
                                    cachedChannels.clear();
                                    cachedChannels.addAll(channels);
                                  })
                              .subscribeOn(channelLoaderScheduler);
                        }))
        .subscribeOn(channelLoaderScheduler);
  }

  @Override
  public Observable<List<Program>> loadPrograms(Channel channel, String ddMMyyyy) {
    // The date string becomes epoch seconds: parseDate gives milliseconds, so 1,500,000,000,000
    // becomes 1,500,000,000. ProgramsMerger writes the response into the Channel objects from
    // loadChannels, and the result is the requested channel's list for that day.
    return userRepository
        .getUser()
        .flatMap(
            user ->
                api.loadPrograms(DateUtil.parseDate(ddMMyyyy) / 1000L, channel.getId(),
                        user == null ? null : user.getToken())
                    .compose(new ErrorParser<>())
                    .compose(new ProgramsMerger(loadChannels(), ddMMyyyy))
                    .flatMap(
                        channels -> {
                          // Starts from the first merged channel and swaps in the one whose id
                          // matches; with no match the first channel's programs are returned.
                          Channel receivedChannel = channels.get(0);
                          for (Channel receivedChannelToCheck : channels) {
                            if (receivedChannelToCheck.getId().equals(channel.getId())) {
                              receivedChannel = receivedChannelToCheck;
                              break;
                            }
                          }
                          return Observable.just(receivedChannel);
                        })
                    .map(receivedChannel -> receivedChannel.getPrograms(ddMMyyyy)));
  }

  @Override
  public Observable<List<Program>> loadAllPrograms(String ddMMyyyy, boolean forceNetwork) {
    // Only forced calls skip the startup-load check; initData's own call is forced.
    if (!forceNetwork && !isAllProgramsLoaded) {
      return Observable.error(new CacheNotLoadedException());
    }

    // Reads the database first; stored rows are mapped through cachedChannels, and an empty table
    // triggers a download of every channel's programs for the day.
    return databaseRepository
        .getAllPrograms()
        .subscribeOn(Schedulers.io())
        .flatMap(
            programDbEntities -> {
              if (programDbEntities.isEmpty()) {
                long timestamp = DateUtil.parseDate(ddMMyyyy) / 1000L;
                // Unlike loadPrograms, no channel id is sent and the token comes from preferences,
                // not from UserRepository.
                return api.loadPrograms(timestamp, null, prefs.getToken())
                    .compose(new ErrorParser<>())
                    .compose(new ProgramsMerger(loadChannels(), ddMMyyyy))
                    .flatMap(
                        channels -> {
                          List<Program> allPrograms = new ArrayList<>();
                          // Reads cachedChannels, not the merged list: ProgramsMerger filled
                          // programs onto the same Channel objects, since loadChannels emits the
                          // cached ones.
                          for (Channel channel : cachedChannels) {
                            allPrograms.addAll(channel.getPrograms(ddMMyyyy));
                          }
                          Timber.e(String.valueOf(allPrograms.size()));
                          // Rows and the download date are saved before emitting, so later reads
                          // on the same day come from the database and initData keeps them.
                          databaseRepository.insertAllPrograms(mapProgramsToDb(allPrograms));
                          prefs.setLastDdMmYyyyUpdate(ddMMyyyy);
                          return Observable.just(allPrograms);
                        })
                    .doOnError(
                        throwable -> {
                          Timber.e("Error while loading programs");
                          throwable.printStackTrace();
                        });
              } else {
                // Database hit: programs whose channel is not yet cached are dropped by
                // mapPrograms.
                return Observable.just(mapPrograms(programDbEntities));
              }
            });
  }

  @Override
  public Observable<Channel> makeFavorite(Channel channel, boolean makeFavorite) {
    // The flag change and the write to preferences run inside map, so nothing changes until
    // subscription. Adding an id already present or removing one that is absent leaves the set as
    // it was.
    return Observable.just(channel)
        .map(
            c -> {
              c.setFavorite(makeFavorite);
              Set<String> favorites = prefs.getFavorites();
              if (makeFavorite) {
                favorites.add(channel.getId());
              } else {
                favorites.remove(channel.getId());
              }

              prefs.setFavorites(favorites);

              return c;
            });
  }

  @Override
  public Observable<Channel> makeRecent(Channel channel, boolean makeRecent) {
    // Same flow as makeFavorite, for the recents set.
    return Observable.just(channel)
        .map(
            c -> {
              c.setRecent(makeRecent);
              Set<String> recents = prefs.getRecents();
              if (makeRecent) {
                recents.add(channel.getId());
              } else {
                recents.remove(channel.getId());
              }

              prefs.setResents(recents);

              return c;
            });
  }

  @Override
  public Observable<Channel> getChannel(String channelId) {
    return loadChannels()
        .map(
            channels -> {
              for (Channel channel : channels) {
                if (channelId.equals(channel.getId())) {
                  return channel;
                }
              }

              // Thrown inside map, so it reaches the subscriber as onError.
              throw new WrongRequestDataException(
                  String.format("Channel with channelId %s not found", channelId));
            });
  }

  /**
   * Turns the channel list response into Channel objects, pairing it through zipWith with the
   * category list. loadCategories emits one cached list, so one channel list is built.
   */
  private static class CategoryMerger
      implements Observable.Transformer<ChannelListEntity, List<Channel>> {

    private final CategoryRepository categoryRepository;

    CategoryMerger(CategoryRepository categoryRepository) {
      this.categoryRepository = categoryRepository;
    }

    @Override
    public Observable<List<Channel>> call(Observable<ChannelListEntity> channelListEntityObservable) {
      return channelListEntityObservable
           .zipWith(
              categoryRepository.loadCategories(), new Func2<ChannelListEntity, List<Category>, List<Channel>>() {
                @Override
                public List<Channel> call(ChannelListEntity channelListEntity, List<Category> cats) {

                  Map<String, Category> categoryMap = new HashMap<>();
                  for (Category category : cats) {
                    // Keyed by id for ChannelMapper; a repeated id keeps the later category.
                    categoryMap.put(category.getId(), category);
                  }

                  ChannelMapper mapper = new ChannelMapper(categoryMap);
                  return mapper.map(channelListEntity.getChannels());
                }
              });
    }
  }

  private static class FavoritesMerger
      implements Observable.Transformer<List<Channel>, List<Channel>> {

    private final AppPreferences prefs;

    FavoritesMerger(AppPreferences prefs) {
      this.prefs = prefs;
    }

    @Override
    public Observable<List<Channel>> call(Observable<List<Channel>> listObservable) {
      return listObservable.doOnNext(
          channels -> {
            // Read at each emission and applied as true or false to every channel, so a flag left
            // over from an earlier load is reset.
            Set<String> favorites = prefs.getFavorites();
            for (Channel channel : channels) {
              channel.setFavorite(favorites.contains(channel.getId()));
            }
          });
    }
  }

  private static class RecentsMerger
      implements Observable.Transformer<List<Channel>, List<Channel>> {

    private final AppPreferences prefs;

    RecentsMerger(AppPreferences prefs) {
      this.prefs = prefs;
    }

    @Override
    public Observable<List<Channel>> call(Observable<List<Channel>> listObservable) {
      return listObservable.doOnNext(
          channels -> {
            // Same as FavoritesMerger, for the recents set.
            Set<String> recents = prefs.getRecents();
            for (Channel channel : channels) {
              channel.setRecent(recents.contains(channel.getId()));
            }
          });
    }
  }

  /**
   * Pairs a program response with one channel list and writes each channel's programs for the
   * given day onto those Channel objects.
   */
  private static class ProgramsMerger
      implements Observable.Transformer<IdProgramListEntity, List<Channel>> {
    private final Observable<List<Channel>> channelsLoader;

    private final String ddMMyyyy;

    ProgramsMerger(Observable<List<Channel>> channelsLoader, String ddMMyyyy) {
      this.channelsLoader = channelsLoader;
      this.ddMMyyyy = ddMMyyyy;
    }

    @Override
    public Observable<List<Channel>> call(Observable<IdProgramListEntity> idProgramListEntityObservable) {
      return idProgramListEntityObservable
          .zipWith(
              channelsLoader,
              new Func2<IdProgramListEntity, List<Channel>, List<Channel>>() {
                @Override
                public List<Channel> call(
                    IdProgramListEntity idProgramListEntity, List<Channel> channels) {

                  // LinkedHashMap keeps channel order; a repeated id keeps the first one's
                  // position but the later object, so ids a, b, a' give a' then b.
                  Map<String, Channel> channelMap = new LinkedHashMap<String, Channel>(channels.size());
                  for (Channel c : channels) {
                    channelMap.put(c.getId(), c);
                  }

                  for (IdProgramEntity idProgramEntity :
                      idProgramListEntity.getChannels()) {

                    String channelId = idProgramEntity.getChannelId();

                    Channel channel = channelMap.get(channelId);
                    // Program lists for ids not among the channels are logged and skipped.
                    if (channel == null) {
                      Timber.d("channel is null: %s", channelId);
                      continue;
                    }

                    // Emptied before adding, so a repeat load does not duplicate programs;
                    // channels missing from the response keep their old lists.
                    channel.getPrograms(ddMMyyyy).clear();

                    for (ProgramEntity programEntity : idProgramEntity.getPrograms()) {
                      Program program = new ProgramMapper(channel).map(programEntity);
                      channel.getPrograms(ddMMyyyy).add(program);
                    }
                  }
                  // A new list holding the same Channel objects, so the programs are visible
                  // through cachedChannels as well.
                  return new ArrayList<>(channelMap.values());
                }
              });
    }
  }
}
