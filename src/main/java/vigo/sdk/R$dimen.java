package vigo.sdk;

/**
 * Helper class that provides static access to resources defined for the library
 */
public final class R$dimen
{
    /**
     * Integer dimension resource IDs for padding and width used by the library's layouts.
     */
    public static final int bottomQuestionFragmentPadding = 0x7f070065;
    public static final int bottomStarFragmentPadding = 0x7f070066;
    public static final int layoutWidth = 0x7f070178;
    public static final int topQuestionFragmentPadding = 0x7f070674;
    public static final int topStarFragmentPadding = 0x7f070675;
}
