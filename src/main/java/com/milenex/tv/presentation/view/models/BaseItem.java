package com.milenex.tv.presentation.view.models;

import android.support.annotation.Nullable;

/**
 * One row of a mixed list. The adapters and presenters tell rows apart by the runtime type of the
 * data; null data marks the not-found placeholder.
 */
public class BaseItem {

    @Nullable
    private Object data;

    public BaseItem(@Nullable Object data) {
        this.data = data;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
