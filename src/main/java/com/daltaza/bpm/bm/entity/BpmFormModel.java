/*
 * JPA entity for the BPM_FORM_MODEL table. It describes one data model: a key, name, status,
 * version flags, a category link (SysTree), a structure text and an attribute set (BpmFormAtt)
 * that cascades every operation and is ordered by sn. Versions of one model share a mainModelId,
 * and isMain marks which of them is the main one; BpmFormModelManager sets both values when it
 * deploys or switches versions. The category can be read or set as a SysTree or as a bare tree id,
 * and equals, hashCode and toString use only that id. Jackson leaves sysTree and bpmFormAtts out
 * of JSON, and isSolutionMain lives only on the instance.
 */
package com.daltaza.bpm.bm.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.daltaza.core.annotion.table.FieldDefine;
import com.daltaza.core.annotion.table.TableDefine;
import com.daltaza.core.entity.BaseTenantEntity;
import com.daltaza.sys.core.entity.SysTree;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * BpmFormModel 业务对象模型
*/
@Entity
@Table(name = "BPM_FORM_MODEL")
@TableDefine(title = "流程数据模型定义")
@JsonIgnoreProperties({ "sysTree" ,"bpmFormAtts"})

public class BpmFormModel extends BaseTenantEntity {
	/**
	 * 表单数据来自表单
	 */
	public final static String  DATA_FROM_TYPE_FORM="form";

	/**
	 * 数据来自自定义项
	 */
	public final static String  DATA_FROM_TYPE_CUSTOM="custom";

	
	/**
	* PKID
	*/
	@FieldDefine(title = "PKID")
	@Id
	@Column(name = "FM_ID_")
	protected String fmId;
	
	/**
	* 所属分类
	*/
	@FieldDefine(title = "所属分类")
	@ManyToOne
	@JoinColumn(name="TREE_ID_")
	protected SysTree sysTree;

	/**
	* 名称
	*/
	@FieldDefine(title = "名称")
	@Column(name = "NAME_")
	@Size(max=128)
	protected String name;
	/**
	* 标识键
	*/
	@FieldDefine(title = "标识键")
	@Column(name = "KEY_")
	@Size(max=64)
	@NotEmpty
	protected String key;
	/**
	* 描述
	*/
	@FieldDefine(title = "描述")
	@Column(name = "DESCP_")
	@Size(max=512)
	protected String descp;
	
	// Validation requires a non-empty status of at most 20 characters. doDeployVersion sets this
	// field to MStatus.ENABLED's string on each version it creates.
	@FieldDefine(title = "状态")
	@Column(name = "STATUS_")
	@Size(max=20)
	@NotEmpty
	protected String status;

	/**
	* 版本号
	*/
	@FieldDefine(title = "版本号")
	@Column(name = "VERSION_")
	protected Integer version;
	/**
	* 是否主版本
	*/
	@FieldDefine(title = "是否主版本")
	@Column(name = "IS_MAIN_")
	@Size(max=20)
	protected String isMain;
	/**
	* 所属主版本模型ID
	*/
	@FieldDefine(title = "所属主版本模型ID")
	@Column(name = "MAIN_MODEL_ID_")
	@Size(max=64)
	protected String mainModelId;
	
	/**
	* 是否生成物理表
	*/
	@FieldDefine(title = "是否生成物理表")
	@Column(name = "IS_GEN_TB_")
	@Size(max=20)
	protected String isGenTb;
	
	/**
	* 数据来源
	*/
	@FieldDefine(title = "数据来源")
	@Column(name = "DATA_FROM_")
	@Size(max=256)
	protected String dataForm;
	
	
	/**
	* 是否持久化
	*/
	@FieldDefine(title = "是否持久化")
	@Column(name = "IS_PERSIST_")
	@Size(max=20)
	protected String isPersist;
	
	/**
	* 结构内容
	*/
	@FieldDefine(title = "结构内容")
	@Column(name = "DEF_DATA_")
	@Size(max=65535)
	protected String defData;
	/**
	* 是否公共
	*/
	@FieldDefine(title = "是否公共")
	@Column(name = "IS_PUBLIC_")
	@Size(max=20)
	protected String isPublic;
	
