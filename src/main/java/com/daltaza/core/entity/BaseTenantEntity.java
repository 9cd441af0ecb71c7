/*
 * Mapped superclass adding tenant, creator and updater columns that JPA lifecycle callbacks fill
 * from the current context; subclasses expose their key through getPkId and setPkId so that a
 * missing key can be generated on insert.
 */
package com.daltaza.core.entity;

import com.daltaza.saweb.context.ContextUtil;
import com.daltaza.saweb.util.IdUtil;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.apache.commons.lang.StringUtils;

/**
 * 带租户及创建、更新信息的实体基类
 */
@MappedSuperclass
public abstract class BaseTenantEntity implements Serializable {
	@Column(name = "TENANT_ID_")
	protected String tenantId;
	@Column(name = "CREATE_BY_")
	protected String createBy;
	@Column(name = "CREATE_TIME_")
	protected Date createTime;
	@Column(name = "UPDATE_BY_")
	protected String updateBy;
	@Column(name = "UPDATE_TIME_")
	protected Date updateTime;

	/**
	 * 取得标识名称
	 */
	public abstract String getIdentifyLabel();

	public abstract Serializable getPkId();

	public abstract void setPkId(Serializable pkId);

	/**
	 * 新增时：无主键的取新ID，并记下租户、创建人及时间
	 */
	@PrePersist
	protected void prePersist() {
		// A key set before persisting is kept; only a null key gets a new 32-character id.
		if (getPkId() == null) {
			setPkId(IdUtil.getId());
		}
		// An empty or null tenant takes the current tenant, and a preset tenant stays.
		if (StringUtils.isEmpty(tenantId)) {
			tenantId = ContextUtil.getCurrentTenantId();
		}
		// Creator and creation time are always overwritten, so values the caller sets before
		// insert are lost.
		createBy = ContextUtil.getCurrentUserId();
		createTime = new Date();
	}

	@PreUpdate
	protected void preUpdate() {
		// Runs only when the provider flushes a change to a managed entity; the creator fields
		// stay as they were.
		updateBy = ContextUtil.getCurrentUserId();
		updateTime = new Date();
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
