/*
 * Shared base for web tests: wires MockMvc and a JdbcTemplate from the test context, clears the
 * database before each test, and offers helpers to post forms, read JSON replies and fetch single
 * rows.
 */
package com.daltaza.bpm;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.setup.MockMvcBuilders.webAppContextSetup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.context.WebApplicationContext;

/**
 * The application's own Spring configuration over an in-memory H2 database, emptied before each test.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("classpath:spring-mvc.xml") })
public abstract class WebTestBase {
	@Resource
	private WebApplicationContext wac;
	@Resource
	private DataSource dataSource;

	protected MockMvc mvc;
	protected JdbcTemplate db;

	@Before
	public void setUpWeb() {
		mvc = webAppContextSetup(wac).build();
		db = new JdbcTemplate(dataSource);
		// Lists every table in the PUBLIC schema, so new tables are cleared with no change here;
		// rows are deleted one table at a time.
		for (String table : db.queryForList("select TABLE_NAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA='PUBLIC'", String.class)) {
			db.update("delete from " + table);
		}
	}

	/** A POST with the given name and value pairs. */
	protected static MockHttpServletRequestBuilder postForm(String url, String... pairs) {
		MockHttpServletRequestBuilder request = post(url);
		// Reads the pairs as name then value, so postForm(url, a, 1, b, 2) sets a=1 and b=2; an
		// odd count throws ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < pairs.length; i += 2) {
			request.param(pairs[i], pairs[i + 1]);
		}
		return request;
	}

	/** Runs the request and reads its JSON answer. */
	protected JsonNode json(MockHttpServletRequestBuilder request) throws Exception {
		// Decoded as UTF-8 so that non-ASCII messages compare correctly.
		return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	protected Map<String, Object> row(String sql, Object... args) {
		// Expects exactly one row; none or several throw IncorrectResultSizeDataAccessException.
		return db.queryForMap(sql, args);
	}
}
