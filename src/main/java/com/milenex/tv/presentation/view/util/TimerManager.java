/*
 * Keeps a playback position in milliseconds as a start position plus time banked across play/pause
 * runs, measured with System.currentTimeMillis. While running, an Rx interval hands the current
 * position to the callback each second on the Android main thread. pause() banks the current run
 * and cancels the interval; play() resumes from the banked total.
 */
package com.milenex.tv.presentation.view.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TimerManager {
    private boolean isActive = false;
    private long localTimeStartPlaying = 0;
    private long localTimeLiveBeforePausing = 0;
    private long globalTimeStartPlaying = 0;
    private TimerCallback callback = null;
    private Subscription subscription = null;

    public void play(final long localTime){
        localTimeStartPlaying = localTime;
        localTimeLiveBeforePausing = 0;
        // If the clock is already running, play() below does nothing, so this line alone restarts
        // the current run from the new position.
        globalTimeStartPlaying = System.currentTimeMillis();
        play();
    }

    public void play(){
        // A second play while running is ignored, so only one interval subscription exists at a
        // time.
        if(!isActive){
            globalTimeStartPlaying = System.currentTimeMillis();
            isActive = true;
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        if (callback != null) {
                            callback.onSecondUpdate(getTime());
                        }
                    }, e -> Timber.e(e, "programme start interval failure"));
        }
    }

    public void pause(){
        // Only a running clock adds its run; a second pause, or one before any play, adds nothing.
        if(isActive){
            localTimeLiveBeforePausing+=System.currentTimeMillis()-globalTimeStartPlaying;
        }
        isActive = false;
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public long getTime(){
        // For example, start 10000, a 3000 ms run, then pause: this returns 13000; resumed 2000 ms
        // ago, it returns 15000.
        return !isActive?localTimeStartPlaying+localTimeLiveBeforePausing:
                localTimeStartPlaying+localTimeLiveBeforePausing+(System.currentTimeMillis()-globalTimeStartPlaying);
    }

    public long getLocalTimeStartPlaying() {
        return localTimeStartPlaying;
    }

    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    public interface TimerCallback{
        void onSecondUpdate(final long curLocalTime);
    }
}
