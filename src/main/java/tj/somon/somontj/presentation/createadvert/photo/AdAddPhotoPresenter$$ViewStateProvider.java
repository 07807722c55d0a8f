/*
 * Supplies Moxy with a new AdAddPhotoContract$View$$State whenever AdAddPhotoPresenter needs a
 * view state to record view commands.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdAddPhotoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdAddPhotoContract$View$$State();
    }
}
