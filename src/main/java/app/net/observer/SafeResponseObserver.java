/*
 * Adds nothing; subclasses still implement onSuccess and onBusinessError from ResponseObserver.
 */
package app.net.observer;

public abstract class SafeResponseObserver<T> extends ResponseObserver<T> {
}
