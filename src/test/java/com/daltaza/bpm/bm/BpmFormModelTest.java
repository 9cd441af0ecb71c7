/*
 * Exercises the form-model endpoints and manager. Models are grouped by MAIN_MODEL_ID_ into
 * numbered versions, and IS_MAIN_ marks the one current version. Tests either save through the
 * save endpoint with a JSON list of attributes, or insert rows directly with model and attRow,
 * whose positional values follow the order given in their javadoc. The assertions then read rows
 * back to check status, version, main flag, tenant and tree filtering, deploy and copy behaviour,
 * the generated sample JSON and the attribute tree.
 */
package com.daltaza.bpm.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.daltaza.bpm.WebTestBase;
import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.daltaza.bpm.bm.entity.BpmFormModel;
import com.daltaza.bpm.bm.manager.BpmFormAttManager;
import com.daltaza.bpm.bm.manager.BpmFormModelManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;

/**
 * The requests of /bpm/bm/bpmFormModel/ and BpmFormModelManager.
 */
public class BpmFormModelTest extends WebTestBase {
	private static final String URL = "/bpm/bm/bpmFormModel/";

	@Resource
	private BpmFormModelManager bpmFormModelManager;
	@Resource
	private BpmFormAttManager bpmFormAttManager;

	/**
	 * The extra text goes raw inside the braces, so it must start with a comma. For example
	 * ",\"sn\":1" gives {"title":"Ta","key":"a",...,"required":"NO","sn":1}, and "" adds nothing.
	 */
	private static String att(String key, String more) {
		return "{\"title\":\"T" + key + "\",\"key\":\"" + key + "\",\"dataType\":\"String\",\"required\":\"NO\"" + more + "}";
	}

	/** Saves a new model with the two attributes a and b and gives its fmId. */
	private String saveModel(String... more) throws Exception {
		// The atts value is a JSON array holding attributes a (sn 1) and b (sn 2).
		String[] pairs = { "key", "order", "name", "Order", "atts", "[" + att("a", ",\"sn\":1") + "," + att("b", ",\"sn\":2") + "]" };
		// Extra name/value pairs are appended after the defaults. For example, more =
		// {"treeId","t1"} yields 8 entries.
		String[] all = Arrays.copyOf(pairs, pairs.length + more.length);
		System.arraycopy(more, 0, all, pairs.length, more.length);
		assertTrue(json(postForm(URL + "save", all)).get("success").asBoolean());
		// The new model is found by VERSION_=1, so this works only while it is the sole version-1
		// row; a fresh save starts at version 1.
		return db.queryForObject("select FM_ID_ from BPM_FORM_MODEL where VERSION_=1", String.class);
	}

	/** A model row: id, key, version, isMain, status, tenant, mainModelId, treeId. */
	private void model(Object... values) {
		// Takes exactly eight values in the javadoc order. NAME_ is fixed to 'N', which the JSON
		// sample later shows as _name.
		db.update("insert into BPM_FORM_MODEL (FM_ID_, KEY_, VERSION_, IS_MAIN_, STATUS_, TENANT_ID_, MAIN_MODEL_ID_, TREE_ID_, NAME_)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, 'N')", values);
	}

	/** An attribute row: id, fmId, key, dataType, sn, prec, type, refFmId. */
	private void attRow(Object... values) {
		// Eight values in the javadoc order; TITLE_ and REQUIRED_ are fixed.
		db.update("insert into BPM_FM_ATT (ATT_ID_, FM_ID_, KEY_, DATA_TYPE_, SN_, PREC_, TYPE_, REF_FM_ID_, TITLE_, REQUIRED_)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, 'T', 'NO')", values);
	}

	private Map<String, Object> modelRow(String fmId) {
		return row("select * from BPM_FORM_MODEL where FM_ID_=?", fmId);
	}

	/**
	 * findValuesAsText gathers every field of that name anywhere in the tree, in document order,
	 * nested nodes included.
	 */
	private List<String> ids(JsonNode list, String field) {
		return list.findValuesAsText(field);
	}

	/**
	 * The path may carry a query string, such as "get?pkId=m".
	 */
	private ModelAndView view(String path) throws Exception {
		return mvc.perform(get(URL + path)).andReturn().getModelAndView();
	}

