// Stand-in for Google Pay / Wallet (play-services-wallet is not served here): there is no Google Pay here, so a
// payment request always fails and no payment data ever comes back: nothing is paid.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {}
}
