// Stand-in for Google Pay / Wallet (play-services-wallet is not served here): there is no Google Pay here, so a
// payment request always fails and no payment data ever comes back: nothing is paid.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        WalletOptions() {}

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
