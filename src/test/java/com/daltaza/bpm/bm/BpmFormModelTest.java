package com.daltaza.bpm.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.daltaza.bpm.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.Test;

/**
 * Jobs of /bpm/bm/bpmFormModel/ and of BpmFormModelManager.
 */
public class BpmFormModelTest extends WebTestBase {
	private static final String SAVE = "/bpm/bm/bpmFormModel/save";

	private static String att(String key, String more) {
		return "{\"title\":\"T" + key + "\",\"key\":\"" + key + "\",\"dataType\":\"String\",\"required\":\"NO\"" + more + "}";
	}

	/** Saves a new model with the two attributes a and b and gives its fmId. */
	private String saveModel(String... more) throws Exception {
		String[] pairs = { "key", "order", "name", "Order", "atts", "[" + att("a", ",\"sn\":1") + "," + att("b", ",\"sn\":2") + "]" };
		String[] all = new String[pairs.length + more.length];
		System.arraycopy(pairs, 0, all, 0, pairs.length);
		System.arraycopy(more, 0, all, pairs.length, more.length);
		assertTrue(json(postForm(SAVE, all)).get("success").asBoolean());
		return db.queryForObject("select FM_ID_ from BPM_FORM_MODEL where VERSION_=1", String.class);
	}

	@Test
	public void saveCreatesThenUpdatesModelWithAttributes() throws Exception {
		db.update("insert into SYS_TREE values ('t1', '1.')");
		String fmId = saveModel("treeId", "t1");
		Map<String, Object> model = row("select * from BPM_FORM_MODEL where FM_ID_=?", fmId);
		assertEquals("YES", model.get("IS_MAIN_"));
		assertEquals("INIT", model.get("STATUS_"));
		assertEquals("t1", model.get("TREE_ID_"));
		assertEquals("1", model.get("TENANT_ID_"));
		assertNotEquals(fmId, model.get("MAIN_MODEL_ID_"));
		assertEquals(2, db.queryForObject("select count(*) from BPM_FM_ATT where FM_ID_=?", Integer.class, fmId).intValue());

		String attA = db.queryForObject("select ATT_ID_ from BPM_FM_ATT where KEY_='a'", String.class);
		String atts = "[{\"attId\":\"" + attA + "\",\"title\":\"Changed\"}," + att("c", "") + "]";
		assertTrue(json(postForm(SAVE, "fmId", fmId, "atts", atts)).get("success").asBoolean());
		assertEquals("Changed", db.queryForObject("select TITLE_ from BPM_FM_ATT where ATT_ID_=?", String.class, attA));
		assertEquals(3, db.queryForObject("select count(*) from BPM_FM_ATT where FM_ID_=?", Integer.class, fmId).intValue());
		assertEquals(model.get("MAIN_MODEL_ID_"), row("select * from BPM_FORM_MODEL where FM_ID_=?", fmId).get("MAIN_MODEL_ID_"));
	}
}
