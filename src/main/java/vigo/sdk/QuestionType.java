/*
 * Maps question types to and from the strings used in question JSON: "rate", "comment", "multi"
 * and "single".
 */
package vigo.sdk;

import android.util.Log;

import java.security.InvalidParameterException;

public enum QuestionType {
    DEFAULT,
    RATE,
    COMMENT,
    SELECT,
    SELECT_SINGLE;

    /**
     * DEFAULT has no string form, so it logs an error and returns null.
     */
    public String asString () {
        switch (this) {
            case RATE:
                return "rate";
            case COMMENT:
                return "comment";
            case SELECT:
                return "multi";
            case SELECT_SINGLE:
                return "single";
            default:
                Log.e("vigo.sdk", "Question Type doesnt work");
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive, and DEFAULT is never returned. Other strings throw
     * InvalidParameterException, and a null string throws from the switch itself.
     */
    public static QuestionType fromString (String s) {
        switch (s) {
            case "rate":
                return RATE;
            case "comment":
                return COMMENT;
            case "multi":
                return SELECT;
            case "single":
                return SELECT_SINGLE;
            default:
                throw new InvalidParameterException("Question type not allowed :" + s);
        }

    }
}
