/*
 * Contract for a keyed, typed form field that can show an error.
 */
package tj.somon.somontj.view;

import androidx.annotation.NonNull;

import com.syverix.models.domain.ValueType;

public interface Editable {
    @NonNull
    String getKey();

    ValueType getValueType();

    void setError(String aMessage);
}
