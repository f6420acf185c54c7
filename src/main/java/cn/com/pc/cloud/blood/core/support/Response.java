/*
 * Builds the uniform body only through the static factories, because the constructor is private.
 * The fail factory fills in the FAIL code, so callers pass only the message and the data.
 */
package cn.com.pc.cloud.blood.core.support;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The one JSON body every handler returns: {"code":..,"message":..,"data":..}.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Response {

    private final int code;

    private final String message;

    private final Object data;

    public static Response makeResponse(int code, String message, Object data) {
        return new Response(code, message, data);
    }

    public static Response fail(String message, Object data) {
        return makeResponse(ResponseCode.FAIL.code, message, data);
    }
}
