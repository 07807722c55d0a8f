/*
 * Shows the header of one of the user's own adverts (title, photo, formatted price) and hands
 * loading and every action to an injected presenter. The presenter calls back through the
 * GeneralAdDetailView methods to fill the header, show dialogs or start the edit, publish and rise
 * screens. onCreate reads the id and history flag to build the injection component, and
 * onCreateView passes the slug, tariff and router to the presenter. Screens inside
 * R.id.pnlAdDetail go through a Cicerone found by a fixed name, and its navigator is attached only
 * between onResume and onPause. The progress overlay appears 200 ms after showProgress and blocks
 * touches on the whole window until hideProgress.
 */
package tj.somon.somontj.ui.personal.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.AppNavigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;

import tj.somon.somontj.AlertDialogFactory;
import tj.somon.somontj.AppActivity;
import tj.somon.somontj.Application;
import tj.somon.somontj.EditAdActivity;
import tj.somon.somontj.FreeRiseAdActivity;
import tj.somon.somontj.PaidRiseAdvertActivity;
import tj.somon.somontj.R;
import tj.somon.somontj.databinding.ContentPersonalAdBinding;
import tj.somon.somontj.di.LocalCiceroneHolder;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.helper.GlideSyverix;
import com.syverix.core.network.VigoCategory;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.presentation.my.advert.detail.AdDetailView;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.common.RouterProvider;
import tj.somon.somontj.ui.detail.AdActivity;

public class GeneralAdDetailFragment extends Fragment implements GeneralAdDetailView, RouterProvider {
    /**
     * Bundle keys written by newInstance. The tariff and slug keys are present only when
     * newInstance was given a value for them.
     */
    private static final String ARG_ADVERT_ID = "com.syverix.bazaraki.advert_id";
    private static final String ARG_HISTORY = "com.syverix.bazaraki.history";
    private static final String ARG_TARIFF = "com.syverix.bazaraki.tariff";
    private static final String ARG_SLUG = "com.syverix.bazaraki.slug";
    /**
     * Name under which the Cicerone is looked up, so the router and the navigator here resolve to
     * the same instance.
     */
    private static final String CONTAINER_NAME = "PERSONAL_AD_DETAIL";

    @Inject
    EventTracker eventTracker;
    @Inject
    CommonAdDetailPresenter mPresenter;
    @Inject
    LocalCiceroneHolder ciceroneHolder;

    private Navigator navigator;
    private ContentPersonalAdBinding binding;
    /**
     * The pending delayed show of the progress overlay. Each showProgress call overwrites it, so
     * only the latest subscription can be disposed.
     */
    private Disposable mSubscribe;

    /**
     * A null tariff and a null or empty slug are left out of the bundle, so onCreateView later
     * sees no tariff key and a null slug.
     */
    public static GeneralAdDetailFragment newInstance(int aAdId, final boolean aShowHistory,
                                                      TariffEntity tariff, String slug) {
        Bundle args = new Bundle();
        GeneralAdDetailFragment fragment = new GeneralAdDetailFragment();
        args.putInt(ARG_ADVERT_ID, aAdId);
        args.putBoolean(ARG_HISTORY, aShowHistory);

        if (tariff != null) {
            args.putSerializable(ARG_TARIFF, tariff);
        }

        if (!TextUtils.isEmpty(slug)) {
            args.putString(ARG_SLUG, slug);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        final Bundle arguments = getArguments();
        // Arguments must exist, so the fragment has to be built with newInstance. The defaults of
        // -1 and false apply only if a key is missing.
        int advertId = arguments.getInt(ARG_ADVERT_ID, -1);
        boolean showHistory = arguments.getBoolean(ARG_HISTORY, false);
        // Injection must come first: it fills eventTracker, used just below, and mPresenter, used
        // in onCreateView.
        Application.getInstance().getComponentHolder()
                .getAppComponent()
                .commonAdComponentBuilder()
                .view(this)
                .owner(this)
                .advertId(advertId)
                .history(showHistory)
                .build()
                .inject(this);

        eventTracker.logEvent(Event.MyAdScreenView.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable
    final Bundle savedInstanceState) {
        // The view is inflated without the container; the host attaches the returned root itself.
        binding = ContentPersonalAdBinding.inflate(getLayoutInflater());

        // Added on every view creation and removed in onDestroyView, so the presenter never
        // observes the lifecycle twice.
        getLifecycle().addObserver(mPresenter);

        String slug = getArguments().getString(ARG_SLUG);
        TariffEntity tariff = null;

        // The key exists only when newInstance got a non-null tariff; otherwise null is passed on.
        if (getArguments().containsKey(ARG_TARIFF)) {
            tariff = (TariffEntity) getArguments().getSerializable(ARG_TARIFF);
        }

        mPresenter.setSlug(slug);
        mPresenter.setTariff(tariff);

        // The presenter navigates through this router, whose commands reach the navigator attached
        // in onResume.
        mPresenter.setRouter(getRouter());
        binding.pnlAdDetail.setOnClickListener(v -> mPresenter.onShowAdvert());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) requireActivity()).enableToolbarWithHomeAsUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a touch block the progress overlay may have left on, which would otherwise keep
        // the whole window unresponsive.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        getCicerone().getNavigatorHolder().setNavigator(getNavigator());
    }

