package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.ui.filter.AdCity;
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

    /**
     * The picked places (city id to district ids, -1 meaning the whole city) as the filter's city
     * list: one AdCity per city, its districts sorted and without the -1 marker. For example
     * {5: [-1], 7: [4, 3]} gives [AdCity(5, []), AdCity(7, [3, 4])]. A null map gives an empty
     * list.
     */
    public static List<AdCity> getCities(HashMultimap<Integer, Integer> citiesWithDistricts) {
        List<AdCity> result = new ArrayList<>();
        if (citiesWithDistricts == null) {
            return result;
        }
        for (Map.Entry<Integer, Collection<Integer>> entry : citiesWithDistricts.asMap().entrySet()) {
            AdCity city = new AdCity(entry.getKey());
            List<Integer> ids = new ArrayList<>();
            for (Integer id : entry.getValue()) {
                if (id != null && id != -1) {
                    ids.add(id);
                }
            }
            Collections.sort(ids);
            int[] districts = new int[ids.size()];
            for (int i = 0; i < districts.length; i++) {
                districts[i] = ids.get(i);
            }
            city.setDistricts(districts);
            result.add(city);
        }
        return result;
    }
}
