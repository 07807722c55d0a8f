package tj.somon.somontj.retrofit.response;

import java.util.ArrayList;

/**
 * The answer to a login code: status 0 and success carry the user's token; otherwise errors says
 * why.
 */
public class VerificationCode {

    public int status;
    public boolean success;
    public String token;
    public ArrayList<String> errors;

    public boolean isValid() {
        return status == 0;
    }
}
