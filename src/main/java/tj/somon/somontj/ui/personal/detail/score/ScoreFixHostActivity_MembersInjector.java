package tj.somon.somontj.ui.personal.detail.score;

import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics;
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;

/**
 * Static setters that write the seller cabinet UI component and the analytics object straight into
 * ScoreFixHostActivity's fields, one field per method, with no null check and no guard against
 * repeated calls.
 */
public final class ScoreFixHostActivity_MembersInjector {
  public static void injectUiComponent(ScoreFixHostActivity instance,
      SellerCabinetUiComponent uiComponent) {
    instance.uiComponent = uiComponent;
  }

  public static void injectAnalytics(ScoreFixHostActivity instance,
      SellerCabinetAnalytics analytics) {
    instance.analytics = analytics;
  }
}
