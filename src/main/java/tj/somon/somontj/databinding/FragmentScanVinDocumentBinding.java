/*
 * Binds the fragment_scan_vin_document layout: a camera PreviewView with a border view, capture
 * and skip buttons, a constraint Group and a toolbar, all under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which checks six IDs one after another and returns the
 * binding only when every one resolves. A single missing view stops the lookup and produces an
 * exception naming that view's ID.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_scan_vin_document.
 */
public final class FragmentScanVinDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnSkipAction;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupScanner;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentScanVinDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull View borderView, @NonNull MaterialButton btnCapture, @NonNull MaterialButton btnSkipAction, @NonNull PreviewView cameraPreview, @NonNull Group groupScanner, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.btnCapture = btnCapture;
    this.btnSkipAction = btnSkipAction;
    this.cameraPreview = cameraPreview;
    this.groupScanner = groupScanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanVinDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanVinDocumentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_vin_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanVinDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call, with id
    // still set to the ID that failed.
    missingId: {
      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnSkipAction;
      MaterialButton btnSkipAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAction == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.groupScanner;
      Group groupScanner = ViewBindings.findChildViewById(rootView, id);
      if (groupScanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root cast needs the layout root to be a ConstraintLayout.
      return new FragmentScanVinDocumentBinding((ConstraintLayout) rootView, borderView, btnCapture, btnSkipAction, cameraPreview, groupScanner, toolbar);
    }
    // With six lookups, a layout lacking only cameraPreview fails at the fourth check, and the
    // message ends in id/cameraPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
