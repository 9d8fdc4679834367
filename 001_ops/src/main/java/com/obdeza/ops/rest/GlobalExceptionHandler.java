/*
 * Turns exceptions from handlers in the com.obdeza.ops packages into ErrorDTO responses. Spring
 * picks the most specific matching handler, so a ResponseStatusException keeps its own status and
 * reason, while any other exception becomes a 500 with its message and the request description.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.ErrorDTO;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.server.ResponseStatusException;

@ControllerAdvice(basePackages = { "com.obdeza.ops" })
public class GlobalExceptionHandler {

	@ExceptionHandler(Exception.class)
	public final ResponseEntity<ErrorDTO> handleAllExceptions(Exception ex, WebRequest request) {
		// getDescription(true) adds client details, such as the session ID, to the request URI.
		ErrorDTO errorDetails = new ErrorDTO(ex.getMessage(), request.getDescription(true));
		return new ResponseEntity<>(errorDetails, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	@ExceptionHandler(ResponseStatusException.class)
	public ResponseEntity<ErrorDTO> handleResponseStatusException(ResponseStatusException ex) {
		ErrorDTO errorDTO = new ErrorDTO(ex.getReason(), ex.getMessage());
		// The status comes from the exception itself, e.g. the 500 thrown by DocumentsController
		// when an upload returns null.
		return new ResponseEntity<>(errorDTO, ex.getStatus());
	}

}
