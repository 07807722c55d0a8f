/*
 * Binds the map screen's address search box, note panel and two buttons to fields of
 * GeoPointMapActivity. It sends the choose-point and close-note taps to onPointSelected and
 * onCloseNote. Each clickable view is looked up once, stored both in the activity and in this
 * class, and given a debounced listener. unbind nulls the fields and removes both listeners, and
 * it throws if the binding was already cleared.
 */
package tj.somon.somontj.ui.geopoint;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;

public class GeoPointMapActivity_ViewBinding implements Unbinder {
  private GeoPointMapActivity target;

  private View chooseGeoPointClickView;

  private View closeNoteClickView;

  /**
   * Defaults the lookup root to the window's decor view, so setContentView must have run first.
   */
  public GeoPointMapActivity_ViewBinding(GeoPointMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeoPointMapActivity_ViewBinding(final GeoPointMapActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearchAddress = Utils.findRequiredViewAsType(source, R.id.etSearchAddress, "field 'mEtSearchAddress'", AutoCompleteTextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", TextView.class);
    // This lookup fails unless the id exists; castView then fails unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btnChooseGeoPoint, "field 'mBtnChooseGeoPoint' and method 'onPointSelected'");
    target.mBtnChooseGeoPoint = Utils.castView(view, R.id.btnChooseGeoPoint, "field 'mBtnChooseGeoPoint'", TextView.class);
    chooseGeoPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseNote, "field 'mBtnCloseNote' and method 'onCloseNote'");
    target.mBtnCloseNote = Utils.castView(view, R.id.btnCloseNote, "field 'mBtnCloseNote'", ImageButton.class);
    closeNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseNote();
      }
    });
    // The note panel is bound after the button wiring, which has no effect because every lookup is
    // independent of the others.
    target.mPnlNote = Utils.findRequiredViewAsType(source, R.id.pnlNote, "field 'mPnlNote'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GeoPointMapActivity target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchAddress = null;
    target.mTvNote = null;
    target.mBtnChooseGeoPoint = null;
    target.mBtnCloseNote = null;
    target.mPnlNote = null;

    // Detaching the listeners stops stale clicks from reaching an activity whose fields are now
    // null.
    chooseGeoPointClickView.setOnClickListener(null);
    chooseGeoPointClickView = null;
    closeNoteClickView.setOnClickListener(null);
    closeNoteClickView = null;
  }
}
