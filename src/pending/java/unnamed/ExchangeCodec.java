/*
 * Declares what a codec offers for one request and response exchange: writing request headers and
 * a request body sink, flushing and finishing, reading response headers, length and body,
 * connection checks and cancelling. It also declares a Listener for success, failure and cancel
 * callbacks.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public interface ExchangeCodec {
    ResponseBodySource openResponseBodySource();

    RequestBodySink createRequestBody(Request request, long contentLength) throws ProtocolException;

    void cancel();

    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest();

    void finishRequest();

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response);

    ByteSource readResponse(Response response);

    boolean isConnected();

    Listener getListener();

    public interface Listener {
        void onSuccess();

        void onFailure(Call call, IOException ioe);

        void cancel();

        Route getTimeout();
    }
}
