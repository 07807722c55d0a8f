/*
 * Holds the views of the fragment_payment_instruction layout: an exit button, two dividers and
 * several text sections inside a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which resolves each required child by id in a fixed order and constructs the
 * instance only when every lookup succeeds. The first absent view ends bind with an exception that
 * carries that view's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentPaymentInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton exitPayment;

  /**
   * The same object as rootView, because bind assigns the cast root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout pnlContent;

  @NonNull
  public final View section1Divider;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSection3;

  @NonNull
  public final TextView tvTitle;

  public FragmentPaymentInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton exitPayment, @NonNull ConstraintLayout pnlContent,
      @NonNull View section1Divider, @NonNull View titleDivider, @NonNull TextView tvSection1,
      @NonNull TextView tvSection2, @NonNull TextView tvSection3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exitPayment = exitPayment;
    this.pnlContent = pnlContent;
    this.section1Divider = section1Divider;
    this.titleDivider = titleDivider;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSection3 = tvSection3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching happens through addView. Passing
    // attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the constructor
    // is reached only after every check has passed.
    missingId: {
      id = R.id.exitPayment;
      AppCompatButton exitPayment = ViewBindings.findChildViewById(rootView, id);
      if (exitPayment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException once exitPayment
      // has been found, before the divider and text lookups run.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      id = R.id.section_1_divider;
      View section1Divider = ViewBindings.findChildViewById(rootView, id);
      if (section1Divider == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Resource ids mix styles: tv_section_1 and tv_section_2 are snake case but tvSection3 is
      // camel case. A field name therefore does not always match its id when the layout is edited.
      id = R.id.tv_section_1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      id = R.id.tv_section_2;
      TextView tvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2 == null) {
        break missingId;
      }

      id = R.id.tvSection3;
      TextView tvSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentInstructionBinding((ConstraintLayout) rootView, exitPayment,
          pnlContent, section1Divider, titleDivider, tvSection1, tvSection2, tvSection3, tvTitle);
    }
    // For example, if tv_section_2 is absent, id still holds it after the break. The message names
    // that id, and tvSection3 and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
