/*
 * Second screen of the flow, where the user describes the sale or reason picked on the first
 * screen before confirming. An integer sell type from its arguments picks the title and info texts
 * and also which presenter method gets the typed text. The presenter is the one owned by the
 * parent RemoveFlowFragment. The keyboard opens on the text field when the view is built and
 * closes on confirm or back.
 */
package tj.somon.somontj.ui.personal.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.github.terrakok.cicerone.Navigator;

import tj.somon.somontj.R;
import tj.somon.somontj.databinding.FragmentRemoveSaleAdBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.ui.BackButtonListener;
import tj.somon.somontj.ui.common.BaseFragment;
import tj.somon.somontj.ui.personal.detail.RemoveActivity.RemoveType;
import tj.somon.somontj.utils.DeviceUtil;

public class RemoveSaleFragment extends BaseFragment implements BackButtonListener {

    private static final String ARG_ADVERT = "com.syverix.bazaraki.advert";
    private static final String ARG_TAG = "com.syverix.bazaraki.tag";
    private static final String ARG_TYPE = "com.syverix.bazaraki.type";
    private static final String ARG_SELL_TYPE = "com.syverix.bazaraki.sell_type";

    /**
     * Kept as a field because onSend and onBackPressed read the text field after onCreateView
     * returns.
     */
    private FragmentRemoveSaleAdBinding binding;

    /**
     * Expected values are 1, 2 or 4, matching the choices pushed from RemoveFragment.
     */
    private int mSellType;

    public static Fragment newInstance(
            @NonNull MyAdvert advert,
            @NonNull Control tag,
            @NonNull RemoveType removeType,
            int sellType
    ) {
        RemoveSaleFragment fragment = new RemoveSaleFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_ADVERT, advert);
        args.putSerializable(ARG_TAG, tag);
        args.putString(ARG_TYPE, removeType.name());
        args.putInt(ARG_SELL_TYPE, sellType);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentRemoveSaleAdBinding.inflate(getLayoutInflater());
        ConstraintLayout rootView = binding.getRoot();

        Bundle args = getArguments();
        // A missing value defaults to 1, the same as the first choice.
        mSellType = args.getInt(ARG_SELL_TYPE, 1);

        // For any value besides 1, 2 or 4, both texts keep whatever the layout sets.
        if (mSellType == 1) {
            binding.tvSaleTitle.setText(R.string.personal_advert_success_sale_our_title);
            binding.tvSaleInfo.setText(R.string.personal_advert_success_sale_our_info);
        } else if (mSellType == 2) {
            binding.tvSaleTitle.setText(R.string.personal_advert_success_sale_other_title);
            binding.tvSaleInfo.setText(R.string.personal_advert_success_sale_other_info);
        } else if (mSellType == 4) {
            binding.tvSaleTitle.setText(R.string.personal_advert_success_another_variant_title);
            binding.tvSaleInfo.setText(R.string.personal_advert_success_another_variant_info);
        }

        // Opens the keyboard on the history field each time the view is created.
        DeviceUtil.showKeyboard(requireContext(), binding.etSaleHistory);

        binding.btnConfirm.setOnClickListener(v -> onSend());

        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Focus is cleared and the keyboard hidden before the presenter handles back, so the
        // keyboard does not stay open over the screen that follows.
        binding.etSaleHistory.clearFocus();
        DeviceUtil.hideKeyboard(requireContext(), binding.etSaleHistory);

        getFlowFragment().mRemovePresenter.onBackPressed();
        // Returning true stops RemoveFlowFragment from finishing the chain itself.
        return true;
    }

    protected RemoveFlowFragment getFlowFragment() {
        return ((RemoveFlowFragment) getParentFragment());
    }

    /**
     * The same typed text goes to a different presenter method by sell type; any other value only
     * hides the keyboard.
     */
    void onSend() {
        DeviceUtil.hideKeyboard(requireContext(), binding.etSaleHistory);
        if (mSellType == 1) {
            // Sell type 1 reaches the same presenter method that RemoveFragment calls with null,
            // here with the user's text.
            getFlowFragment().mRemovePresenter.onSellOurService(binding.etSaleHistory.getText().toString());
        } else if (mSellType == 2) {
            getFlowFragment().mRemovePresenter.onSellAnotherService(binding.etSaleHistory.getText().toString());
        } else if (mSellType == 4) {
            getFlowFragment().mRemovePresenter.onAnotherVariant(binding.etSaleHistory.getText().toString());
        }
    }

    private Navigator getNavigator() {
        return getFlowFragment().mNavigator;
    }
}
