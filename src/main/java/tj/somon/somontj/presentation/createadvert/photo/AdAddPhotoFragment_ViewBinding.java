/*
 * Binds AdAddPhotoFragment's photo list, next button and photo group, and sends taps on the
 * add-photo container to its onClick, after the base binding has run. unbind undoes this in
 * reverse: it clears these fields and the listener first, then calls super.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syverix.bazaraki.R;

import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_ViewBinding;

public class AdAddPhotoFragment_ViewBinding extends BaseAdFragment_ViewBinding {
  /**
   * Set until unbind runs; null here means the bindings are already cleared.
   */
  private AdAddPhotoFragment target;

  private View addPhotoContainer;

  public AdAddPhotoFragment_ViewBinding(final AdAddPhotoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at bind time if source lacks the id or the view has another type.
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvPhotos'", RecyclerView.class);
    target.btnNextAction = Utils.findRequiredViewAsType(source, R.id.btnNextAction, "field 'btnNextAction'", Button.class);
    // This id comes from tj.somon.somontj.R, the others from com.syverix.bazaraki.R.
    target.photoGroup = Utils.findRequiredViewAsType(source, tj.somon.somontj.R.id.photoGroup, "field 'photoGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.addPhotoContainer, "method 'onClick'");
    addPhotoContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdAddPhotoFragment target = this.target;
    // A second unbind throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotos = null;
    target.btnNextAction = null;
    target.photoGroup = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    addPhotoContainer.setOnClickListener(null);
    addPhotoContainer = null;

    super.unbind();
  }
}
