/*
 * Pairs an SseEmitter with an id from a counter shared by all clients; the first client gets 2,
 * since incrementAndGet runs before use.
 */
package com.obdeza.ops.service;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

class Client {
	private static final AtomicInteger ID_COUNTER = new AtomicInteger(1);

	public SseEmitter sseEmitter;
	public int id;

	Client(SseEmitter sseEmitter) {
		this.sseEmitter = sseEmitter;
		id = ID_COUNTER.incrementAndGet();
	}
}
