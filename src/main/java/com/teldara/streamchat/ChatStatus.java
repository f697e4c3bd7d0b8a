/*
 * Status notice; its kind decides whether it is shown and in which color.
 */
package com.teldara.streamchat;

record ChatStatus(Kind kind, String message) {
	enum Kind {
		ERROR,
		STATE,
		RETRY
	}
}
