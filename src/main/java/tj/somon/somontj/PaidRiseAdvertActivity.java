/*
 * Screen where the user pays to raise one of their own adverts; the advert id arrives as an intent
 * extra. loadData fetches the advert and the profile first, then the settings, a fresh profile and
 * the "update" tariffs, and fills in the balance, the price and the free-raise countdown. If the
 * balance covers the tariff price, the pay button is shown and buyRiseAdvert orders the service
 * directly. Otherwise the add-balance button orders it and opens the payment screen, and returning
 * from that screen runs loadData again. A successful purchase switches to a finished layout whose
 * button closes with RESULT_OK.
 */
package tj.somon.somontj;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.syverix.bazaraki.R;
import com.syverix.core.network.providers.ServerTimeProvider;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import timber.log.Timber;

import tj.somon.somontj.databinding.ActivityPaidRiseBinding;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.advertise.Advertise;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.retrofit.Requests;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.util.CustomFormats;

@AndroidEntryPoint
public class PaidRiseAdvertActivity extends Hilt_PaidRiseAdvertActivity {

    @Inject
    CategoryInteractor mCategoryInteractor;
    @Inject
    CurrencyInteractor mCurrencyInteractor;
    @Inject
    ProfileInteractor mProfileInteractor;
    @Inject SettingsInteractor settingsInteractor;

    @Inject SchedulersProvider schedulers;
    /**
     * Null until the first loadData success. getTariffs, updateFreePeriod, buyRiseAdvert and
     * onBtnBalanceClicked all call its methods, so they depend on that load having finished.
     */
    public Advertise mAdItem;

    /**
     * Holds the last tariff of the loaded list, because each loop pass overwrites it. It stays
     * null on an empty list, so buyRiseAdvert returns early and btnPay is never enabled.
     */
    public TariffEntity mTariff;
    /**
     * Holds only the loadData chain, which onDestroy disposes. A reload from onActivityResult
     * replaces the reference.
     */
    public Disposable mSubscribe;
    @Inject
    EventTracker eventTracker;

    @Inject PaymentInteractor paymentInteractor;
    /**
     * Uses the same extra key that getAdId reads back.
     */
    public static Intent getStartIntent(Context aContext, int aAdId) {
        Intent intent = new Intent(aContext, PaidRiseAdvertActivity.class);
        intent.putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", aAdId);
        return intent;
    }

