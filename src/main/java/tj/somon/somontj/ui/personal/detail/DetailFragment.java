/*
 * Shows the details and action buttons of one of the user's own adverts, as a child of a
 * GeneralAdDetailFragment. newInstance packs the advert, category, profile and an optional tariff
 * and slug into the arguments. onCreateView reads them, builds a component that injects the
 * DetailPresenter, links it to the parent's presenter and attaches it. The AdDetailView methods
 * fill the texts, set the buttons up and enable or disable them. Button clicks pass the Control
 * kept in each button's tag back to the presenter, and onDestroyView detaches it, so the presenter
 * is used only between attach and detach.
 */
package tj.somon.somontj.ui.personal.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import java.util.Date;

import javax.inject.Inject;

import tj.somon.somontj.AlertDialogFactory;
import tj.somon.somontj.Application;
import tj.somon.somontj.R;
import tj.somon.somontj.databinding.LayoutMyAdDetailBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.helpers.FormatHelper;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.my.advert.detail.AdDetailView;
import tj.somon.somontj.presentation.my.advert.detail.DetailPresenter;

public class DetailFragment extends Fragment implements AdDetailView, LifecycleObserver {
    /**
     * Argument keys; the tariff and slug keys are present only when newInstance was given a tariff
     * or a non-empty slug.
     */
    private static final String ARG_ADVERT = "com.syverix.bazaraki.advert";
    private static final String ARG_CATEGORY = "com.syverix.bazaraki.category";
    private static final String ARG_PROFILE = "com.syverix.bazaraki.getProfile";
    private static final String ARG_TARIFF = "com.syverix.bazaraki.tariff";
    private static final String ARG_SLUG = "com.syverix.bazaraki.slug";
    @Inject
    DetailPresenter mDetailPresenter;
    private LayoutMyAdDetailBinding binding;

