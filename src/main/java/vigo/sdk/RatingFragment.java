/*
 * Shows a star-rating prompt whose text is the first question of a scenario taken from
 * VigoUserPerceptionConfig.latest, with all settings passed through the constructor. The No button
 * only removes the fragment. The Yes button goes through onRatingSend: a rating below 5 opens
 * FeedbackActivity with the scenario, question and rating as extras, and a rating of 5 swaps the
 * controls for a closing phrase and may remove the fragment after a timeout. Every Yes also sends
 * the rounded rating through VigoFeedbackUtils, and every removal goes through removeFragment,
 * optionally after a fade-out.
 */
package vigo.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syverix.bazaraki.R;

import java.util.List;

/**
 * This Fragment allows to show a feedback pop-up.
 */
public class RatingFragment extends Fragment {
    private static final String TAG = "RatingFragment";
    private List<Question> questions;
    private AppCompatRatingBar ratingBar;
    /**
     * Not used here beyond being forwarded as an extra to FeedbackActivity, like isDark and
     * sessionType.
     */
    private boolean requestLocation = false;
    private boolean isDark = false;
    private String currentScenarioId;
    private String currentQuestionId;
    private int bootstrapId;
    private Context context;
    /**
     * Milliseconds before the closing phrase removes the fragment; zero or less leaves it until it
     * is removed another way.
     */
    private long timeout;
    private boolean animated;
    private String sessionType;

    /**
     * Leaves every field at its default; context, scenario, bootstrap and timeout come only from
     * the other constructor.
     */
    public RatingFragment() {
    }

    public RatingFragment(Context context, boolean requestLocation, long timeout, String currentScenarioId, int bootstrapId, boolean animated, boolean isDark, String sessionType) {
        this.context = context;
        this.requestLocation = requestLocation;
        this.timeout = timeout;
        this.currentScenarioId = currentScenarioId;
        this.bootstrapId = bootstrapId;
        this.animated = animated;
        this.isDark = isDark;
        this.sessionType = sessionType;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // ratingBar is assigned in onCreateView, which runs before this callback, so the saved
        // rating can be put back into it.
        if (savedInstanceState != null) {
            ratingBar.setRating(savedInstanceState.getFloat("rating"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("rating", ratingBar.getRating());
        super.onSaveInstanceState(outState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.velvinex.domain.Log.d(TAG, "Started for scenario %s", currentScenarioId);
        //Init feedback Fragment and views
        View v = inflater.inflate(R.layout.fragment_rating, container, false);

        // Assigned before the scenario check, so the rating bar field is set even when
        // onCreateView returns null.
        ratingBar = v.findViewById(R.id.ratingBar);
        Button buttonNo = v.findViewById(R.id.noButton);
        Button buttonYes = v.findViewById(R.id.yesButton);

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, context.toString());
                onRatingSend();
            }
        });
        Log.d(TAG, "Fragment with id=" + this.getId() + " was created.");

        // A scenario id absent from the map yields null and the fragment gets no view; a present
        // but empty list makes get(0) throw.
        questions = VigoUserPerceptionConfig.latest.scenarios.get(currentScenarioId);
        if (questions == null) {
            Log.d(TAG, "Invalid scenarioId %s given to RatingFragment");
            return null;
        } else {
            TextView text = v.findViewById(R.id.ratingText);
            text.setText(questions.get(0).text);
        }
        return v;
    }

    /**
     * Called from the No button, after opening the feedback screen, and from the countdown; it
     * removes the fragment by looking it up with its own tag, and any NullPointerException along
     * the way, such as a missing view or activity, is only logged.
     */
    private void removeFragment() {
        try {
            Log.d(TAG, "Rating is: " + ratingBar.getRating());
            if (animated) {
                Animation fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The fragment may have been detached while the fade ran, leaving no
                        // activity to get a FragmentManager from.
                        if (getActivity() == null) {
                            return;
                        }
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(fragmentManager.findFragmentByTag(getTag()));
                        fragmentTransaction.commit();
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                getView().startAnimation(fade_out);
            } else {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(getTag()));
                fragmentTransaction.commit();
            }
        } catch (NullPointerException e) {
            Log.e(TAG, "Got NullPointerException while deleting Fragment");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Fragment is destroyed");
    }



    public void onRatingSend() {

        float rating =  ratingBar.getRating();
        // Only a full 5 skips the feedback screen; a rating of 4.5, for example, still opens it.
        if(5.0 > rating) {
            Log.d(TAG, "Rating is: " + rating);
            Log.d(TAG, "Rating is less then threshold, starting the popup...");
            Intent intent = new Intent(context, FeedbackActivity.class);
            currentQuestionId = questions.get(0).id;
            // With a threshold of 4, a rating of 3.5 switches to BAD_SCENARIO, while 4.5 keeps the
            // scenario the fragment was created with.
            if (VigoUserPerceptionConfig.latest.threshold > rating) {
                currentScenarioId = config.BAD_SCENARIO;
            }
            // Needed because context may not be an Activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("scenarioId", currentScenarioId);
            intent.putExtra("bootstrapId", bootstrapId);
            intent.putExtra("questionId", currentQuestionId);
            intent.putExtra("rating", rating);
            intent.putExtra("isDark", isDark);
            intent.putExtra("requestLocation", requestLocation);
            intent.putExtra("sessionType", sessionType);
            context.startActivity(intent);
            removeFragment();
        }else {
            RelativeLayout rl =  (RelativeLayout) getView().findViewById(R.id.buttonHolder);
            TextView rtext =  (TextView)getView().findViewById(R.id.ratingText);
            LinearLayout fl = (LinearLayout)getView().findViewById(R.id.ratingFragment);
            // The height is read before the buttons and rating bar are removed and then pinned on
            // the layout, so the box keeps its size while the phrase is centred.
            int h = fl.getHeight();
            ((ViewManager)rl.getParent()).removeView(rl);
            ((ViewManager)ratingBar.getParent()).removeView(ratingBar);

            ViewGroup.LayoutParams params = fl.getLayoutParams();
            params.height = h;
            fl.setLayoutParams(params);
            fl.setGravity(Gravity.CENTER);
            rtext.setText(R.string.end_rate_phrase);
            if (timeout > 0) {
                // The one-second ticks do nothing; only onFinish matters, removing the fragment
                // once timeout has passed.
                new CountDownTimer(timeout, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        removeFragment();
                    }
                }.start();
            }
        }
        // Runs after either branch, before the rating is sent.
        if (null != config.vigo) {
            config.vigo.feedbackCustomFields = null;
        }
        try {
            // Math.round turns a rating of 3.5 into 4 and 4.5 into 5; any exception, such as from
            // a bootstrapId with no entry, is only logged.
            VigoFeedbackUtils.sendUserFeedbackAsync(config.bootstraps.get(bootstrapId).svcid,
                    config.bootstraps.get(bootstrapId).wid,
                    new RateFeedbackResponse(Math.round(ratingBar.getRating()), ""), sessionType);
        } catch (Exception e) {
            Log.d(TAG,"Error sending user feedback: "+e.getMessage());
        }
    }


}
