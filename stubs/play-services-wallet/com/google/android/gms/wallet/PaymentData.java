// Stand-in for Google Pay / Wallet (play-services-wallet is not served here): there is no Google Pay here, so a
// payment request always fails and no payment data ever comes back: nothing is paid.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** No payment sheet ever answers here, so no intent carries payment data. */
    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
