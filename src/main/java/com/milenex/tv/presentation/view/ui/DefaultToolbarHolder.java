/*
 * Wraps a toolbar layout with a title, a back container and a back image, any of which may be
 * missing. Each method null-checks its view, so the same holder works with layouts lacking a title
 * or back button. Taps on the back container emit a null item on onBackClick.
 */
package com.milenex.tv.presentation.view.ui;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.R;

import rx.subjects.PublishSubject;

public class DefaultToolbarHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @Nullable
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private PublishSubject<Void> onBackClick = PublishSubject.create();

    public DefaultToolbarHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Without a back container no listener is set, so onBackClick never emits.
        if(llBack != null) {
            llBack.setOnClickListener(view -> onBackClick.onNext(null));
        }
    }

    public void setTitle(String title) {
        if(tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showBack() {
        if(llBack != null) {
            llBack.setVisibility(View.VISIBLE);
        }
    }

    public void hideBack() {
        if(llBack != null) {
            llBack.setVisibility(View.GONE);
        }
    }

    public PublishSubject<Void> getOnBackClick() {
        return onBackClick;
    }
}
