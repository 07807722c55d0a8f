package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$drawable
{
    /**
     * Checkbox drawables used for single-choice or excluding options, with light and dark
     * variants.
     */
    public static final int checkbox_selector_excluding = 0x7f0800de;
    public static final int checkbox_selector_excluding_dark = 0x7f0800df;
}
