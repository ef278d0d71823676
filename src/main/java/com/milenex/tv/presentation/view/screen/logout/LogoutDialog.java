/*
 * Confirmation dialog for logging out. Tapping the logout text calls UserRepository.logout and
 * then tells the hosting activity through NavigationParent.loggedOut. The cancel area only
 * dismisses the dialog. The repository is injected in onAttach and the click listeners are wired
 * in onViewCreated, so both are in place before any tap. If the host is not a NavigationParent,
 * logout is still requested and the dialog simply closes.
 */
package com.milenex.tv.presentation.view.screen.logout;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.view.screen.navigation.NavigationParent;

import javax.inject.Inject;

public class LogoutDialog extends DialogFragment {

    public static final String TAG = "LogoutDialog";

    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.lCancel)
    FrameLayout lCancel;

    private UserRepository userRepository;

    @Inject
    public void setUserRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_logout, container, false);
        // Binding fills tvLogout and lCancel from the inflated layout, and bindListeners in
        // onViewCreated depends on this having run first.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here, before any view callback, guarantees userRepository is set by the time a
        // click can reach it.
        BfreeApplication.getDataComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindListeners();
    }

    private void bindListeners() {
        tvLogout.setOnClickListener(v -> {
            // Logout is requested before the host is consulted, so it happens on both branches
            // below.
            userRepository.logout();

            FragmentActivity activity = getActivity();
            if (activity instanceof NavigationParent) {
                ((NavigationParent) activity).loggedOut();
            } else {
                onBack();
            }
        });
        lCancel.setOnClickListener(v -> {
            onBack();
        });
    }

    private void onBack() {
        dismiss();
    }

}