    @Override
    public void onPause() {
        // Detached before super so that no navigation command is applied to this fragment after it
        // stops being resumed.
        getCicerone().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a delayed overlay that has not fired yet, so it cannot touch the binding after
        // the view is gone.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        getLifecycle().removeObserver(mPresenter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The Home button is delivered here because onCreate called setHasOptionsMenu(true).
        if (item.getItemId() == android.R.id.home) {
            backAfterPush();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the host activity was opened from a push, the app's main screen is started and this
     * screen is closed; otherwise the presenter handles going back. With no attached activity, the
     * presenter is used.
     */
    private void backAfterPush() {
        final FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            mPresenter.onBackPressed();
        } else {
            Intent intent = getActivity().getIntent();
            // The default of "" makes a missing push extra count as not coming from a push.
            if (intent != null && intent.getExtras() != null && !intent.getExtras()
                    .getString("extra_from_push_key", "")
                    .isEmpty()) {
                startActivity(AppActivity.startIntent(fragmentActivity));
                // This is the fragment's own finish, which goes through finishOrLogout.
                finish();
            } else {
                mPresenter.onBackPressed();
            }
        }
    }

    @Override
    public void showProgress() {
        // Fires only after 200 ms, so a load that calls hideProgress within 150 ms disposes it and
        // no overlay is ever shown.
        mSubscribe = Single.just(true)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> showProgressView());
    }

    @Override
    public void hideProgress() {
        // hideProgressDialog runs even if the overlay never appeared; hiding and clearing the flag
        // again has no further effect.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        hideProgressDialog();
    }

