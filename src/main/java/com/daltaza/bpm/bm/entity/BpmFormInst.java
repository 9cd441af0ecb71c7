/*
 * Persistent form instance keyed by a string id, with tenant and audit columns inherited; the key
 * accessors let the base class assign an id before insert.
 */
package com.daltaza.bpm.bm.entity;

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
 * 描述：表单实例 实体对象
 * </pre>
 */
@Entity
@Table(name = "BPM_FORM_INST")
@TableDefine(title = "表单实例")
public class BpmFormInst extends BaseTenantEntity {
	/**
	 * Left null on a new object, it receives a generated id in the base class's pre-persist step
	 * through getPkId and setPkId.
	 */
	@FieldDefine(title = "PKID")
	@Id
	@Column(name = "FORM_INST_ID_")
	protected String formInstId;

	public BpmFormInst() {
	}

	public String getFormInstId() {
		return this.formInstId;
	}

	public void setFormInstId(String aValue) {
		this.formInstId = aValue;
	}

	@Override
	public String getIdentifyLabel() {
		return this.formInstId;
	}

	@Override
	public Serializable getPkId() {
		return this.formInstId;
	}

	@Override
	public void setPkId(Serializable pkId) {
		// Any key type other than String fails here with a ClassCastException.
		this.formInstId = (String) pkId;
	}

	@Override
	public boolean equals(Object object) {
		// Also returns false for null and for objects of other types.
		if (!(object instanceof BpmFormInst)) {
			return false;
		}
		BpmFormInst rhs = (BpmFormInst) object;
		// Two objects are equal only if key, tenant and all four audit values match, so two copies
		// of one row with different update stamps are not equal.
		return new EqualsBuilder().append(this.formInstId, rhs.formInstId).append(this.tenantId, rhs.tenantId).append(this.createBy, rhs.createBy).append(this.createTime, rhs.createTime).append(this.updateBy, rhs.updateBy).append(this.updateTime, rhs.updateTime).isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares, which keeps the two consistent.
		return new HashCodeBuilder(-82280557, -700257973).append(this.formInstId).append(this.tenantId).append(this.createBy).append(this.createTime).append(this.updateBy).append(this.updateTime).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("formInstId", this.formInstId).append("tenantId", this.tenantId).append("createBy", this.createBy).append("createTime", this.createTime).append("updateBy", this.updateBy).append("updateTime", this.updateTime).toString();
	}
}