	/**
	* 属性列表
	*/
	@FieldDefine(title = "属性列表")
	@OneToMany(cascade = { CascadeType.ALL }, mappedBy = "bpmFormModel", fetch = FetchType.LAZY)
	@OrderBy("sn ASC")
	protected Set<BpmFormAtt> bpmFormAtts = new HashSet<>(); 
	
	/**
	 * 是否解决方案主版本
	 */
	@Transient
	protected String isSolutionMain;

	// JPA creates instances through this no-argument constructor when it loads rows.
	public BpmFormModel() {
		
	}
	
	// Only the primary key is filled in. Every other field stays null and the attribute set stays
	// empty.
	public BpmFormModel(String in_fmId) {
		this.setFmId(in_fmId);
	}
		
	// Returns the mapped set itself, not a copy. Because of CascadeType.ALL, changes made to it
	// travel with the model when it is saved.
	public Set<BpmFormAtt> getBpmFormAtts() {
		return this.bpmFormAtts;
	}
	
	// Replaces the whole set. mappedBy makes BpmFormAtt the owning side, so each attribute must
	// also have its own bpmFormModel set, as doDeployVersion does, before its link is stored.
	public void setBpmFormAtts(Set<BpmFormAtt> in_bpmFormAtts) {
		this.bpmFormAtts = in_bpmFormAtts;
	}
  
	public String getFmId() {
		return this.fmId;
	}
	
	
	/**
	 * @param aValue the fmId to set
	 */
	public void setFmId(String aValue) {
		this.fmId = aValue;
	}

	/**
	 * @return the sysTree
	 */
	public SysTree getSysTree() {
		return sysTree;
	}

	/**
	 * @param sysTree the sysTree to set
	 */
	public void setSysTree(SysTree sysTree) {
		this.sysTree = sysTree;
	}
	
	// Returns null when no tree is linked, so equals, hashCode and toString can call it without a
	// null check.
	public String getTreeId() {
		return sysTree!=null?sysTree.getTreeId():null;
	}
	
	
	// Links a new SysTree that carries only the id when there is none or it holds another id, so
	// a stored tree is never changed. Setting a null id still leaves a tree object in place.
	public void setTreeId(String aValue) {
		// Example: with tree "a" linked, setTreeId("a") keeps the same object and setTreeId("b")
		// swaps in a new SysTree that holds only "b". StringUtils.equals treats two nulls as
		// equal, so setTreeId(null) keeps a tree whose id is already null.
		if(sysTree==null || !StringUtils.equals(aValue, sysTree.getTreeId())){
			sysTree= new SysTree();
			sysTree.setTreeId(aValue);
		}
	}
	
	public String getName () {
		return this.name;
	}
	
	
	/**
	 * @param aValue the name to set
	 */
	public void setName(String aValue) {
		this.name = aValue;
	}
	
	public String getKey () {
		return this.key;
	}
	
	
	/**
	 * @param aValue the key to set
	 */
	public void setKey(String aValue) {
		this.key = aValue;
	}
	
	public String getDescp () {
		return this.descp;
	}
	
	
	/**
	 * @param aValue the descp to set
	 */
	public void setDescp(String aValue) {
		this.descp = aValue;
	}
	
	public String getStatus () {
		return this.status;
	}
	
	
	/**
	 * @param aValue the status to set
	 */
	public void setStatus(String aValue) {
		this.status = aValue;
	}
	
	public Integer getVersion () {
		return this.version;
	}
	
	
	/**
	 * @param aValue the version to set
	 */
	public void setVersion(Integer aValue) {
		this.version = aValue;
	}
	
	public String getIsMain () {
		return this.isMain;
	}
	
	
	/**
	 * @param aValue the isMain to set
	 */
	public void setIsMain(String aValue) {
		this.isMain = aValue;
	}
	
	public String getMainModelId () {
		return this.mainModelId;
	}
	
	
	/**
	 * @param aValue the mainModelId to set
	 */
	public void setMainModelId(String aValue) {
		this.mainModelId = aValue;
	}
	
	public String getIsPersist () {
		return this.isPersist;
	}
	
	
	/**
	 * @param aValue the isPersist to set
	 */
	public void setIsPersist(String aValue) {
		this.isPersist = aValue;
	}
	
	
	/**
	 * @return the isGenTb
	 */
	public String getIsGenTb() {
		return isGenTb;
	}

	/**
	 * @param isGenTb the isGenTb to set
	 */
	public void setIsGenTb(String isGenTb) {
		this.isGenTb = isGenTb;
	}

