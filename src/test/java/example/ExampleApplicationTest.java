/*
 * Drives the example endpoints through MockMvc against the full Boot context, checking the HTTP
 * status and the JSON code, message and data for each kind of failure. Validation failures are
 * expected as status 400 with the ARGUMENT_NOT_VALID code. Business and unauthorized failures keep
 * status 200 and report the failure only through the body's code. The tests share one injected
 * MockMvc and need no order.
 */
package example;

import static org.hamcrest.Matchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import cn.com.pc.cloud.blood.core.support.ResponseCode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Each job of the library, through the example app as Boot's auto-configuration joins them.
 */
@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void invalidBodyListsEveryFailedField() throws Exception {
        // The blank name and the negative age fail together, so the message must hold both
        // entries, each written as [field]message plus a trailing space. The data must list one
        // entry per field, accepted in either order.
        mvc.perform(post("/people").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\",\"age\":-1}"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.code").value(ResponseCode.ARGUMENT_NOT_VALID.code))
                .andExpect(jsonPath("$.message", containsString("[name]must not be blank ")))
                .andExpect(jsonPath("$.message", containsString("[age]must not be negative ")))
                .andExpect(jsonPath("$.data[*].field", containsInAnyOrder("name", "age")));
    }

    @Test
    void badRequestParamGivesTheViolationText() throws Exception {
        // 101 is over @Max(100), so a constraint violation is expected. The message must begin
        // with the exception's class name and a colon, and the data must be empty.
        mvc.perform(get("/items").param("count", "101"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.code").value(ResponseCode.ARGUMENT_NOT_VALID.code))
                .andExpect(jsonPath("$.message", startsWith("javax.validation.ConstraintViolationException: ")))
                .andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void businessFailureCarriesMessageAndData() throws Exception {
        // wanted 5 gives missing 2, since 5 - 3 is 2; the HTTP status stays 200 even though the
        // body code is FAIL's 500.
        mvc.perform(get("/stock").param("wanted", "5"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(ResponseCode.FAIL.code))
                .andExpect(jsonPath("$.message").value("out of stock"))
                .andExpect(jsonPath("$.data.missing").value(2));
    }

    @Test
    void unauthorizedWinsOverTheBusinessHandler() throws Exception {
        // UnauthorizedException is itself a BloodException, so this checks that the body carries
        // the unauthorized code 401 rather than FAIL's 500, with status still 200.
        mvc.perform(get("/secret"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(ResponseCode.UNAUTHORIZED.code))
                .andExpect(jsonPath("$.message").value("login required"));
    }
}
