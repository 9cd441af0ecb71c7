/*
 * Data access for form models, where the versions of one model share a mainModelId. Group queries
 * page through versions, read the highest version number and rewrite the isMain flag. The two
 * getLatestByKey methods first find the highest ENABLED version for a key and then load the row
 * with that version.
 */
package com.daltaza.bpm.bm.dao;

import com.daltaza.bpm.bm.entity.BpmFormModel;
import com.daltaza.core.constants.MBoolean;
import com.daltaza.core.constants.MStatus;
import com.daltaza.core.dao.jpa.BaseJpaDao;
import com.daltaza.core.query.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：业务模型 DAO接口
 * </pre>
 */
@Repository
public class BpmFormModelDao extends BaseJpaDao<BpmFormModel> {

    @Override
    protected Class getEntityClass() {
        return BpmFormModel.class;
    }

    /**
     * Every version in the group, newest first, one page at a time.
     */
    public List<BpmFormModel> getByMainModelId(String mainModelId, Page page) {
        String ql = "from BpmFormModel bfm where bfm.mainModelId=? order by bfm.version desc";
        return this.getByJpql(ql, new Object[]{mainModelId}, page);
    }

    /**
     * Folds group oldFmId into group newFmId in one statement and marks every moved row not main;
     * rows already in newFmId keep their flag.
     */
    public void updateMainModelId(String oldFmId, String newFmId) {
        String ql = "update BpmFormModel set mainModelId=? , isMain=? where mainModelId=?";
        update(ql, newFmId, MBoolean.NO.toString(), oldFmId);
    }

    /**
     * Sets the flag on every version of the group; calling it with NO and then updateIsMainByFmId
     * with YES for an fmId in that group leaves exactly one main version.
     */
    public void updateIsMainByMainModelId(String mainModelId, String isMain) {
        String ql = "update BpmFormModel set isMain=? where mainModelId=?";
        update(ql, isMain, mainModelId);
    }

    public void updateIsMainByFmId(String fmId, String isMain) {
        String ql = "update BpmFormModel set isMain=? where fmId=?";
        update(ql, isMain, fmId);
    }

    /**
     * For versions 1, 2 and 3 this returns 3; a group with no rows returns 0.
     */
    public Integer getMaxVersion(String mainModelId) {
        String ql = "select max(bfm.version) from BpmFormModel bfm where bfm.mainModelId=?";
        Object obj = getUnique(ql, mainModelId);
        if (obj == null) return 0;
        // Parsing through toString accepts whatever numeric type the max query yields.
        return new Integer(obj.toString());
    }

    public BpmFormModel getLatestByKey(String key) {
        String ql1 = "select max(bfm.version) from BpmFormModel bfm where bfm.key=? and bfm.status=?";
        // Only ENABLED rows take part in finding the version; the row itself is then fetched by
        // key and that version.
        Integer maxVersion = (Integer) getUnique(ql1, key, MStatus.ENABLED.toString());
        String ql = "from BpmFormModel bfm where bfm.key=? and bfm.version=?";
        return (BpmFormModel) getUnique(ql, key, maxVersion);
    }

    /**
     * 根据key和租户ID取得最新版本
     *
     * @param key
     * @param tenantId
     * @return
     */
    public BpmFormModel getLatestByKey(String key, String tenantId) {
        // Same two steps as the one-argument form, with tenantId added to both queries so each
        // tenant sees only its own versions.
        String ql1 = "select max(bfm.version) from BpmFormModel bfm where bfm.key=? and bfm.status=? and bfm.tenantId=?";
        Integer maxVersion = (Integer) getUnique(ql1, key, MStatus.ENABLED.toString(), tenantId);
        String ql = "from BpmFormModel bfm where bfm.key=? and bfm.version=? and bfm.tenantId=?";
        return (BpmFormModel) getUnique(ql, key, maxVersion, tenantId);
    }
}
