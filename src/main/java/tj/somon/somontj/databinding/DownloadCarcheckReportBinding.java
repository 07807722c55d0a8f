/*
 * Declares the typed view fields of a data-binding layout for downloading a car-check report: an
 * action view, three guidelines, an image and two texts. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view. Being abstract,
 * it is used through a subclass that supplies the views.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.view.AdDetailAction;

public abstract class DownloadCarcheckReportBinding extends ViewDataBinding {
  @NonNull
  public final AdDetailAction downloadTehReport;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView fullTechReport;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The view parameters come in alphabetical order, not layout order, so a subclass must match
   * them by name and type when it calls this constructor.
   */
  public DownloadCarcheckReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdDetailAction downloadTehReport, Guideline endGuideline, TextView fullTechReport,
      ImageView image, Guideline startGuideline, TextView text, Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadTehReport = downloadTehReport;
    this.endGuideline = endGuideline;
    this.fullTechReport = fullTechReport;
    this.image = image;
    this.startGuideline = startGuideline;
    this.text = text;
    this.topGuideline = topGuideline;
  }
}
