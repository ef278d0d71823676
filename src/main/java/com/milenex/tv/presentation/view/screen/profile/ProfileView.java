/*
 * Callbacks ProfileFragment implements for its presenter: account data, status string, one-month
 * offer, errors and an attachment check.
 */
package com.milenex.tv.presentation.view.screen.profile;

import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.presentation.view.BaseView;

public interface ProfileView extends BaseView {
    void updateUserData(AccountModel accountModel);

    void showError(String errMsg);

    boolean isAttached();

    void showOneMonth();

    void updateAccountStatus(String status);
}