	/**
	 * @return the dataForm
	 */
	public String getDataForm() {
		return dataForm;
	}

	/**
	 * @param dataForm the dataForm to set
	 */
	public void setDataForm(String dataForm) {
		this.dataForm = dataForm;
	}

	public String getDefData () {
		return this.defData;
	}
	
	
	/**
	 * @param aValue the defData to set
	 */
	public void setDefData(String aValue) {
		this.defData = aValue;
	}
	
	public String getIsPublic () {
		return this.isPublic;
	}
	
	
	/**
	 * @param aValue the isPublic to set
	 */
	public void setIsPublic(String aValue) {
		this.isPublic = aValue;
	}
	
	/**
	 * 取得标识名称
	 */
	@Override
	public String getIdentifyLabel() {
		// Identifies the model by its name, so the label is null when no name has been set.
		return getName();
	}
	

	// Exposes fmId as the generic key defined by BaseTenantEntity.
	@Override
	public Serializable getPkId() {
		
		return this.fmId;
	}
	
	@Override
	public void setPkId(Serializable pkId) {
		// The cast means a key that is not a String throws ClassCastException. A null key sets
		// fmId to null.
		this.fmId=(String)pkId;
		
	}
	

	// The field is transient, so this value is never stored or loaded and is lost once the
	// instance is discarded.
	public String getIsSolutionMain() {
		return isSolutionMain;
	}

	public void setIsSolutionMain(String isSolutionMain) {
		this.isSolutionMain = isSolutionMain;
	}

	// Value equality over the mapped columns plus the tenant and audit fields. isGenTb, dataForm,
	// isSolutionMain and the attribute set are not compared. The tree is compared by id only, so
	// two different SysTree objects with the same id still count as equal. A null argument fails
	// the instanceof test and returns false.
	@Override
	public boolean equals(Object object) {
		if(!(object instanceof BpmFormModel)) {
			return false;
		}
		BpmFormModel rhs = (BpmFormModel) object;
		return new EqualsBuilder()
			.append(this.fmId, rhs.fmId)
			.append(this.getTreeId(), rhs.getTreeId())
			.append(this.name, rhs.name)
			.append(this.key, rhs.key)
			.append(this.descp, rhs.descp)
			.append(this.status, rhs.status)
			.append(this.version, rhs.version)
			.append(this.isMain, rhs.isMain)
			.append(this.mainModelId, rhs.mainModelId)
			.append(this.isPersist, rhs.isPersist)
			.append(this.defData, rhs.defData)
			.append(this.isPublic, rhs.isPublic)
			.append(this.tenantId, rhs.tenantId)
			.append(this.createBy, rhs.createBy)
			.append(this.createTime, rhs.createTime)
			.append(this.updateBy, rhs.updateBy)
			.append(this.updateTime, rhs.updateTime)
			.isEquals();
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal models hash alike. Every one of these fields
		// can be set, so changing one while the model sits in a HashSet or serves as a HashMap key
		// leaves it under its old hash.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.fmId) 
			.append(this.getTreeId())
			.append(this.name)
			.append(this.key)
			.append(this.descp)
			.append(this.status)
			.append(this.version)
			.append(this.isMain)
			.append(this.mainModelId)
			.append(this.isPersist)
			.append(this.defData)
			.append(this.isPublic)
			.append(this.tenantId)		
			.append(this.createBy)
			.append(this.createTime)
			.append(this.updateBy)
			.append(this.updateTime)
			.toHashCode();
	}

	@Override
	public String toString() {
		// The attribute set is not printed, so the lazy collection is never touched. defData can
		// hold up to 65535 characters, so the output can be long.
		return new ToStringBuilder(this)
			.append("fmId", this.fmId)
			.append("treeId", this.getTreeId())
			.append("name", this.name)
			.append("key", this.key)
			.append("descp", this.descp)
			.append("status", this.status)
			.append("version", this.version)
			.append("isMain", this.isMain)
			.append("mainModelId", this.mainModelId)
			.append("isPersist", this.isPersist)
			.append("defData", this.defData)
			.append("isPublic", this.isPublic)
			.append("tenantId", this.tenantId)
			.append("createBy", this.createBy)
			.append("createTime", this.createTime)
			.append("updateBy", this.updateBy)
			.append("updateTime", this.updateTime)
			.toString();
	}

	

	
}
