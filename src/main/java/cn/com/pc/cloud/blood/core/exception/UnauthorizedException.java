package cn.com.pc.cloud.blood.core.exception;

/**
 * The caller is not allowed in; answered with the unauthorized code rather than the failure one.
 */
public class UnauthorizedException extends BloodException {

    /**
     * As a BloodException it also fits the handler for that type; the tests expect the
     * unauthorized code to win.
     */
    public UnauthorizedException(String message, Object data) {
        super(message, data);
    }
}
