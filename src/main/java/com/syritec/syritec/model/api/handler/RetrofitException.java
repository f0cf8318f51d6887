package com.syritec.syritec.model.api.handler;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Exception object for convenience
 */
public class RetrofitException extends RuntimeException {

    /**
     * Here request url is stored
     */
    private final String url;
    /**
     * Here Response is stored in case of an http error
     */
    private final Response response;
    /**
     * Here error kind is stored
     */
    private final Kind kind;
    /**
     * The @Retrofit instance is saved if further request calls need to be made
     */
    private final Retrofit retrofit;
    /**
     * The parsed error body, once getErrorModelBody has read it
     */
    private ErrorModel errorModelBody;

    /**
     * Generate {@link RetrofitException} object for http errors
     *
     * @param url      string with url to call
     * @param response object with web server response
     * @return created object
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // Combines the status code and reason phrase, e.g. 404 and "Not Found" give "404 Not
        // Found".
        String message = response.code() + " " + response.message();
        // HTTP errors have no cause. The url, response and Retrofit instance are kept so callers
        // can read the error body or make follow-up calls.
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * Generate {@link RetrofitException} object for network errors
     *
     * @param exception exception with current error
     * @return created object
     */
    public static RetrofitException networkError(IOException exception) {
        // Network errors keep the IOException as the cause. Url, response and Retrofit stay null.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    /**
     * Generate {@link RetrofitException} object for error
     *
     * @param throwable object with current error
     * @return created object
     */
    public static RetrofitException unexpectedError(Throwable throwable) {
        // Unexpected errors likewise keep only the throwable as the cause. Url, response and
        // Retrofit stay null.
        return new RetrofitException(throwable.getMessage(), null, null, Kind.UNEXPECTED, throwable, null);
    }

    /**
     * Class constructor
     *
     * @param message   string with error message
     * @param url       string with url which failed before
     * @param response  response web server response
     * @param kind      error kind
     * @param exception object with error
     */
    RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public String getUrl() {
        return url;
    }

    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Get the body of an HTTP error response if available.
     *
     * @return The error or null
     */
    public ErrorModel getErrorModelBody() throws IOException {
        // NETWORK and UNEXPECTED kinds never have a response, so they always return null here.
        if (response == null || response.errorBody() == null) {
            return null;
        }

        // string() reads and closes the body, so it can be read only once; the parsed model is
        // kept for later calls.
        if (errorModelBody == null) {
            String json = response.errorBody().string();

            // Null here can also mean the body was not valid ErrorModel JSON.
            errorModelBody = ErrorModelParser.parse(json);
        }
        return errorModelBody;
    }

    /**
     * Allows easier storage of error types by their kind.
     */
    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }
}
