/*
 * Maps one row of BPM_PH_TABLE to a JPA entity with a String primary key, a view ID, model and
 * tree IDs, status, a data source ID and name, and a JSON text column. Each column has a plain
 * getter and setter, and the key is also reached through the generic getPkId/setPkId pair. equals,
 * hashCode and toString all work over the same list of this class's fields plus the inherited
 * tenant and audit fields.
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
 * 描述：BPM_PH_TABLE 实体类定义
 * </pre>
 */
@Entity
@Table(name="BPM_PH_TABLE")
@TableDefine(title = "BPM_PH_TABLE物理表")
public class   BpmPhTable extends BaseTenantEntity
{
    /**主键ID BPM_PH_TABLE_ID_*/
	@FieldDefine(title="PKID")
	@Id
    @Column(name = "BPM_PH_TABLE_ID_")
    protected String bpmPhTableId;
	/**视图ID VIEW_ID_*/
	@FieldDefine(title="")
	@Column(name = "VIEW_ID_")
	@Size(max=64)
    protected String viewId;
	/**业务模型树分类ID FM_TREE_ID_*/
	@FieldDefine(title="业务模型树分类ID")
	@Column(name = "FM_TREE_ID_")
	@Size(max=64)
    protected String fmTreeId;
	/**模型ID FM_ID_*/
	@FieldDefine(title="模型ID")
	@Column(name = "FM_ID_")
	@Size(max=64)
    protected String fmId;
	/**状态 STATUS_*/
	@FieldDefine(title="状态")
	@Column(name = "STATUS_")
	@Size(max=64)
    protected String status;
	/**数据源ID DS_ID_*/
	@FieldDefine(title="数据源ID")
	@Column(name = "DS_ID_")
	@Size(max=64)
    protected String dsId;
	/**数据源名称 DS_NAME_*/
	@FieldDefine(title="数据源名称")
	@Column(name = "DS_NAME_")
	@Size(max=256)
    protected String dsName;
	/**数据JSON映射 JSON_DATA_*/
	@FieldDefine(title="数据JSON映射")
	@Column(name = "JSON_DATA_")
	@Size(max=2147483647)
	protected String jsonData;

    /**
     * No-argument constructor, needed by JPA to instantiate the entity when loading rows; every
     * field starts null.
     */
    public BpmPhTable(){}
    /**
     * Sets only the primary key and leaves the other columns null, for example to build a
     * reference by ID.
     */
    public BpmPhTable(String in_bpmPhTableId){
    	setBpmPhTableId(in_bpmPhTableId);
    }  
    
    /**
     * 返回 主键ID字段 BPM_PH_TABLE_ID_
     * @return
     */
    public String getBpmPhTableId(){
        return this.bpmPhTableId;
    }
    
    /**
     * 设置 主键ID字段 BPM_PH_TABLE_ID_
     * @param aValue
     */
    public void setBpmPhTableId(String aValue){
        this.bpmPhTableId=aValue;
    }
          
    /**
     * 返回 视图ID字段 VIEW_ID_
     * @return
     */
    public String getViewId(){
        return this.viewId;
    }
    
    /**
     * 设置 视图ID字段 VIEW_ID_
     * @param aValue
     */
    public void setViewId(String aValue){
        this.viewId=aValue;
    }
          
    /**
     * 返回 业务模型树分类ID字段 FM_TREE_ID_
     * @return
     */
    public String getFmTreeId(){
        return this.fmTreeId;
    }
    
    /**
     * 设置 业务模型树分类ID字段 FM_TREE_ID_
     * @param aValue
     */
    public void setFmTreeId(String aValue){
        this.fmTreeId=aValue;
    }
          
    /**
     * 返回 模型ID字段 FM_ID_
     * @return
     */
    public String getFmId(){
        return this.fmId;
    }
    
    /**
     * 设置 模型ID字段 FM_ID_
     * @param aValue
     */
    public void setFmId(String aValue){
        this.fmId=aValue;
    }
          
    /**
     * 返回 状态字段 STATUS_
     * @return
     */
    public String getStatus(){
        return this.status;
    }
    
    /**
     * 设置 状态字段 STATUS_
     * @param aValue
     */
    public void setStatus(String aValue){
        this.status=aValue;
    }
          
