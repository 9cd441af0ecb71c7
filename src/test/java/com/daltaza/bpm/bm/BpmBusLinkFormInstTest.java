/*
 * Exercises the save endpoints for business links and form instances through HTTP posts and checks
 * the stored rows directly; it also tests the physical table lookup by view id through its
 * manager.
 */
package com.daltaza.bpm.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltaza.bpm.WebTestBase;
import com.daltaza.bpm.bm.manager.BpmPhTableManager;

import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;

/**
 * Business links, form instances and physical tables.
 */
public class BpmBusLinkFormInstTest extends WebTestBase {
	@Resource
	private BpmPhTableManager bpmPhTableManager;

	@Test
	public void busLinkSaveCreatesThenUpdates() throws Exception {
		String url = "/bpm/bm/bpmBusLink/save";
		assertTrue(json(postForm(url, "formInstId", "f1", "instId", "i1", "linkPk", "p1")).get("success").asBoolean());
		String id = db.queryForObject("select BPM_BUS_LINK_ID_ from BPM_BUS_LINK", String.class);
		// The update sends only the key and linkPk, and the assertions expect other stored fields,
		// such as the form instance id, to survive.
		json(postForm(url, "bpmBusLinkId", id, "linkPk", "p2"));
		Map<String, Object> link = row("select * from BPM_BUS_LINK");
		assertEquals("p2", link.get("LINK_PK_"));
		assertEquals("f1", link.get("FORM_INST_ID_"));
		// The test context's current user id is expected to be 1.
		assertEquals("1", link.get("UPDATE_BY_"));
	}

	@Test
	public void formInstSaveCreatesThenUpdates() throws Exception {
		String url = "/bpm/bm/bpmFormInst/save";
		// Posting no fields creates a row whose key, tenant and creator come from the insert
		// callbacks.
		assertTrue(json(postForm(url)).get("success").asBoolean());
		Map<String, Object> inst = row("select * from BPM_FORM_INST");
		assertEquals("1", inst.get("CREATE_BY_"));
		assertEquals("1", inst.get("TENANT_ID_"));
		assertTrue(json(postForm(url, "formInstId", (String) inst.get("FORM_INST_ID_"))).get("message").asText().contains("更新"));
		// Saving with an existing key updates the row rather than inserting one, so only one row
		// remains.
		assertEquals(1, db.queryForObject("select count(*) from BPM_FORM_INST", Integer.class).intValue());
	}

	@Test
	public void phTableByViewId() {
		db.update("insert into BPM_PH_TABLE (BPM_PH_TABLE_ID_, VIEW_ID_) values ('t1', 'v1'), ('t2', 'v2')");
		assertEquals("t2", bpmPhTableManager.getUniqueByViewId("v2").getBpmPhTableId());
		// A view id with no row gives null rather than an exception.
		assertNull(bpmPhTableManager.getUniqueByViewId("none"));
	}
}
