/*
 * An empty class with no fields or methods.
 */
package com.dortavel.sms.common;

public class LeaseCenterMessage {
}
