/*
 * Drives the programs screen. It keeps a selected date string, loads the channel list when a date
 * is chosen, loads the program list for a channel on that date, and passes grid and bookmark
 * requests straight to the view. Both loads run on the io scheduler, are delivered on the main
 * thread and are bound to the view's lifecycle. They share one subscription, so starting either
 * load cancels any load still pending. The date survives recreation through the saved-state
 * bundle.
 */
package com.milenex.tv.presentation.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.model.util.SubscriptionUtil;
import com.milenex.tv.presentation.view.screen.programs.ProgramsView;
import com.milenex.tv.presentation.view.util.DateUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramsListPresenter extends BasePresenter<ProgramsView> {
    private static final String STATE_DATE = "state_date";
    private String ddMMyyyy;
    private final ChannelRepository channelRepository;
    private Subscription subscription;

    public ProgramsListPresenter(@NonNull ChannelRepository channelRepository) {
        // Injection through the data component runs before the repository field is set, and the
        // repository itself comes from the constructor argument.
        BfreeApplication.getDataComponent().inject(this);
        this.channelRepository = channelRepository;
    }

    @Override public void initState(ProgramsView view, Bundle savedState) {
        super.initState(view, savedState);
        // Defaults to today's date, then replaces it with the saved one if the bundle holds it,
        // and loads channels in either case.
        ddMMyyyy = DateUtil.convertToddMMyyyy(System.currentTimeMillis());
        if (savedState != null) ddMMyyyy = savedState.getString(STATE_DATE, ddMMyyyy);
        onDateSelected(ddMMyyyy);
    }

    @Override public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putString(STATE_DATE, ddMMyyyy);
    }

    public void onDateSelected(String dateSelected) {
        ddMMyyyy = dateSelected;
        getView().showProgress();
        SubscriptionUtil.unsubscribe(subscription);
        subscription = channelRepository.loadChannels()
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels -> {
                    getView().hideProgress();
                    getView().showChannels(channels);
                }, error -> {
                    getView().hideProgress();
                    getView().showError(ErrorMessageFactory.create(getView().getContext(), error));
                });
    }

    /**
     * Uses the date last stored by initState or onDateSelected, so programs always match the date
     * currently selected.
     */
    public void onChannelSelected(Channel channel) {
        SubscriptionUtil.unsubscribe(subscription);
        getView().showProgress();
        subscription = channelRepository.loadPrograms(channel, ddMMyyyy)
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(programs -> {
                    getView().hideProgress();
                    getView().showPrograms(programs);
                }, error -> {
                    getView().hideProgress();
                    getView().showError(ErrorMessageFactory.create(getView().getContext(), error));
                });
    }

    public void onShowGrid() {
        getView().showGrid();
    }

    public void onShowBookmarks() {
        getView().showBookmarks();
    }
}
