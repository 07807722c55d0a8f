package vigo.sdk;

import android.content.Context;

import java.util.Locale;

/**
 * Language of the SDK's texts, sent to the server as its ISO 639-1 code.
 */
public enum LocaleType {
    ENGLISH("en"),
    RUSSIAN("ru"),
    ARABIC("ar");

    private final String code;

    LocaleType(String code) {
        this.code = code;
    }

    public String asString() {
        return code;
    }

    /**
     * The type of a code, or null for null or an unknown code.
     */
    public static LocaleType fromString(String s) {
        for (LocaleType type : values()) {
            if (type.code.equals(s)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Takes the language of the device's configuration as config.lang (English when it is not one
     * of the SDK's languages) and returns it.
     */
    public static LocaleType getSystemLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        LocaleType type = locale == null ? null : fromString(locale.getLanguage());
        config.lang = type != null ? type : ENGLISH;
        return config.lang;
    }
}
