package com.garvevo.mobilesdk.publisher;

/**
 * An SDK failure with its cause.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ErrorCause errorCause;

    public BaseException(ErrorCause cause) {
        this.errorCause = cause;
    }

    public BaseException(ErrorCause cause, String message) {
        super(message);
        this.errorCause = cause;
    }

    public BaseException(ErrorCause cause, String message, Throwable throwable) {
        super(message, throwable);
        this.errorCause = cause;
    }

    public BaseException(ErrorCause cause, Throwable throwable) {
        super(throwable);
        this.errorCause = cause;
    }

    public ErrorCause getErrorCause() {
        return errorCause;
    }
}
