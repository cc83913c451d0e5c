package app.error;

/**
 * The backend answered the login with HTTP 500. It carries no message; the login screen tells it
 * apart from a network failure by its type and shows the server error screen.
 */
public final class ServerErrorException extends Exception {
}