	@Test
	public void saveCreatesThenUpdatesModelWithAttributes() throws Exception {
		// A tree node with id t1 and path '1.'.
		db.update("insert into SYS_TREE values ('t1', '1.')");
		String fmId = saveModel("treeId", "t1");
		Map<String, Object> model = modelRow(fmId);
		// A new save is stored as the main version with status INIT and the tenant "1". Its
		// MAIN_MODEL_ID_ is a group id of its own, separate from FM_ID_.
		assertEquals("YES", model.get("IS_MAIN_"));
		assertEquals("INIT", model.get("STATUS_"));
		assertEquals("t1", model.get("TREE_ID_"));
		assertEquals("1", model.get("TENANT_ID_"));
		assertNotEquals(fmId, model.get("MAIN_MODEL_ID_"));
		assertEquals(2, db.queryForObject("select count(*) from BPM_FM_ATT where FM_ID_=?", Integer.class, fmId).intValue());

		String attA = db.queryForObject("select ATT_ID_ from BPM_FM_ATT where KEY_='a'", String.class);
		// Attribute a carries only its attId and a new title, and c has no attId. The count of 3
		// afterwards shows that a is updated, c is added, and b stays even though it was not sent.
		String atts = "[{\"attId\":\"" + attA + "\",\"title\":\"Changed\"}," + att("c", "") + "]";
		assertTrue(json(postForm(URL + "save", "fmId", fmId, "atts", atts)).get("success").asBoolean());
		assertEquals("Changed", db.queryForObject("select TITLE_ from BPM_FM_ATT where ATT_ID_=?", String.class, attA));
		assertEquals(3, db.queryForObject("select count(*) from BPM_FM_ATT where FM_ID_=?", Integer.class, fmId).intValue());
		// Updating does not change the group id.
		assertEquals(model.get("MAIN_MODEL_ID_"), modelRow(fmId).get("MAIN_MODEL_ID_"));

		db.update("insert into SYS_TREE values ('t2', '2.')");
		assertTrue(json(postForm(URL + "save", "fmId", fmId, "treeId", "t2")).get("success").asBoolean());
		assertEquals("t2", modelRow(fmId).get("TREE_ID_"));
		// Changing treeId only repoints the model; the SYS_TREE rows stay as they were.
		assertEquals(Arrays.asList("t1", "t2"), db.queryForList("select TREE_ID_ from SYS_TREE order by PATH_", String.class));
	}

	@Test
	public void saveWithoutKeyFails() throws Exception {
		// Without a key the save fails and no model row is written.
		assertFalse(json(postForm(URL + "save", "name", "Order")).get("success").asBoolean());
		assertEquals(0, db.queryForObject("select count(*) from BPM_FORM_MODEL", Integer.class).intValue());
	}

	@Test
	public void deployPublishesModel() throws Exception {
		String fmId = saveModel();
		Object mainModelId = modelRow(fmId).get("MAIN_MODEL_ID_");
		// Deploying an existing model sets it to ENABLED while keeping version 1 and its group.
		json(postForm(URL + "save", "fmId", fmId, "deploy", "true"));
		Map<String, Object> model = modelRow(fmId);
		assertEquals("ENABLED", model.get("STATUS_"));
		assertEquals(1, model.get("VERSION_"));
		assertEquals(mainModelId, model.get("MAIN_MODEL_ID_"));
	}

	@Test
	public void deployNewCopiesModelAsNextVersion() throws Exception {
		String fmId = saveModel("deploy", "true");
		Map<String, Object> old = modelRow(fmId);
		// the attributes as the Edit page sends them back
		String atts = mvc.perform(get("/bpm/bm/bpmFormAtt/getByFmId").param("fmId", fmId)).andReturn().getResponse().getContentAsString();
		json(postForm(URL + "save", "fmId", fmId, "deployNew", "true", "atts", atts));

		// The only other row is the newly created version.
		Map<String, Object> copy = row("select * from BPM_FORM_MODEL where FM_ID_<>?", fmId);
		assertEquals(2, copy.get("VERSION_"));
		assertEquals("YES", copy.get("IS_MAIN_"));
		assertEquals("ENABLED", copy.get("STATUS_"));
		assertEquals(old.get("MAIN_MODEL_ID_"), copy.get("MAIN_MODEL_ID_"));
		List<String> copied = db.queryForList("select ATT_ID_ from BPM_FM_ATT where FM_ID_=? order by KEY_", String.class, copy.get("FM_ID_"));
		List<String> kept = db.queryForList("select ATT_ID_ from BPM_FM_ATT where FM_ID_=? order by KEY_", String.class, fmId);
		assertEquals(2, copied.size());
		assertEquals(2, kept.size());
		// removeAll returns false when nothing matches, so the copy's attributes all have new ids.
		assertFalse(copied.removeAll(kept));
		Map<String, Object> after = modelRow(fmId);
		assertEquals("NO", after.get("IS_MAIN_"));
		// Only IS_MAIN_ and the update stamps may differ. Restoring those three columns and
		// comparing whole rows proves nothing else changed.
		after.put("IS_MAIN_", old.get("IS_MAIN_"));
		after.put("UPDATE_BY_", null);
		after.put("UPDATE_TIME_", null);
		assertEquals(old, after);

		// a new version from the old, non-main one leaves the newest as the only main
		json(postForm(URL + "save", "fmId", fmId, "deployNew", "true", "atts", atts));
		// The number is the group's highest version plus one (3), not the old row's version plus
		// one. The newest version is the only main one.
		assertEquals(Arrays.asList(3), db.queryForList("select VERSION_ from BPM_FORM_MODEL where IS_MAIN_='YES'", Integer.class));
	}

