/*
 * Exposes four endpoints, each raising a different kind of failure. One takes a body that can fail
 * bean validation, one a request parameter that can exceed its limit, one always throws a business
 * exception with data, and one throws an unauthorized exception.
 */
package example;

import cn.com.pc.cloud.blood.core.exception.BloodException;
import cn.com.pc.cloud.blood.core.exception.UnauthorizedException;

import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.*;

import lombok.Data;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.*;

/**
 * An app that only adds the library: every failure below comes back in its Response shape.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Data
    public static class Person {

        @NotBlank(message = "must not be blank")
        private String name;

        @Min(value = 0, message = "must not be negative")
        private int age;
    }

    @RestController
    @Validated
    public static class ExampleController {

        @PostMapping("/people")
        public Person create(@Valid @RequestBody Person person) {
            return person;
        }

        @GetMapping("/items")
        public String items(@RequestParam @Max(100) int count) {
            return count + " items";
        }

        @GetMapping("/stock")
        public String stock(@RequestParam int wanted) {
            // Thrown whatever wanted is; with wanted 5 the data holds missing 2, from 5 - 3.
            throw new BloodException("out of stock", Map.of("missing", wanted - 3));
        }

        @GetMapping("/secret")
        public String secret() {
            // Null data, so the body's data field carries no value.
            throw new UnauthorizedException("login required", null);
        }
    }
}
