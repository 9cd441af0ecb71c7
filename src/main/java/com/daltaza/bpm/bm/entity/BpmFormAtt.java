/*
 * JPA entity for table BPM_FM_ATT. Each row is one attribute of a form model, with its label, key,
 * data type, required flag, length and precision, sort number, group title and control settings.
 * It belongs to a BpmFormModel through the FM_ID_ column, and getFmId and setFmId expose that link
 * as a plain id for binding and JSON. Jackson leaves the owning model out of output, so writing an
 * attribute does not walk into the model and from there back into its attribute set.
 */
package com.daltaza.bpm.bm.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.daltaza.core.annotion.table.FieldDefine;
import com.daltaza.core.annotion.table.TableDefine;
import com.daltaza.core.entity.BaseTenantEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * <pre>
 * 描述：流程自定义表单数据模型定义 实体对象
 * </pre>
 */
@Entity
@Table(name = "BPM_FM_ATT")
@TableDefine(title = "数据模型属性定义")
@JsonIgnoreProperties(value = {"bpmFormModel"})
public class BpmFormAtt extends BaseTenantEntity {
    // Possible dataType values; nothing in this class checks dataType against them.
    public static final String DATA_TYPE_STRING = "String";
    public static final String DATA_TYPE_NUMBER = "Number";
    public static final String DATA_TYPE_DATE = "Date";
    public static final String DATA_TYPE_COMPOSITE = "CompositeType";
    public static final String DATA_TYPE_COMPOSITE_COLL = "CompositeCollection";

    // No generation strategy is declared, so the id must be assigned before persisting; save in
    // the form controller does this with a generated id.
    @FieldDefine(title = "PKID")
    @Id
    @Column(name = "ATT_ID_")
    protected String attId;
    // Title, key, dataType and required are the four fields that bean validation rejects when null
    // or empty; the Size limits here are checked only by validation.
    @FieldDefine(title = "属性标签")
    @Column(name = "TITLE_")
    @Size(max = 64)
    @NotEmpty
    protected String title;
    @FieldDefine(title = "属性标识")
    @Column(name = "KEY_")
    @Size(max = 100)
    @NotEmpty
    protected String key;
    @FieldDefine(title = "属性数据类型")
    @Column(name = "DATA_TYPE_")
    @Size(max = 64)
    @NotEmpty
    protected String dataType;
    @FieldDefine(title = "属性类型")
    @Column(name = "TYPE_")
    @Size(max = 64)
    protected String type;
    @FieldDefine(title = "默认值")
    @Column(name = "DEF_VAL_")
    @Size(max = 255)
    protected String defVal;
    // required is a string of up to 20 characters, not a boolean.
    @FieldDefine(title = "是否必须")
    @Column(name = "REQUIRED_")
    @Size(max = 20)
    @NotEmpty
    protected String required;
    // len and prec are optional, and no rule here ties them to dataType.
    @FieldDefine(title = "长度")
    @Column(name = "LEN_")
    protected Integer len;
    @FieldDefine(title = "精度(小数位)")
    @Column(name = "PREC_")
    protected Integer prec;
    // sn is the key that BpmFormAttDao.getByFmId sorts by, ascending.
    @FieldDefine(title = "序号")
    @Column(name = "SN_")
    protected Integer sn;
    @FieldDefine(title = "分组标题")
    @Column(name = "GROUP_TITLE_")
    @Size(max = 100)
    protected String groupTitle;
    @FieldDefine(title = "属性帮助描述")
    @Column(name = "REMARK_")
    @Size(max = 512)
    protected String remark;
    @FieldDefine(title = "控件类型")
    @Column(name = "CTL_TYPE_")
    @Size(max = 50)
    protected String ctlType;
    @FieldDefine(title = "控件配置")
    @Column(name = "CTL_CONFIG_")
    @Size(max = 512)
    protected String ctlConfig;
    // Owning side of the link, so FM_ID_ is written from this field.
    @FieldDefine(title = "所属业务模型")
    @ManyToOne
    @JoinColumn(name = "FM_ID_")
    protected BpmFormModel bpmFormModel;

    // Stored as a plain id, not a relation; refBpmFormModel is never filled from it in this class.
    @FieldDefine(title = "复合类型所属模型ID")
    @Column(name = "REF_FM_ID_")
    @Size(max = 64)
    protected String refFmId;

    // Not persisted, so it is null after loading until a caller sets it.
    @Transient
    @FieldDefine(title = "复合类型所属模型")
    protected BpmFormModel refBpmFormModel;

    // Also not persisted, and not part of equals, hashCode or toString.
    @Transient
    protected String parentId;

    // constructors
    public BpmFormAtt() {

    }

    // Sets only the key; the owning model stays null.
    public BpmFormAtt(String in_attId) {
        this.setAttId(in_attId);
    }

    /**
     * 返回 所属流程自定义表单数据模型定义
     *
     * @return
     */
    public BpmFormModel getBpmFormModel() {
        return this.bpmFormModel;
    }

    public void setBpmFormModel(BpmFormModel in_bpmFormModel) {
        this.bpmFormModel = in_bpmFormModel;
    }

    public BpmFormModel getRefBpmFormModel() {
        return refBpmFormModel;
    }

    public void setRefBpmFormModel(BpmFormModel refBpmFormModel) {
        this.refBpmFormModel = refBpmFormModel;
    }

