package vigo.sdk;

import androidx.annotation.NonNull;

/**
 * A user's answer to one feedback step, sent to the server as query parameters.
 */
public abstract class FeedbackResponse {
    /**
     * Wire name of the perception scenario the answer belongs to ("p0".."p4"), or "" for none.
     */
    public String scenario = "";

    @NonNull
    public abstract String toParamString();

    /**
     * The star rating when this answer is one, else null.
     */
    public abstract Integer getRateIfStars();
}
