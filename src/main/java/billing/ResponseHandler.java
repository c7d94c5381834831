/*
 * Abstract callback whose subclasses receive a Response through handle.
 */
package billing;

public abstract class ResponseHandler
{
    public abstract void handle( Response response );
}