	@Test
	public void listDataShowsMainModelsOfTenantUnderTree() throws Exception {
		// t2's path '1.2.' begins with t1's '1.', so t2 sits under t1.
		db.update("insert into SYS_TREE values ('t1', '1.'), ('t2', '1.2.')");
		model("m1", "k1", 1, "YES", "INIT", "1", "g1", "t1");
		model("m2", "k2", 1, "YES", "INIT", "1", "g2", "t2");
		model("m3", "k1", 2, "NO", "INIT", "1", "g1", "t1");
		model("m4", "k4", 1, "YES", "INIT", "2", "g4", "t1");
		// m3 is left out because it is not main, and m4 because it belongs to tenant 2. m2 is
		// included because its tree lies below t1.
		JsonNode all = json(get(URL + "listData").param("treeId", "t1"));
		assertEquals(2, all.get("total").asInt());
		assertEquals(Arrays.asList("m1", "m2"), ids(all.get("data"), "fmId"));
		assertEquals(Arrays.asList("m2"), ids(json(get(URL + "listData").param("treeId", "t2")).get("data"), "fmId"));
	}

	@Test
	public void listByMainModelIdGivesVersionsNewestFirst() throws Exception {
		model("v1", "k", 1, "NO", "ENABLED", "1", "g", null);
		model("v2", "k", 2, "YES", "ENABLED", "1", "g", null);
		model("x", "k", 1, "YES", "ENABLED", "1", "other", null);
		// fmId here is the group id, so x in group "other" is excluded. Versions come back highest
		// first.
		JsonNode page = json(get(URL + "listByMainModelId").param("fmId", "g"));
		assertEquals(2, page.get("total").asInt());
		assertEquals(Arrays.asList("v2", "v1"), ids(page.get("data"), "fmId"));
	}

	@Test
	public void delRemovesModelAndAttributes() throws Exception {
		String fmId = saveModel();
		// Deleting a model removes its attribute rows as well.
		assertTrue(json(get(URL + "del").param("ids", fmId)).get("success").asBoolean());
		assertEquals(0, db.queryForObject("select count(*) from BPM_FORM_MODEL", Integer.class).intValue());
		assertEquals(0, db.queryForObject("select count(*) from BPM_FM_ATT", Integer.class).intValue());
	}

	@Test
	public void searchFindsEnabledMainModels() throws Exception {
		model("on", "k1", 1, "YES", "ENABLED", "1", "g1", null);
		model("init", "k2", 1, "YES", "INIT", "1", "g2", null);
		model("old", "k1", 1, "NO", "ENABLED", "1", "g1", null);
		// Only rows that are both main and ENABLED match. "init" fails the status check and "old"
		// the main check.
		assertEquals(Arrays.asList("on"), ids(json(get(URL + "search")).get("data"), "fmId"));
	}

	@Test
	public void enableSetsStatusAsSentAndNeedsBothParameters() throws Exception {
		model("a", "k1", 1, "YES", "ENABLED", "1", "g1", null);
		model("b", "k2", 1, "YES", "INIT", "1", "g2", null);
		// An empty enable value fails, and status stays ENABLED.
		assertFalse(json(get(URL + "enable").param("ids", "a,b").param("enable", "")).get("success").asBoolean());
		assertEquals("ENABLED", modelRow("a").get("STATUS_"));
		assertTrue(json(get(URL + "enable").param("ids", "a,b").param("enable", "DISABLED")).get("success").asBoolean());
		assertEquals("DISABLED", modelRow("a").get("STATUS_"));
		assertEquals("DISABLED", modelRow("b").get("STATUS_"));
	}

