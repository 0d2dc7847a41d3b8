/*
 * Stand-in for the checked exception of the com.plan library, which can't be had here.
 */
package com.plan.exceptions;

public class GeneralException extends Exception {
	public GeneralException(String message) {
		super(message);
	}

	public GeneralException(Throwable cause) {
		super(cause);
	}
}
