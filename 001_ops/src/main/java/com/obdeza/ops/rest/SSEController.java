/*
 * Opens a server-sent event stream for a client id and makes sure that id is known to the
 * user-printer mapping. SSEService creates the emitter, and Spring holds the response open for it.
 * The same id then acts as the user name, so an event connection is what first registers a user.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.service.SSEService;
import com.obdeza.ops.service.UserPrinterMappingService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

@RestController
public class SSEController {
    private static final Logger log = LoggerFactory.getLogger(SSEController.class);

    private final SSEService sseService;
    private final UserPrinterMappingService userPrinterMapping;

    @Autowired
    public SSEController(SSEService sseService, UserPrinterMappingService userPrinterMapping) {
        this.sseService = sseService;
        this.userPrinterMapping = userPrinterMapping;
    }


    /**
     * exposedHeaders lets cross-origin scripts read Access-Control-Allow-Origin on the stream
     * response.
     */
    @CrossOrigin(exposedHeaders = "Access-Control-Allow-Origin")
    @GetMapping(path = "/events/{id}", produces = MediaType.TEXT_EVENT_STREAM_VALUE)
    SseEmitter createConnection(@PathVariable String id) {
        SseEmitter emitter = this.sseService.registerClient(id);

        // The containsUser check keeps an existing user's printer list intact when the client
        // reconnects. Only an id not seen before gets a new empty list.
        String userName = id;
        if (!this.userPrinterMapping.containsUser(userName)) {
            this.userPrinterMapping.initUserWithEmptyPrinterList(userName);
        }

        return emitter;
    }
}
