package tj.somon.somontj.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import javax.inject.Inject;

import tj.somon.somontj.di.LocalCiceroneHolder;

/**
 * Фрагмент, который работает внутри flow, в рамках абстракции flow.
 * <p>
 * Поскольку это полноценный фрагмент, то все жизненные циклы будут вызываться автоматически, точно так же, как и у любого
 * другого фрагмента. Но из-за того, что это фрагмент, с которым связан отдельный поток навигации, из него можно также
 * создавать свои вложенные, отдельные локальные потоки.
 */
public abstract class FlowFragment extends BaseFragment {

    public Navigator mNavigator;
    @Inject
    LocalCiceroneHolder mNavigatorHolder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built once in onAttach and reused on every resume. It places screens in R.id.container
        // through the child fragment manager, so this flow keeps its own back stack inside the
        // fragment.
        mNavigator = new AppNavigator(requireActivity(), R.id.container, getChildFragmentManager()) {
            @Override
            public void activityBack() {
                // Leaving the last screen of the flow goes through onExit rather than the
                // navigator's default activity handling.
                FlowFragment.this.onExit();
            }

            @Override
            public void backTo(@NonNull BackTo command) {
                // A backTo with no screen means going back to the flow root. Here that closes the
                // whole flow instead of emptying the child stack.
                if (command.getScreen() == null) {
                    FlowFragment.this.onExit();
                } else {
                    super.backTo(command);
                }
            }

            @Override
            public void backToUnexisting(@NonNull Screen screen) {
                // The default handling runs first, and then the flow exits as well.
                super.backToUnexisting(screen);
                FlowFragment.this.onExit();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigator is attached only while the fragment is resumed. Cicerone holds commands
        // sent while no navigator is set and applies them after the next setNavigator.
        getCicerone().getNavigatorHolder().setNavigator(mNavigator);
    }

    @Override
    public void onPause() {
        // Removed before super.onPause, so commands arriving from this point on wait instead of
        // touching a fragment that is pausing.
        getCicerone().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    public Cicerone<Router> getCicerone() {
        // Every FlowFragment asks the holder for the same "Local" key.
        return mNavigatorHolder.getCicerone("Local");
    }

    /**
     * By default this ends the host activity. Subclasses override it to leave the flow some other
     * way.
     */
    public void onExit() {
        requireActivity().finish();
    }
}
