/*
 * Binds the fragment_scanner layout, whose ConstraintLayout root holds a single ZXingScannerView.
 * inflate builds the tree and calls bind, which requires the scanner child and throws with its
 * resource name when it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds the views of fragment_scanner.
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one child view this binding requires; bind fails if the layout has no view with ID
   * scanner.
   */
  @NonNull
  public final ZXingScannerView scanner;

  public FragmentScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ZXingScannerView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanner;
      ZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      return new FragmentScannerBinding((ConstraintLayout) rootView, scanner);
    }
    // id can only be R.id.scanner here, since that is the one lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
