/*
 * Binds AdRubricFragment's rubric list and sends taps on the close icon to its onClick, after the
 * base binding has run. unbind works in reverse: it clears its own field and listener, then calls
 * super.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_ViewBinding;

public class AdRubricFragment_ViewBinding extends BaseAdFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AdRubricFragment target;

  private View ivClose;

  public AdRubricFragment_ViewBinding(final AdRubricFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvRubrics = Utils.findRequiredViewAsType(source, R.id.rv_rubrics, "field 'rvRubrics'", RecyclerView.class);
    // Fails at bind time if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdRubricFragment target = this.target;
    // target was nulled on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRubrics = null;

    // Detaching the listener releases the fragment captured by the anonymous class.
    ivClose.setOnClickListener(null);
    ivClose = null;

    super.unbind();
  }
}
