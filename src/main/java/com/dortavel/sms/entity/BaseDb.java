/*
 * Empty common supertype for database entity classes such as SmsConfigure.
 */
package com.dortavel.sms.entity;

public class BaseDb {
}
