package net.talretra.framework.exception;

/**
 * Base of the framework's checked exceptions; the message is meant for the user.
 */
public class IException extends Exception {

    public IException(String message) {
        super(message);
    }

    public IException(String message, Throwable cause) {
        super(message, cause);
    }
}
