/*
 * Unchecked exception the chat code throws when setup runs outside the main process.
 */
package com.calvelin.doubledate.blacklist;

public class ChatStateException extends RuntimeException {

	public ChatStateException() {
		super();
	}

	public ChatStateException(String message) {
		super(message);
	}

}
