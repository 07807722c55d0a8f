package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$style
{
    /**
     * Style resource ID for the library's transparent theme.
     */
    public static final int TransparentTheme = 0x7f1504e7;
}
