/*
 * Turns exceptions thrown from controllers into Response bodies through Spring's controller
 * advice. Validation failures become a 400 response with the ARGUMENT_NOT_VALID code.
 * BloodException goes through Response.fail, and UnauthorizedException gets the UNAUTHORIZED code,
 * both passing along the exception's message and data.
 */
package cn.com.pc.cloud.blood.web.handler;

import cn.com.pc.cloud.blood.core.exception.BloodException;
import cn.com.pc.cloud.blood.core.exception.FieldErrorVM;
import cn.com.pc.cloud.blood.core.exception.UnauthorizedException;
import cn.com.pc.cloud.blood.core.support.Response;
import cn.com.pc.cloud.blood.core.support.ResponseCode;

import java.util.ArrayList;
import java.util.List;

import javax.validation.ConstraintViolationException;
import javax.validation.ValidationException;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class GlobalExceptionHandler {

    /**
     * ConstraintViolationException extends ValidationException, so it also lands here; every
     * branch answers with HTTP 400.
     */
    @ExceptionHandler(value = {MethodArgumentNotValidException.class, ValidationException.class})
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ResponseBody
    public Response processValidationError(Exception ex) {
        // 结果对象
        List<FieldErrorVM> fieldErrorVMS = new ArrayList<>();
        StringBuilder msg = new StringBuilder();
        if (ex instanceof MethodArgumentNotValidException) {
            // 处理 dto 验证抛出的异常对象
            MethodArgumentNotValidException exception = (MethodArgumentNotValidException) ex;
            BindingResult result = exception.getBindingResult();
            final List<FieldError> fieldErrors = result.getFieldErrors();

            for (FieldError fieldError : fieldErrors) {
                // For example, field name with message "must not be null" appends "[name]must not
                // be null " with a trailing space.
                msg.append("[").append(fieldError.getField())
                        .append("]").append(fieldError.getDefaultMessage()).append(" ");
                fieldErrorVMS.add(FieldErrorVM.builder().field(fieldError.getField()).message(fieldError.getDefaultMessage()).build());
            }
        } else if (ex instanceof ConstraintViolationException) {
            // Uses the exception's toString rather than per-field entries, so fieldErrorVMS stays
            // empty.
            msg.append(ex.toString());
        }

        // Any other ValidationException matches neither branch and yields an empty message and an
        // empty list.
        return Response.makeResponse(ResponseCode.ARGUMENT_NOT_VALID.code, msg.toString(), fieldErrorVMS);
    }


    @ExceptionHandler(BloodException.class)
    @ResponseBody
    public Response processBusinessException(BloodException ex) {
        // With no @ResponseStatus here, the HTTP status stays Spring's default 200, and the
        // failure shows only in the body.
        return Response.fail(ex.getMessage(), ex.getData());
    }


    @ExceptionHandler(UnauthorizedException.class)
    @ResponseBody
    public Response processUnauthorizedException(UnauthorizedException ex) {
        // The HTTP status also stays 200; only the body code marks the request unauthorized.
        return Response.makeResponse(ResponseCode.UNAUTHORIZED.code, ex.getMessage(), ex.getData());
    }

}
