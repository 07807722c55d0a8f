package tj.somon.somontj.utils;

import android.content.Context;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tj.somon.somontj.model.AdAttributeDescription;
import tj.somon.somontj.model.advert.MultiChoice;
import tj.somon.somontj.model.advert.StringValue;
import com.syverix.models.domain.ValueType;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;
import tj.somon.somontj.view.text.StatelyEditText;

/**
 * Builds the input views of category attributes and reads the server's validation errors, which
 * come as {"field": ["message", ...]} (or a plain message per field).
 */
public final class Views {

    private Views() {
    }

    public static EditTextComponent spawnEditTextView(Context aContext, AdAttributeDescription aDescription) {
        EditTextComponent component = new EditTextComponent(aContext, null);
        component.setKey(aDescription.getName());
        component.setHint(aDescription.getVerboseName());
        component.setValueType(aDescription.getValueType());
        component.setInputType(inputType(aDescription.getValueType()));
        return component;
    }

    public static StatelyEditText spawnStatelyEditTextView(Context aContext, AdAttributeDescription aDescription) {
        StatelyEditText view = new StatelyEditText(aContext);
        view.setKey(aDescription.getName());
        view.setValueType(aDescription.getValueType());
        view.setInputType(inputType(aDescription.getValueType()));
        return view;
    }

    public static PickerComponent<StringValue> spawnSingleChoice(Context aContext, AdAttributeDescription aDescription) {
        PickerComponent<StringValue> component = new PickerComponent<>(aContext, null);
        component.setKey(aDescription.getName());
        component.setHint(aDescription.getVerboseName());
        component.setValueType(aDescription.getValueType());
        List<StringValue> values = getAvailableValues(aDescription, aDescription.getFilterChoices(), false, null);
        CharSequence[] captions = new CharSequence[values.size()];
        for (int i = 0; i < captions.length; i++) captions[i] = values.get(i).getCaption(aContext);
        component.setActionListener(() -> new AlertDialog.Builder(aContext)
                .setTitle(aDescription.getVerboseName())
                .setItems(captions, (dialog, which) -> component.setValue(values.get(which)))
                .show());
        return component;
    }

    /** The picker is added to aParent; its value holds the chosen keys and captions. */
    public static PickerComponent<MultiChoice> spawnMultipleChoice(Context aContext, ViewGroup aParent,
                                                                   AdAttributeDescription aDescription) {
        PickerComponent<MultiChoice> component = new PickerComponent<>(aContext, null);
        component.setKey(aDescription.getName());
        component.setHint(aDescription.getVerboseName());
        component.setValueType(aDescription.getValueType());
        component.setValue(new MultiChoice());
        Map<String, String> choices = aDescription.getFilterChoices();
        List<String> keys = new ArrayList<>(choices.keySet());
        CharSequence[] captions = choices.values().toArray(new CharSequence[0]);
        component.setActionListener(() -> {
            MultiChoice current = component.getValue() == null ? new MultiChoice() : component.getValue();
            boolean[] checked = new boolean[keys.size()];
            for (int i = 0; i < checked.length; i++) checked[i] = current.getValue().containsKey(keys.get(i));
            new AlertDialog.Builder(aContext)
                    .setTitle(aDescription.getVerboseName())
                    .setMultiChoiceItems(captions, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        MultiChoice choice = new MultiChoice();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) choice.getValue().put(keys.get(i), choices.get(keys.get(i)));
                        }
                        component.setValue(choice);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
        aParent.addView(component);
        return component;
    }

    /** The choices as values, the placeholder first when asked for. */
    public static List<StringValue> getAvailableValues(AdAttributeDescription aDescription, Map<String, String> aChoices,
                                                       boolean aAddPlaceholder, @Nullable StringValue aPlaceholder) {
        List<StringValue> values = new ArrayList<>();
        if (aAddPlaceholder && aPlaceholder != null) values.add(aPlaceholder);
        for (Map.Entry<String, String> entry : aChoices.entrySet()) {
            values.add(new StringValue(entry.getKey(), entry.getValue()));
        }
        return values;
    }

    /** The choice of the attribute under aKey, or null when it has none. */
    @Nullable
    public static StringValue getAvailableValuesByKey(AdAttributeDescription aDescription, String aKey) {
        String caption = aDescription.getFilterChoices().get(aKey);
        return caption == null ? null : new StringValue(aKey, caption);
    }

    @Nullable
    public static String getValidateErrorString(@Nullable String aKey, @Nullable JSONObject aErrorJson) {
        if (aKey == null || aErrorJson == null || aErrorJson.isNull(aKey)) return null;
        return message(aErrorJson.opt(aKey));
    }

    @Nullable
    public static String getFirstErrorString(@Nullable JSONObject aErrorJson) {
        if (aErrorJson == null) return null;
        for (Iterator<String> keys = aErrorJson.keys(); keys.hasNext(); ) {
            String message = message(aErrorJson.opt(keys.next()));
            if (!TextUtils.isEmpty(message)) return message;
        }
        return null;
    }

    /** Shows the error of aKey on aView (or clears it); true when there is one. */
    public static boolean checkValidateErrors(JSONObject aErrorJson, String aKey, @Nullable StatelyEditText aView) {
        String error = getValidateErrorString(aKey, aErrorJson);
        if (aView != null) aView.setError(error);
        return !TextUtils.isEmpty(error);
    }

    public static boolean checkCreateAdErrors(JSONObject aErrorJson, String aKey, @Nullable StatelyEditText aView) {
        return checkValidateErrors(aErrorJson, aKey, aView);
    }

    /** Makes the links of aTextView clickable in aColor; plain urls, mails and phones become links. */
    public static void linkify(TextView aTextView, boolean aUnderline, int aColor) {
        SpannableString text = new SpannableString(aTextView.getText());
        if (text.getSpans(0, text.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(aColor);
                    ds.setUnderlineText(aUnderline);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        aTextView.setText(text);
        aTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static int inputType(ValueType aValueType) {
        if (aValueType == ValueType.INTEGER) return InputType.TYPE_CLASS_NUMBER;
        if (aValueType == ValueType.FLOAT) return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        return InputType.TYPE_CLASS_TEXT;
    }

    @Nullable
    private static String message(Object aValue) {
        if (aValue instanceof JSONArray) {
            JSONArray array = (JSONArray) aValue;
            List<String> messages = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) messages.add(String.valueOf(array.opt(i)));
            return TextUtils.join("\n", messages);
        }
        if (aValue instanceof JSONObject) return getFirstErrorString((JSONObject) aValue);
        return aValue == null ? null : aValue.toString();
    }
}
