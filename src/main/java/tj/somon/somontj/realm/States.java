package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.utils.AppSettings;

public final class States {
    private States() {
    }

    /**
     *
     * @param apiSetting instance after consuming response
     */
    public static void updateFrom(@NonNull final ApiSetting apiSetting) {
        // A null paid-service flag from the API falls back to the build-time default. The timezone
        // is passed on as given.
        AppSettings.setPaidService(apiSetting.getPaidServiceEnabled() != null
                ? apiSetting.getPaidServiceEnabled()
                : BuildConfig.PAID_SERVICE_ENABLED);
        AppSettings.setTimezone(apiSetting.getTimezone());
    }
}
