/*
 * Moxy view-state provider for AdFloorPlanPresenter; each getViewState call returns a new
 * AdFloorPlanContract$View$$State that holds the view commands.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdFloorPlanPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    AdFloorPlanContract$View$$State viewState = new AdFloorPlanContract$View$$State();
    return viewState;
  }
}
