/*
 * Inflates and binds the advert title and description inputs through a generated view binding,
 * forwards trimmed text to a listener, and maps validation errors from a JSON object onto the two
 * fields.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import tj.somon.somontj.databinding.AdTitleDescViewBinding;
import tj.somon.somontj.utils.Views;
import tj.somon.somontj.view.util.BaseAdView;

public class AdTitleDescriptionView extends BaseAdView {

    public AdTitleDescViewBinding binding;

    public AdTitleDescriptionView(@NonNull Context context) {
        super(context);
        init();
    }

    public void init() {
        this.binding = AdTitleDescViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The container takes focus only when neither input wants it, and never in touch mode, so
        // taps land on the fields.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusableInTouchMode(false);

        binding.adTitle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.adTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.adTitle.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);

        binding.adDesc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.adDesc.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * When isFromImport is true both the title input and its label are hidden; the description
     * stays visible.
     */
    public void setTitleVisibility(boolean isFromImport) {
        binding.adTitle.setVisibility(isFromImport ? GONE : VISIBLE);
        binding.tvTitleLabel.setVisibility(isFromImport ? GONE : VISIBLE);
    }

    public void bind(String title, int maxTitleLength, String description, ITitleDescriptionTextChangedListener callback) {
        binding.adTitle.setMaxLength(maxTitleLength);
        binding.adTitle.setCounterEnabled(true);
        binding.adTitle.setValue(title);
        binding.adDesc.setValue(description);
        // Text is trimmed before it reaches the listener, and a null callback simply drops the
        // change.
        binding.adTitle.setAfterTextChangeListener(s -> {
            if (callback != null) {
                callback.titleChanged(s.trim());
            }
        });
        binding.adDesc.setAfterTextChangeListener(s -> {
            if (callback != null) {
                callback.descriptionChanged(s.trim());
            }
        });
    }

    @Override
    public boolean checkErrors(JSONObject errorJson) {
        // The description check sits left of the ||, so it runs even when the title already failed
        // and both fields show their errors.
        boolean hasErrors = Views.checkValidateErrors(errorJson, "title", binding.adTitle);

        hasErrors = Views.checkValidateErrors(errorJson, "description", binding.adDesc) || hasErrors;

        return hasErrors;
    }

    public interface ITitleDescriptionTextChangedListener {
        void titleChanged(String input);
        void descriptionChanged(String input);
    }
}
