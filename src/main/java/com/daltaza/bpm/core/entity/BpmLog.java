/*
 * Persistent log record keyed by a string id, with tenant and audit columns inherited; the key
 * accessors let the base class fill in a missing id on insert.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：流程阅读记录 实体对象
 * </pre>
 */
@Entity
@Table(name = "BPM_LOG")
@TableDefine(title = "流程阅读记录")
public class BpmLog extends BaseTenantEntity {
	/**
	 * A null value here is replaced by a generated id when the entity is first persisted.
	 */
	@FieldDefine(title = "PKID")
	@Id
	@Column(name = "LOG_ID_")
	protected String logId;

	public BpmLog() {
	}

	public String getLogId() {
		return this.logId;
	}

	public void setLogId(String aValue) {
		this.logId = aValue;
	}

	@Override
	public String getIdentifyLabel() {
		return this.logId;
	}

	@Override
	public Serializable getPkId() {
		return this.logId;
	}

	@Override
	public void setPkId(Serializable pkId) {
		// Casts without a check, so a non-String key throws ClassCastException.
		this.logId = (String) pkId;
	}

	@Override
	public boolean equals(Object object) {
		// Null and objects of other types compare unequal.
		if (!(object instanceof BpmLog)) {
			return false;
		}
		BpmLog rhs = (BpmLog) object;
		// Equality needs the key, the tenant and all four audit fields to match, so a reloaded row
		// with a newer update time is not equal to an older copy.
		return new EqualsBuilder().append(this.logId, rhs.logId).append(this.tenantId, rhs.tenantId).append(this.createBy, rhs.createBy).append(this.createTime, rhs.createTime).append(this.updateBy, rhs.updateBy).append(this.updateTime, rhs.updateTime).isEquals();
	}

	@Override
	public int hashCode() {
		// Built from exactly the fields that equals compares.
		return new HashCodeBuilder(-82280557, -700257973).append(this.logId).append(this.tenantId).append(this.createBy).append(this.createTime).append(this.updateBy).append(this.updateTime).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("logId", this.logId).append("tenantId", this.tenantId).append("createBy", this.createBy).append("createTime", this.createTime).append("updateBy", this.updateBy).append("updateTime", this.updateTime).toString();
	}
}
