package vigo.sdk;

import android.content.Context;

import com.velvinex.domain.SessionContentType;

import java.util.List;
import java.util.Map;

import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

/**
 * What a feedback popup asks and how it looks; the with* methods change this instance and return
 * it.
 */
public class FeedbackOptions {
    public final Context mContext;
    /** Preset quality report; null builds one from the API session. */
    public ViewQualityReport report;
    public Map<String, String> feedbackCustomFields;
    public PerceptionScenario perceptionScenario;
    public LocationScenario locationScenario;
    public boolean requestLocation;
    /** Extra flags for the popup's intent. */
    public List<Integer> intentFlags;
    /** Blur of the screen behind the popup; 0 draws none. */
    public float blurRadius;
    public boolean isDark;
    /** Run when the popup closes. */
    public Runnable onFeedbackEnded;
    public SessionContentType contentType;

    public FeedbackOptions(Context context) {
        mContext = context;
    }

    public FeedbackOptions requestLocation(boolean requestLocation) {
        this.requestLocation = requestLocation;
        return this;
    }

    public FeedbackOptions withLocationScenario(LocationScenario scenario) {
        this.locationScenario = scenario;
        return this;
    }

    public FeedbackOptions withPerceptionScenario(PerceptionScenario scenario) {
        this.perceptionScenario = scenario;
        return this;
    }

    public FeedbackOptions isDark(boolean isDark) {
        this.isDark = isDark;
        return this;
    }

    public FeedbackOptions withContentType(SessionContentType contentType) {
        this.contentType = contentType;
        return this;
    }
}
