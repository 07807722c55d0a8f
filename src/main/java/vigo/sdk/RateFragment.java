/*
 * Shows a star rating bar with optional labels at its low and high ends, and reports the chosen
 * rating as a RateFeedbackResponse. newInstance packs the label texts and the scenario into the
 * fragment arguments. onViewCreated reads them back, binds the views and applies the custom font
 * when one is configured. The rating survives recreation: onSaveInstanceState writes it and
 * onViewStateRestored applies it again once ratingBar has been bound.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import vigo.sdk.configs.ServiceConfig;

public class RateFragment extends FeedbackFragment {
    public AppCompatRatingBar ratingBar;
    public String lowText;
    public String highText;
    public String scenario;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R$layout.fragment_rate, container, false);
    }

    public static RateFragment newInstance(String lowRateText, String highRateText, String scenario) {
        Bundle args = new Bundle();

        // Null labels are not stored, so onViewCreated falls back to empty strings for them.
        if (lowRateText != null) {
            args.putString("low_rate_text", lowRateText);
        }

        if (highRateText != null) {
            args.putString("high_rate_text", highRateText);
        }

        RateFragment fragment = new RateFragment();
        // Bundle.getString with a default also turns a stored null into an empty scenario when it
        // is read back.
        args.putString("scenario", scenario);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Requires arguments set through newInstance.
        Bundle args = getArguments();
        ratingBar = view.findViewById(R$id.rating_bar);
        lowText = args.getString("low_rate_text", "");
        highText = args.getString("high_rate_text", "");
        scenario = args.getString("scenario", "");
        // Both label views are checked with instanceof, so a label id that is missing from the
        // layout, or is not a TextView, is skipped for both font and text.
        View awfulTextView = view.findViewById(R$id.text_awful);
        View awesomeTextView = view.findViewById(R$id.text_awesome);
        // The typeface is loaded from the host app's assets only when ServiceConfig reports a
        // custom font.
        if(ServiceConfig.hasCustomFont()) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");
            if(awfulTextView instanceof TextView) {
                ((TextView)awfulTextView).setTypeface(typeface);
            }
            if(awesomeTextView instanceof TextView) {
                ((TextView)awesomeTextView).setTypeface(typeface);
            }
        }

        if(awfulTextView instanceof TextView) {
            ((TextView) awfulTextView).setText(lowText);
        }

        if(awesomeTextView instanceof TextView) {
            ((TextView) awesomeTextView).setText(highText);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores only when a rating was saved. ratingBar is already bound because onViewCreated
        // runs before this callback.
        if(savedInstanceState != null && savedInstanceState.containsKey("rating")) {
            ratingBar.setRating(savedInstanceState.getFloat("rating"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putFloat("rating", ratingBar.getRating());
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public FeedbackResponse getResponse() {
        // Partial stars are rounded to a whole rating, so 3.5 becomes 4 and 2.4 becomes 2.
        return new RateFeedbackResponse(Math.round(ratingBar.getRating()), scenario);
    }
}
