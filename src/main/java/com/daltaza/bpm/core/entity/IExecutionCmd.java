package com.daltaza.bpm.core.entity;

/**
 * 流程执行命令
 */
public interface IExecutionCmd {
}
