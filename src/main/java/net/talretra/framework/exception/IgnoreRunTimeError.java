/*
 * Unchecked RuntimeException that carries only a message and is marked with the Ignorable
 * interface.
 */
package net.talretra.framework.exception;

import net.talretra.framework.exception.Ignorable;

public class IgnoreRunTimeError extends RuntimeException implements Ignorable {
  public IgnoreRunTimeError(String message) {
    super(message);
  }
}
