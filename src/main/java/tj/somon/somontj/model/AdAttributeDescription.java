/*
 * Reads one attribute from a JSON object in the constructor into final fields that only getters
 * expose. The value type is resolved before the filter type, because FilterType.getType takes both
 * filter_type and that value type. Missing keys fall back to defaults rather than throwing.
 */
package tj.somon.somontj.model;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import com.syverix.models.domain.FilterType;
import com.syverix.models.domain.ValueType;

/**
 * One attribute (feature) of a category, read from the category's "features" JSON. Range filters
 * send their bounds as name_min and name_max.
 */
public class AdAttributeDescription {

    private final String name;
    private final String verboseName;
    private final ValueType valueType;
    private final FilterType filterType;
    private final boolean usedInFilter;
    private final String measureUnit;
    private final Map<String, String> filterChoices;
    private final Map<String, String> minFilterChoices;
    private final Map<String, String> maxFilterChoices;

    public AdAttributeDescription(JSONObject json) {
        // optString gives an empty string when name is missing, so getMinName then gives "_min".
        name = json.optString("name");
        // Unlike name, a missing verbose name stays null.
        verboseName = json.optString("verbose_name", null);
        // optInt gives 0 when value_type is missing or not a number.
        valueType = ValueType.getType(json.optInt("value_type"));
        filterType = FilterType.getType(json.optInt("filter_type"), valueType);
        // Without used_in_filter, the attribute counts as used in filters.
        usedInFilter = json.optBoolean("used_in_filter", true);
        // a missing or JSON-null unit is no unit (optString would give the word "null")
        measureUnit = json.isNull("measure_unit") ? "" : json.optString("measure_unit");
        // A missing choices object gives an empty map, never null.
        filterChoices = choices(json.optJSONObject("filter_choices"));
        minFilterChoices = choices(json.optJSONObject("min_filter_choices"));
        maxFilterChoices = choices(json.optJSONObject("max_filter_choices"));
    }

    /** Keeps the server's order of the choices. */
    private static Map<String, String> choices(JSONObject json) {
        Map<String, String> result = new LinkedHashMap<>();
        if (json == null) return result;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values are read as strings, so a number 5 is kept as "5".
            result.put(key, json.optString(key));
        }
        return result;
    }

    public String getName() { return name; }

    public String getVerboseName() { return verboseName; }

    public ValueType getValueType() { return valueType; }

    public FilterType getFilterType() { return filterType; }

    public boolean isUsedInFilter() { return usedInFilter; }

    public String getMeasureUnit() { return measureUnit; }

    public Map<String, String> getFilterChoices() { return filterChoices; }

    public Map<String, String> getMinFilterChoices() { return minFilterChoices; }

    public Map<String, String> getMaxFilterChoices() { return maxFilterChoices; }

    /**
     * For name "price" this gives "price_min", and getMaxName gives "price_max".
     */
    public String getMinName() { return name + "_min"; }

    public String getMaxName() { return name + "_max"; }

    public boolean isGeoAttrDescription() { return valueType == ValueType.GEO; }
}
