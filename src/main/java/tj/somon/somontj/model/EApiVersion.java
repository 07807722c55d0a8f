/*
 * Maps API version strings such as "v1.3" to constants, whose string is also what toString and
 * getCode return.
 */
package tj.somon.somontj.model;

import androidx.annotation.NonNull;

public enum EApiVersion {
    V1_0("v1.0"),
    V1_1("v1.1"),
    V1_2("v1.2"),
    V1_3("v1.3"),
    V1_4("v1.4"),
    V1_5("v1.5");

    @NonNull
    private final String mCode;

    EApiVersion(@NonNull String aCode) {
        mCode = aCode;
    }

    @NonNull
    public static EApiVersion of(String aValue) {
        // Matching is exact and case-sensitive, so null or unknown input such as "v2.0" falls back
        // to V1_0.
        for (EApiVersion version : EApiVersion.values()) {
            if (version.mCode.equals(aValue)) {
                return version;
            }
        }
        return V1_0;
    }

    @NonNull
    @Override
    public String toString() {
        return mCode;
    }

    @NonNull
    public String getCode() {
        return mCode;
    }
}
