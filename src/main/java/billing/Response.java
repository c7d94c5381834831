package billing;

/**
 * A store response, as handed to a ResponseHandler.
 */
public final class Response
{
}
