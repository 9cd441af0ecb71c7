/*
 * JPA entity for one row of TASK_TIP_MSG, keyed by the string id. It records a message about a
 * task from a sender to a receiver, with subject, content, short content, link, several status
 * codes, read, generation and invalidation times. It also carries the tenant and audit fields
 * inherited from BaseTenantEntity. A transient fullname is carried in memory only and is never
 * stored. The key is read by getId, getPkId and getIdentifyLabel and written by setId, setPkId and
 * the one-argument constructor. equals, hashCode and toString are built with commons-lang builders
 * over most persisted columns and the inherited ones.
 */
package com.daltaza.bpm.core.entity;

import com.daltaza.core.annotion.table.FieldDefine;
import com.daltaza.core.annotion.table.TableDefine;
import com.daltaza.core.entity.BaseTenantEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "TASK_TIP_MSG")
@TableDefine(title = "任务提示消息表(用于第三方接收)\n" + "\n")
public class TaskTipMsg extends BaseTenantEntity{
	/**
	 * The key has no generator annotation, so the caller assigns id before the entity is saved.
	 */
	@FieldDefine(title = "PKID")
	@Id
	@Column(name = "ID_")
	protected String id;
	@FieldDefine(title = "任务ID")
	@Column(name = "TASK_ID_")
	@Size(max = 64)
	protected String taskId;
	@FieldDefine(title = "发送者ID")
	@Column(name = "SENDER_ID_")
	@Size(max = 64)
	protected String senderId;
	@FieldDefine(title = "发送时间")
	@Column(name = "SENDER_TIME_")
	protected Date senderTime;
	@FieldDefine(title = "接收者ID")
	@Column(name = "RECEIVER_ID_")
	@Size(max = 64)
	protected String receiverId;
	@FieldDefine(title = "主题")
	@Column(name = "SUBJECT_")
	@Size(max = 256)
	protected String subject;
	@FieldDefine(title = "内容")
	@Column(name = "CONTENT_")
	protected String content;
	@FieldDefine(title = "链接")
	@Column(name = "LINKED_")
	@Size(max = 512)
	protected String linked;
	@FieldDefine(title = "返回状态")
	@Column(name = "SENDBACK_STATUS_")
	@Size(max = 2)
	protected String sendbackStatus;
	@FieldDefine(title = "简介")
	@Column(name = "SHORT_CONTENT_")
	@Size(max = 128)
	protected String shortContent;
	@FieldDefine(title = "状态")
	@Column(name = "STATUS_")
	@Size(max = 2)
	protected String status;
	@FieldDefine(title = "主要状态")
	@Column(name = "IMPORTANT_STATUS_")
	@Size(max = 2)
	protected String importantStatus;
	@FieldDefine(title = "消息状态")
	@Column(name = "MSG_STATUS_")
	@Size(max = 32)
	protected String msgStatus;
	@FieldDefine(title = "阅读时间")
	@Column(name = "READ_TIME_")
	protected Date readTime;
	@FieldDefine(title = "资料时间")
	@Column(name = "GEN_TIME_")
	protected Date genTime;
	/**
	 * isinvalid is a String of up to 64 characters rather than a boolean. Its time is kept
	 * separately in incalidTime, and the two setters are independent, so nothing in this class
	 * keeps the pair consistent.
	 */
	@FieldDefine(title = "撤销")
	@Column(name = "ISINVALID_")
	@Size(max = 64)
	protected String isinvalid;
	@FieldDefine(title = "撤销时间")
	@Column(name = "INCALID_TIME_")
	protected Date incalidTime;
	

	
	
	
	@Transient
	private String fullname;
	
	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public TaskTipMsg() {

	}

	/**
	 * Builds an instance holding only its key; every other field, fullname included, stays null
	 * until it is set.
	 */
	public TaskTipMsg(String in_id) {
		this.setId(in_id);
	}
	public String getId() {
		return id;
	}

