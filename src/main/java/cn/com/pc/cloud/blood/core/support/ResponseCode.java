package cn.com.pc.cloud.blood.core.support;

import lombok.AllArgsConstructor;

/**
 * The codes a Response carries; each mirrors the HTTP status it stands for.
 */
@AllArgsConstructor
public enum ResponseCode {

    FAIL(500),
    ARGUMENT_NOT_VALID(400),
    UNAUTHORIZED(401);

    /**
     * Public, so callers read the number directly, as the tests do.
     */
    public final int code;
}
