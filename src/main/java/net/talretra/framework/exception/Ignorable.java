package net.talretra.framework.exception;

/**
 * Marks a failure that is already dealt with where it arose (for example an expired login that
 * sends the user back to the login screen). HttpSubscriber shows no error view for it.
 */
public interface Ignorable {
}
