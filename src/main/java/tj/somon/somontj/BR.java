/*
 * Holds the binding ids as int constants, numbered consecutively from 0 to 15 in alphabetical
 * order of name.
 */
package tj.somon.somontj;

/**
 * Data binding variable ids, as the app mapper's InnerBrLookup names them (0 is "_all").
 */
public class BR {
  /**
   * As compile-time constants, these values are copied into any code that uses them, so
   * renumbering means rebuilding that code too.
   */
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int authorViewModel = 2;

  public static final int carCheckViewModel = 3;

  public static final int data = 4;

  public static final int hint = 5;

  public static final int imageSrc = 6;

  public static final int inputEnabled = 7;

  public static final int isVisible = 8;

  public static final int label = 9;

  public static final int model = 10;

  public static final int price = 11;

  public static final int textInputType = 12;

  public static final int value = 13;

  public static final int viewModel = 14;

  public static final int vm = 15;
}
