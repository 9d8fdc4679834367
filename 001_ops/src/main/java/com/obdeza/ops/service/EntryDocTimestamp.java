/*
 * Pairs a composed document with the timestamp at which it is due for deletion; Lombok @Data adds
 * setters, equals, hashCode and toString beside the hand-written getters.
 */
package com.obdeza.ops.service;

import com.syveno.publisher.client.data.composition.ComposedDocument;

import lombok.Data;

@Data
public class EntryDocTimestamp {
	private long toBeDeletedTimestamp;
	private ComposedDocument doc;

	public EntryDocTimestamp(long toBeDeletedTimestamp, ComposedDocument doc) {
		this.toBeDeletedTimestamp = toBeDeletedTimestamp;
		this.doc = doc;
	}

	public long getToBeDeletedTimestamp() {
		return toBeDeletedTimestamp;
	}

	public ComposedDocument getDoc() {
		return doc;
	}
}
