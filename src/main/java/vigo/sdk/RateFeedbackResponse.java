/*
 * Carries a star rating and a scenario name and renders them as URL query parameters.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

public class RateFeedbackResponse extends FeedbackResponse {
    public final int rating;

    public RateFeedbackResponse(int rating, String scenario) {
        this.rating = rating;
        this.scenario = scenario;
    }

    @NonNull
    @Override
    public String toParamString() {
        // For example, rating 4 with scenario "x" gives "&rate=4&scenario=x", and an empty
        // scenario drops the second parameter.
        return "&rate=" + rating + (!scenario.isEmpty() ? "&scenario=" + scenario : "");
    }

    @Override
    public Integer getRateIfStars() {
        return rating;
    }
}
