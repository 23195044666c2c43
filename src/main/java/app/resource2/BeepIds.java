/*
 * Holds one integer id constant, named for the scan beep.
 */
package app.resource2;

public final class BeepIds {
  public static final int mn_scan_beep = 0x7f110006;
}