	public void setId(String aValue) {
		this.id = aValue;
	}
	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String aValue) {
		this.senderId = aValue;
	}

	public Date getSenderTime() {
		return senderTime;
	}

	public void setSenderTime(Date aValue) {
		this.senderTime = aValue;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String aValue) {
		this.receiverId = aValue;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String aValue) {
		this.subject = aValue;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String aValue) {
		this.content = aValue;
	}

	public String getLinked() {
		return linked;
	}

	public void setLinked(String aValue) {
		this.linked = aValue;
	}

	public String getSendbackStatus() {
		return sendbackStatus;
	}

	public void setSendbackStatus(String aValue) {
		this.sendbackStatus = aValue;
	}

	public String getShortContent() {
		return shortContent;
	}

	public void setShortContent(String aValue) {
		this.shortContent = aValue;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String aValue) {
		this.status = aValue;
	}

	public String getImportantStatus() {
		return importantStatus;
	}

	public void setImportantStatus(String aValue) {
		this.importantStatus = aValue;
	}

	public String getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(String aValue) {
		this.msgStatus = aValue;
	}

	public Date getReadTime() {
		return readTime;
	}

	public void setReadTime(Date aValue) {
		this.readTime = aValue;
	}

	public Date getGenTime() {
		return genTime;
	}

	public void setGenTime(Date aValue) {
		this.genTime = aValue;
	}

	public String getIsinvalid() {
		return isinvalid;
	}

	public void setIsinvalid(String aValue) {
		this.isinvalid = aValue;
	}

	public Date getIncalidTime() {
		return incalidTime;
	}

	public void setIncalidTime(Date aValue) {
		this.incalidTime = aValue;
	}

	@Override
	public String getIdentifyLabel() {
		return this.id;
	}

	public Serializable getPkId() {
		return this.id;
	}

	/**
	 * The cast makes a non-String key, such as a Long, throw ClassCastException. A null argument
	 * is accepted and clears the key.
	 */
	public void setPkId(Serializable pkId) {
		this.id = (String) pkId;
	}

	/**
	 * The instanceof test makes null and other types unequal. Date fields compare with
	 * Date.equals, so read or send times differing by one millisecond make two messages unequal.
	 * The inherited audit fields also take part.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof TaskTipMsg)) {
			return false;
		}
		TaskTipMsg rhs = (TaskTipMsg) object;
		return new EqualsBuilder().append(this.id, rhs.id).append(this.senderId, rhs.senderId).append(this.senderTime, rhs.senderTime).append(this.receiverId, rhs.receiverId).append(this.subject, rhs.subject).append(this.content, rhs.content).append(this.linked, rhs.linked).append(this.sendbackStatus, rhs.sendbackStatus).append(this.shortContent, rhs.shortContent).append(this.status, rhs.status).append(this.importantStatus, rhs.importantStatus).append(this.msgStatus, rhs.msgStatus).append(this.readTime, rhs.readTime).append(this.genTime, rhs.genTime).append(this.isinvalid, rhs.isinvalid).append(this.incalidTime, rhs.incalidTime).append(this.tenantId, rhs.tenantId).append(this.updateTime, rhs.updateTime).append(this.updateBy, rhs.updateBy).append(this.createTime, rhs.createTime).append(this.createBy, rhs.createBy).isEquals();
	}

	/**
	 * This must append the same fields as equals so that equal messages hash alike. The two seeds
	 * are odd and nonzero, as HashCodeBuilder requires. Changing any included field, for example
	 * setting readTime when a message is read, changes the hash of an instance already stored in a
	 * hashed collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.senderId).append(this.senderTime).append(this.receiverId).append(this.subject).append(this.content).append(this.linked).append(this.sendbackStatus).append(this.shortContent).append(this.status).append(this.importantStatus).append(this.msgStatus).append(this.readTime).append(this.genTime).append(this.isinvalid).append(this.incalidTime).append(this.tenantId).append(this.updateTime).append(this.updateBy).append(this.createTime).append(this.createBy).toHashCode();
	}

	/**
	 * Dates are printed through their own toString, and the full content is included; fullname is
	 * left out.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("senderId", this.senderId).append("senderTime", this.senderTime).append("receiverId", this.receiverId).append("subject", this.subject).append("content", this.content).append("linked", this.linked).append("sendbackStatus", this.sendbackStatus).append("shortContent", this.shortContent).append("status", this.status).append("importantStatus", this.importantStatus).append("msgStatus", this.msgStatus).append("readTime", this.readTime).append("genTime", this.genTime).append("isinvalid", this.isinvalid).append("incalidTime", this.incalidTime).append("tenantId", this.tenantId).append("updateTime", this.updateTime).append("updateBy", this.updateBy).append("createTime", this.createTime).append("createBy", this.createBy).toString();
	}
}
