/*
 * Drives the all-programs screen. initState picks a day string, either today or the one saved in
 * the bundle, and starts a load. onDateSelected loads channels on an io thread and flattens them
 * to single channels. For each channel it zips that channel's program request with a new channel
 * load and updates the view on the main thread. The flattened channels are also collected into one
 * list that updates the view once more, and saveState writes the day back under STATE_DATE.
 */
package com.milenex.tv.presentation.presenter;

import android.os.Bundle;
import android.util.Log;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.view.screen.programs.AllProgramsView;
import com.milenex.tv.presentation.view.util.DateUtil;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllProgramsPresenter extends BasePresenter<AllProgramsView> {

    private static final String STATE_DATE = "state_date";

    @Inject
    public void setModel(ChannelRepository model) {
        this.model = model;
    }

    private ChannelRepository model;
    private String ddMMyyyy;

    public AllProgramsPresenter() {
        // Injection in the constructor sets model before initState can start a load.
        BfreeApplication.getDataComponent().inject(this);
    }

    @Override
    public void initState(AllProgramsView view, Bundle savedState) {
        super.initState(view, savedState);
        long timeMillis = System.currentTimeMillis();
        // Today is the default. A saved value replaces it, and getString keeps today when the key
        // is missing.
        ddMMyyyy = DateUtil.convertToddMMyyyy(timeMillis);
        if (savedState != null) {
            ddMMyyyy = savedState.getString(STATE_DATE, ddMMyyyy);
        }
        // Every initState starts a load, so the view must already accept showProgress.
        onDateSelected();
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putString(STATE_DATE, ddMMyyyy);
    }

    public void onDateSelected() {
        getView().showProgress();
        // Taken now, so every request of this load, the per-channel ones included, ends with the
        // view.
        LifecycleTransformer<List<Channel>> lifecycle = getView().bindToLifecycle();
        // flatMap turns each emitted list into single channels with at most 10 inner sources
        // subscribed at once. toList then gathers them into one list once loadChannels completes.
        this.model.loadChannels()
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::from, 10)
                .doOnNext(channel -> {
                    // The zip emits once both sources have emitted. The combiner keeps only the
                    // channel list, so the program request just gates the update, and each channel
                    // costs a full extra channel load. This inner chain runs apart from the outer
                    // stream, which does not wait for it.
                    Observable.zip(this.model.loadPrograms(channel, ddMMyyyy), this.model.loadChannels(), (programs, channels) -> channels)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(lifecycle)
                            .subscribe(channels -> {
                                Log.v("xyq", channel.getId() );
                                getView().setChannelsWithPrograms(channels, ddMMyyyy);
                                getView().hideProgress();
                            }, throwable -> {
                                getView().hideProgress();
                                getView().showError(ErrorMessageFactory.create(getView().getContext(), throwable));
                            });
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(channels -> {
                    // With three channels, the view is updated by each inner zip emission and by
                    // this collected list, in whatever order they finish.
                    getView().setChannelsWithPrograms(channels, ddMMyyyy);
                    getView().hideProgress();
                }, throwable -> {
                    // Progress is hidden before the error is shown, so a failed load does not
                    // leave the spinner up.
                    getView().hideProgress();

                    getView().showError(ErrorMessageFactory.create(getView().getContext(), throwable));
                });
    }

    public void onShowList() {
        getView().showList();
    }

    public void onShowBookmarks() {
        getView().showBookmarks();
    }
}
