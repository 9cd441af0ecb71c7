/*
 * Exercises the form-attribute endpoints against the database. Each test seeds rows through db,
 * sends requests with mvc, postForm and json, then checks both the JSON reply and the stored rows.
 * addModel runs before every test, so model 'm' always exists for attribute rows to point at. att,
 * attsABC and count are shared helpers that insert attribute rows and read the row total.
 */
package com.daltaza.bpm.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.daltaza.bpm.WebTestBase;
import com.daltaza.bpm.bm.entity.BpmFormAtt;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.springframework.web.servlet.ModelAndView;

/**
 * The requests of /bpm/bm/bpmFormAtt/.
 */
public class BpmFormAttTest extends WebTestBase {
	private static final String URL = "/bpm/bm/bpmFormAtt/";

	/**
	 * Runs before each test, so every attribute row inserted by att has a parent model 'm' for its
	 * FM_ID_.
	 */
	@Before
	public void addModel() {
		db.update("insert into BPM_FORM_MODEL (FM_ID_, KEY_) values ('m', 'k')");
	}

	private void att(String attId, int sn) {
		// The id doubles as KEY_, so key checks can compare against the id. SN_ sets the sort
		// position.
		db.update("insert into BPM_FM_ATT (ATT_ID_, FM_ID_, KEY_, TITLE_, SN_) values (?, 'm', ?, 'T', ?)", attId, attId, sn);
	}

	private void attsABC() {
		att("a", 1);
		att("b", 2);
		att("c", 3);
	}

	private int count() {
		return db.queryForObject("select count(*) from BPM_FM_ATT", Integer.class);
	}

	@Test
	public void saveCreatesUpdatesAndRejectsEmptyTitle() throws Exception {
		// Alternating name/value pairs; index 3 holds the title value, which is blanked further
		// down.
		String[] fields = { "fmId", "m", "title", "Amount", "key", "amount", "dataType", "Number", "required", "YES" };
		assertTrue(json(postForm(URL + "save", fields)).get("success").asBoolean());
		String attId = db.queryForObject("select ATT_ID_ from BPM_FM_ATT where FM_ID_='m'", String.class);
		db.update("insert into BPM_FORM_MODEL (FM_ID_, KEY_) values ('m2', 'k2')");
		// The update sends only attId, title and fmId. The next checks show KEY_ keeps "amount",
		// so fields that are not sent keep their stored values while the row moves to model m2.
		assertTrue(json(postForm(URL + "save", "attId", attId, "title", "Sum", "fmId", "m2")).get("success").asBoolean());
		assertEquals("Sum", row("select TITLE_ from BPM_FM_ATT").get("TITLE_"));
		assertEquals("amount", row("select KEY_ from BPM_FM_ATT").get("KEY_"));
		assertEquals(Arrays.asList(attId), json(get(URL + "getByFmId").param("fmId", "m2")).findValuesAsText("attId"));
		// Saving an attribute leaves both model rows as they were.
		assertEquals(Arrays.asList("m", "m2"), db.queryForList("select FM_ID_ from BPM_FORM_MODEL order by FM_ID_", String.class));

		// A blank title fails validation; the reply message begins with the field name, "title: ".
		fields[3] = "";
		JsonNode failed = json(postForm(URL + "save", fields));
		assertFalse(failed.get("success").asBoolean());
		assertTrue(failed.get("message").asText().startsWith("title: "));
		// Still one row, so the failed save wrote nothing.
		assertEquals(1, count());
	}

	@Test
	public void delRemovesListedIds() throws Exception {
		attsABC();
		// With no ids the call still reports success, but nothing is deleted.
		assertTrue(json(get(URL + "del")).get("success").asBoolean());
		assertEquals(3, count());
		// ids is a comma-separated list; only a and b go, and c stays.
		json(get(URL + "del").param("ids", "a,b"));
		assertEquals(Arrays.asList("c"), db.queryForList("select ATT_ID_ from BPM_FM_ATT", String.class));
	}

	@Test
	public void getByFmIdListsInSnOrder() throws Exception {
		// Rows are inserted out of order so the check proves sorting by SN_ rather than by
		// insertion.
		att("x3", 3);
		att("x1", 1);
		att("x2", 2);
		assertEquals(Arrays.asList("x1", "x2", "x3"), json(get(URL + "getByFmId").param("fmId", "m")).findValuesAsText("attId"));
		// Without fmId the reply is an empty array.
		assertEquals(0, json(get(URL + "getByFmId")).size());
	}

	@Test
	public void getEditAndCopyPages() throws Exception {
		att("a", 1);
		ModelAndView page = mvc.perform(get(URL + "get").param("pkId", "a")).andReturn().getModelAndView();
		assertEquals("bpm/bm/bpmFormAttGet", page.getViewName());
		assertEquals("a", ((BpmFormAtt) page.getModel().get("bpmFormAtt")).getKey());
		page = mvc.perform(get(URL + "edit").param("pkId", "a")).andReturn().getModelAndView();
		assertEquals("bpm/bm/bpmFormAttEdit", page.getViewName());
		assertEquals("a", ((BpmFormAtt) page.getModel().get("bpmFormAtt")).getAttId());
		// forCopy keeps the fields but clears attId; the count shows no row was written.
		page = mvc.perform(get(URL + "edit").param("pkId", "a").param("forCopy", "true")).andReturn().getModelAndView();
		BpmFormAtt copy = (BpmFormAtt) page.getModel().get("bpmFormAtt");
		assertNull(copy.getAttId());
		assertEquals("a", copy.getKey());
		assertEquals(1, count());
	}

	@Test
	public void listDataPages() throws Exception {
		attsABC();
		// pageIndex starts at zero. With 3 rows and pageSize 2, page 0 holds 2 and page 1 holds
		// the last 1, while total stays 3.
		JsonNode first = json(get(URL + "listData").param("pageIndex", "0").param("pageSize", "2"));
		assertEquals(3, first.get("total").asInt());
		assertEquals(2, first.get("data").size());
		assertEquals(1, json(get(URL + "listData").param("pageIndex", "1").param("pageSize", "2")).get("data").size());
	}
}
