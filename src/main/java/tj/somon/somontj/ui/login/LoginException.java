/*
 * Checked exception that carries a list of error strings and an integer code for its catcher to
 * read.
 */
package tj.somon.somontj.ui.login;

import java.util.ArrayList;

public class LoginException extends Exception {
    public final ArrayList<String> errors;
    public int errorCode;

    /**
     * With this constructor, errorCode stays at its default of 0, so a caller cannot tell it apart
     * from an explicit code of 0.
     */
    public LoginException(final ArrayList<String> aErrors) {
        // The list is kept by reference and not copied, so later changes to it show through
        // getErrors().
        errors = aErrors;
    }

    public LoginException(int errorCode, ArrayList<String> errors) {
        this.errorCode = errorCode;
        this.errors = errors;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