    @Override
    public void showProgress(boolean isShow) {
        // Toggles a separate loader view and does not block touches, unlike the delayed overlay.
        binding.viewLoader.loader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHeader(MyAdvert aMyAdvert) {
        binding.tvTitle.setText(aMyAdvert.getTitle());
        // A null or empty image URL hides the photo view instead of loading anything.
        if (TextUtils.isEmpty(aMyAdvert.getAdImage())) {
            binding.ivPhoto.setVisibility(View.GONE);
        } else {
            binding.ivPhoto.setVisibility(View.VISIBLE);
            GlideSyverix.Companion
                    .with(requireActivity())
                    .load(aMyAdvert.getAdImage(), VigoCategory.IMAGE)
                    .into(binding.ivPhoto);
        }

        binding.tvPrice.setText(AdItemHelper.formatPrice(getContext(),
                aMyAdvert.getPrice(),
                aMyAdvert.getPriceDescription(),
                aMyAdvert.getCurrencyId()));
    }

    @Override
    public void showAdNotFound(final int aAdId) {
        // The message includes the advert id that could not be found.
        showLoadingErrorDialog(getString(R.string.ad_not_found, String.valueOf(aAdId)));
    }

    @Override
    public void showError(final String aMessage) {
        // The given message is not displayed; an empty text selects the connection-error title and
        // message in the dialog.
        showLoadingErrorDialog("");
    }

    private void showLoadingErrorDialog(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // An empty text means a connection error; any other text is shown under the upload-error
        // title.
        if (errorMessage.isEmpty()) {
            builder.setTitle(R.string.connection_error);
            builder.setMessage(R.string.unable_connect_error_try_again);
        } else {
            builder.setTitle(R.string.adUploadError);
            builder.setMessage(errorMessage);
        }
        builder.setNegativeButton(R.string.cancel, (di, i) -> {
            // A failure while dismissing is swallowed so that the activity still closes.
            try {
                di.dismiss();
            } catch (Exception ignored) {
            }

            ((BaseActivity) requireActivity()).finishOrLogout();
        });
        builder.setPositiveButton(R.string.retry, (di, i) -> {
            try {
                di.dismiss();
            } catch (Exception ignored) {
            }

            // Retry asks the presenter to load the advert again, which may reopen this dialog if
            // it fails again.
            mPresenter.loadAdvert();
        });
        // Back and outside taps do nothing, so the user has to choose between retry and cancel.
        builder.setCancelable(false);
        builder.show();
    }

    @Nullable
    @Override
    public AdDetailView switchToDetail() {

        // Only the toolbar title changes; callers always get null instead of a detail view.
        binding.toolbar.setTitle(getString(R.string.personal_advert_activity_title));
        return null;
    }

    @Nullable
    @Override
    public AdHistoryView switchToHistory(final boolean aAnimate) {

        // Only the toolbar title changes; callers always get null instead of a history view, and
        // aAnimate has no effect.
        binding.toolbar.setTitle(getString(R.string.activity_ad_history_title));
        return null;
    }

    @Override
    public void showAd(final int aAdId) {
        final FragmentActivity fragmentActivity = requireActivity();
        fragmentActivity.startActivity(AdActivity.getStartIntent(fragmentActivity, aAdId, true));

    }

    @Override
    public void showTopView(final int advertId, boolean aExtendTop) {
        // aExtendTop does not change the intent; the publish screen is always opened with the
        // DETAIL_AD source.
        Intent intent = PublishAdvertActivity.createIntent(requireContext(), advertId, PublishScreenOpenSource.DETAIL_AD);
        requireActivity().startActivity(intent);
    }

    @Override
    public void editAd(final int aAdId, final boolean aActivateAd) {
        final FragmentActivity fragmentActivity = requireActivity();
        // Started from the activity, so the result with code 1234 goes to the host activity's
        // onActivityResult. The same code is used by the free and paid rise screens.
        fragmentActivity.startActivityForResult(new Intent(fragmentActivity, EditAdActivity.class)
                        .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", aAdId)
                        .putExtra("com.syverix.bazaraki.EXTRA_ACTIVATE_AD", aActivateAd),
                1234);
    }

    @Override
    public void showPaid(final int advertId) {
        // Started from the fragment rather than the activity, so its result comes back to this
        // fragment.
        startActivityForResult(PublishAdvertActivity.createIntent(requireContext(),
                advertId,
                PublishScreenOpenSource.DETAIL_AD), 1234);
    }

    @Override
    public void back() {
        // Finishes the activity directly, unlike finish(), which goes through finishOrLogout.
        requireActivity().finish();
    }

    @Override
    public void showFreeRiseActivity(final int aAdId) {
        final FragmentActivity fragmentActivity = requireActivity();
        fragmentActivity.startActivityForResult(new Intent(fragmentActivity, FreeRiseAdActivity.class)
                        .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", aAdId),
                1234);
    }

    @Override
    public void showRestoreError(final String aMessage) {
        // A single OK button with no listener, which only closes the dialog.
        AlertDialogFactory.createDialog(requireActivity(),
                aMessage,
                getString(R.string.alertOKButton),
                null);
    }

    @Override
    public void showMessageConfirmationDialog(final String aMessage, final Callback aCallback) {
        String yesStr = getString(android.R.string.yes);
        String noStr = getString(android.R.string.cancel);

        // Yes runs the callback and cancel just dismisses; the third listener ignores the dialog's
        // cancel event.
        AlertDialogFactory.createDialog(requireActivity(), aMessage,
                yesStr, (d, which) -> aCallback.invoke(),
                noStr, (d, which) -> d.dismiss(),
                d -> { });
    }

    @Override
    public void showDeleteError(final String aMessage) {
        AlertDialogFactory.createDialog(requireActivity(),
                aMessage,
                getString(R.string.alertOKButton),
                null);
    }

    @Override
    public void startPaidRiseIntent(final int aAdItemId) {
        final FragmentActivity fragmentActivity = requireActivity();
        fragmentActivity.startActivityForResult(PaidRiseAdvertActivity.getStartIntent(fragmentActivity, aAdItemId),
                1234);
    }

    @Override
    public void finish() {
        ((BaseActivity) requireActivity()).finishOrLogout();
    }

    @Override
    public Router getRouter() {
        // Comes from the same named Cicerone as the navigator attached in onResume, so the
        // commands issued here drive this fragment's container.
        return getCicerone().getRouter();
    }

    /**
     * Runs from the delayed subscription created in showProgress.
     */
    public void showProgressView() {
        showProgressDialog();
    }

    /**
     * Back requests follow the same push-aware path as the Home button.
     */
    public void onBackPressed() {
        backAfterPush();
    }

    private void hideProgressDialog() {
        // Hides the overlay and lets the window receive touches again.
        binding.progress.setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void showProgressDialog() {
        // Makes the whole activity window ignore touches while the overlay is visible.
        requireActivity().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    private Cicerone<Router> getCicerone() {
        return ciceroneHolder.getCicerone(CONTAINER_NAME);
    }

    /**
     * Created once and reused on every resume. Forward commands slide right to left and back the
     * other way; other commands keep AppNavigator's default transaction.
     */
    private Navigator getNavigator() {
        // First built in onResume, when the activity is attached, so getActivity() is not null
        // here.
        if (navigator == null) {
            // noinspection ConstantConditions
            navigator = new AppNavigator(getActivity(), R.id.pnlAdDetail, getChildFragmentManager()) {
                // The command being applied, since the transaction set-up is not told it.
                private Command aCommand;

                @Override
                protected void applyCommand(final Command command) {
                    // Recorded before super applies the command, because super calls
                    // setupFragmentTransaction without passing the command along.
                    aCommand = command;
                    super.applyCommand(command);
                }

                @Override
                protected void setupFragmentTransaction(final FragmentScreen aScreen,
                                                       final FragmentTransaction aFragmentTransaction,
                                                       final Fragment aCurrentFragment,
                                                       final Fragment aNextFragment) {
                    // Only Forward gets the slide animations; the other commands keep whatever the
                    // default setup produced.
                    super.setupFragmentTransaction(aScreen, aFragmentTransaction, aCurrentFragment, aNextFragment);
                    if (aCommand instanceof Forward) {
                        // The first two animations play on forward; the last two play when this
                        // transaction is popped.
                        aFragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);
                    }
                }
            };
        }
        return navigator;
    }

}
