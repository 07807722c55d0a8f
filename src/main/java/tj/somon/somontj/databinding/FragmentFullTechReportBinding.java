/*
 * Declares the abstract data-binding holder for the full tech report screen. It keeps typed
 * references to the layout's app bar, toolbar, guidelines, phone-check views, pass-count text and
 * info-field list, plus the current FullTechReportViewModel. The static inflate methods inflate
 * R.layout.fragment_full_tech_report through ViewDataBinding.inflateInternal, which returns the
 * concrete binding instance. That instance's setViewModel stores the model and schedules a rebind.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel;

public abstract class FragmentFullTechReportBinding extends ViewDataBinding {

    /**
     * Holds the model last passed to setViewModel; getViewModel returns it, and it stays null
     * until a model is set.
     */
    public FullTechReportViewModel mViewModel;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final Guideline guidelineEnd;
    @NonNull public final Guideline guidelineStart;
    @NonNull public final TextView passedChecks;
    @NonNull public final LinearLayout phoneCheckLayout;
    @NonNull public final TextView phoneCheckText;
    @NonNull public final RecyclerView rvInfoFields;
    @NonNull public final Toolbar toolbar;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks; each
     * view argument is stored once in a final field and never reassigned.
     */
    public FragmentFullTechReportBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Guideline guidelineEnd, Guideline guidelineStart, TextView passedChecks, LinearLayout phoneCheckLayout, TextView phoneCheckText, RecyclerView rvInfoFields, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.passedChecks = passedChecks;
        this.phoneCheckLayout = phoneCheckLayout;
        this.phoneCheckText = phoneCheckText;
        this.rvInfoFields = rvInfoFields;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FullTechReportViewModel viewModel);

  @Nullable
  public FullTechReportViewModel getViewModel() {
    return mViewModel;
  }

    @NonNull
    public static FragmentFullTechReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component held by DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFullTechReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself, and no parent layout params are applied during inflation.
        return ViewDataBinding.<FragmentFullTechReportBinding>inflateInternal(
            inflater,
            R.layout.fragment_full_tech_report,
            null,
            false,
            component
        );
    }
}
