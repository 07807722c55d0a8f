/*
 * Turns the user's allow-or-deny answer to a location scenario's permission request into the query
 * parameters of a feedback send.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

/**
 * The user's answer to the location permission request of a location scenario.
 */
public class LocationResponse extends FeedbackResponse {
    public final boolean granted;
    public final String locationScenario;

    public LocationResponse(boolean granted, String locationScenario) {
        this.granted = granted;
        this.locationScenario = locationScenario;
    }

    @NonNull
    @Override
    public String toParamString() {
        // A granted answer for scenario s gives "&location=1&location_scenario=s", and a denied
        // one gives location=0.
        return "&location=" + (granted ? 1 : 0) + "&location_scenario=" + locationScenario;
    }

    @Override
    public Integer getRateIfStars() {
        return null;
    }
}
