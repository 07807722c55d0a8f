/*
 * Parses one survey question from a JSON object into public fields, writes it back to JSON, and
 * converts whole lists of questions to and from a JSON array string. The parsed type decides which
 * optional fields are filled. Select types get a variants list, rate questions get low and high
 * labels, and other types leave these null. toJSONObject leaves out null fields. Variants are
 * written as a string that holds a JSON array, and the parser reads them back from that form.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Question {
    @NonNull
    public String id;
    @NonNull
    public String text;
    @NonNull
    public QuestionType type;
    @NonNull
    public String sendButtonText;
    public List<Variant> variants;
    public String lowRateText;
    public String highRateText;

    /**
     * Throws JSONException if id, text, type or button_text_send is missing. An unrecognised type
     * string throws InvalidParameterException from QuestionType.fromString instead.
     */
    public Question(@NonNull JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        text = jsonObject.getString("text");
        type = QuestionType.fromString(jsonObject.getString("type"));
        sendButtonText = jsonObject.getString("button_text_send");

        if(type == QuestionType.SELECT || type == QuestionType.SELECT_SINGLE) {
            // The variants value is read as a string and parsed a second time as a JSON array.
            JSONArray variantsJson = new JSONArray(jsonObject.getString("variants"));
            variants = new ArrayList<>(variantsJson.length());
            for (int i = 0; i < variantsJson.length(); i++) {
                JSONObject variant = variantsJson.getJSONObject(i);
                String variantText = variant.getString("text");
                // Variants with empty text are dropped, so the list can be shorter than the source
                // array and positions shift.
                if (!variantText.isEmpty()) {
                    // Every single-choice variant is marked excluding and any excluding key is
                    // ignored. Multi-choice variants must have the key, or getBoolean throws.
                    if(type == QuestionType.SELECT_SINGLE) {
                        variants.add(new Variant(variantText, true));
                    } else {
                        variants.add(new Variant(variantText, variant.getBoolean("excluding")));
                    }
                }
            }
        } else {
            variants = null;
        }

        if(type == QuestionType.RATE) {
            // Labels start as empty strings, so a rate question never has null labels even when
            // both keys are absent.
            lowRateText = "";
            highRateText = "";
            if(jsonObject.has("low_rate_text")) {
                lowRateText = jsonObject.getString("low_rate_text");
            }
            if(jsonObject.has("high_rate_text")) {
                highRateText = jsonObject.getString("high_rate_text");
            }
        } else {
            lowRateText = null;
            highRateText = null;
        }
    }

    /**
     * Returns null rather than a partial object if any put fails.
     */
    public JSONObject toJSONObject () {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("text", text);
            json.put("type", type.asString());
            json.put("button_text_send", sendButtonText);
            if(variants != null) {
                json.put("variants", Variant.listToString(variants));
            }
            if(lowRateText != null) {
                json.put("low_rate_text", lowRateText);
            }
            if(highRateText != null) {
                json.put("high_rate_text", highRateText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * A null list gives "[]", the same result as an empty list.
     */
    public static String listToString (List<Question> questions) {
        if (questions == null) {
            return "[]";
        }
        List<JSONObject> questionsJsonList = new ArrayList<>(2);
        for (Question question : questions) {
            questionsJsonList.add(question.toJSONObject());
        }
        return new JSONArray(questionsJsonList).toString();
    }

    /**
     * Any malformed element makes the whole call return null instead of a partial list. An unknown
     * type string is not caught here and still propagates.
     */
    public static List<Question> stringToList (String questionsString) {
        List<Question> questions = new ArrayList<>(2);
        try {
            JSONArray questionsJsonList = new JSONArray(questionsString);
            for (int i = 0; i < questionsJsonList.length(); i++) {
                questions.add(new Question(questionsJsonList.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return questions;
    }
}
