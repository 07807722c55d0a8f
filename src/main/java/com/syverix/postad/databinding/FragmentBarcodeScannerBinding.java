/*
 * Inflates the barcode scanner fragment layout and holds its root ConstraintLayout and its
 * ZXingScannerView. Each inflate path hands the inflated root to bind. bind requires a child with
 * the scanner ID and throws a NullPointerException naming that resource when the child is absent.
 * The root is cast to ConstraintLayout, so a layout with another root type fails there.
 */
package com.syverix.postad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.postad.R$id;
import com.syverix.postad.R$layout;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZXingScannerView scanner;

  public FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZXingScannerView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching happens
    // afterwards by hand, so bind never gets the parent by mistake.
    View root = inflater.inflate(R$layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed scanner lookup breaks out of this block before the return. The code after it then
    // reports the resource name of the ID that failed.
    missingId: {
      id = R$id.scanner;
      ZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
