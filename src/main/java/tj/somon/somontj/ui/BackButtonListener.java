package tj.somon.somontj.ui;

/**
 * A screen that handles the back button itself.
 */
public interface BackButtonListener {

    /**
     * @return true when back was consumed here.
     */
    boolean onBackPressed();
}
