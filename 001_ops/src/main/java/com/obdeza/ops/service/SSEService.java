/*
 * Keeps Server-Sent Events connections grouped by a string id and pushes named events to every
 * connection in a group. registerClient creates an emitter, wraps it in a Client and adds it to
 * the id's concurrent set. It also wires completion, error and timeout callbacks that take that
 * client back out of the same set. broadcast copies the set and hands each send to a cached thread
 * pool, so the caller never waits on a connection. A send that fails with an IOException completes
 * the emitter with that error, ending the connection.
 */
package com.obdeza.ops.service;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

@Service
public class SSEService {

	private static final Logger log = LoggerFactory.getLogger(SSEService.class);

	/**
	 * Strings sent as the SSE event name; browser listeners subscribe by these exact values.
	 */
	public static String EVENT_PRINTER_CONNECTED = "printerConnected";
	public static String EVENT_PRINTER_CONNECTION_FAILED = "printerConnectionFailed";
	public static String EVENT_PRINTER_DISCONNECTED = "printerDisconnected";
	public static String EVENT_PRINTER_REMOVED = "printerRemoved";
	public static String EVENT_ALL_PRINTERS_CHANGED = "allPrintersChanged";
	public static String EVENT_CONNECTION_LOST = "printerConnectionLost";
	public static String EVENT_CONNECTION_RESUMED = "printerConnectionResumed";
	public static String EVENT_ADD_FILE = "addFile";
	public static String EVENT_UPDATE_FILE = "updateFile";
	public static String EVENT_INKS_CHANGED = "inksChanged";
	public static String EVENT_FEEDERS_CHANGED = "feedersChanged";
	public static String MEDIA_STATUS_CHANGED = "mediaStatusChanged";
	public static String EVENT_GENERAL_SETTINGS_CHANGED = "generalSettingsChanged";
	public static String EVENT_ADVANCED_SETTINGS_CHANGED = "advancedSettingsChanged";
    public static String EVENT_JOB_STATUS = "jobStatusChanged";
    public static String EVENT_SUBMITTED_JOB = "submittedJob";
    public static String EVENT_PRINTER_SETTINGS_CHANGED = "printerSettingsChanged";
    
    public static String UNDEFINED_RESOURCE_EVENT = "undefinedresource";

	/**
	 * Used as the emitter timeout in milliseconds, so in practice a connection does not time out
	 * on its own.
	 */
	public final static long DEFAULT_TIMEOUT = Long.MAX_VALUE;
	/**
	 * Grows threads on demand; each broadcast queues one task per client.
	 */
	private final ExecutorService executorService = Executors.newCachedThreadPool();

	/**
	 * Group id to its clients; the sets come from ConcurrentHashMap.newKeySet so callbacks and
	 * broadcasts can add and remove at the same time.
	 */
	Map<String, Set<Client>> registeredClients = new ConcurrentHashMap<>();

	public SseEmitter registerClient(String id) {

		// The group must exist before the callbacks run, because they call get(id) on it directly.
		registeredClients.computeIfAbsent(id, key -> ConcurrentHashMap.newKeySet());

		SseEmitter emitter = new SseEmitter(DEFAULT_TIMEOUT);
		Client client = new Client(emitter);
		// Normal completion removes the client without logging; errors and timeouts go through
		// removeAndLogError.
		emitter.onCompletion(() -> registeredClients.get(id).remove(client));
		emitter.onError(err -> removeAndLogError(id, client));
		emitter.onTimeout(() -> removeAndLogError(id, client));
		registeredClients.get(id).add(client);

		log.info("New client registered for {}, with id {}", id, client.id);

		return emitter;
	}

	/**
	 * Logs the group size before and after the removal, so the log shows whether the client was
	 * still present.
	 */
	private void removeAndLogError(String id, Client client) {
		Set<Client> clientsForId = registeredClients.get(id);
		log.info("Error during communication. Unregister client {} with id {} client size {}", id, client.id,
		        clientsForId.size());
		clientsForId.remove(client);
		log.info("After Unregister client {}, client size {}", id, clientsForId.size());
	}

	public void broadcast(String id, String eventName, Serializable res) {
		// Iterates over a copy so that callbacks removing clients while sends are running do not
		// change the set being iterated. An id that was never registered has no clients.
		Set<Client> clients = new HashSet<>(registeredClients.getOrDefault(id, Collections.emptySet()));
		log.info("broadcasting to {} clients for {} the event {}: {} ", clients.size(), id, eventName, res);
		for (Client client : clients) {
			// Sends to different clients run in parallel and may finish in any order.
			executorService.execute(() -> sendMessage(client, eventName, res));
		}
	}

	private void sendMessage(Client client, String eventName, Serializable res) {

		SseEmitter sseEmitter = client.sseEmitter;

		try {

			SseEmitter.SseEventBuilder eventBuilder = SseEmitter.event();
			eventBuilder = eventBuilder.name(eventName)
			        .data(res);

			sseEmitter.send(eventBuilder);
		}
		catch (IOException e) {
			log.info("error sending event to client {}, exception: {} ", client.id, e.getMessage());
			sseEmitter.completeWithError(e);
		}
        catch (IllegalStateException e) {
            log.info("Failed to send SSE event:" + eventName + "||" + res);
		}
	}

}
