/*
 * Hosts one question fragment at a time in fragment_holder and moves through the active question
 * list by index. onCreate reads the intent extras, resolves the config through sessionInfo.svcid,
 * starts on the "good" list and restores saved state. onSend and onClose report answers, and
 * showNext then picks the next fragment, the permission request or the end. State that survives
 * recreation is only the index and a flag saying which list is active. finishFeedback is the
 * single exit, and it hands control back through onFeedbackEnded.
 */
package vigo.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.utils.VigoSessionInfo;

/**
 * The feedback popup VigoSession.showFeedbackPopup starts: the questions of the perception
 * scenario ("perceptionId") one by one, each answer sent as it is given. A star rating below the
 * scenario's threshold switches to its "bad" questions. After the questions comes the location
 * request when "requestLocation" is set and a "locationId" is given.
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * Request code that lets onRequestPermissionsResult tell this popup's permission reply apart
     * from others.
     */
    private static final int LOCATION_REQUEST = 1;

    /** The screen the popup blurs behind itself, and what runs when it closes; set by the starter. */
    public static WeakReference<Context> blurContext;
    /**
     * Static and one-shot: finishFeedback reads it, clears it, then runs it.
     */
    public static Runnable onFeedbackEnded;

    private VigoSessionInfo sessionInfo;
    private PerceptionConfig perceptionConfig;
    private VigoConfig vigoConfig;
    private String perceptionId;
    private String locationId;
    private boolean isDark;
    private boolean requestLocation;
    /**
     * Empty by default, so when the config or its "good" list is missing, showNext goes straight
     * to the location request or to finishing.
     */
    private List<Question> questions = Collections.emptyList();
    /**
     * Position in questions; it restarts at 0 when onSend switches to the "bad" list.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDark = getIntent().getBooleanExtra("isDark", false);
        requestLocation = getIntent().getBooleanExtra("requestLocation", false);
        perceptionId = getIntent().getStringExtra("perceptionId");
        locationId = getIntent().getStringExtra("locationId");
        sessionInfo = getIntent().getParcelableExtra("sessionInfo");
        // Fallback, so later reads of svcid, wid and sessionType never hit a null sessionInfo.
        if (sessionInfo == null) {
            sessionInfo = new VigoSessionInfo();
        }
        setContentView(isDark ? R$layout.activity_feedback_dark : R$layout.activity_feedback);

        vigoConfig = VigoConfig.getConfig(sessionInfo.svcid);
        if (vigoConfig != null && perceptionId != null) {
            perceptionConfig = vigoConfig.perceptionConfigs.get(PerceptionScenario.fromString(perceptionId));
        }
        if (perceptionConfig != null && perceptionConfig.scenarios.get("good") != null) {
            questions = perceptionConfig.scenarios.get("good");
        }
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
            // Only a flag is saved, so the "bad" list is looked up again from the config.
            if (savedInstanceState.getBoolean("badQuestions", false) && perceptionConfig != null
                    && perceptionConfig.scenarios.get("bad") != null) {
                questions = perceptionConfig.scenarios.get("bad");
            }
        }

        findViewById(R$id.feedback_send_button).setOnClickListener(v -> onSend());
        findViewById(R$id.feedback_close_button).setOnClickListener(v -> onClose(false));
        blurBackground();
        // Only on first creation; after recreation the fragment manager restores the fragment on
        // screen, and showNext would replace it.
        if (savedInstanceState == null) {
            showNext();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
        // Reference comparison, which is true only if the config returns the same list object it
        // returned when the list was chosen.
        outState.putBoolean("badQuestions",
                perceptionConfig != null && questions == perceptionConfig.scenarios.get("bad"));
    }

    @Override
    public void onBackPressed() {
        // Back counts as closing the popup and is reported as BACK_PRESSED for select questions.
        onClose(true);
    }

    private void blurBackground() {
        float radius = getIntent().getFloatExtra("blurRadius", 0f);
        Context behind = blurContext != null ? blurContext.get() : null;
        // Blurs only for a positive radius and a starter context that is still alive and is an
        // Activity; the bitmap arrives later, and a null one keeps the default background.
        if (radius > 0 && behind instanceof Activity) {
            new BlurTask(((Activity) behind).getWindow().getDecorView(),
                    bitmap -> {
                        if (bitmap != null) {
                            getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                        }
                    }, radius, 0).execute();
        }
    }

    /** Shows the next question that has a fragment, then the location request, then closes. */
    private void showNext() {
        // Skips questions that have no fragment; for example, with [RATE, other type, SELECT] at
        // index 1, index moves to 2 and SELECT is shown.
        while (index < questions.size()) {
            Fragment fragment = fragmentFor(questions.get(index));
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R$id.fragment_holder, fragment).commit();
                return;
            }
            index++;
        }
        if (requestLocation && locationId != null) {
            // Cleared before asking, so a later showNext cannot request permission twice.
            requestLocation = false;
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
            // Does not finish here; onRequestPermissionsResult reports the answer and finishes.
            return;
        }
        finishFeedback();
    }

    private Fragment fragmentFor(Question question) {
        if (question == null) {
            return null;
        }
        switch (question.type) {
            case RATE:
                return RateFragment.newInstance(question.lowRateText, question.highRateText, perceptionId);
            case SELECT:
            case SELECT_SINGLE:
                // The same fragment serves both select types, and single choice is switched on
                // only for SELECT_SINGLE.
                return SelectAnswersFragment.newInstance(question.variants.toArray(new Variant[0]),
                        question.type == QuestionType.SELECT_SINGLE, isDark, PerceptionScenario.fromString(perceptionId));
            default:
                return null;
        }
    }

    private FeedbackFragment current() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R$id.fragment_holder);
        // Null when the holder is empty or holds a fragment of another kind.
        return fragment instanceof FeedbackFragment ? (FeedbackFragment) fragment : null;
    }

    private void onSend() {
        FeedbackFragment fragment = current();
        if (fragment == null) {
            // Nothing on screen, so the popup closes without sending anything.
            finishFeedback();
            return;
        }
        FeedbackResponse response = fragment.getResponse();
        // Sent before branching, so the rating that triggers the switch is still reported.
        send(response);
        Integer rate = response.getRateIfStars();
        List<Question> bad = perceptionConfig != null ? perceptionConfig.scenarios.get("bad") : null;
        // Switches once, only for a star rating below threshold; with threshold 4, a rate of 3
        // starts the "bad" list at index 0, while 4 moves to the next question.
        if (bad != null && questions != bad && rate != null && rate < perceptionConfig.threshold) {
            questions = bad;
            index = 0;
        } else {
            index++;
        }
        showNext();
    }

    /** A closed popup is reported as a skipped answer to the question on screen. */
    private void onClose(boolean backPressed) {
        FeedbackFragment fragment = current();
        String scenario = perceptionId != null ? perceptionId : "";
        // Select questions report which control closed the popup, any other fragment sends a rate
        // response, and with no fragment nothing is sent.
        if (fragment instanceof SelectAnswersFragment) {
            send(new SelectAnswersFeedbackResponse(Collections.<Boolean>emptyList(), Collections.<String>emptyList(),
                    backPressed ? SelectAnswersFeedbackResponse.EventType.BACK_PRESSED
                            : SelectAnswersFeedbackResponse.EventType.CROSS_PRESSED, scenario));
        } else if (fragment != null) {
            send(new RateFeedbackResponse(-127, scenario));
        }
        finishFeedback();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST) {
            // An empty result array counts as denied, and only the first permission's result is
            // checked.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            send(new LocationResponse(granted, locationId));
            if (vigoConfig != null) {
                // The ask time is recorded whether or not permission was granted.
                vigoConfig.setLastLocationAskTime(LocationScenario.fromString(locationId));
            }
            finishFeedback();
        }
    }

    private void send(FeedbackResponse response) {
        // Every answer carries the session's svcid, wid and session type, taken from the intent or
        // from the empty fallback.
        VigoFeedbackUtils.sendUserFeedbackAsync(sessionInfo.svcid, sessionInfo.wid, response, sessionInfo.sessionType);
    }

    private void finishFeedback() {
        // The guard makes repeated calls, such as a close after a send that finished, do nothing,
        // so the callback runs at most once.
        if (!isFinishing()) {
            finish();
            Runnable ended = onFeedbackEnded;
            // Cleared before running, so a re-entrant call or the next popup cannot run it again.
            onFeedbackEnded = null;
            if (ended != null) {
                ended.run();
            }
        }
    }
}
