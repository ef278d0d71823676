/*
 * Presenter base for list items: initState stores the view that getView returns, and destroy is an
 * empty hook for subclasses.
 */
package com.milenex.tv.presentation.mvprecycler;

public abstract class MvpPresenter<T extends MvpView> {
    private T view;

    public T getView() {
        return view;
    }

    public void initState(T view) {
        this.view = view;
    }

    public void destroy() {
    }

}
