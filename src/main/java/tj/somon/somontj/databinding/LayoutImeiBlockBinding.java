/*
 * Declares the view fields of an abstract data binding whose concrete subclass supplies the
 * variable handling and the work of binding values to views. The constructor passes the binding
 * bookkeeping to ViewDataBinding and stores the view references. Among them, appCheckPhoneIcon is
 * a nested binding rather than a single view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutImeiBlockBinding extends ViewDataBinding {
    /**
     * A binding for an included layout, so its views are reached through that object's own fields.
     */
    @NonNull
    public final LayoutCheckPhoneBinding appCheckPhoneIcon;

    /**
     * ConstraintLayout barriers take their position from the outermost edge of the views they
     * reference, so they move as those views change size.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Button fullReport;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView iconImeiCheck;

    @NonNull
    public final TextView phoneCheckText;

    @NonNull
    public final RecyclerView rvInfoFields;

    @NonNull
    public final TextView textBlackListTitle;

    @NonNull
    public final TextView textReportTitle;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which uses the
     * count to track observed local fields. The remaining references are stored unchecked, so they
     * are non-null only if the subclass passes real views.
     */
    public LayoutImeiBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutCheckPhoneBinding appCheckPhoneIcon, Barrier barrier, Barrier barrier1, Button fullReport,
            Guideline guidelineEnd, Guideline guidelineStart, ImageView iconImeiCheck, TextView phoneCheckText,
            RecyclerView rvInfoFields, TextView textBlackListTitle, TextView textReportTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCheckPhoneIcon = appCheckPhoneIcon;
        this.barrier = barrier;
        this.barrier1 = barrier1;
        this.fullReport = fullReport;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconImeiCheck = iconImeiCheck;
        this.phoneCheckText = phoneCheckText;
        this.rvInfoFields = rvInfoFields;
        this.textBlackListTitle = textBlackListTitle;
        this.textReportTitle = textReportTitle;
    }
}
