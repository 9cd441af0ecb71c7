/*
 * JPA entity for one row of TASK_NODE_MSG, keyed by the string msgId. It holds task, subject,
 * content, link, node-name and deployment columns, plus the tenant and audit fields inherited from
 * BaseTenantEntity. The key is read through getMsgId, getPkId and getIdentifyLabel, which all
 * return the same field. It is written by setMsgId, setPkId and the one-argument constructor.
 * equals, hashCode and toString are built with commons-lang builders over the same group of
 * columns.
 */
package com.daltaza.bpm.core.entity;

import com.daltaza.core.annotion.table.FieldDefine;
import com.daltaza.core.annotion.table.TableDefine;
import com.daltaza.core.entity.BaseTenantEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "TASK_NODE_MSG")
@TableDefine(title = "任务节点消息表(用于第三方接收)\r\n" + "\r\n")
public class TaskNodeMsg extends BaseTenantEntity{
	/**
	 * There is no generator annotation on the key, so the caller must assign msgId before the
	 * entity is persisted.
	 */
	@FieldDefine(title = "PKID")
	@Id
	@Column(name = "MSG_ID_")
	protected String msgId;
	@FieldDefine(title = "任务ID")
	@Column(name = "TASK_ID_")
	@Size(max = 64)
	protected String taskId;
	@FieldDefine(title = "主题")
	@Column(name = "SUBJECT_")
	@Size(max = 128)
	protected String subject;
	@FieldDefine(title = "内容")
	@Column(name = "CONTENT_")
	protected String content;
	@FieldDefine(title = "链接")
	@Column(name = "LINKED_")
	@Size(max = 512)
	protected String linked;
	@FieldDefine(title = "任务节点名称")
	@Column(name = "TASK_NODE_NAME_")
	@Size(max = 128)
	protected String taskNodeName;
	@FieldDefine(title = "部署ID")
	@Column(name = "DEPLOY_ID_")
	@Size(max = 64)
	protected String deployId;
	
	
	
	public TaskNodeMsg() {

	}

	/**
	 * Builds an instance holding only its key; every other field stays null until it is set.
	 */
	public TaskNodeMsg(String in_msgId) {
		this.setMsgId(in_msgId);
	}

	/**
	 * MSG_ID_ PKID
	 */
	public String getMsgId() {
		return this.msgId;
	}

	public void setMsgId(String aValue) {
		this.msgId = aValue;
	}


	
	

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * SUBJECT_ 主题
	 */
	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String aValue) {
		this.subject = aValue;
	}

	/**
	 * CONTENT_ 内容
	 */
	public String getContent() {
		return this.content;
	}

	public void setContent(String aValue) {
		this.content = aValue;
	}

	/**
	 * LINKED_ 链接
	 */
	public String getLinked() {
		return this.linked;
	}

	public void setLinked(String aValue) {
		this.linked = aValue;
	}

	/**
	 * TASK_NODE_NAME_ 任务节点名称
	 */
	public String getTaskNodeName() {
		return this.taskNodeName;
	}

	public void setTaskNodeName(String aValue) {
		this.taskNodeName = aValue;
	}

	/**
	 * DEPLOY_ID_ 部署ID
	 */
	public String getDeployId() {
		return this.deployId;
	}

	public void setDeployId(String aValue) {
		this.deployId = aValue;
	}


	@Override
	public String getIdentifyLabel() {
		return this.msgId;
	}

	public Serializable getPkId() {
		return this.msgId;
	}

	/**
	 * The cast makes a non-String key, such as a Long, throw ClassCastException. A null argument
	 * is accepted and clears the key.
	 */
	public void setPkId(Serializable pkId) {
		this.msgId = (String) pkId;
	}

	/**
	 * The instanceof test makes null and unrelated types unequal. The inherited update and create
	 * times and users take part, so two instances with the same msgId but different updateTime
	 * values compare unequal.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof TaskNodeMsg)) {
			return false;
		}
		TaskNodeMsg rhs = (TaskNodeMsg) object;
		return new EqualsBuilder().append(this.msgId, rhs.msgId)
				.append(this.subject, rhs.subject).append(this.content, rhs.content)
				.append(this.linked, rhs.linked)
				.append(this.taskNodeName, rhs.taskNodeName)
				.append(this.deployId, rhs.deployId)
				.append(this.tenantId, rhs.tenantId)
				.append(this.updateTime, rhs.updateTime)
				.append(this.updateBy, rhs.updateBy)
				.append(this.createTime, rhs.createTime)
				.append(this.createBy, rhs.createBy).isEquals();
	}

	/**
	 * This must list the same fields as equals to keep the equals/hashCode contract. The two seeds
	 * are odd and nonzero, as HashCodeBuilder requires. The hash moves whenever an included field
	 * changes, so an instance changed while it sits in a HashSet or is a HashMap key can no longer
	 * be found.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
				.append(this.msgId).append(this.subject).append(this.content)
				.append(this.linked).append(this.taskNodeName)
				.append(this.deployId).append(this.tenantId)
				.append(this.updateTime).append(this.updateBy)
				.append(this.createTime).append(this.createBy).toHashCode();
	}

	/**
	 * The output contains the whole unbounded content text alongside the key, column and audit
	 * values.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("msgId", this.msgId)
				.append("subject", this.subject).append("content", this.content)
				.append("linked", this.linked)
				.append("taskNodeName", this.taskNodeName)
				.append("deployId", this.deployId)
				.append("tenantId", this.tenantId)
				.append("updateTime", this.updateTime)
				.append("updateBy", this.updateBy)
				.append("createTime", this.createTime)
				.append("createBy", this.createBy).toString();
	}
}
