/*
 * Spring configuration that component-scans the cn.com.pc.cloud.blood.web package so its beans,
 * including the exception handler, get registered.
 */
package cn.com.pc.cloud.blood.web.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = {"cn.com.pc.cloud.blood.web"})
public class BloodWebAutoConfiguration {


}
