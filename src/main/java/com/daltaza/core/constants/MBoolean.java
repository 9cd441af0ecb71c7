/*
 * A two-valued yes or no flag as enum constants.
 */
package com.daltaza.core.constants;

/**
 * 是否
 */
public enum MBoolean {
	YES, NO
}
