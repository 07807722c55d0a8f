/*
 * Hosts the advert hide/remove flow as a container fragment whose child screens share one injected
 * presenter. Arguments carry the advert, its control tag and the removal type. The first creation
 * places RemoveFragment in the child container through the inherited navigator. onCreateView
 * injects the presenter for this advert id and type and hands it the router; children then reach
 * both presenter and navigator through their parent. Back presses go to the current child first,
 * and only when it declines does the activity router finish the chain.
 */
package tj.somon.somontj.ui.personal.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Replace;

import tj.somon.somontj.Application;
import tj.somon.somontj.R;
import tj.somon.somontj.databinding.FragmentRemoveFlowBinding;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;
import tj.somon.somontj.ui.BackButtonListener;
import tj.somon.somontj.ui.common.FlowFragment;
import tj.somon.somontj.ui.personal.detail.RemoveActivity.RemoveType;

public class RemoveFlowFragment extends FlowFragment implements BackButtonListener {

    /**
     * Set by injection in onCreateView, not in onCreate, so children must not use it before this
     * fragment's view has been created.
     */
    @Inject RemovePresenter mRemovePresenter;

    private static final String ARG_ADVERT = "com.syverix.bazaraki.advert";
    private static final String ARG_TAG = "com.syverix.bazaraki.tag";
    private static final String ARG_TYPE = "com.syverix.bazaraki.type";

    /**
     * The removal type is stored by enum name and rebuilt with valueOf wherever it is read, so
     * each read must use a name of RemoveType.
     */
    public static RemoveFlowFragment newInstance(
            @NonNull MyAdvert advert,
            @NonNull Control tag,
            @NonNull RemoveActivity.RemoveType removeType
    ) {
        RemoveFlowFragment fragment = new RemoveFlowFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_ADVERT, advert);
        args.putSerializable(ARG_TAG, tag);
        args.putString(ARG_TYPE, removeType.name());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null && savedInstanceState == null) {
            final MyAdvert advert = (MyAdvert) args.getSerializable(ARG_ADVERT);
            final Control tag = (Control) args.getSerializable(ARG_TAG);
            // Rebuilt here only to pass into the first child screen; the child gets its own copy
            // of all three arguments.
            final RemoveType removeType = RemoveType.valueOf(args.getString(ARG_TYPE));

            // Runs on the first onCreate only and makes RemoveFragment the first screen in the
            // child container; a restored flow keeps its screens.
            mNavigator.applyCommands(new Command[]{
                    new Replace(FragmentScreen.Companion.invoke(null, true,
                            factory -> RemoveFragment.newInstance(advert, tag, removeType)))
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentRemoveFlowBinding flowBinding = FragmentRemoveFlowBinding.inflate(getLayoutInflater());
        CoordinatorLayout rootView = flowBinding.getRoot();

        Bundle args = getArguments();
        MyAdvert advert = (MyAdvert) args.getSerializable(ARG_ADVERT);
        RemoveType removeType = RemoveType.valueOf(args.getString(ARG_TYPE));

        // The component is built per advert, so the injected presenter acts on this advert id and
        // removal type.
        Application.getInstance()
                .getComponentHolder()
                .getAppComponent()
                .removeComponentBuilder()
                .adId(advert.getId())
                .typeRemove(removeType)
                .build().
                inject(this);

        // Must follow injection; the presenter routes through this flow's own router, not the
        // activity's.
        mRemovePresenter.setRouter(getCicerone().getRouter());

        // Only TYPE_HIDE gets the hide title; every other type shows the remove title.
        flowBinding.tvToolbarTitle.setText(
                removeType == RemoveType.TYPE_HIDE
                ? R.string.personal_advert_hide_activity_title
                : R.string.personal_advert_remove_activity_title
        );

        flowBinding.tvToolbarSubTitle.setText(advert.getTitle());

        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Looks up whichever child fragment currently fills the container.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
        // The chain finishes when the child is not a BackButtonListener or its onBackPressed
        // returns false.
        if (!(fragment instanceof BackButtonListener) || !((BackButtonListener) fragment).onBackPressed()) {
            FragmentActivity activity = getActivity();

            if (activity != null) {
                ((RemoveActivity) activity).mRouter.finishChain();
            }
        }
        // Always true, so the caller treats the back press as handled even when no activity was
        // attached.
        return true;
    }
}
