/*
 * Adds a Spring MVC view controller that sends requests for /swagger on to /swagger-ui.html.
 */
package com.obdeza.ops.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class SwaggerUIConfiguration implements WebMvcConfigurer {

    @Override
    public void addViewControllers(final ViewControllerRegistry registry) {
        // This is a redirect, not a forward, so the browser's address changes to the target path.
        registry.addRedirectViewController("/swagger", "/swagger-ui.html");
    }
}
