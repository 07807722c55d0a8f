/*
 * Hosts a single remove-or-hide flow for one of the user's adverts. getStartIntent packs the
 * advert, a control tag and the type, and onCreate unpacks them and builds the injection component
 * with the advert id and type. The component supplies a Router and NavigatorHolder. On first
 * creation the router sets RemoveFlowFragment as the root screen, and the navigator applies it in
 * R.id.container once it is attached in onResume. Back is first offered to the current fragment.
 */
package tj.somon.somontj.ui.personal.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.AppNavigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import tj.somon.somontj.Application;
import tj.somon.somontj.R;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.ui.BackButtonListener;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.common.BaseFragment;

public class RemoveActivity extends BaseActivity {

    private static final String ARG_ADVERT = "com.syverix.bazaraki.advert";
    private static final String ARG_TAG = "com.syverix.bazaraki.tag";
    private static final String ARG_TYPE = "com.syverix.bazaraki.type";

    @Inject
    NavigatorHolder mNavigatorHolder;

    @Inject
    Router mRouter;

    /**
     * Built once when the activity is created, then attached and detached on each resume and
     * pause.
     */
    private Navigator mNavigator = new AppNavigator(this, R.id.container, getSupportFragmentManager());

    /**
     * The type travels as its name(), so a null type fails here with a NullPointerException.
     */
    public static Intent getStartIntent(Context aContext, MyAdvert aMyAdvert, Control aTag, RemoveType aRemoveType) {
        Intent i = new Intent(aContext, RemoveActivity.class);
        i.putExtra(ARG_ADVERT, aMyAdvert);
        i.putExtra(ARG_TAG, aTag);
        i.putExtra(ARG_TYPE, aRemoveType.name());
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_container);

        final Intent intent = getIntent();
        // The advert must be present, because its id is read just below.
        final MyAdvert ad = (MyAdvert) intent.getSerializableExtra(ARG_ADVERT);
        final Control tag = (Control) intent.getSerializableExtra(ARG_TAG);
        // An unknown name makes valueOf throw IllegalArgumentException, and a missing extra throws
        // NullPointerException.
        final RemoveType removeType = RemoveType.valueOf(intent.getStringExtra(ARG_TYPE));

        // Injection has to precede the router call below, which needs mRouter.
        Application.getInstance().getComponentHolder()
            .getAppComponent()
            .removeActivityComponentBuilder()
            .adId(ad.getId())
            .typeRemove(removeType)
            .build().inject(this);

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and setting the root again would replace it.
        if (savedInstanceState == null) {
            // The fragment is created by the lambda only when the navigator applies the command,
            // so it captures the advert, tag and type read above.
            final FragmentScreen screen = FragmentScreen.Companion.invoke(null, true,
                    factory -> RemoveFlowFragment.newInstance(ad, tag, removeType));
            mRouter.newRootScreen(screen);
        }
    }

    /**
     * Sent through the intent as name() and read back with valueOf, so the constant names are what
     * the extras contain.
     */
    public enum RemoveType {
        TYPE_REMOVE,
        TYPE_HIDE;

        /** Whether a type passed around by its name is TYPE_REMOVE. */
        public static boolean isRemoveType(String typeName) {
            // Returns false for null or any other name, including "TYPE_HIDE".
            return TYPE_REMOVE.name().equals(typeName);
        }
    }

    @Override
    public void onBackPressed() {
        final BaseFragment fragment = getCurrentFragment();
        // A fragment that returns true from its back handler consumes the event; otherwise the
        // default back behaviour runs.
        if (fragment != null && fragment instanceof BackButtonListener && ((BackButtonListener)fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // Detached before super so that router commands are not applied while the activity is
        // paused.
        mNavigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mNavigatorHolder.setNavigator(mNavigator);
    }

    private BaseFragment getCurrentFragment() {
        // The fragment in the container has to be a BaseFragment, or this cast throws
        // ClassCastException.
        return (BaseFragment)getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home follows the same path as the system back key, including the fragment's chance
            // to consume it.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
