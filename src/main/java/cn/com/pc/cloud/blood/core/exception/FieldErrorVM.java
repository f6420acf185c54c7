package cn.com.pc.cloud.blood.core.exception;

import lombok.Builder;
import lombok.Getter;

/**
 * One failed field of a validated body, written as {"field":..,"message":..}.
 */
@Getter
@Builder
public class FieldErrorVM {

    /**
     * The name of the bound property, such as "name" or "age" in the example body.
     */
    private final String field;

    /**
     * The text from the failed constraint annotation.
     */
    private final String message;
}
