package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One question of the feedback popup; FeedbackActivity sends what getResponse returns.
 */
public abstract class FeedbackFragment extends Fragment {
    @NonNull
    public abstract FeedbackResponse getResponse();
}
