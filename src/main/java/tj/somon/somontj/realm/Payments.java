/*
 * Replaces every stored Payment in the given Realm with the payments parsed from a JSON array, all
 * inside one write transaction. parseAndStore opens the transaction, clears the Payment table,
 * copies each element's fields onto a new Payment, and then stores it. An element that fails to
 * parse is logged and skipped, and the commit still keeps the others. Realm does not allow nested
 * write transactions, so the Realm passed in must not already be in one.
 */
package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.model.Payment;

public final class Payments {
    private Payments() {
    }

    public static void parseAndStore(@NonNull final JSONArray json, @NonNull final Realm realm) {
        realm.beginTransaction();
        // Clearing the table first makes the stored set match the array exactly, so an empty array
        // leaves no payments.
        realm.delete(Payment.class);
        for (int i = 0; i < json.length(); i++) {
            try {
                final JSONObject jsonObject = json.getJSONObject(i);
                final Payment payment = new Payment();
                payment.setPk(jsonObject.getInt("pk"));
                payment.setDate(jsonObject.getString("date"));
                payment.setName(jsonObject.getString("name"));
                payment.setTransferType(jsonObject.getString("transfer_type"));
                // If pay_system is absent or JSON null, its setter is skipped and the Payment
                // keeps its default value.
                if (jsonObject.has("pay_system") && !jsonObject.isNull("pay_system")) {
                    payment.setPaySystem(jsonObject.getInt("pay_system"));
                }
                payment.setPaySystemName(jsonObject.getString("pay_system_name"));
                payment.setUser(jsonObject.getInt("user"));
                payment.setTotal(jsonObject.getString("total"));
                payment.setBalanceBefore(jsonObject.getString("balance_before"));
                payment.setBalanceAfter(jsonObject.getString("balance_after"));
                payment.setStatus(jsonObject.getString("status"));
                payment.setStatusString(jsonObject.getString("status_str"));
                payment.setAdvertUrl(jsonObject.getString("advert_url"));
                // If advert_id is present but not a number (JSON null, for example), it becomes
                // null instead of dropping the whole payment.
                if (jsonObject.has("advert_id")) {
                    try {
                        payment.setAdvertId(jsonObject.getLong("advert_id"));
                    } catch (JSONException e) {
                        payment.setAdvertId(null);
                        Timber.d(e, "AdItem saveMyAdsFromJson");
                    }
                } else {
                    payment.setAdvertId(null);
                }
                // If two elements share a pk, the later one overwrites the earlier.
                realm.copyToRealmOrUpdate(payment);
            } catch (JSONException je) {
                Timber.d("AdItem saveMyAdsFromJson " + je.getMessage());
            }
        }
        realm.commitTransaction();
    }
}
