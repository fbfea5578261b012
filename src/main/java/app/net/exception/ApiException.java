/*
 * Checked exception that carries a numeric code alongside its message. The code is fixed at
 * construction and read back through getCode.
 */
package app.net.exception;

/**
 * A business error the backend answered: its code and message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
