/*
 * Holds integer view ids that fragments in this package pass to findViewById to find widgets in
 * their inflated layouts.
 */
package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$id
{
    /**
     * SelectAnswersFragment fills this LinearLayout with one CheckBox per variant.
     */
    public static final int checkItems = 0x7f0a0198;
    public static final int comment_textinputlayout = 0x7f0a01be;
    public static final int feedback_close_button = 0x7f0a02c0;
    public static final int feedback_send_button = 0x7f0a02c1;
    public static final int fragment_holder = 0x7f0a02e7;
    public static final int gaming_layout = 0x7f0a02f3;
    public static final int layout = 0x7f0a040c;
    public static final int location_body = 0x7f0a0442;
    public static final int question_holder = 0x7f0a0592;
    /**
     * RateFragment reads the rating from this bar and saves it across recreation.
     */
    public static final int rating_bar = 0x7f0a05a3;
    public static final int rating_bg = 0x7f0a05a4;
    public static final int stars_header = 0x7f0a068c;
    public static final int text_awesome = 0x7f0a075f;
    public static final int text_awful = 0x7f0a0760;
    public static final int user_feedback_textedit = 0x7f0a082e;
}
