/*
 * Checked exception that wraps the failing throwable as its cause and carries a fixed code.
 */
package app.net.exception;

/**
 * A transport failure mapped to one of the app's error codes and the message shown for it.
 */
public class ResponseThrowable extends Exception {
    public String message;
    private final int code;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the public message field, not the cause's text, so it is null until someone assigns
     * it.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