	@Test
	public void setMainMakesOnlyThatVersionMain() throws Exception {
		model("v1", "k", 1, "NO", "ENABLED", "1", "g", null);
		model("v2", "k", 2, "YES", "ENABLED", "1", "g", null);
		// Making v1 main clears the flag on v2 in the same group.
		json(get(URL + "setMain").param("fmId", "v1"));
		assertEquals("YES", modelRow("v1").get("IS_MAIN_"));
		assertEquals("NO", modelRow("v2").get("IS_MAIN_"));
		// Repeating the call still leaves exactly one main version; listData, which shows only
		// main models, returns v1 alone.
		json(get(URL + "setMain").param("fmId", "v1"));
		assertEquals(Arrays.asList("v1"), ids(json(get(URL + "listData")).get("data"), "fmId"));
	}

	@Test
	public void getEditJsonAndDialogPages() throws Exception {
		model("m", "order", 1, "YES", "INIT", "1", "g", null);
		model("sub", "line", 1, "YES", "INIT", "1", "g2", null);
		// One attribute of each kind: string, date, number with precision 0, number with precision
		// 2, composite and collection (both pointing at "sub" through REF_FM_ID_), a field q of
		// the sub-model, and a number with no precision.
		attRow("s", "m", "s", "String", 1, null, null, null);
		attRow("d", "m", "d", "Date", 2, null, null, null);
		attRow("n0", "m", "n0", "Number", 3, 0, null, null);
		attRow("n2", "m", "n2", "Number", 4, 2, null, null);
		attRow("c", "m", "c", "CompositeType", 5, null, null, "sub");
		attRow("cc", "m", "cc", "CompositeCollection", 6, null, null, "sub");
		attRow("q", "sub", "q", "String", 1, null, null, null);
		attRow("nn", "m", "nn", "Number", 7, null, null, null);

		ModelAndView get = view("get?pkId=m");
		assertEquals("bpm/bm/bpmFormModelGet", get.getViewName());
		assertEquals("m", ((BpmFormModel) get.getModel().get("bpmFormModel")).getFmId());
		String jsonCode = (String) get.getModel().get("jsonCode");
		// Matches "yyyy-MM-dd HH:mm:ss". Timestamps are stripped because two renderings made at
		// different moments may differ.
		String date = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
		// The get page and the json page produce the same sample apart from timestamps.
		assertEquals(jsonCode.replaceAll(date, ""), ((String) view("json?fmId=m").getModel().get("jsonCode")).replaceAll(date, ""));
		// Sample numbers follow precision: 0 gives 1, and 2 gives 100.00. A number with no
		// precision also renders as 100.00.
		assertTrue(jsonCode, jsonCode.contains("\"n0\":1,\"n2\":100.00,"));
		assertTrue(jsonCode, jsonCode.contains("\"nn\":100.00"));
		// In the parsed sample, _id is the model key and _name is NAME_. A string is empty, a date
		// uses the stamp format, a composite is a nested object whose _id is the sub-model key,
		// and a collection is a one-element array of such objects.
		JsonNode code = new ObjectMapper().readTree(jsonCode);
		assertEquals("order", code.get("_id").asText());
		assertEquals("N", code.get("_name").asText());
		assertTrue(code.get("_description").isNull());
		assertEquals("", code.get("s").asText());
		assertTrue(code.get("d").asText().matches(date));
		assertEquals("line", code.get("c").get("_id").asText());
		assertEquals(1, code.get("cc").size());
		assertEquals("", code.get("cc").get(0).get("q").asText());

		ModelAndView edit = view("edit?pkId=m");
		assertEquals("bpm/bm/bpmFormModelEdit", edit.getViewName());
		assertEquals("m", ((BpmFormModel) edit.getModel().get("bpmFormModel")).getFmId());
		// forCopy clears fmId, and the stored row still exists afterwards.
		assertNull(((BpmFormModel) view("edit?pkId=m&forCopy=true").getModel().get("bpmFormModel")).getFmId());
		assertEquals("m", modelRow("m").get("FM_ID_"));

		assertEquals("bpm/bm/bpmFormModelJson", view("json?fmId=m").getViewName());
		assertEquals("bpm/bm/bpmFormModelDialog", view("dialog").getViewName());
		// multiSelect is the string "true" by default and "false" when single=true.
		assertEquals("true", view("dialog").getModel().get("multiSelect"));
		assertEquals("false", view("dialog?single=true").getModel().get("multiSelect"));
	}

