/*
 * Response body with a numeric status and loosely typed errors: status 0 means valid, status 2
 * means a call error, and errors are exposed only when they form a List.
 */
package tj.somon.somontj.retrofit.response;

import java.util.Collections;
import java.util.List;

public class SMS {

    public int status;
    public Object errors;

    public boolean isValid() {
        return status == 0;
    }

    public boolean isCallError() {
        return status == 2;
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
