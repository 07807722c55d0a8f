/*
 * Shows the first screen of the flow: an explanation text and four reason choices for why the
 * advert leaves. The explanation comes from the tag's popup message, or else from a fixed hide or
 * delete text chosen by removal type. Three choices push RemoveSaleFragment with sell type 1, 2 or
 * 4 onto the parent flow's navigator, and one reports a change of mind straight to the shared
 * presenter. The first choice may first show a feedback dialog, whose callbacks go to the
 * presenter and may open the app's store page.
 */
package tj.somon.somontj.ui.personal.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;

import tj.somon.somontj.R;
import tj.somon.somontj.databinding.FragmentRemoveAdBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.presentation.my.advert.delete.RemoveView;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.common.BaseFragment;
import tj.somon.somontj.ui.personal.detail.RemoveActivity.RemoveType;
import tj.somon.somontj.utils.Networks;

public class RemoveFragment extends BaseFragment implements RemoveView {

    private static final String ARG_ADVERT = "com.syverix.bazaraki.advert";
    private static final String ARG_TAG = "com.syverix.bazaraki.tag";
    private static final String ARG_TYPE = "com.syverix.bazaraki.type";

    /**
     * Filled from arguments in onCreateView; the click handlers pass these three on to the next
     * screen.
     */
    private MyAdvert mAdvert;
    private Control mTag;
    private RemoveType mRemoveType;

    public static Fragment newInstance(
            @NonNull MyAdvert advert,
            @NonNull Control tag,
            @NonNull RemoveType removeType
    ) {
        RemoveFragment fragment = new RemoveFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_ADVERT, advert);
        args.putSerializable(ARG_TAG, tag);
        args.putString(ARG_TYPE, removeType.name());

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentRemoveAdBinding binding = FragmentRemoveAdBinding.inflate(getLayoutInflater());
        ConstraintLayout rootView = binding.getRoot();

        Bundle args = getArguments();
        if (args != null) {
            mAdvert = (MyAdvert) args.getSerializable(ARG_ADVERT);
            mTag = (Control) args.getSerializable(ARG_TAG);
            mRemoveType = RemoveType.valueOf(args.getString(ARG_TYPE));
        }

        // The tag's own message, when it has one, replaces the default explanation text.
        final String popupMessage = mTag.getPopupMessage();

        // TextUtils.isEmpty treats null and "" alike, so a tag with no message falls back to the
        // type-based text.
        if (TextUtils.isEmpty(popupMessage)) {
            if (mRemoveType == RemoveType.TYPE_HIDE) {
                binding.tvAdditionalInfo.setText(R.string.personal_advert_hide_message);
            } else {
                binding.tvAdditionalInfo.setText(R.string.personal_advert_delete_message);
            }
        } else {
            binding.tvAdditionalInfo.setText(popupMessage);
        }

        // Unlike the explanation, this text never comes from the tag; it depends on the removal
        // type alone.
        if (mRemoveType == RemoveType.TYPE_HIDE) {
            binding.tvReasonInfo.setText(R.string.personal_advert_hide_description);
        } else {
            binding.tvReasonInfo.setText(R.string.personal_advert_delete_description);
        }

        // The four choices map to sell types 1, 2 and 4 for the pushed screens, while cbSell3
        // never opens a screen.
        binding.cbSell1.setOnClickListener(view -> onSellOurService());
        binding.cbSell2.setOnClickListener(view -> onSellOtherPlace());
        binding.cbSell3.setOnClickListener(view -> onChangeMidSell());
        binding.cbSell4.setOnClickListener(view -> onSellAnotherVariant());

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) requireActivity()).enableToolbarWithHomeAsUp();
    }

    /**
     * The cast assumes this fragment sits inside RemoveFlowFragment; any other parent throws
     * ClassCastException.
     */
    protected RemoveFlowFragment getFlowFragment() {
        return ((RemoveFlowFragment) getParentFragment());
    }

    /**
     * Opens this app's store page by its package name, first through the market URI scheme.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        );

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" +
                                    requireContext().getPackageName())
                    )
            );
        }
    }

    /**
     * Before any feedback has been sent, a dialog runs instead of the next screen; otherwise it
     * goes forward to RemoveSaleFragment with sell type 1.
     */
    void onSellOurService() {
        if (!FeedbackManager.INSTANCE.isFeedbackSended()) {
            FeedbackManager.INSTANCE.showFeedbackDialogIfNeeded(
                    requireActivity(),
                    () -> {
                        // This callback reports the sale with no history text and returns null.
                        getFlowFragment().mRemovePresenter.onSellOurService(null);
                        return null;
                    },
                    (data) -> {
                        // This callback sends the built feedback and passes launchMarket for the
                        // presenter to call.
                        getFlowFragment().mRemovePresenter.onSendFeedback(
                                prepareFeedbackRequest(data),
                                this::launchMarket
                        );
                        return null;
                    }
            );
        } else {
            getNavigator().applyCommands(new Command[]{
                    new Forward(FragmentScreen.Companion.invoke(null, true,
                            factory -> RemoveSaleFragment.newInstance(mAdvert, mTag, mRemoveType, 1)))
            });
        }
    }

    /**
     * Combines the user's stars and text with device details: locale country and language, local
     * IP, model, OS name and release, then fixed app identifier and version values.
     */
    private FeedbackModel prepareFeedbackRequest(FeedbackData data) {
        return new FeedbackModel(
                data.getCountOfStars(), data.getFeedbackText(),
                Locale.getDefault().getCountry(), Networks
                .getLocalIpAddress(requireContext()), Build.MODEL,
                "Android", Build.VERSION.RELEASE,
                Locale.getDefault().getLanguage(), "2.3.0",
                "com.syverix.bazaraki", String.valueOf(23002)
        );
    }

    /**
     * Forward pushes onto the flow's stack, so back returns to this choice screen.
     */
    void onSellOtherPlace() {
        getNavigator().applyCommands(new Command[]{
                new Forward(FragmentScreen.Companion.invoke(null, true,
                        factory -> RemoveSaleFragment.newInstance(mAdvert, mTag, mRemoveType, 2)))
        });
    }

    /**
     * No screen is pushed; the presenter alone decides what follows.
     */
    void onChangeMidSell() {
        getFlowFragment().mRemovePresenter.onChangedMindSell();
    }

    void onSellAnotherVariant() {
        getNavigator().applyCommands(new Command[]{
                new Forward(FragmentScreen.Companion.invoke(null, true,
                        factory -> RemoveSaleFragment.newInstance(mAdvert, mTag, mRemoveType, 4)))
        });
    }

    /**
     * Commands go to the parent's navigator, so screens land in the flow's child container.
     */
    private Navigator getNavigator() {
        return getFlowFragment().mNavigator;
    }

    public interface ILaunchMarket {
        void onLaunchMarket();
    }

}
