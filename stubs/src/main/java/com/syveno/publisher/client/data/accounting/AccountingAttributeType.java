// Stand-in for the missing printing SDK: the kind of value an accounting attribute takes.
package com.syveno.publisher.client.data.accounting;

public enum AccountingAttributeType {
    /** Free text. */
    Text,
    /** A whole number. */
    Numeric,
    /** One of the listed values. */
    List
}
