package cn.com.pc.cloud.blood.core.exception;

import lombok.Getter;

/**
 * A business failure; its message and data reach the caller in the response body.
 */
@Getter
public class BloodException extends RuntimeException {

    /**
     * Any object or null; sent back as the data of the response, for example {"missing":2} from
     * the example stock call.
     */
    private final Object data;

    /**
     * The message becomes the message of the response exactly as given.
     */
    public BloodException(String message, Object data) {
        super(message);
        this.data = data;
    }
}