    public String getAttId() {
        return this.attId;
    }

    public void setAttId(String aValue) {
        this.attId = aValue;
    }

    /**
     * @return the refFmId
     */
    public String getRefFmId() {
        return refFmId;
    }

    /**
     * @param refFmId the refFmId to set
     */
    public void setRefFmId(String refFmId) {
        this.refFmId = refFmId;
    }

    public String getFmId() {
        // Null when no model is linked; after setFmId links a stub, this returns the id given
        // there.
        return getBpmFormModel() == null ? null : getBpmFormModel().getFmId();
    }

    // Lets a bound "fmId" value set the relation. Null unlinks the model, and no model yet or
    // another id links a stub holding only the id; the linked model object itself is not changed.
    public void setFmId(String aValue) {
        if (aValue == null) {
            bpmFormModel = null;
        } else if (bpmFormModel == null || !aValue.equals(bpmFormModel.getFmId())) {
            // Reached only for a differing id; an equal id keeps the current object, so a loaded
            // model survives the same fmId being bound again.
            bpmFormModel = new BpmFormModel(aValue);

        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String aValue) {
        this.title = aValue;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String aValue) {
        this.key = aValue;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setDataType(String aValue) {
        this.dataType = aValue;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String aValue) {
        this.type = aValue;
    }

    public String getDefVal() {
        return this.defVal;
    }

    public void setDefVal(String aValue) {
        this.defVal = aValue;
    }

    public String getRequired() {
        return this.required;
    }

    public void setRequired(String aValue) {
        this.required = aValue;
    }

    public Integer getLen() {
        return this.len;
    }

    public void setLen(Integer aValue) {
        this.len = aValue;
    }

    public Integer getPrec() {
        return this.prec;
    }

    public void setPrec(Integer aValue) {
        this.prec = aValue;
    }

    public Integer getSn() {
        return this.sn;
    }

    public void setSn(Integer aValue) {
        this.sn = aValue;
    }

    public String getGroupTitle() {
        return this.groupTitle;
    }

    public void setGroupTitle(String aValue) {
        this.groupTitle = aValue;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String aValue) {
        this.remark = aValue;
    }

    /* (non-Javadoc)
     * @see com.daltaza.core.entity.BaseTenantEntity#getIdentifyLabel()
     */
    @Override
    public String getIdentifyLabel() {
        // The label is the raw attId, null until one is assigned.
        return this.attId;
    }

    /* (non-Javadoc)
     * @see com.daltaza.core.entity.BaseTenantEntity#getPkId()
     */
    @Override
    public Serializable getPkId() {
        return this.attId;
    }

    @Override
    public void setPkId(Serializable pkId) {
        // Any non-String key throws ClassCastException at this cast.
        this.attId = (String) pkId;
    }

    public String getCtlType() {
        return ctlType;
    }

    public void setCtlType(String ctlType) {
        this.ctlType = ctlType;
    }

    public String getCtlConfig() {
        return ctlConfig;
    }

    public void setCtlConfig(String ctlConfig) {
        this.ctlConfig = ctlConfig;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /*
     * (non-Javadoc) @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) is false.
        if (!(object instanceof BpmFormAtt)) {
            return false;
        }
        BpmFormAtt rhs = (BpmFormAtt) object;
        // ctlType, ctlConfig, refFmId, the owning model and the transient fields are not compared,
        // so two attributes that differ only there are equal and a HashSet keeps just one of them.
        return new EqualsBuilder().append(this.attId, rhs.attId).append(this.title, rhs.title).append(this.key, rhs.key).append(this.dataType, rhs.dataType).append(this.type, rhs.type).append(this.defVal, rhs.defVal).append(this.required, rhs.required).append(this.len, rhs.len).append(this.prec, rhs.prec).append(this.sn, rhs.sn).append(this.groupTitle, rhs.groupTitle).append(this.remark, rhs.remark).append(this.tenantId, rhs.tenantId).append(this.createBy, rhs.createBy).append(this.createTime, rhs.createTime).append(this.updateBy, rhs.updateBy).append(this.updateTime, rhs.updateTime).isEquals();
    }

    /*
     * (non-Javadoc) @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes the same fields equals compares. They are mutable, so changing one while the
        // attribute sits in a hash set, such as the one the form controller fills, leaves it under
        // a stale hash where contains and remove miss it.
        return new HashCodeBuilder(-82280557, -700257973).append(this.attId).append(this.title).append(this.key).append(this.dataType).append(this.type).append(this.defVal).append(this.required).append(this.len).append(this.prec).append(this.sn).append(this.groupTitle).append(this.remark).append(this.tenantId).append(this.createBy).append(this.createTime).append(this.updateBy).append(this.updateTime).toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The owning model is not printed, so the output stays within the attribute's own fields.
        return new ToStringBuilder(this).append("attId", this.attId).append("title", this.title).append("key", this.key).append("dataType", this.dataType).append("type", this.type).append("defVal", this.defVal).append("required", this.required).append("len", this.len).append("prec", this.prec).append("sn", this.sn).append("groupTitle", this.groupTitle).append("remark", this.remark).append("tenantId", this.tenantId).append("createBy", this.createBy).append("createTime", this.createTime).append("updateBy", this.updateBy).append("updateTime", this.updateTime).toString();
    }
}
