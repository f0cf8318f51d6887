/*
 * Holds shared constants; the private constructor stops instantiation.
 */
package com.syritec.syritec.model.api;

public final class Constants {
    // HTTP
    public static final String AUTHORIZATION_HEADER = "Authorization";

    private Constants() {
    }

}
