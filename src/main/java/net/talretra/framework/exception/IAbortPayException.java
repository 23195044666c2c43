/*
 * IException subtype that carries only a message and is marked with the Ignorable interface.
 */
package net.talretra.framework.exception;

import net.talretra.framework.exception.Ignorable;

public class IAbortPayException extends IException implements Ignorable {
  public IAbortPayException(String message) {
    super(message);
  }
}
