package com.daltaza.core.engine;

import org.springframework.stereotype.Component;

/**
 * 模板引擎
 */
@Component
public class FreemarkEngine {
}
