/*
 * Fetches a chat token from the server, stores it in AppSettings and passes it to the subclass
 * through onChatTokenSaved. shouldStart decides whether a fetch is needed, start cancels any
 * pending request and issues a new one, and stop cancels the pending request. Retries happen
 * inside the callback. An empty token, a non-401 error response or a transport failure issues
 * another request immediately, with no delay or count limit. mCall tracks the latest request.
 */
package tj.somon.somontj.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.retrofit.response.AccessToken;

public abstract class ChatTokenRetriever {

    @NonNull
    public final CommonRepository commonRepository;

    /**
     * Holds the latest request so stop can cancel it; every retry replaces it.
     */
    public Call<AccessToken> mCall;

    public ChatTokenRetriever(@NonNull final CommonRepository aCommonRepository) {
        commonRepository = aCommonRepository;
    }

    public abstract void onChatTokenSaved(@NonNull final String aToken);

    /**
     * True only for a logged-in user whose Firebase session is missing or belongs to another
     * profile id. For example, profile 42 with Firebase uid "42" returns false.
     */
    public boolean shouldStart() {
        if (AppSettings.isLogged()) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            return firebaseUser == null
                    || !firebaseUser.getUid().equals(String.valueOf(AppSettings.getProfileId()));
        } else {
            return false;
        }
    }

    public void start() {
        stop();
        requestChatToken();
    }

    public void stop() {
        // mCall is cleared only when a cancel is issued here; an already cancelled call is left in
        // place.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            mCall = null;
        }
    }

    public final void requestChatToken() {
        mCall = commonRepository.chatToken();
        mCall.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(@NonNull final Call<AccessToken> aCall, @NonNull final Response<AccessToken> aResponse) {
                if (aResponse.isSuccessful()) {
                    AccessToken accessToken = aResponse.body();
                    // A token counts only when the body exists and its text is non-empty. It is
                    // saved before the subclass is notified, so the callback already sees the
                    // stored value.
                    if (accessToken != null && !TextUtils.isEmpty(accessToken.getToken())) {
                        String chatToken = accessToken.getToken();
                        AppSettings.setChatToken(chatToken);
                        onChatTokenSaved(chatToken);
                    } else {
                        ErrorHandling.handleWarningException(new Throwable("Received empty chatToken from server. Trying again"));
                        requestChatToken();
                    }
                } else {
                    ErrorHandling.sendErrorByCall(aCall, new HttpException(aResponse));
                    // A 401 ends the retry loop. Any other error code retries unless the call was
                    // cancelled.
                    boolean isAuthenticationError = aResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED; // 401
                    if (!aCall.isCanceled() && !isAuthenticationError) {
                        requestChatToken();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull final Call<AccessToken> aCall, @NonNull final Throwable aThrowable) {
                ErrorHandling.sendErrorByCall(aCall, aThrowable);
                // Retrofit reports a cancelled call as a failure, so this check keeps stop from
                // restarting the loop.
                if (!aCall.isCanceled()) {
                    requestChatToken();
                }
            }
        });
    }
}
