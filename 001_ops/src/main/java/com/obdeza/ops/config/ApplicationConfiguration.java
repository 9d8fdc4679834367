/*
 * Registers a LocalhostFilter instance as a servlet filter through a Spring bean, so the container
 * runs it on incoming requests.
 */
package com.obdeza.ops.config;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ApplicationConfiguration {

    @Bean
    public FilterRegistrationBean<LocalhostFilter> localhostFilter() {
        FilterRegistrationBean<LocalhostFilter> registrationBean
                = new FilterRegistrationBean<>();

        registrationBean.setFilter(new LocalhostFilter());
        registrationBean.addUrlPatterns("/*");
        return registrationBean;
    }
}
