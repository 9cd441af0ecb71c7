/*
 * Two status values, initial and enabled, as enum constants.
 */
package com.daltaza.core.constants;

/**
 * 状态
 */
public enum MStatus {
	INIT, ENABLED
}
