/*
 * Holds one generated integer resource ID constant used to tag views in this package.
 */
package coil3.core;

public final class R$id {
  public static final int coil3_request_manager = 2131362231;
}
