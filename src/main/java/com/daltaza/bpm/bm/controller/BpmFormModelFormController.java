/*
 * Edits and saves business form models over HTTP and answers with JSON. Spring calls processForm
 * before save because both use the "bpmFormModel" model attribute. processForm loads the row named
 * by the fmId parameter or builds a draft with defaults, and request values are then bound onto
 * that object and validated. save rebuilds the attribute set from the "atts" JSON array and
 * attaches the tree category named by treeId. It then takes one of three paths chosen by the
 * deployNew and deploy parameters: hand the model to the manager's version deploy, publish it as
 * an enabled version 1, or plainly create or update it.
 */
package com.daltaza.bpm.bm.controller;

import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.bpm.bm.entity.BpmFormModel;
import com.daltaza.bpm.bm.manager.BpmFormAttManager;
import com.daltaza.bpm.bm.manager.BpmFormModelManager;
import com.daltaza.core.constants.MBoolean;
import com.daltaza.core.constants.MStatus;
import com.daltaza.core.json.JsonResult;
import com.daltaza.core.util.BeanUtil;
import com.daltaza.saweb.controller.BaseFormController;
import com.daltaza.sys.core.entity.SysTree;
import com.daltaza.sys.core.manager.SysTreeManager;
import com.daltaza.sys.log.LogEnt;

import java.util.HashSet;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 描述：业务模型表单编辑和保存等实现处理类
 * </pre>
 */
@Controller
@RequestMapping("/bpm/bm/bpmFormModel/")
public class BpmFormModelFormController extends BaseFormController {

    /**
     * Looks up the category node whose id arrives as treeId in save.
     */
    @Resource
    SysTreeManager sysTreeManager;
    @Resource
    private BpmFormModelManager bpmFormModelManager;
    @Resource
    private BpmFormAttManager bpmFormAttManager;

    /**
     * 从URL参数PK判断，如果有，则获取数据，如果没有则新创建返回
     *
     * @param request
     * @return BpmFormModel
     */
    @ModelAttribute("bpmFormModel")
    public BpmFormModel processForm(HttpServletRequest request) {
        String fmId = request.getParameter("fmId");
        BpmFormModel bpmFormModel = null;
        // An empty or missing fmId means a new model; any non-empty value is treated as the id of
        // a stored one.
        if (StringUtils.isNotEmpty(fmId)) {
            bpmFormModel = bpmFormModelManager.get(fmId);
        } else {
            bpmFormModel = new BpmFormModel();
            // A new draft starts as version 1, flagged main, not persisted and not public, with
            // INIT status; bound request values may then overwrite these.
            bpmFormModel.setVersion(1);
            bpmFormModel.setIsMain(MBoolean.YES.toString());
            bpmFormModel.setIsPersist(MBoolean.NO.toString());
            bpmFormModel.setIsPublic(MBoolean.NO.toString());
            bpmFormModel.setStatus(MStatus.INIT.toString());
        }
        return bpmFormModel;
    }

    /**
     * 保存业务模型及其属性，并按参数决定是否发布。
     */
    @RequestMapping(value = "save", method = RequestMethod.POST)
    @ResponseBody
    @LogEnt(action = "save", module = "流程", submodule = "表单模型")
    public JsonResult save(HttpServletRequest request, @ModelAttribute("bpmFormModel") @Valid BpmFormModel bpmFormModel, BindingResult result) {
        // Field errors stop the request before attributes, category or storage are touched, and
        // getErrorMsg's text goes back with success false.
        if (result.hasFieldErrors()) {
            return new JsonResult(false, getErrorMsg(result));
        }
        // The attribute list is rebuilt entirely from the "atts" parameter, so a missing or empty
        // parameter saves the model with no attributes. A new set is taken: clearing the stored
        // one is undone when it is loaded after a flush.
        bpmFormModel.setBpmFormAtts(new HashSet<BpmFormAtt>());
        String atts = request.getParameter("atts");

        if (StringUtils.isNotEmpty(atts)) {
            JSONArray arrs = JSONArray.fromObject(atts);

            for (int i = 0; i < arrs.size(); i++) {
                JSONObject ftObject = arrs.getJSONObject(i);
                // Copies matching JSON keys onto a new attribute; an "fmId" key passes through
                // setFmId and links a stub model.
                BpmFormAtt bfAtt = (BpmFormAtt) JSONObject.toBean(ftObject, BpmFormAtt.class);
                // An attribute without attId is new, so it gets a generated id and is linked to
                // the model being saved.
                if (StringUtils.isEmpty(bfAtt.getAttId())) {
                    bfAtt.setAttId(idGenerator.getSID());
                    bfAtt.setBpmFormModel(bpmFormModel);
                    bpmFormModel.getBpmFormAtts().add(bfAtt);
                } else {
                    // A known attId loads the stored row and merges it with the submitted values
                    // through BeanUtil; the stored row, not the parsed bean, is what enters the
                    // set.
                    BpmFormAtt att = bpmFormAttManager.get(bfAtt.getAttId());
                    BeanUtil.copyProperties(att, bfAtt);
                    bpmFormModel.getBpmFormAtts().add(att);
                }
            }
        }

        // 获取树形分类对象
        String treeId = request.getParameter("treeId");
        // An empty treeId leaves whatever category the model already holds.
        if (StringUtils.isNotEmpty(treeId)) {
            SysTree sysTree = sysTreeManager.get(treeId);
            bpmFormModel.setSysTree(sysTree);
        }

        String msg = null;

        //获取发布设置类型
        String deploy = request.getParameter("deploy");
        String deployNew = request.getParameter("deployNew");

        // The match is on the exact string, so "true" selects a branch while "TRUE" or "1" do not;
        // deployNew wins when both flags are true.
        if ("true".equals(deployNew)) {
            bpmFormModelManager.doDeployVersion(bpmFormModel);
            msg = "业务模型新版成功发布！";

        } else if ("true".equals(deploy)) {
            // Publishing keeps an existing version group id and makes one only if none is set,
            // then forces version 1 and ENABLED status whatever the bound values were.
            if (StringUtils.isEmpty(bpmFormModel.getMainModelId())) {
                bpmFormModel.setMainModelId(idGenerator.getSID());
            }
            bpmFormModel.setVersion(1);
            bpmFormModel.setStatus(MStatus.ENABLED.name());

            // No fmId here means the model was never stored, so the same request both assigns its
            // id and creates it.
            if (StringUtils.isEmpty(bpmFormModel.getFmId())) {
                bpmFormModel.setFmId(idGenerator.getSID());
                bpmFormModelManager.create(bpmFormModel);
            } else {
                bpmFormModelManager.update(bpmFormModel);
            }
            msg = "业务模型成功发布！";

        } else {
            if (StringUtils.isEmpty(bpmFormModel.getFmId())) {
                bpmFormModel.setFmId(idGenerator.getSID());
                // A plain create opens its own version group with a fresh mainModelId, separate
                // from fmId.
                bpmFormModel.setMainModelId(idGenerator.getSID());
                bpmFormModelManager.create(bpmFormModel);
                // The message key is looked up with the model's label as argument, falling back to
                // the given text.
                msg = getMessage("bpmFormModel.created", new Object[]{bpmFormModel.getIdentifyLabel()}, "业务模型成功创建!");
            } else {
                bpmFormModelManager.update(bpmFormModel);
                msg = getMessage("bpmFormModel.updated", new Object[]{bpmFormModel.getIdentifyLabel()}, "业务模型成功更新!");
            }
        }
        return new JsonResult(true, msg);
    }
}
