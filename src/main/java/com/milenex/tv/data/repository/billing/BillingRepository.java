/*
 * Contract for billing calls to a server: sending a purchase for checking, reading account status
 * and renewing, each emitting an AccountModel.
 */
package com.milenex.tv.data.repository.billing;

import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.net.VerifyModel;

import rx.Observable;

public interface BillingRepository {
    Observable<AccountModel> sendToServer(VerifyModel verifyModel);
    Observable<AccountModel> getStatus();
    Observable<AccountModel> getStatus(String email);
    Observable<AccountModel> manualRenew(String token, int purchaseType);
}
