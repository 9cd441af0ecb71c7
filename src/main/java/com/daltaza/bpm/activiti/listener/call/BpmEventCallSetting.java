package com.daltaza.bpm.activiti.listener.call;

/**
 * 流程事件回调设置
 */
public class BpmEventCallSetting {
}
