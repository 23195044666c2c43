/*
 * IException subtype that carries only a message and implements Ignorable.
 */
package net.talretra.framework.exception;

import net.talretra.framework.exception.Ignorable;

public class IgnoreShowError extends IException implements Ignorable {
  public IgnoreShowError(String message) {
    super(message);
  }
}
