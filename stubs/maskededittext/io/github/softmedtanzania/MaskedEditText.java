// Stand-in for MaskedEditText (io.github.softmedtanzania), written for this project from its callers.
package io.github.softmedtanzania;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that lays what is typed into a mask: each '#' takes one typed character and the
 * other mask characters are put in between, e.g. "### ## ##" shows "123456" as "123 45 6".
 * rawText is the typed characters alone. The mask comes from setMask or a "mask" attribute in
 * the layout; without one the field is a plain EditText.
 */
public class MaskedEditText extends AppCompatEditText {

    @Nullable private String mask;
    private boolean formatting;

    public MaskedEditText(@NonNull Context context) {
        this(context, null);
    }

    public MaskedEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("mask".equals(attrs.getAttributeName(i))) mask = attrs.getAttributeValue(i);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null) return;
                formatting = true;
                String formatted = format(raw(s));
                if (!formatted.contentEquals(s)) s.replace(0, s.length(), formatted);
                formatting = false;
            }
        });
    }

    public void setMask(@Nullable String mask) {
        String raw = getRawText();
        this.mask = mask;
        setText(raw);
    }

    @NonNull
    public String getRawText() {
        return raw(getText() == null ? "" : getText());
    }

    /** The typed characters: those not standing on one of the mask's own characters. */
    private String raw(CharSequence text) {
        if (mask == null) return text.toString();
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == c) continue;
            raw.append(c);
        }
        return raw.toString();
    }

    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            out.append(mask.charAt(i) == '#' ? raw.charAt(next++) : mask.charAt(i));
        }
        return out.toString();
    }
}
