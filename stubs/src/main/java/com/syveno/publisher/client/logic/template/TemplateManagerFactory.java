// Stand-in for the missing printing SDK: builds the template manager of a printer.
package com.syveno.publisher.client.logic.template;

import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.TemplateManager;

/**
 * When a printer's template manager is built again (a new session), PublisherContextManager's
 * listeners get a property named this class's name followed by the printer name (see
 * ContextManager.getTemplateManager()).
 */
public final class TemplateManagerFactory {
    /** The name of every printer's built-in template; the application shows it translated. */
    public static final String BUILT_IN_TEMPLATE_NAME = "@DEFAULT_NAME_KEY@";

    private TemplateManagerFactory() {
    }

    public static TemplateManager createTemplateManager(ContextManager contextManager) {
        return new TemplateManager(contextManager.getPrinterName(), createBuiltInTemplate(contextManager));
    }

    /** The printer's factory template: the defaults of its default queue, named by the built-in name key. */
    private static Template createBuiltInTemplate(ContextManager contextManager) {
        return new Template(BUILT_IN_TEMPLATE_NAME, PrintProfile.createDefault(
                contextManager.getServerConfiguration().getDefaultSubmissionQueue().getQueueCapabilities()));
    }
}
