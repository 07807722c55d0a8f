/*
 * Response body where status 0 means success; getParsedErrors returns errors as a string list when
 * it is a List, and an empty list otherwise.
 */
package tj.somon.somontj.retrofit.response;

import java.util.Collections;
import java.util.List;

public class VoidResponse {

    public int status;

    public String message;

    public Object errors;

    public boolean isValid() {
        return status == 0;
    }

    public List<String> getParsedErrors() {
        if (errors instanceof List) {
            //noinspection unchecked
            return (List<String>) errors;
        } else {
            return Collections.emptyList();
        }
    }
}
