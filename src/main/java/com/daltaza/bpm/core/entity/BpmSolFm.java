/*
 * Persistent solution business model record with a string key named id and inherited tenant and
 * audit columns; getPkId and setPkId expose that key to the base class.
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
 * 描述：方案的业务模型 实体对象
 * </pre>
 */
@Entity
@Table(name = "BPM_SOL_FM")
@TableDefine(title = "方案的业务模型")
public class BpmSolFm extends BaseTenantEntity {
	/**
	 * Stays null until persisted unless set; the base pre-persist step then assigns a generated
	 * 32-character id.
	 */
	@FieldDefine(title = "PKID")
	@Id
	@Column(name = "ID_")
	protected String id;

	public BpmSolFm() {
	}

	public String getId() {
		return this.id;
	}

	public void setId(String aValue) {
		this.id = aValue;
	}

	@Override
	public String getIdentifyLabel() {
		return this.id;
	}

	@Override
	public Serializable getPkId() {
		return this.id;
	}

	@Override
	public void setPkId(Serializable pkId) {
		// Only a String key is accepted; any other type throws ClassCastException.
		this.id = (String) pkId;
	}

	@Override
	public boolean equals(Object object) {
		// Rejects null and other types before the cast.
		if (!(object instanceof BpmSolFm)) {
			return false;
		}
		BpmSolFm rhs = (BpmSolFm) object;
		// Compares the key, the tenant and the four audit fields, so matching keys alone do not
		// make two objects equal.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.tenantId, rhs.tenantId).append(this.createBy, rhs.createBy).append(this.createTime, rhs.createTime).append(this.updateBy, rhs.updateBy).append(this.updateTime, rhs.updateTime).isEquals();
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal objects hash alike.
		return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.tenantId).append(this.createBy).append(this.createTime).append(this.updateBy).append(this.updateTime).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("tenantId", this.tenantId).append("createBy", this.createBy).append("createTime", this.createTime).append("updateBy", this.updateBy).append("updateTime", this.updateTime).toString();
	}
}
