/*
 * Binds the CV-sending screen's views to fields of SendCVActivity and sends clicks on three of
 * them to its methods, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by id under a root view and stores it in the activity. Where a view also takes clicks, it
 * is kept in a field of this class so unbind can detach its listener later. unbind reverses both
 * steps, and it may run only once per binding.
 */
package tj.somon.somontj.ui.detail.cv;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tj.somon.somontj.R;
import tj.somon.somontj.view.EditTextComponent;

public class SendCVActivity_ViewBinding implements Unbinder {
  private SendCVActivity target;

  /**
   * Holds the clear-attachment view only so unbind can remove its click listener; the activity's
   * own field is cleared separately.
   */
  private View clearAttachFileClickView;

  private View attachCvClickView;

  private View sendCvClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public SendCVActivity_ViewBinding(SendCVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendCVActivity_ViewBinding(final SendCVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type;
    // the quoted string names the field in that error.
    target.mTvInfoCV = Utils.findRequiredViewAsType(source, R.id.tvInfoCv, "field 'mTvInfoCV'", TextView.class);
    target.mPnlMessage = Utils.findRequiredViewAsType(source, R.id.pnlMessage, "field 'mPnlMessage'", EditTextComponent.class);
    target.mPnlPhone = Utils.findRequiredViewAsType(source, R.id.pnlPhone, "field 'mPnlPhone'", EditTextComponent.class);
    target.mPnlEmail = Utils.findRequiredViewAsType(source, R.id.pnlEmail, "field 'mPnlEmail'", EditTextComponent.class);
    target.mTvAttachCv = Utils.findRequiredViewAsType(source, R.id.tvAttachCv, "field 'mTvAttachCv'", TextView.class);
    target.mTvAttachCvInfo = Utils.findRequiredViewAsType(source, R.id.tvAttachCvInfo, "field 'mTvAttachCvInfo'", TextView.class);
    // These three ids come from com.syverix.bazaraki.R, not from the package's own R class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.syverix.bazaraki.R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, com.syverix.bazaraki.R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    // One lookup serves two purposes: the view is cast into the activity's field and also receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.ivClearAttachFile, "field 'ivClearAttachFile' and method 'clearAddedCvFile'");
    target.ivClearAttachFile = Utils.castView(view, R.id.ivClearAttachFile, "field 'ivClearAttachFile'", ImageView.class);
    clearAttachFileClickView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive right after one is
    // handled, so a quick double tap runs clearAddedCvFile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAddedCvFile();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, com.syverix.bazaraki.R.id.loader, "field 'mProgress'", RelativeLayout.class);
    // This button is looked up only for its click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btnAttachCv, "method 'onAttachCV'");
    attachCvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachCV();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendCV, "method 'sendCV'");
    sendCvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCV();
      }
    });
  }

  @Override
  public void unbind() {
    SendCVActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoCV = null;
    target.mPnlMessage = null;
    target.mPnlPhone = null;
    target.mPnlEmail = null;
    target.mTvAttachCv = null;
    target.mTvAttachCvInfo = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.ivClearAttachFile = null;
    target.mProgress = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    clearAttachFileClickView.setOnClickListener(null);
    clearAttachFileClickView = null;
    attachCvClickView.setOnClickListener(null);
    attachCvClickView = null;
    sendCvClickView.setOnClickListener(null);
    sendCvClickView = null;
  }
}
