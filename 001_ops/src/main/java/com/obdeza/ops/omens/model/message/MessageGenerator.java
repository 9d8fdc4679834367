/*
 * Encodes a warning as a plain string instead of resolving display text: message IDs are joined
 * with "@@", arguments with "$$", and the two parts are separated by "|||". Subclasses call the
 * protected helpers, getMessage returns an ID unchanged, and getMultipleWarningMessage chooses one
 * of two fixed IDs.
 */
package com.obdeza.ops.omens.model.message;

/**
 *
 * Class that generates warning message from predefined message IDs.
 */
public abstract class MessageGenerator {

    /**
     * {@value}
     */
    private static final String MULTIPLE_CONTRADICTION_MESSAGE = "settings.contradiction.multiple.different";

    /**
     * {@value}
     */
    private static final String MULTIPLE_CONTRADICTION_MESSAGE_FOR_IPF = "settings.contradiction.multiple.different.ipf";

    /**
     * Example: ID "m" with arguments "x" and "y" gives "m|||x$$y".
     */
    protected String getMessageWithArgument(String messageId, String... messsageArguments) {
        String args = getArgumentsAsString(messsageArguments);
        return generateMessageWithArgument(messageId, args);
    }

    protected String getComposedMessageWithArgument(String firstMessageId, String secondMessageId, String... messsageArguments) {
        String labels = getLabelsAsString(firstMessageId, secondMessageId);
        String args = getArgumentsAsString(messsageArguments);
        return generateMessageWithArgument(labels, args);
    }

    protected String getMultipleWarningMessage(final boolean isConnectedToiPF) {
        return (isConnectedToiPF) ? MULTIPLE_CONTRADICTION_MESSAGE_FOR_IPF : MULTIPLE_CONTRADICTION_MESSAGE;
    }

    private String getLabelsAsString(String... lebals) {
        // The first label starts the builder, so at least one label is needed.
        StringBuilder stringBuilder = new StringBuilder(lebals[0]);
        for (int i = 1; i < lebals.length; i++) {
            String arg = lebals[i];
            stringBuilder.append("@@").append(arg);
        }
        return stringBuilder.toString();
    }

    private String getArgumentsAsString(String ... messsageArguments) {
        // An empty argument list throws ArrayIndexOutOfBoundsException and a null first argument
        // throws NullPointerException; later null arguments are appended as "null".
        StringBuilder result = new StringBuilder(messsageArguments[0]);
        if(messsageArguments.length > 1) {
            for (int i = 1; i < messsageArguments.length; i++) {
                String arg = messsageArguments[ i ];
                result.append("$$").append(arg);
            }
        }
        return result.toString();
    }

    private String getString(String labels, String args) {
        return labels + "|||" + args;
    }

    private String generateMessageWithArgument(String contradictionMessageId, String messsageArguments) {
        return getString(contradictionMessageId, messsageArguments);
    }

    protected String getMessage(String contradictionMessageId) {
        // Returns the ID as is, so a single-ID message has no "|||" part.
        return contradictionMessageId;
    }
}
