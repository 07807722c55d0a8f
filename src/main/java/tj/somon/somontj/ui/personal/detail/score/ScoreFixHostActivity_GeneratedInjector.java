package tj.somon.somontj.ui.personal.detail.score;

/**
 * Implemented by the activity component; Hilt_ScoreFixHostActivity.inject() casts to it to fill
 * the activity's fields.
 */
public interface ScoreFixHostActivity_GeneratedInjector {
  void injectScoreFixHostActivity(ScoreFixHostActivity scoreFixHostActivity);
}
