// Stand-in for Microsoft Clarity (not served here): there is no session recording, so the user id is kept nowhere.
package com.microsoft.clarity;

public final class Clarity {
    private Clarity() {}

    public static boolean setCustomUserId(String customUserId) {
        return false;
    }
}