    /**
     * The tariff is stored only when non-null and the slug only when non-empty, so a tariff can
     * arrive without a slug; onCreateView then passes a null slug to the presenter.
     */
    public static DetailFragment newInstance(final MyAdvert advert, final Category category, Profile profile, final TariffEntity tariff,
                                             final String slug) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADVERT, advert);
        args.putParcelable(ARG_CATEGORY, category);
        args.putParcelable(ARG_PROFILE, profile);

        if (tariff != null) {
            args.putSerializable(ARG_TARIFF, tariff);
        }
        if (!TextUtils.isEmpty(slug)) {
            args.putString(ARG_SLUG, slug);
        }
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = LayoutMyAdDetailBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        Bundle args = getArguments();
        if (args != null) {
            MyAdvert advert = (MyAdvert) args.getSerializable(ARG_ADVERT);
            Category category = args.getParcelable(ARG_CATEGORY);
            Profile profile = args.getParcelable(ARG_PROFILE);

            // mDetailPresenter is injected only here, and the code below uses it unconditionally,
            // so the fragment must be created with arguments (newInstance always sets them). The
            // same fragment is given as both view and owner.
            Application.getInstance().getComponentHolder().getAppComponent()
                    .adDetailComponentBuilder()
                    .view(this)
                    .owner(this)
                    .advert(advert)
                    .category(category)
                    .profile(profile)
                    .build()
                    .inject(this);
            // Tariff and slug go to the presenter once and are then removed. Fragment arguments
            // outlive the view, so without the removal a recreated view would hand them over
            // again.
            if (args.containsKey(ARG_TARIFF)) {
                TariffEntity tariffEntity = (TariffEntity) args.getSerializable(ARG_TARIFF);
                mDetailPresenter.setTariff(tariffEntity);
                mDetailPresenter.setSlug(args.getString(ARG_SLUG));
                args.remove(ARG_TARIFF);
                args.remove(ARG_SLUG);
            }
        }
        // The parent must be a GeneralAdDetailFragment; another parent fails the cast and no
        // parent fails on the null dereference.
        mDetailPresenter.setCommonAdDetailPresenter(((GeneralAdDetailFragment) getParentFragment()).mPresenter);

        getLifecycle().addObserver(this);

        // Attaching must come after injection and after the parent's presenter is set, since the
        // presenter is used from this point on.
        attachView();

        // Tapping the status panel asks the presenter to show the advert's history.
        binding.pnlStatus.setOnClickListener((view) -> {
            mDetailPresenter.onShowHistory();

        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each action listener reads the Control that initButton stored in the button's tag.
        // Before showButtons has matched a control to that button, the tag is null and the
        // presenter receives null.
        ExtensionsKt.setSingleOnClickListener(binding.btnTop, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onTop(control);
            return null;
        });


        ExtensionsKt.setSingleOnClickListener(binding.btnRefresh, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onRefresh(control);
            return null;
        });

        ExtensionsKt.setSingleOnClickListener(binding.btnEdit, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onEdit(control);
            return null;
        });
        // The view button carries no Control, so onView takes no argument.
        ExtensionsKt.setSingleOnClickListener(binding.btnView, (value) -> {
            mDetailPresenter.onView();
            return null;
        });
        ExtensionsKt.setSingleOnClickListener(binding.btnHide, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onHide(control);
            return null;
        });
        ExtensionsKt.setSingleOnClickListener(binding.btnRestore, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onRestore(control);
            return null;
        });
        ExtensionsKt.setSingleOnClickListener(binding.btnPostponedDelete, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onDelete(control);
            return null;
        });
        ExtensionsKt.setSingleOnClickListener(binding.btnPay, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onPay(control);
            return null;
        });
        ExtensionsKt.setSingleOnClickListener(binding.btnPublish, (value) -> {
            Control control = (Control) value.getTag();
            mDetailPresenter.onPublish(control);
            return null;
        });
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes onCreateView in reverse order: the presenter is detached first, then the
        // lifecycle observer is removed.
        detachView();
        getLifecycle().removeObserver(this);
    }

    @Override
    public void setActionsEnabled(final boolean enabled) {
        // Covers the eight action buttons listed in setAllButtonsEnabled; btnView is not among
        // them and stays as it is.
        setAllButtonsEnabled(enabled);
    }

    @Override
    public void showPaymentSuccessDialog(final TariffEntity tariff, final String slug) {
        String title;

        // The slug picks the title, compared without regard to case. A null or unknown slug falls
        // to the regular title. The three titles other than update insert tariff.getDaysStr(). The
        // tariff must be non-null in every branch, because its error is read below.
        if ("premium_top".equalsIgnoreCase(slug)) {
            title = getString(R.string.success_dialog_premium_title,
                tariff.getDaysStr());
        } else if ("top".equalsIgnoreCase(slug)) {
            title = getString(R.string.success_dialog_top_title,
                tariff.getDaysStr());
        } else if ("update".equalsIgnoreCase(slug)) {
            title = getString(R.string.success_dialog_update_title);
        } else {
            title = getString(R.string.success_dialog_regular_title,
                tariff.getDaysStr());
        }

        // A non-empty tariff error replaces the title entirely. For example, error "X" shows the
        // dialog with just "X".
        String message = !tariff.getError().isEmpty() ? tariff.getError() : title;

        AlertDialogFactory.createDialog(requireActivity(), message,
                getString(R.string.alertOKButton), null).show();
    }

    @Override
    public void showCategory(final Category category) {
        if (category != null) {
            binding.tvCategory.setText(category.getName());
        } else
            binding.tvCategory.setText("");
    }

    @Override
    public void showEmail(final String email) {
        binding.tvEmail.setText(email);
    }

    @Override
    public void showButtons(final MyAdvert myAdvert) {
        // Each control's action string selects one button. Unknown actions are ignored. Buttons
        // with no matching control keep their previous visibility, text and tag. If two controls
        // share an action, the later one wins.
        for (Control control :
                myAdvert.getControls()) {
            switch (control.getAction()) {
                case "top":
                    initButton(control, binding.btnTop);
                    break;
                case "edit":
                    initButton(control, binding.btnEdit);
                    break;
                case "deactivate":
                    initButton(control, binding.btnHide);
                    break;
                case "activate":
                    initButton(control, binding.btnPublish);
                    break;
                case "deferred_remove":
                    initButton(control, binding.btnPostponedDelete);
                    break;
                case "cancel_remove":
                    initButton(control, binding.btnRestore);
                    break;
                case "pay":
                    initButton(control, binding.btnPay);
                    break;
                case "update":
                    initButton(control, binding.btnRefresh);
                    break;
            }
        }
    }

    @Override
    public void showDetail(final MyAdvert myAdvert) {
        initUI(myAdvert);
    }

    @Override
    public void hide() {
        binding.pnlContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        binding.pnlContent.setVisibility(View.VISIBLE);
    }

    public void initButton(final Control control, final Button button) {
        // Hidden controls use GONE, so the button takes no space in the layout.
        button.setVisibility(control.isShow() ? View.VISIBLE : View.GONE);
        button.setText(control.getName());
        button.setTag(control);
    }

    public void setAllButtonsEnabled(final boolean enable) {
        binding.btnTop.setEnabled(enable);
        binding.btnRefresh.setEnabled(enable);
        binding.btnPay.setEnabled(enable);
        binding.btnEdit.setEnabled(enable);
        binding.btnHide.setEnabled(enable);
        binding.btnPublish.setEnabled(enable);
        binding.btnPostponedDelete.setEnabled(enable);
        binding.btnRestore.setEnabled(enable);
    }

    void attachView() {
        mDetailPresenter.onAttach();
    }

    void detachView() {
        mDetailPresenter.onDetach();
    }


    private void initUI(final MyAdvert advert) {
        // The numeric status indexes the advert_statuses array directly, so it must lie within
        // that array's bounds.
        String status = getResources().getStringArray(R.array.advert_statuses)[advert.getStatus()];
        // Parts are joined through addDot, which puts ". " before each new part once text exists.
        // For example, not paid and in top gives "<wait payment>. <in top until date>".
        String addStatus = "";
        if (advert.isNotPaid()) {
            addStatus += getString(R.string.status_wait_payment);
        }
        // Premium and top parts need a non-empty end date. The paid-posting part below is added
        // whenever the flag is set, whatever its date.
        if (advert.isInPremium() && !TextUtils.isEmpty(advert.getPremiumPostingBefore())) {
            addStatus = addDot(addStatus) + getString(R.string.personal_advert_days_in_premium_until, advert.getPremiumPostingBefore());
        }
        if (advert.isInTop() && !TextUtils.isEmpty(advert.getTopPostingBefore())) {
            addStatus = addDot(addStatus) + getString(R.string.personal_advert_days_in_top_until, advert.getTopPostingBefore());
        }
        if (advert.isInPaidPosing()) {
            addStatus = addDot(addStatus) + getString(R.string.personal_advert_days_in_payment, advert.getPaidPostingBefore());
        }
        if (!TextUtils.isEmpty(advert.getDeferredRemoveInfo())) {
            // The deferred-remove text is itself passed through addDot, so when present the whole
            // string ends with ". ".
            addStatus = addDot(addStatus) + addDot(advert.getDeferredRemoveInfo());
        }

        // With no extra status the line is removed (GONE), not just emptied.
        if (TextUtils.isEmpty(addStatus)) {
            binding.tvStatusAdditional.setVisibility(View.GONE);
        } else {
            binding.tvStatusAdditional.setVisibility(View.VISIBLE);
            binding.tvStatusAdditional.setText(addStatus);
        }

        binding.tvStatusDate.setText(status);

        // The colour depends on both the deleted flag and the numeric status.
        binding.tvStatusDate.setTextColor(AdItemHelper.getStatusColor(requireContext(), advert.isDeleted(), advert.getStatus()));

        Date publicationDate = advert.getPublicationDate();
        // Without a publication date the text is left as it was and is not cleared.
        if (publicationDate != null) {
            binding.tvDateTime.setText(FormatHelper.formatDateTime(requireContext(), publicationDate.getTime()));
        }

        binding.tvAdNumber.setText(String.valueOf(advert.getId()));
        binding.tvViews.setText(String.valueOf(advert.getHitCount()));
        binding.tvViewsPhone.setText(String.valueOf(advert.getPhoneHitCount()));
        binding.tvPhone.setText(FormatHelper.formatPhoneNumber(advert.getPhone()));
    }

    /**
     * Returns the input unchanged when it is null or empty, otherwise the input with ". "
     * appended. For example, "" stays "" and "Top" becomes "Top. ".
     */
    private String addDot(final String addStatus) {
        return !TextUtils.isEmpty(addStatus) ? addStatus + ". " : addStatus;
    }
}
