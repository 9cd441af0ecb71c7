/*
 * JPA entity for table BPM_BUS_LINK. Each row ties a form instance id and a process instance id to
 * a primary key in another table, each kept as a string of at most 64 characters. It is keyed by
 * bpmBusLinkId, and its tenant and audit fields come from BaseTenantEntity.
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
import javax.validation.constraints.Size;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <pre>
 * 描述：第三方业务链接 实体对象
 * </pre>
 */
@Entity
@Table(name = "BPM_BUS_LINK")
@TableDefine(title = "BPM_BUS_LINK第三方业务链接表")
public class BpmBusLink extends BaseTenantEntity {
    // BPM_BUS_LINK_ID
    @FieldDefine(title = "PKID")
    @Id
    @Column(name = "BPM_BUS_LINK_ID_")
    protected String bpmBusLinkId;
    // 表单实例ID
    @FieldDefine(title = "表单实例ID")
    @Column(name = "FORM_INST_ID_")
    @Size(max = 64)
    protected String formInstId;
    // 流程实例ID
    @FieldDefine(title = "流程实例ID")
    @Column(name = "INST_ID_")
    @Size(max = 64)
    protected String instId;
    // 第三方物理表主键ID
    @FieldDefine(title = "第三方物理表主键ID")
    @Column(name = "LINK_PK_")
    @Size(max = 64)
    protected String linkPk;

    // constructors
    public BpmBusLink() {

    }

    /**
     * Sets only the key; the other fields stay null.
     */
    public BpmBusLink(String in_bpmBusLinkId) {
        this.setBpmBusLinkId(in_bpmBusLinkId);
    }

    /**
     * 返回 BPM_BUS_LINK_ID
     *
     * @return
     */
    public String getBpmBusLinkId() {
        return this.bpmBusLinkId;
    }

    /**
     * 设置 BPM_BUS_LINK_ID
     *
     * @param aValue
     */
    public void setBpmBusLinkId(String aValue) {
        this.bpmBusLinkId = aValue;
    }

    /**
     * 返回 表单实例ID
     *
     * @return
     */
    public String getFormInstId() {
        return this.formInstId;
    }

    /**
     * 设置 表单实例ID
     *
     * @param aValue
     */
    public void setFormInstId(String aValue) {
        this.formInstId = aValue;
    }

    /**
     * 返回 流程实例ID
     *
     * @return
     */
    public String getInstId() {
        return this.instId;
    }

    /**
     * 设置 流程实例ID
     *
     * @param aValue
     */
    public void setInstId(String aValue) {
        this.instId = aValue;
    }

    /**
     * 返回 第三方物理表主键ID
     *
     * @return
     */
    public String getLinkPk() {
        return this.linkPk;
    }

    /**
     * 设置 第三方物理表主键ID
     *
     * @param aValue
     */
    public void setLinkPk(String aValue) {
        this.linkPk = aValue;
    }

    /* (non-Javadoc)
     * @see com.daltaza.core.entity.BaseTenantEntity#getIdentifyLabel()
     */
    @Override
    public String getIdentifyLabel() {
        // The label is the raw key, so a link without an id has a null label.
        return this.bpmBusLinkId;
    }

    /* (non-Javadoc)
     * @see com.daltaza.core.entity.BaseTenantEntity#getPkId()
     */
    @Override
    public Serializable getPkId() {
        // getPkId and setPkId are the generic view of bpmBusLinkId that the base entity type works
        // with.
        return this.bpmBusLinkId;
    }

    @Override
    public void setPkId(Serializable pkId) {
        // The cast means any non-String key throws ClassCastException.
        this.bpmBusLinkId = (String) pkId;
    }

    /*
     * (non-Javadoc) @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(object instanceof BpmBusLink)) {
            return false;
        }
        BpmBusLink rhs = (BpmBusLink) object;
        // Every column counts, tenant and audit fields included, so two copies of the same row
        // differ once either has a newer updateTime or updateBy.
        return new EqualsBuilder().append(this.bpmBusLinkId, rhs.bpmBusLinkId).append(this.formInstId, rhs.formInstId).append(this.instId, rhs.instId).append(this.linkPk, rhs.linkPk).append(this.tenantId, rhs.tenantId).append(this.createBy, rhs.createBy).append(this.createTime, rhs.createTime).append(this.updateBy, rhs.updateBy).append(this.updateTime, rhs.updateTime).isEquals();
    }

    /*
     * (non-Javadoc) @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal objects at equal hashes;
        // HashCodeBuilder needs both seeds odd, and they are. As every field is mutable, changing
        // one after the link is put in a hash set leaves it under its old hash.
        return new HashCodeBuilder(-82280557, -700257973).append(this.bpmBusLinkId).append(this.formInstId).append(this.instId).append(this.linkPk).append(this.tenantId).append(this.createBy).append(this.createTime).append(this.updateBy).append(this.updateTime).toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the key, the link fields, the tenant and the audit values, in that order.
        return new ToStringBuilder(this).append("bpmBusLinkId", this.bpmBusLinkId).append("formInstId", this.formInstId).append("instId", this.instId).append("linkPk", this.linkPk).append("tenantId", this.tenantId)

                .append("createBy", this.createBy)
                .append("createTime", this.createTime).append("updateBy", this.updateBy).append("updateTime", this.updateTime).toString();
    }
}