    /**
     * 返回 数据源ID字段 DS_ID_
     * @return
     */
    public String getDsId(){
        return this.dsId;
    }
    
    /**
     * 设置 数据源ID字段 DS_ID_
     * @param aValue
     */
    public void setDsId(String aValue){
        this.dsId=aValue;
    }
          
    /**
     * 返回 数据源名称字段 DS_NAME_
     * @return
     */
    public String getDsName(){
        return this.dsName;
    }
    
    /**
     * 设置 数据源名称字段 DS_NAME_
     * @param aValue
     */
    public void setDsName(String aValue){
        this.dsName=aValue;
    }
          
    /**
     * 返回 数据JSON映射字段 JSON_DATA_
     * @return
     */
    public String getJsonData(){
        return this.jsonData;
    }
    
    /**
     * 设置 数据JSON映射字段 JSON_DATA_
     * @param aValue
     */
    public void setJsonData(String aValue){
        this.jsonData=aValue;
    }
          
    /**
     * Uses the primary key as the display label, so the label is null until an ID is assigned.
     */
    @Override 
    public String getIdentifyLabel() {
        return bpmPhTableId;
    }
	
	/**
	 * Returns the String key as Serializable for callers that handle entities generically.
	 */
	@Override 
    public Serializable getPkId() {
        return bpmPhTableId;
    }
    
    @Override 
    public void setPkId(Serializable pkId) {
		 // The cast throws ClassCastException for any non-String key; a null key is accepted and
		 // clears the ID.
		 this.bpmPhTableId = (String)pkId;
    }
	
    
    
    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check; subclass instances pass this test.
        if (!(object instanceof BpmPhTable)) {
            return false;
        }
		
        BpmPhTable rhs = (BpmPhTable) object;
        // Two entities are equal only when all thirteen fields match, including the inherited
        // tenant and audit fields, so two copies with the same ID but different update times are
        // unequal. EqualsBuilder treats two nulls as equal.
        return new EqualsBuilder()
            .append(this.bpmPhTableId, rhs.bpmPhTableId)
            .append(this.viewId, rhs.viewId)
            .append(this.fmTreeId, rhs.fmTreeId)
            .append(this.fmId, rhs.fmId)
            .append(this.status, rhs.status)
            .append(this.dsId, rhs.dsId)
            .append(this.dsName, rhs.dsName)
            .append(this.jsonData, rhs.jsonData)
            .append(this.tenantId, rhs.tenantId)
            .append(this.createBy, rhs.createBy)
            .append(this.createTime, rhs.createTime)
            .append(this.updateBy, rhs.updateBy)
            .append(this.updateTime, rhs.updateTime)
            .isEquals();
    }

    @Override
    public int hashCode() {
    	// Appends the same thirteen fields that equals compares, which keeps equal objects at
    	// equal hash codes; a field added to one method must be added to the other.
    	// HashCodeBuilder requires both seed constants to be odd and non-zero.
    	HashCodeBuilder hcb = new HashCodeBuilder(-82280557, -700257973);
        hcb.append(bpmPhTableId);
        hcb.append(viewId);
        hcb.append(fmTreeId);
        hcb.append(fmId);
        hcb.append(status);
        hcb.append(dsId);
        hcb.append(dsName);
        hcb.append(jsonData);
        hcb.append(tenantId);
        hcb.append(createBy);
        hcb.append(createTime);
        hcb.append(updateBy);
        hcb.append(updateTime);
        // Since the hash covers mutable columns, it changes whenever any of them is set, so an
        // entity should not be altered while it is held as a key in a hash-based collection.
        return hcb.toHashCode();
    }

    @Override
    public String toString() {
        // Prints every field including the full jsonData text, so the output grows with the stored
        // JSON.
        return new ToStringBuilder(this)
            .append("bpmPhTableId", this.bpmPhTableId)
            .append("viewId", this.viewId)
            .append("fmTreeId", this.fmTreeId)
            .append("fmId", this.fmId)
            .append("status", this.status)
            .append("dsId", this.dsId)
            .append("dsName", this.dsName)
            .append("jsonData", this.jsonData)
            .append("tenantId", this.tenantId)
            .append("createBy", this.createBy)
            .append("createTime", this.createTime)
            .append("updateBy", this.updateBy)
            .append("updateTime", this.updateTime)
            .toString();
    }
    
}