    public ActivityPaidRiseBinding binding;
    /**
     * Set from the settings response, or 0 when that response is null. It is reused to redraw the
     * texts after a purchase.
     */
    public int freeUpPeriod;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaidRiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.paid_rise_activity_title);
        enableToolbarWithHomeAsUp();
        loadData();

        // Pay stays disabled until the tariff loop in loadData has set mTariff.
        binding.contentPaidRise.btnPay.setEnabled(false);

        ExtensionsKt.setSingleOnClickListener(binding.contentPaidRise.btnAddBalance, v -> {
                onBtnBalanceClicked();
                return null;
        });
        // RESULT_OK tells the caller that the raise was bought.
        binding.contentPaidRise.btnFinish.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.contentPaidRise.btnPay.setOnClickListener(v -> buyRiseAdvert());
    }

    @Override public void onStop() {
        super.onStop();
        binding.contentPaidRise.loader.loader.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the loadData chain so its callbacks no longer touch the binding after destruction.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    @Override
    public void onActivityResult(final int aRequestCode, final int aResultCode, final Intent aData) {
        super.onActivityResult(aRequestCode, aResultCode, aData);

        // 777 is the request code used in onBtnBalanceClicked. The reload runs whatever the result
        // code is, so the balance and tariffs refresh even if payment was cancelled.
        if (aRequestCode == 777) {
            loadData();
        }
    }

    /**
     * The zipped profile and order results are discarded. The payment screen opens only if both
     * calls succeed, and any error goes to handleError instead. Needs mAdItem and mTariff to be
     * set.
     */
    public void onBtnBalanceClicked() {
        disposeOnStop(Single.zip(
                mProfileInteractor.getProfile(),
                paymentInteractor.orderService("update", mAdItem.getId(), mTariff.getId()),
                Pair::new
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe(disposable -> showProgress())
            .doFinally(this::hideProgress)
            .subscribe(
                profileTariffPair -> startActivityForResult(getPaymentIntent(), 777),
                this::handleError
            )
        );
    }

    @NotNull
    public final Intent getPaymentIntent() {
        // The ad id comes from the intent extra rather than mAdItem, and the amount is the
        // selected tariff's price, so mTariff must not be null.
        return NewPaymentActivity.Companion.getIntent(
            this,
            getAdId(),
            mTariff.getPrice(),
            "update"
        );
    }

    public void buyRiseAdvert() {
        // Guards taps made before any tariff has loaded.
        if (mTariff == null) return;

        int id = mAdItem.getId();
        disposeOnStop(paymentInteractor.orderService("update", id, mTariff.getId())
                .doOnSuccess(data -> {
                    if (data.isSuccess()) {
                        eventTracker.logEvent(Event.PaidServiceUpdateAdPaid.INSTANCE, AnalyticsType.DEFAULT);
                    }
                })
                .observeOn(schedulers.ui())
                .doOnSubscribe(disposable -> showProgress())
                .doFinally(this::hideProgress)
                .subscribe(
                        tariffResponse -> {
                            if (tariffResponse.isSuccess()) {
                                // Shows the full free period in days, because the countdown
                                // restarts after a raise.
                                updateFreePeriodAfterBuying(freeUpPeriod);
                                enableFinish();
                            } else {
                                AlertDialogFactory.createDialog(this, tariffResponse.getError(),
                                        getString(android.R.string.ok), null);
                            }
                        }, throwable -> {
                            // Only HttpException gets a dialog; other errors are passed to
                            // handleHttpError and show nothing.
                            ErrorHandling.handleHttpError(throwable);

                            if (throwable instanceof HttpException) {
                                AlertDialogFactory.createDialog(this,
                                        ((HttpException) throwable).message(),
                                        getString(android.R.string.ok), null);
                            }
                        }));
    }

    public int getAdId() {
        // Returns -1 when the extra is missing.
        return getIntent().getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1);
    }

    /**
     * Loads the advert from the server, stores it in Realm and reads it back on the UI thread.
     */
    public Single<Advertise> getAd() {
        return Requests.myAdvertiseRx(getAdId())
                .subscribeOn(schedulers.io())
                .map(body -> {
                    AdItem ad = Advertises.createOrUpdateAd(body.string());
                    // A parse that yields null becomes an error, so the subscriber logs it and no
                    // views are updated.
                    if (ad == null) throw new Exception("No data");
                    return ad.getId();
                })
                .observeOn(schedulers.ui())
                .map(id -> {
                    // Only the id crosses threads; this Realm lookup runs on the UI scheduler,
                    // where mRealm is queried.
                    AdItem item = mRealm.where(AdItem.class).equalTo("id", id).findFirst();
                    return new Advertise(item.getId(), item.getTitle(), item.getCategory(), item.getDescription(), item.getFollowingLifting());
                });
    }

    public final void loadData() {
        // Chains the advert and profile load, settings, a second profile load and the tariffs. The
        // loader is shown at subscribe and hidden in doFinally on both success and error.
        mSubscribe = getAd().zipWith(mProfileInteractor.getProfile(true), Pair::create)
                .observeOn(schedulers.ui())
                .doOnSubscribe(disposable -> showProgress())
                .doOnSuccess(pair -> {
                    // Assigned before the flatMap because requestBalanceWithTariffs builds
                    // getTariffs from mAdItem, and updateFreePeriod reads it too.
                    mAdItem = pair.first;
                    binding.toolbar.setSubtitle(mAdItem.getTitle());
                    showBalance(pair.second);
                })
                .observeOn(schedulers.io())
                .flatMap(profile -> requestBalanceWithTariffs())
                .observeOn(schedulers.ui())
                .doFinally(this::hideProgress)
                .subscribe(
                        pair -> {
                            for (TariffEntity tariff : pair.second) {
                                mTariff = tariff;
                                binding.contentPaidRise.containerBalancePay.tvToPay
                                        .setText(CommonExtensionsKt.convertToPriceConversation(new BigDecimal(mTariff.getPrice()), PaidRiseAdvertActivity.this, -1));
                                // Example: a balance of 50 against a price of 50 gives 0, so pay
                                // is shown. A balance of 49.5 gives -1, so add-balance is shown
                                // instead.
                                int compare = BigDecimal.valueOf(pair.first.getBalance()).compareTo(new BigDecimal(mTariff.getPrice()));
                                if (compare >= 0) {
                                    binding.contentPaidRise.btnAddBalance.setVisibility(View.GONE);
                                    binding.contentPaidRise.btnPay.setVisibility(View.VISIBLE);
                                } else {
                                    binding.contentPaidRise.btnAddBalance.setVisibility(View.VISIBLE);
                                    binding.contentPaidRise.btnPay.setVisibility(View.GONE);
                                }
                                binding.contentPaidRise.btnPay.setEnabled(true);
                                Timber.v(mTariff.toString());
                            }
                        }, Timber::e);
    }


    private void hideProgress() {
        binding.contentPaidRise.loader.loader.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.contentPaidRise.loader.loader.setVisibility(View.VISIBLE);
    }

    public final void enableFinish() {
        binding.contentPaidRise.tvServiceAdded.setVisibility(View.VISIBLE);
        binding.contentPaidRise.containerBalancePay.pnlPrice.setVisibility(View.GONE);
        binding.contentPaidRise.btnPay.setVisibility(View.GONE);
        binding.contentPaidRise.tvIncludedTax.setVisibility(View.GONE);
        binding.contentPaidRise.btnFinish.setVisibility(View.VISIBLE);
    }

    public final void showBalance(final Profile profile) {
        if (profile != null) {
            binding.contentPaidRise.containerBalancePay.tvBalance
                    .setText(CustomFormats.formatPriceExact(this, profile.getBalance()));
        }
    }

    /**
     * Stores freeUpPeriod and refreshes the countdown, then reloads the profile to show its
     * balance on the UI thread. It pairs that profile with the tariff list, which is what the
     * loadData subscriber consumes.
     */
    public final Single<Pair<Profile, List<TariffEntity>>> requestBalanceWithTariffs() {
        return settingsInteractor.settings()
                .doOnSuccess(data -> {
                    // Skips the view updates when the activity is already finishing.
                    if (!isFinishing()) {
                        freeUpPeriod = data != null ? data.getFreeUpPeriod() : 0;
                        updateFreePeriod(freeUpPeriod);
                    }
                })
                .flatMap(setting -> mProfileInteractor.getProfile(true))
                .observeOn(schedulers.ui())
                .doOnSuccess(this::showBalance)
                .zipWith(getTariffs(), Pair::new);
    }

    public final Single<List<TariffEntity>> getTariffs() {
        return paymentInteractor.getTariffs("update", mAdItem.getId());
    }

    /**
     * Splits the time left until the next free raise into days, hours and minutes. Example:
     * 93,780,000 ms gives 1 day (86,400,000), then 2 hours (7,200,000), then 3 minutes (180,000),
     * so the days-with-hour text is chosen.
     */
    public final void updateFreePeriod(final int freeUpPeriod) {
        Resources res = getResources();
        binding.contentPaidRise.tvRiseInterval.setText(res.getString(R.string.paid_rise_description_times, freeUpPeriod));
        long now = 0;
        // With no following-lifting value the remaining time stays 0, which yields 0 days and 0
        // hours.
        if(!TextUtils.isEmpty(mAdItem.getFollowingLifting()))
        {
            now = mAdItem.getFollowingLiftingAsLong() - ServerTimeProvider.now(this);
        }
        int days = (int) (now / (1000 * 60 * 60 * 24));
        now -= TimeUnit.DAYS.toMillis(days);
        int hours = (int) (now / (1000 * 60 * 60));
        now -= TimeUnit.HOURS.toMillis(hours);
        int min = (int) (now / (1000 * 60));

        // A zero remainder is shown as 1 minute, so the hours text never reads zero hours and zero
        // minutes.
        if (hours == 0 && min == 0) {
            min = 1;
        }

        String daysNumberStr = res.getQuantityString(R.plurals.numberOfDays, days,days);
        String hoursNumberStr = res.getQuantityString(R.plurals.numberOfHours, hours,hours);
        String minutesNumberStr = res.getQuantityString(R.plurals.numberOfMinutes, min,min);
        String text;
        // Days are left out when zero, and hours are left out when the day count is set but no
        // hours remain.
        if (days == 0) {
            text = res.getString(R.string.paid_rise_free_raise_in_hours, hoursNumberStr, minutesNumberStr);
        } else if(hours > 0) {
            text = res.getString(R.string.paid_rise_free_raise_in_days_with_hour, daysNumberStr, hoursNumberStr);
        } else {
            text = res.getString(R.string.paid_rise_free_raise_in_days, daysNumberStr);
        }
        binding.contentPaidRise.tvRiseDate.setText(text);

    }

    public final void updateFreePeriodAfterBuying(final int freeUpPeriod) {
        Resources res = getResources();
        // Example: freeUpPeriod 3 selects the plural form for 3 days.
        String daysNumberStr = res.getQuantityString(R.plurals.numberOfDays, freeUpPeriod,freeUpPeriod);
        binding.contentPaidRise.tvRiseInterval
                .setText(res.getString(R.string.paid_rise_description_times, freeUpPeriod));
        binding.contentPaidRise.tvRiseDate
                .setText(res.getString(R.string.paid_rise_free_raise_in_days, daysNumberStr));
    }
}
