package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$layout
{
    /**
     * Layout resource IDs. The _dark variants are chosen when the dark flag is set.
     */
    public static final int activity_feedback = 0x7f0d002c;
    public static final int activity_feedback_dark = 0x7f0d002d;
    public static final int check_item = 0x7f0d007b;
    public static final int check_item_dark = 0x7f0d007c;
    public static final int fragment_comment = 0x7f0d00de;
    public static final int fragment_location = 0x7f0d00f5;
    public static final int fragment_rate = 0x7f0d0115;
    public static final int fragment_select_answers = 0x7f0d0121;
}
