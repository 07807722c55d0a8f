package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$color
{
    /**
     * Integer color resource ID for the library, looked up at runtime.
     */
    public static final int location_body_text_color_dark = 0x7f060109;
}
