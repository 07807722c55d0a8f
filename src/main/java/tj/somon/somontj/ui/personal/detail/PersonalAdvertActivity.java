/*
 * Shows one of the user's own ads by hosting a PersonalAdCardFragment and reports the ad id plus a
 * changed flag back to whoever started it. The static getStartIntent builders pack the ad id with
 * an optional tariff, payment slug, history flag or push key. onCreate unpacks those extras into
 * the fragment and sets a first result at once. markDataChanged later overwrites that result. Back
 * presses go to the fragment when it is the card fragment.
 */
package tj.somon.somontj.ui.personal.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;

public class PersonalAdvertActivity extends AdvertBaseActivity {

    /**
     * Set in onCreate and null before it; onBackPressed checks its type to decide who handles
     * back.
     */
    public Fragment fragment;
    /**
     * Sent to the caller as "extra_data_changed"; only markDataChanged sets it, and nothing here
     * resets it to false.
     */
    public boolean dataChanged = false;

    public static Intent getStartIntent(Context context, int itemId, String extraFromPushKey) {
        return new Intent(context, PersonalAdvertActivity.class)
                .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", itemId)
                .putExtra("extra_from_push_key", extraFromPushKey);
    }

    public static Intent getStartIntent(Context context, int itemId) {
        return new Intent(context, PersonalAdvertActivity.class)
                .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", itemId);
    }

    /**
     * The tariff is put only when non-null and the slug only when TextUtils.isEmpty is false (null
     * and "" both count as empty), so onCreate later reads both as null.
     */
    public static Intent getStartIntent(Context context, int itemId, TariffEntity tariff, String slug, String extraFromPushKey) {
        Intent intent = new Intent(context, PersonalAdvertActivity.class);
        if(tariff != null) {
            intent.putExtra("com.syverix.bazaraki.EXTRA_TARIFF", (Serializable) tariff);
        }
        if(!TextUtils.isEmpty(slug)) {
            intent.putExtra("com.syverix.bazaraki.EXTRA_SLUG", slug);
        }
        return intent.putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", itemId)
                .putExtra("extra_from_push_key", extraFromPushKey);
    }

    /**
     * Same packing as the builder above, but without the push key extra.
     */
    public static Intent getStartIntent(Context context, int itemId, TariffEntity tariff, String slug) {
        Intent intent = new Intent(context, PersonalAdvertActivity.class);
        if(tariff != null) {
            intent.putExtra("com.syverix.bazaraki.EXTRA_TARIFF", (Serializable) tariff);
        }
        if(!TextUtils.isEmpty(slug)) {
            intent.putExtra("com.syverix.bazaraki.EXTRA_SLUG", slug);
        }
        return intent.putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", itemId);
    }

    /**
     * onCreate reads this history flag with a default of false, so the other builders all mean
     * "don't show history".
     */
    public static Intent getStartIntent(Context context, int itemId, boolean needShowHistory) {
        return new Intent(context, PersonalAdvertActivity.class)
                .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", itemId)
                .putExtra("com.syverix.bazaraki.EXTRA_HISTORY", needShowHistory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.syverix.bazaraki.R.layout.activity_personal_advert);

        // The hasExtra guard yields null when no tariff was packed, for example with the
        // two-argument builder.
        TariffEntity tariff = getIntent().hasExtra("com.syverix.bazaraki.EXTRA_TARIFF") ? (TariffEntity) getIntent().getSerializableExtra("com.syverix.bazaraki.EXTRA_TARIFF") : null;
        fragment = PersonalAdCardFragment.Companion.newInstance(
                getAdId(),
                getIntent().getBooleanExtra("com.syverix.bazaraki.EXTRA_HISTORY", false),
                tariff,
                getIntent().getStringExtra("com.syverix.bazaraki.EXTRA_SLUG")
        );

        // commitNow applies the replacement synchronously instead of queuing it, so the fragment
        // is attached before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(com.syverix.bazaraki.R.id.frame, fragment).commitNow();

        // Sets a result right away, so a caller still gets the ad id with dataChanged false if the
        // user changes nothing.
        setAdvertResult();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped on this path, so the card fragment alone decides whether
        // the activity closes.
        if (fragment instanceof PersonalAdCardFragment) {
            ((PersonalAdCardFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Setting the flag and then calling setAdvertResult again replaces the earlier result with one
     * that says data changed.
     */
    public void markDataChanged() {
        dataChanged = true;
        setAdvertResult();
    }

    public final void setAdvertResult() {
        // -1 marks a missing id; then no result is set and the caller gets Android's default
        // RESULT_CANCELED with no data. With id 42, the caller gets RESULT_OK carrying 42 and the
        // current dataChanged.
        int itemId = getIntent().getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1);
        if (itemId != -1) {
            Intent intent = new Intent();
            intent.putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", itemId);
            intent.putExtra("extra_data_changed", dataChanged);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for every item, so no menu selection is consumed here.
        return false;
    }
}
