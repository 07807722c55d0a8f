/*
 * Builds survey settings from a server JSON object. Durations are converted to milliseconds,
 * questions are indexed by id, and the "good" and "bad" scenarios become ordered lists of those
 * questions. objToString and stringToObject then save and restore the already converted values as
 * a flat JSON string, with each question list nested as a string from Question.listToString.
 * Restoring uses the stored numbers as they are, so the day and second conversions happen only on
 * the first parse.
 */
package vigo.sdk.configs;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.Question;

public class PerceptionConfig {
    public Map<String, List<Question>> scenarios;
    public long freqPerMonth;
    public int threshold;
    /** Milliseconds */
    public long minSessionTime;
    public String locationScenario;

    public PerceptionConfig(long freqPerMonth, int threshold, long minSessionTime, Map<String, List<Question>> scenarios, String locationScenario) {
        this.freqPerMonth = freqPerMonth;
        this.threshold = threshold;
        this.minSessionTime = minSessionTime;
        this.scenarios = scenarios;
        this.locationScenario = locationScenario;
    }

    public static PerceptionConfig parsePerceptionConfig(@NonNull JSONObject config, String locationScenario) {
        try {
            // freq is taken as days: 30 becomes 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms.
            // getLong makes this long arithmetic, so the product does not wrap at the int range.
            long freqPerMonth = config.getLong("freq") * 24 * 60 * 60 * 1000;
            int threshold = config.getInt("threshold");
            // min_session_time arrives in seconds; 5 is stored as 5000, matching the millisecond
            // unit documented on the field.
            long minSessionTime = config.getLong("min_session_time") * 1000;

            Map<String, List<Question>> scenarios = new HashMap<>();

            JSONArray rawQuestions = config.getJSONArray("questions");
            // A later question with the same id replaces an earlier one, since put overwrites.
            Map<String, Question> questions = new HashMap<>();
            for (int i = 0; i < rawQuestions.length(); i++) {
                JSONObject rawQuestion = rawQuestions.getJSONObject(i);
                Question question = new Question(rawQuestion);
                questions.put(question.id, question);
            }


            List<Question> goodSet;
            List<Question> badSet;

            goodSet = new ArrayList<>(2);
            badSet = new ArrayList<>(2);
            JSONObject rawScenarios = config.getJSONObject("scenarios");
            JSONArray goodScenario = rawScenarios.getJSONArray("good");
            JSONArray badScenario = rawScenarios.getJSONArray("bad");
            // List order follows the id arrays. An id with no matching question adds null, because
            // HashMap.get returns null for unknown keys.
            for (int i = 0; i < goodScenario.length(); i++) {
                String id = goodScenario.getString(i);
                Question question = questions.get(id);
                goodSet.add(question);
            }
            for (int i = 0; i < badScenario.length(); i++) {
                String id = badScenario.getString(i);
                Question question = questions.get(id);
                badSet.add(question);
            }
            scenarios.put("good", goodSet);
            scenarios.put("bad", badSet);
            return new PerceptionConfig(freqPerMonth, threshold, minSessionTime, scenarios, locationScenario);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String objToString(PerceptionConfig config) {
        JSONObject configObject = new JSONObject();
        try {
            // freqPerMonth and minSessionTime are saved in milliseconds under the original key
            // names, and stringToObject reads them back without conversion.
            configObject.put("freq", config.freqPerMonth);
            configObject.put("threshold", config.threshold);
            configObject.put("min_session_time", config.minSessionTime);
            configObject.put("location_scenario", config.locationScenario);
            String goodQuestions = Question.listToString(config.scenarios.get("good"));
            configObject.put("good", goodQuestions);
            String badQuestions = Question.listToString(config.scenarios.get("bad"));
            configObject.put("bad", badQuestions);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return configObject.toString();
    }

    public static PerceptionConfig stringToObject(String config){
        try {
            JSONObject configObject = new JSONObject(config);
            return new PerceptionConfig(
                    configObject.getLong("freq"),
                    configObject.getInt("threshold"),
                    configObject.getLong("min_session_time"),
                    new HashMap<String, List<Question>>(){
                        {
                            put("bad", Question.stringToList(configObject.getString("bad")));
                            put("good", Question.stringToList(configObject.getString("good")));
                        }
                    },
                    configObject.getString("location_scenario")
            );
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
