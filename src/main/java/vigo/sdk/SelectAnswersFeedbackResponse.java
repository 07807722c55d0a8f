/*
 * Holds a select-question answer as per-item checked flags and texts, plus an event type and a
 * scenario, and renders it as URL query parameters. A cross or back event replaces the answers
 * with a fixed code. A default event lists the 1-based positions of the checked items and their
 * escaped texts. A star rating does not apply here, so getRateIfStars returns null.
 */
package vigo.sdk;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public class SelectAnswersFeedbackResponse extends FeedbackResponse {
    /**
     * Tells a normal submit apart from a dismissal through the close cross or the back button.
     */
    public enum EventType {
        DEFAULT,
        CROSS_PRESSED,
        BACK_PRESSED
    }
    @NonNull
    public final List<Boolean> answers;
    /**
     * Indexed in parallel with answers, and only entries whose flag is true are read.
     */
    public final List<String> answerText;
    public final EventType type;

    public SelectAnswersFeedbackResponse(@NonNull List<Boolean> answers, @NonNull List<String> answerText, EventType type, String scenario) {
        this.answers = answers;
        this.answerText = answerText;
        this.type = type;
        this.scenario = scenario;
    }

    @NonNull
    @Override
    public String toParamString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder text_builder = new StringBuilder();
        switch (type) {
            case CROSS_PRESSED: {
                // Closing with the cross is sent as answers=-1 and back as -2, with no answer_text
                // parameter.
                builder.append("-1");
                break;
                }
            case BACK_PRESSED: {
                builder.append("-2");
                break;
            }
            case DEFAULT: {
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i)) {
                        if (builder.length() != 0) {
                            // %2C is an encoded comma and separates positions, and also separates
                            // texts.
                            builder.append("%2C");
                        }
                        if (text_builder.length() != 0) {
                            text_builder.append("%2C");
                        }
                        builder.append(i + 1);
                        String mAnswer = answerText.get(i); //экранируем обратные слэши и запятые вручную
                        // Backslashes are doubled first so the backslash added before each comma
                        // is not doubled as well. This keeps a comma inside a text distinct from
                        // the separator.
                        mAnswer = mAnswer.replace("\\", "\\\\");
                        mAnswer = mAnswer.replace(",", "\\,");
                        text_builder.append(Uri.encode(mAnswer));
                    }
                }
                // Example: answers [true,false,true], texts ["a","","b,c"] give
                // "1%2C3&answer_text=a%2Cb%5C%2Cc".
                builder.append("&answer_text=");
                builder.append(text_builder);
                break;
            }
        }
        // For example, a cross event with scenario s gives "&answers=-1&scenario=s". The scenario
        // is appended as given, without encoding.
        return builder
                .insert(0, "&answers=")
                .append("&scenario=")
                .append(this.scenario)
                .toString();
    }

    @Override
    public Integer getRateIfStars() {
        return null;
    }
}
