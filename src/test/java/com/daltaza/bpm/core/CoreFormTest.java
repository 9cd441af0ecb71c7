/*
 * Exercises the save endpoints of four core forms. Process logs and solution models share
 * createThenUpdate, where posting the stored id updates rather than inserts. Task node messages
 * check that fields not sent keep their values, and tip messages check date binding and rejection
 * of a bad date.
 */
package com.daltaza.bpm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltaza.bpm.WebTestBase;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.Test;

/**
 * The forms of /bpm/core/: process logs, solution models and task messages.
 */
public class CoreFormTest extends WebTestBase {

	/** Saves without an id, then again with the stored one; one row stays. */
	private void createThenUpdate(String url, String table, String idField, String idColumn) throws Exception {
		// Posting with no fields still creates a row with a generated id.
		assertTrue(json(postForm(url)).get("success").asBoolean());
		// Reads the single row, so the table must start empty.
		String id = db.queryForObject("select " + idColumn + " from " + table, String.class);
		// Posting the id updates that row, and the count stays 1.
		assertTrue(json(postForm(url, idField, id)).get("success").asBoolean());
		assertEquals(1, db.queryForObject("select count(*) from " + table, Integer.class).intValue());
	}

	@Test
	public void bpmLogSave() throws Exception {
		createThenUpdate("/bpm/core/bpmLog/save", "BPM_LOG", "logId", "LOG_ID_");
	}

	@Test
	public void bpmSolFmSave() throws Exception {
		createThenUpdate("/bpm/core/bpmSolFm/save", "BPM_SOL_FM", "id", "ID_");
	}

	@Test
	public void taskNodeMsgSave() throws Exception {
		String url = "/bpm/core/taskNodeMsg/save";
		json(postForm(url, "taskId", "t", "subject", "S", "content", "C", "linked", "L", "taskNodeName", "N", "deployId", "D"));
		String id = db.queryForObject("select MSG_ID_ from TASK_NODE_MSG", String.class);
		// Only msgId and subject are sent. TASK_NODE_NAME_ keeps "N", so fields that are not sent
		// are not cleared.
		json(postForm(url, "msgId", id, "subject", "S2"));
		Map<String, Object> msg = row("select * from TASK_NODE_MSG");
		assertEquals("S2", msg.get("SUBJECT_"));
		assertEquals("N", msg.get("TASK_NODE_NAME_"));
	}

	@Test
	public void taskTipMsgSaveBindsDates() throws Exception {
		String url = "/bpm/core/taskTipMsg/save";
		// senderTime in "yyyy-MM-dd HH:mm:ss" form is bound to a timestamp column.
		json(postForm(url, "subject", "S", "senderId", "a", "receiverId", "b", "senderTime", "2026-01-02 03:04:05"));
		Map<String, Object> msg = row("select * from TASK_TIP_MSG");
		assertEquals(Timestamp.valueOf("2026-01-02 03:04:05"), msg.get("SENDER_TIME_"));
		json(postForm(url, "id", (String) msg.get("ID_"), "subject", "S2"));
		assertEquals("S2", row("select SUBJECT_ from TASK_TIP_MSG").get("SUBJECT_"));

		// A date that cannot be parsed fails the save, and the row count stays 1.
		assertFalse(json(postForm(url, "subject", "X", "senderTime", "yesterday")).get("success").asBoolean());
		assertEquals(1, db.queryForObject("select count(*) from TASK_TIP_MSG", Integer.class).intValue());
	}
}
