/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Handler: one endpoint. It gets the parsed request and returns a Reply (see Reply's builders).
 * It may throw Reply.Stop (e.g. from Auth.require) to answer early.
 */
package stub.server;

@FunctionalInterface
public interface Handler {
    Reply handle(Req req) throws Exception;
}
