package com.milenex.tv.presentation.presenter;

import android.os.Bundle;

import com.milenex.tv.presentation.view.BaseView;

/**
 * Абстрактный базовый презентер.
 * Устанавливает связь между представлением и моделью.
 * Представление никак не может повлиять на моедль, только через описанные методы презентера.
 */
public abstract class BasePresenter<T extends BaseView> {

    private T view;

    /**
     * This is null until initState has run.
     */
    public T getView() {
        return view;
    }

    /**
     * Установка состояния
     */
    public void initState(T view, Bundle savedState) {
        // Subclasses must call super first so that getView works in their own initState.
        this.view = view;
    }

    /**
     * Освобождение ресурсов.
     */
    public void destroy() {

    }

    /**
     * Сохранить состояние
     *
     * @param outState сохраненное состояние
     */
    public void saveState(Bundle outState) {

    }
}