	@Test
	public void modelAttTreeAddsCompositeSubAttributes() throws Exception {
		model("m", "order", 1, "YES", "INIT", "1", "g", null);
		model("sub", "line", 1, "YES", "INIT", "1", "g2", null);
		attRow("a", "m", "a", "String", 1, null, null, null);
		// Here the sub-model id is in the type column and refFmId is null, and the tree still
		// expands c into q.
		attRow("c", "m", "c", "CompositeType", 2, null, "sub", null);
		attRow("q", "sub", "q", "String", 1, null, null, null);
		JsonNode tree = json(get(URL + "getModelAttTree").param("modelId", "m"));
		// The tree is a flat list. Top-level attributes have parentId "0", and sub-attributes have
		// the composite's attId.
		assertEquals(Arrays.asList("a", "c", "q"), ids(tree, "attId"));
		assertEquals(Arrays.asList("0", "0", "c"), ids(tree, "parentId"));
		// Without modelId the tree is empty.
		assertEquals(0, json(get(URL + "getModelAttTree")).size());
	}

	@Test
	public void latestByKeyIsHighestEnabledVersion() {
		model("v1", "k", 1, "NO", "ENABLED", "1", "g", null);
		model("v2", "k", 2, "NO", "ENABLED", "1", "g", null);
		model("v3", "k", 3, "YES", "INIT", "1", "g", null);
		// Returns the highest ENABLED version whatever its main flag. v3 is INIT, so v2 wins.
		assertEquals("v2", bpmFormModelManager.getLatestByKey("k").getFmId());
		model("v5", "k", 5, "YES", "ENABLED", "2", "g2", null);
		// The two-argument form limits the search to one tenant. v5 is found only under tenant
		// "2".
		assertEquals("v2", bpmFormModelManager.getLatestByKey("k", "1").getFmId());
		assertEquals("v5", bpmFormModelManager.getLatestByKey("k", "2").getFmId());
		// An unknown key yields null.
		assertNull(bpmFormModelManager.getLatestByKey("none"));
	}

	@Test
	public void updateWithAttributesUpdatesStoredAndCreatesNew() {
		model("m", "k", 1, "YES", "INIT", "1", "g", null);
		attRow("a", "m", "a", "String", 1, null, null, null);
		BpmFormModel model = bpmFormModelManager.get("m");
		model.setName("Renamed");
		BpmFormAtt stored = bpmFormAttManager.get("a");
		stored.setTitle("Changed");
		BpmFormAtt added = new BpmFormAtt();
		added.setTitle("New");
		added.setKey("b");
		added.setDataType("String");
		added.setRequired("NO");
		added.setBpmFormModel(model);
		// The set mixes a stored, edited attribute with an unsaved one. Both are written: one is
		// updated and one inserted, giving 2 rows.
		bpmFormModelManager.update(model, new HashSet<>(Arrays.asList(stored, added)));
		assertEquals("Renamed", modelRow("m").get("NAME_"));
		assertEquals("Changed", row("select * from BPM_FM_ATT where ATT_ID_='a'").get("TITLE_"));
		assertEquals(2, db.queryForObject("select count(*) from BPM_FM_ATT where FM_ID_='m'", Integer.class).intValue());
	}

	@Test
	public void updateMainModelIdMovesGroup() {
		model("v1", "k", 1, "NO", "ENABLED", "1", "g", null);
		model("v2", "k", 2, "YES", "ENABLED", "1", "g", null);
		// The maximum version in group g is 2. Once the rows are moved, the empty group reports 0
		// rather than null.
		assertEquals(2, bpmFormModelManager.getMaxVersion("g").intValue());
		bpmFormModelManager.updateMainModelId("g", "h");
		assertEquals(0, bpmFormModelManager.getMaxVersion("g").intValue());
		// Moved rows lose their main flag, including v2, which was YES.
		assertEquals(Arrays.asList("NO", "NO"), db.queryForList("select IS_MAIN_ from BPM_FORM_MODEL where MAIN_MODEL_ID_='h'", String.class));
	}
}
