package unnamed;

/**
 * Checked exception for an address the server rejected: a 400 answer whose field errors carry an
 * "adresse" object. The message is the error's text, and result holds the parsed error.
 */
public final class ValidationException extends Exception {
    public final ValidationError result;

    public ValidationException(String message) {
        super(message);
        this.result = null;
    }

    public ValidationException(ValidationError result) {
        super(result.getMeldung());
        this.result = result;
    }
}
