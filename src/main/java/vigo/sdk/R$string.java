package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$string
{
    /**
     * String resource IDs for the library's permission prompt, buttons and closing phrase.
     */
    public static final int askPermission = 0x7f1400d3;
    public static final int askPermissionAgree = 0x7f1400d4;
    public static final int askPermissionClose = 0x7f1400d5;
    public static final int close = 0x7f14015a;
    public static final int end_rate_phrase = 0x7f1401d6;
    public static final int send = 0x7f140541;
}
