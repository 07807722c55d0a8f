package com.zenvevel.nativeframework.utils;

/**
 * Outcome codes; ImageDumper maps native integers to them by declaration order.
 */
public enum Status {
	success,
	cancelled,
	failed,
	invalidOptions,
}
