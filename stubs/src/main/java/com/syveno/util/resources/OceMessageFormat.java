// Stand-in for the missing printing SDK: fills {0}, {1} ... placeholders of a message.
package com.syveno.util.resources;

import java.text.MessageFormat;

public final class OceMessageFormat {
    private OceMessageFormat() {
    }

    public static String format(String pattern, String[] arguments) {
        return MessageFormat.format(pattern, (Object[]) arguments);
    }
}
